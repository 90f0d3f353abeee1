/*
 * Static helpers for byte arrays: reversing a copy or a range in place, comparing by content,
 * formatting as a decimal list, a charset string or hex text, and parsing hex text back to bytes.
 * No state is kept, so the methods can be called in any order.
 */
package com.alribex.dawn.ui.mine.bodyfat.thread;

import java.io.UnsupportedEncodingException;
import java.util.Formatter;

public final class Arrays {
    private Arrays() {
    }

    /**
     * Returns a new array holding the elements of the given array in reverse order.
     */
    public static byte[] reverse(byte[] data) {
        if (data == null) {
            return null;
        }
        int left = 0;
        int right = data.length;

        byte[] ret = new byte[right];

        // The pre-decrement walks right from length-1 down to 0 while left climbs from 0, so for
        // {1,2,3} it writes ret[2]=1, ret[1]=2, ret[0]=3.
        while (--right >= 0) {
            ret[right] = data[left++];
        }

        return ret;
    }

    /**
     * Swaps inward between the inclusive indices left and right, changing and returning the passed
     * array itself; {a,b,c,d,e} with 1 and 3 becomes {a,d,c,b,e}.
     */
    public static byte[] reverse(byte[] data, int left, int right) {
        byte temp;
        while (left < right) {
            temp = data[right];
            data[right--] = data[left];
            data[left++] = temp;
        }
        return data;
    }

    /**
     * Compares two bytes arrays on equality of size and their elements.
     */
    public static boolean equals(byte[] a, byte[] b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Print a byte array in a human readable sting. Mainly used for logging.
     */
    public static String bytesToString(byte[] a) {
        if (a == null) {
            return "null";
        }
        int iMax = a.length - 1;

        if (iMax == -1) {
            return "[]";
        }

        StringBuilder b = new StringBuilder(a.length * 6);

        b.append('[');
        // The loop has no exit test of its own and returns once the last index is written; bytes
        // print signed, so {1,(byte)0xFF} gives "[1, -1]".
        for (int i = 0; ; i++) {
            b.append(a[i]);

            if (i == iMax) {
                return b.append(']').toString();
            }

            b.append(", ");
        }
    }

    public static String bytesToString(byte[] a, String charset) throws UnsupportedEncodingException {
        return new String(a, charset);
    }


    /**
     * base goes between hex pairs unless it is null or blank after trimming; {0x0A,(byte)0xFF}
     * with ":" gives "0A:FF", since %02X shows negative bytes unsigned.
     */
    public static String bytesToHexString(byte[] a, String base) {
        if (a == null || a.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder);
        formatter.format("%02X", a[0]);
        for (int i = 1; i < a.length; i++) {
            if (!isEmpty(base)) {
                builder.append(base);
            }
            formatter.format("%02X", a[i]);
        }
        formatter.flush();
        formatter.close();
        return builder.toString();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Reads two characters per byte, so an odd trailing character is ignored; "FF" parses to 255
     * and the cast makes it -1, while non-hex text throws NumberFormatException.
     */
    public static byte[] hexToBytes(String rawString) {
        int length = rawString.length() / 2;
        byte[] retBytes = new byte[length];
        for (int i = 0, j = 0; i < length; i++, j += 2) {
            retBytes[i] = (byte) Integer.parseInt(rawString.substring(j, j + 2), 16);
        }
        return retBytes;
    }
}
