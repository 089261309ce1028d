/*
 * Round-trips values through SswPacket on a shared byte array: one packet writes the body and then
 * the header, a second loads the same array as received and decodes both; another test reads
 * lengths that run past the written data.
 */
package com.qualaren.net.packet;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SswPacketTest {
    @Test
    void bodyAndHeaderRoundTrip() {
        byte[] wire = new byte[64];
        SswPacket out = new SswPacket();
        out.setBuffer(wire);
        out.setInt(42);
        out.setString("hello");
        out.setString("ab", 6);
        out.setDouble(2.5);
        // 8 header bytes, int 4, string length prefix 4, hello 5, fixed-width ab 6 and double 8
        // sum to 35.
        assertEquals(8 + 4 + 4 + 5 + 6 + 8, out.setHeader((byte) 3, (byte) 4, 777));

        SswPacket in = new SswPacket();
        // true loads the array as received data, ready for getHeader and the reads after it.
        in.setBuffer(wire, true);
        assertEquals(35, in.getHeader());
        assertEquals(3, in.command);
        assertEquals(4, in.detail);
        assertEquals(777, in.transno);
        assertEquals(35, in.getPacketSize());
        assertEquals(42, in.getInt());
        assertEquals("hello", in.getString());
        assertEquals("ab", in.getString(6));
        assertEquals(2.5, in.getDouble());
        assertEquals(4, in.getLimitSize());

        // The char overload rewrites only the header; the body still starts with 42.
        assertEquals(35, out.setHeader('\5', '\6', 9));
        in.setBuffer(wire, true);
        assertEquals(35, in.getHeader());
        assertEquals(5, in.command);
        assertEquals(6, in.detail);
        assertEquals(9, in.transno);
        assertEquals(42, in.getInt());
    }

    @Test
    void lengthPastTheEndGivesEmptyString() {
        SswPacket packet = new SswPacket();
        packet.setBuffer(new byte[16]);
        // A length prefix of 100 runs past the 16-byte buffer, so getString gives empty text;
        // clearBuffer moves reading back to the start, and a fixed width of 100 gives empty text
        // as well.
        packet.setInt(100);
        packet.clearBuffer();
        assertEquals("", packet.getString());
        packet.clearBuffer();
        assertEquals("", packet.getString(100));
    }
}
