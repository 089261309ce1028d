/*
 * Checks Str's text helpers: building a WHERE clause, null-tolerant number and string parsing,
 * splitting a phone number into parts, hex conversion and separator splitting, and that Logger
 * takes mixed arguments.
 */
package com.qualaren.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StrTest {
    @Test
    void whereClause() {
        assertEquals("", Str.CheckWhereQuery("  "));
        // A leading and is replaced by where, and blank input gives no clause at all.
        assertEquals(" where   a = 1 and b = 2", Str.CheckWhereQuery("and a = 1 and b = 2"));
    }

    @Test
    void nullChecksGiveValueZeroOrMinusOne() {
        // Input is trimmed; null gives 0, unparsable text gives -1, and so does a short out of
        // range, 70000.
        assertEquals(7, Str.CheckNullInt(" 7 "));
        assertEquals(0, Str.CheckNullInt(null));
        assertEquals(-1, Str.CheckNullInt("x"));
        assertEquals(-1, Str.CheckNullShort("70000"));
        assertEquals("", Str.CheckNullString((String) null));
        // The text null counts as null and gives empty text.
        assertEquals("", Str.CheckNullString(new StringBuilder("null")));
    }

    @Test
    void phoneNumberParts() {
        // Area code 02 takes two digits and other codes three, so the local part is four or three
        // digits; numbers too short for a local part give empty text.
        assertEquals("02", Str.GetAreaCode("0212345678"));
        assertEquals("1234", Str.GetLocalCode("0212345678"));
        assertEquals("031", Str.GetAreaCode("0311234567"));
        assertEquals("123", Str.GetLocalCode("0311234567"));
        assertEquals("5678", Str.GetPersonalNumber("0212345678"));
        assertEquals("", Str.GetLocalCode("0212"));
        assertEquals("", Str.GetLocalCode("03112"));
    }

    @Test
    void hexRoundTripAndParser() {
        byte[] raw = Str.hexStringToBytesArray("7FFF00");
        assertArrayEquals(new byte[] {127, -1, 0}, raw);
        assertEquals("7FFF00", Str.byteArrayToHexString(raw));
        // Empty fields between and after separators are kept, empty input gives no entries, and
        // separators may be longer than one character.
        assertArrayEquals(new String[] {"a", "", "b"}, Str.getParser("a,,b", ","));
        assertArrayEquals(new String[] {"a", ""}, Str.getParser("a,", ","));
        assertEquals(0, Str.getParser("", ",").length);
        assertArrayEquals(new String[] {"a", "b", ""}, Str.getParser("a::b::", "::"));
    }

    @Test
    void loggerTakesAnyObject() {
        assertDoesNotThrow(() -> Logger.getLogger(StrTest.class).error("port", 5060));
    }
}
