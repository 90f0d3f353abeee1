package com.alribex.dawn.ui.index.chat.entity;

import java.io.File;

/**
 * Size of a file, or of everything under a folder, in the unit sizeType names.
 */
public class FileSizeUtil {

    /**
     * @param sizeType 1 B, 2 KB, 3 MB, 4 GB
     * @return the size in that unit; 0 for a missing path
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = getSize(new File(filePath));
        switch (sizeType) {
            case 2:
                return size / 1024d;
            case 3:
                return size / 1048576d;
            case 4:
                return size / 1073741824d;
            default:
                return size;
        }
    }

    private static long getSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    size += getSize(f);
                }
            }
            return size;
        }
        return file.length();
    }
}
