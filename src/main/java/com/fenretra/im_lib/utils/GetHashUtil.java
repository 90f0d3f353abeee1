/*
 * Computes a file's SHA-256 digest by reading it in 1024-byte chunks and returns it as a lowercase
 * hexadecimal string. A missing file yields an empty string, while a read or digest error yields
 * null after the stream is closed.
 */
package com.fenretra.im_lib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 获取文件的hash 值
 */

public class GetHashUtil {

    //分段生成散列
    public static String getHash(File file) {
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);

            if (!(fin instanceof FileInputStream)) {
                return null;
            }

            MessageDigest messageDigest = null;
            byte[] buffer = new byte[1024];
            int len;
            try {
                messageDigest = MessageDigest.getInstance("SHA-256");
                while ((len = fin.read(buffer, 0, 1024)) != -1) {
                    messageDigest.update(buffer, 0, len);
                }
                fin.close();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    fin.close();
                } catch (Exception ignored) {
                }
                return null;
            }

            // Signum 1 makes BigInteger treat the digest as positive, but toString(16) drops
            // leading zeros, so the result can be shorter than 64 characters.
            return new BigInteger(1, messageDigest.digest()).toString(16);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

}
