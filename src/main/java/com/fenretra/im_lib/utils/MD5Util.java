/*
 * Computes the MD5 digest of a string's bytes, using either the platform default charset or a
 * named one, and returns it as a lowercase hex string. byteToHexString turns each digest byte into
 * two characters, and byteArrayToHexString joins them in order.
 */
package com.fenretra.im_lib.utils;

import java.security.MessageDigest;

/**
 * MD5加密类
 */
public class MD5Util {

    private static final String[] hexDigits = {
            "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b",
            "c", "d", "e", "f"
    };

    /**
     * 转换字节数组为16进制字串
     */
    private static String byteArrayToHexString(byte[] bByte) {
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < bByte.length; i++) {
            sBuffer.append(byteToHexString(bByte[i]));
        }
        return sBuffer.toString();
    }

    /**
     * 转换byte到16进制
     */
    private static String byteToHexString(byte bByte) {
        // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For example, byte -1
        // becomes 255, which gives nibbles 15 and 15 and the output "ff".
        int n = bByte;
        if (n < 0) {
            n = 256 + n;
        }
        int highNibble = n / 16;
        int lowNibble = n % 16;
        return hexDigits[highNibble] + hexDigits[lowNibble];
    }

    /**
     * MD5编码
     *
     * @param strSrc 原始字符串
     * @param encName 字符编码，为空时使用默认编码
     * @return 加密后的字符串
     */
    public static String MD5Encode(String strSrc, String encName) {
        MessageDigest md5;
        String strDes = null;

        try {
            strDes = new String(strSrc);
            md5 = MessageDigest.getInstance("MD5");
            // A null or empty encName uses the platform default charset, so the digest of
            // non-ASCII text can differ between devices with different defaults.
            if (encName == null || "".equals(encName)) {
                strDes = byteArrayToHexString(md5.digest(strDes.getBytes()));
            } else {
                strDes = byteArrayToHexString(md5.digest(strDes.getBytes(encName)));
            }
        } catch (Exception e) {
            // 出错时返回已赋值的内容（原始字符串或null）
        }
        return strDes;
    }

}
