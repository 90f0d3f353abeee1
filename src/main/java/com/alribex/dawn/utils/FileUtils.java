/*
 * Saves Java-serialized objects into app-private storage and reads them back, formats byte counts,
 * takes file names from paths, and writes list files to the external storage root. fileSaveLocal
 * opens the file through the passed Context, while readFileFromLocal opens it through the
 * application instance. Errors are logged and reported as false or null rather than thrown.
 */
package com.alribex.dawn.utils;

import android.content.Context;
import android.os.Environment;

import com.alribex.dawn.app.DawnApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * The object must be Serializable, or writeObject throws, the error is logged and false is
     * returned.
     * MODE_PRIVATE overwrites any existing file in the app's private storage.
     */
    public static boolean fileSaveLocal(Context context, String fileName, Object object) {

        // Both streams are declared outside the try so finally can close whichever ones were
        // opened. Closing oos first flushes its buffered serialized bytes into fos.
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        boolean saved = false;
        try {
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);

            oos.writeObject(object);
            saved = true;


        } catch (IOException exception) {

            exception.printStackTrace();

        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
                if (fos != null) {
                    fos.close();
                }
                // This is the result whenever both streams close: true only if the write above succeeded.
                return saved;
            } catch (IOException exception) {
                exception.printStackTrace();
                // A close failure reports false even when writeObject succeeded.
                return false;
            }
        }
    }


    /**
     * Reads fileName back from the app's private storage, where fileSaveLocal writes it.
     * Any read or class failure returns null.
     */
    public static Object readFileFromLocal(String fileName) {

        FileInputStream fis = null;

        Object obj = null;

        ObjectInputStream ois = null;
        try {
            fis = DawnApp.getInstance().openFileInput(fileName);
            ois = new ObjectInputStream(fis);

            // No type check is made here; the caller casts the result to the class that was saved.
            obj = ois.readObject();

        } catch (IOException | ClassNotFoundException exception) {
            exception.printStackTrace();

        } finally {

            try {
                if (fis != null) {
                    fis.close();
                }
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }

        }
        return obj;
    }


    /**
     * 文件容量字节转MB,GB或KB
     */
    private static final int GB = 1024 * 1024 * 1024;//定义GB的计算常量
    private static final int MB = 1024 * 1024;//定义MB的计算常量
    private static final int KB = 1024;//定义KB的计算常量

    /**
     * Picks the largest unit whose value is at least 1, formatted with one decimal. Example:
     * 1,572,864 bytes gives 1.5 MB, printed "1.5MB". Under 1 KB, the raw double prints as in
     * "512.0B".
     */
    public static String bytes2kb(double bytes) {

        DecimalFormat format = new DecimalFormat("###.0");

        double gb = bytes / GB;
        if (gb >= 1) {
            return format.format(gb) + "GB";
        }

        double mb = (bytes / MB);
        if (mb >= 1) {
            return format.format(mb) + "MB";
        }

        double kb = (bytes / KB);
        if (kb >= 1) {
            return format.format(kb) + "KB";
        }

        return bytes + "B";
    }


    public static String getFileName(String filePath){

        // lastIndexOf returns -1 when there is no separator, so the whole string comes back; a
        // null path throws.
        return filePath.substring(filePath.lastIndexOf(File.separator) + 1);
    }

    /**
     * @param videoFiles 输入视频/图片路径
     * @param fileName 输出文件名
     */
    public static String  createInputFile(String fileName,String... videoFiles) {
        // Writes one line per path, in the form file '<path>', to fileName at the external storage
        // root. Returns the absolute path, or null if the write fails.
        String outFile = null;
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(dir, fileName);
        String content = "";
        for (String path : videoFiles) {
            content += "file '" + path + "'\n";
        }
        // A file that already exists is deleted and the call repeats, so the content never mixes
        // with an earlier run. A file that can't be deleted gives null.
        if (!file.exists()) {
            try {
                file.createNewFile();
                RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
                try {
                    // The file was just created, so its length is 0 and the seek starts at the
                    // beginning. "rwd" makes each write reach storage synchronously.
                    accessFile.seek(file.length());
                    accessFile.write(content.getBytes());
                } finally {
                    accessFile.close();
                }
                outFile = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (file.delete()) {
                outFile = createInputFile(fileName,videoFiles);
            }
        }
        return outFile;
    }

    /**
     * @param videoFiles 输入视频文件
     * @param fileName 输出文件名
     */
    public static String  createInputFiles(String fileName,String... videoFiles) {
        // Like createInputFile, but each path is followed by a single space, which leaves a
        // trailing space. Returns null on an IO failure or when an existing file cannot be
        // deleted.
        String outFile = null;
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(dir, fileName);
        String content = "";
        for (String path : videoFiles) {
            content += path +" ";
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
                RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
                try {
                    accessFile.seek(file.length());
                    accessFile.write(content.getBytes());
                } finally {
                    accessFile.close();
                }
                outFile = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (file.delete()) {
                outFile = createInputFiles(fileName,videoFiles);
            }
        }
        return outFile;
    }

}
