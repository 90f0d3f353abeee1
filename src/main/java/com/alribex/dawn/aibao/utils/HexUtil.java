package com.alribex.dawn.aibao.utils;

/**
 * Hex and ASCII conversions for the bytes written to and read from the devices.
 */
public class HexUtil {

    /**
     * "a6000f" gives {0xa6, 0x00, 0x0f}. Case does not matter; an odd trailing digit is dropped.
     */
    public static byte[] hexString2Bytes(String hex) {
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Two upper-case hex digits per byte, without separators.
     */
    public static String byte2HexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String s = Integer.toHexString(b & 0xFF);
            if (s.length() == 1) {
                sb.append("0");
            }
            sb.append(s);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * The decimal code of each character, joined by ",": "A" gives "65", "Ab" gives "65,98".
     */
    public static String stringToAscii(String value) {
        StringBuilder sb = new StringBuilder();
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append((int) chars[i]);
        }
        return sb.toString();
    }

    /**
     * Reverses stringToAscii: "65,98" gives "Ab".
     */
    public static String asciiToString(String value) {
        StringBuilder sb = new StringBuilder();
        for (String code : value.split(",")) {
            sb.append((char) Integer.parseInt(code.trim()));
        }
        return sb.toString();
    }
}
