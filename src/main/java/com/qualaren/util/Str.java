/*
 * Static helpers that turn possibly null or empty text into values with fixed fallbacks, build SQL
 * where clauses and parenthesised conditions, split phone-number text into an area code, a middle
 * part and the last four characters, convert between bytes and hex, and split on a separator. The
 * class keeps no state. The numeric parsers share one pattern: null or "" gives 0, surrounding
 * spaces are trimmed, and unparsable text gives -1, except a2i, which falls back to 0.
 */
package com.qualaren.util;

import com.qualaren.data.DataIO;

public class Str {

    /**
     * condition must not be null; the first "and" in any letter case is replaced by a space, so "
     * AND a=1" ends up as " where" followed by spaces and "a=1".
     */
    public static String CheckWhereQuery(String condition) {
        String strWhere = "";

        if (condition.trim().length() == 0) {
            strWhere = "";
        } else {
            strWhere = " where " + condition.replaceFirst("(?i)and", " ");
        }

        return strWhere;
    }

    public static String CheckNullString(String str) {
        String strReturn = "";

        if (str == null || "".equals(str)) {
            strReturn = "";
        } else {
            strReturn = str;
        }

        return strReturn;
    }

    public static String CheckNullString(StringBuilder str) {
        // toString never yields null here; the "null" check catches the text StringBuilder.append
        // writes for a null reference, and str itself must not be null.
        String strReturn = str.toString();

        if (strReturn == null || "null".equals(strReturn)) {
            strReturn = "";
        }

        return strReturn;
    }

    public static int CheckNullInt(String str) {
        // The -1 fallback makes the input "-1" look the same as unparsable text; "  " is not
        // empty, trims to "" and so gives -1.
        int nReturn = -1;

        if (str == null || "".equals(str)) {
            nReturn = 0;
        } else {
            try {
                nReturn = Integer.parseInt(str.trim());
            } catch (NumberFormatException e) {
                nReturn = -1;
            }
        }

        return nReturn;
    }

    /**
     * 문자열 형식 번호 연산 처리 시 예외처리
     *
     * @param str
     * @return
     */
    public static int a2i(String str) {
        int nReturn = 0;
        if (str == null || "".equals(str)) {
            nReturn = 0;
        } else {
            try {
                nReturn = Integer.parseInt(str.trim());
            } catch (NumberFormatException e) {
                nReturn = 0;
            }
        }
        return nReturn;
    }

    public static float CheckNullFloat(String str) {
        float dReturn = -1f;

        if (str == null || "".equals(str)) {
            dReturn = 0f;
        } else {
            try {
                dReturn = Float.parseFloat(str.trim());
            } catch (NumberFormatException e) {
                dReturn = -1f;
            }
        }

        return dReturn;
    }

    public static long CheckNullLong(String str) {
        long dReturn = -1l;

        if (str == null || "".equals(str)) {
            dReturn = 0;
        } else {
            try {
                dReturn = Long.parseLong(str.trim());
            } catch (NumberFormatException e) {
                dReturn = -1l;
            }
        }

        return dReturn;
    }

    public static double CheckNullDouble(String str) {
        double dReturn = -1.0d;

        if (str == null || "".equals(str)) {
            dReturn = 0.0d;
        } else {
            try {
                dReturn = Double.parseDouble(str.trim());
            } catch (NumberFormatException e) {
                dReturn = -1.0d;
            }
        }

        return dReturn;
    }

    public static short CheckNullShort(String str) {
        short sReturn = 0;

        if (str == null || "".equals(str)) {
            sReturn = 0;
        } else {
            try {
                // Values outside the short range, such as "40000", also fail to parse and give -1.
                sReturn = Short.parseShort(str.trim());
            } catch (NumberFormatException e) {
                sReturn = -1;
            }
        }

        return sReturn;
    }

    /**
     * The inverse of CheckNullString: "" becomes null, while whitespace-only text stays.
     */
    public static String CheckSetNull(String str) {
        if (str == null) {
            return null;
        } else if (str.length() == 0) {
            return null;
        } else {
            return str;
        }
    }

