/*
 * Writes and reads a packet through a PacketImpl stub on loopback, checking that header fields and
 * body values survive and that a header copied from a decoded SswPacket replaces command and
 * transaction number while the body stays.
 */
package com.qualaren.driver.net;

import static org.junit.jupiter.api.Assertions.*;

import com.qualaren.Loopback;
import com.qualaren.net.packet.SswPacket;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import org.junit.jupiter.api.Test;

class RemotePacketTest {
    @Test
    void valuesAndHeaderThroughTheStub() throws Exception {
        Loopback.rmi();
        PacketImpl impl = new PacketImpl(0);
        try {
            IPacket stub = (IPacket) RemoteObject.toStub(impl);
            // toStub yields the PacketImpl_Stub class here, not a dynamic proxy.
            assertInstanceOf(PacketImpl_Stub.class, stub);
            stub.setBuffer(new byte[64]);
            Packet packet = new Packet(stub);
            packet.setInt(42);
            packet.setString("hello");
            // 21 bytes is the 8-byte header plus the int (4), the string's length prefix (4) and
            // hello (5).
            assertEquals(21, packet.setHeader((byte) 3, (byte) 4, 777));
            assertEquals(3, packet.getCommand());
            assertEquals(4, packet.getDetail());
            assertEquals(777, packet.getTransno());
            assertEquals(42, packet.getInt());
            assertEquals("hello", packet.getString());

            byte[] wire = new byte[16];
            SswPacket header = new SswPacket();
            header.setBuffer(wire);
            header.setHeader((byte) 5, (byte) 6, 99);
            // Reloading the array with true and calling getHeader decodes 5, 6 and 99 into
            // header's fields for the copy below.
            header.setBuffer(wire, true);
            header.getHeader();
            // The size stays 21 because only the header changes.
            assertEquals(21, packet.setHeader(header));
            assertEquals(5, packet.getCommand());
            assertEquals(99, packet.getTransno());
            assertEquals(42, packet.getInt());
            // getPacket returns the server-side packet, whose command now holds 5.
            assertEquals(5, stub.getPacket().command);
        } finally {
            UnicastRemoteObject.unexportObject(impl, true);
        }
    }
}
