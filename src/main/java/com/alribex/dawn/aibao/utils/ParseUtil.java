package com.alribex.dawn.aibao.utils;

/**
 * Number conversions for the hex bytes of the device protocol.
 */
public class ParseUtil {

    /**
     * Lower-case hex without padding: 32 gives "20", 10 gives "a".
     */
    public static String decimalToHexString(int value) {
        return Integer.toHexString(value);
    }

    /**
     * "012C" gives 300.
     */
    public static int hexStringToDecimal(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /**
     * For 4-byte values that can exceed the int range: "FFFFFFFF" gives 4294967295.
     */
    public static Long hexStringToDecimal1(String hex) {
        return Long.parseLong(hex, 16);
    }
}