    public static boolean CheckNullBoolean(String str) {
        if (str == null) {
            return false;
        } else if (str.toLowerCase().indexOf("true") > -1 || str.indexOf("1") > -1) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean CheckNullBooleanByZero(String str) {
        if (str == null) {
            return false;
        } else if (str.toLowerCase().indexOf("0") > -1) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean CheckNullBooleanByFalse(String str) {
        if (str == null) {
            return false;
        } else if (str.toLowerCase().indexOf("false") > -1) {
            return false;
        } else {
            return true;
        }
    }


    public static String cover(String str) {
        if (str == null || str.length() == 0)
            return "";
        // Checks the first non-blank character but wraps the untrimmed text, so "a=1" becomes
        // "(a=1)" and " (a)" is left as it is.
        if (str.trim().charAt(0) != '(')
            str = "(" + str + ")";

        return str;
    }

    public static String uncover(String str) {
        if (str == null)
            return null;

        // Every parenthesis, not just the outer pair, becomes a space before trimming: "(a(b))"
        // gives "a b".
        str = str.replace('(', ' ');
        str = str.replace(')', ' ');

        return str.trim();
    }

    public static String uncoverSingleQuotation(String str) {
        if (str == null)
            return null;

        // Inner quotes also become spaces: "it's" gives "it s".
        str = str.replace('\'', ' ');
        str = str.replace('\'', ' ');

        return str.trim();
    }

    public static String GetAreaCode(String str) {
        if (str == null)
            return "";

        // Needs at least 3 characters, or 2 when the text starts with "02"; e.g. "0311234567"
        // gives "031".
        if (str.substring(0, 2).equals("02")) {
            return "02";
        } else {
            return str.substring(0, 3);
        }
    }

    public static String GetLocalCode(String str) {
        if (str == null)
            return "";
        if (str.length() < 5)
            return "";

        int start = 0;

        if (str.substring(0, 2).equals("02")) {
            start = 2;
        } else {
            start = 3;
        }

        // The last four characters are left out: "0212345678" runs from index 2 to 6 and gives
        // "1234", and "0311234567" gives "123".
        int end = str.length() - 4;
        if (end < start)
            return "";
        return str.substring(start, end);
    }

    public static String GetPersonalNumber(String str) {
        if (str == null)
            return "";
        if (str.length() < 5)
            return "";

        // The last four characters, e.g. "0212345678" gives "5678"; inputs shorter than five
        // characters give "".
        int start = str.length() - 4;
        int end = str.length();

        return str.substring(start, end);
    }

    public static String getParam(DataIO module, String field) {
        if (module == null)
            return "";

        // A new builder is passed to module.getParam and its text is normalised, so the text
        // "null" comes back as "".
        StringBuilder sb = new StringBuilder();
        module.getParam(field, sb);
        return CheckNullString(sb);
    }

    public static byte[] hexStringToBytesArray(String strHex) {
        char[] hex = strHex.toCharArray();

        // Two hex digits make one byte, in upper or lower case, and an odd trailing digit is
        // ignored; e.g. "7F80" gives 127 and -128.
        int length = hex.length / 2;
        byte[] raw = new byte[length];

        for (int i = 0; i < length; i++) {
            int high = Character.digit(hex[i * 2], 16);
            int low = Character.digit(hex[i * 2 + 1], 16);
            int value = (high << 4) | low;
            if (value > 127)
                value -= 256;
            raw[i] = (byte) value;
        }

        return raw;
    }

    public static String byteArrayToHexString(byte[] raw) {
        final char[] kDigits = "0123456789ABCDEF".toCharArray();

        int length = raw.length;
        char[] hex = new char[length * 2];
        for (int i = 0; i < length; i++) {
            // Maps the signed byte to 0..255, e.g. -1 becomes 255 and is written as "FF".
            int value = (raw[i] + 256) % 256;
            int highIndex = value >> 4;
            int lowIndex = value & 0x0f;
            hex[i * 2 + 0] = kDigits[highIndex];
            hex[i * 2 + 1] = kDigits[lowIndex];
        }

        return new String(hex);
    }

    public static String[] getParser(String str, String sep) {
        if (str == null || str.length() == 0) {
            return new String[0];
        }

        // The first pass counts fields as separators plus one: "a,b," with "," gives 3, the last
        // field being "". sep must not be empty.
        int count = 0;
        int index = 0;
        do {
            count++;
            if (count != 1) {
                // Steps past the separator just found so that the same match is not counted twice.
                index += sep.length();
            }
            index = str.indexOf(sep, index);

        } while (index != -1);
        index = 0;
        String substr[] = new String[count];

        int endIndex = 0;
        for (int i = 0; i < count; i++) {
            endIndex = str.indexOf(sep, index);
            // The last field has no separator after it and runs to the end of the string.
            if (endIndex == -1) {
                substr[i] = str.substring(index);
            } else {
                substr[i] = str.substring(index, endIndex);
            }
            // The next field starts just past the separator. Empty fields are kept, so "a,,b" gives
            // ["a","","b"].
            index = endIndex + sep.length();
        }
        return substr;
    }
}
