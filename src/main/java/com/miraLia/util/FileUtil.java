/*
 * Manages picture files for identity and driving documents in the app's internal storage. Each
 * document type indexes a subdirectory under cardBase. getCardPath empties that subdirectory and
 * hands out a fresh timestamped path for a new picture, and getCardImagePath later returns
 * whatever file sits there. Because the directory is wiped before each new path, a type normally
 * holds a single picture, which is why the lookup can take the first listed file. deleteDirectory
 * and deleteFile do the recursive removal.
 */
package com.miraLia.util;

import android.content.Context;

import com.miraLia.base.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 获取图片保存的内存卡路径
 */
public class FileUtil {
    /**
     * Folder under the internal files directory that holds every document subdirectory;
     * getCardPath and getCardImagePath must build the same path from it.
     */
    private static final String CAR_BASE_DIR_NAME = "cardBase";

    /**
     * The type constants are indexes into picDirNameArray, so any type passed in must be 0 to 3 or
     * the array lookup throws ArrayIndexOutOfBoundsException.
     */
    public static final int ID_CARD_FRONT_PATH = 0;//身份证图片存储的路径
    public static final int ID_CARD_BACK_PATH = 1;
    public static final int DRIVING_CARD_FRONT_PATH = 2;//行驶证图片存储的路径
    public static final int DRIVING_CARD_BACK_PATH = 3;

    //各类证件图片的目录名，下标对应上面的类型
    private final static String[] picDirNameArray = {
            "idCardFront",
            "idCardBack",
            "drivingCardFront",
            "drivingCardBack",
    };


    /**
     * Always the same file, pic.jpg, directly in the internal files directory, so each save
     * replaces the previous one; the file is not created here.
     */
    public static File getSaveFile(Context context) {
        File file = new File(context.getFilesDir(), "pic.jpg");
        return file;
    }

    /**
     * 生成新的图片保存路径（会先清空该类型的目录）
     */
    public static String getCardPath(int type) {
        File localCarFile = new File(App.getApp().getFilesDir(), CAR_BASE_DIR_NAME);//设置文件的内存路径。cardBase

        String picName = "pic-" + System.currentTimeMillis() + ".jpg";//设置图片的名字

        File dirCarFile = new File(localCarFile, picDirNameArray[type]);
        File picFile = new File(dirCarFile, picName);

        // This is the same directory as dirCarFile, recovered as the picture's parent.
        File dirFile = picFile.getParentFile();

        // Clearing the directory removes the previous picture so the lookup finds only the new
        // one; on a first call the directory is absent, and the false result is ignored.
        deleteDirectory(dirFile.getPath());
        //noinspection ResultOfMethodCallIgnored
        dirFile.mkdirs();
        LogUtils.w("生成的图片文件：" + picFile);

        // Only a path is returned; until something writes to it, getCardImagePath for this type
        // returns null.
        return picFile.getPath();
    }

    /**
     * 查询方法 返回一个路径，没有图片时返回null
     */
    public static String getCardImagePath(int type) {
        File localCarFile = new File(App.getApp().getFilesDir(), CAR_BASE_DIR_NAME);
        File dirCarFile = new File(localCarFile, picDirNameArray[type]);

        File[] files = dirCarFile.listFiles();
        String path = null;

        // 目录不存在时listFiles返回null
        if (files != null && files.length > 0) {
            LogUtils.w("查询的图片文件：" + files[0]);
            path = files[0].getPath();//files是一个文件
        }
        return path;
    }

    /**
     * 删除单个文件
     *
     * @param file 要删除的文件
     */
    public static boolean deleteFile(File file) {
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            // Directories and missing paths return false without an attempt; otherwise the result
            // of File.delete is passed on.
            return file.delete();
        }
        return false;
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param path 要删除的目录
     */
    public static boolean deleteDirectory(String path) {
        // 如果path不以文件分隔符结尾，自动添加文件分隔符
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File dirFile = new File(path);
        boolean flag = true;
        // 如果dir对应的文件不存在，或者不是一个文件夹
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            // A missing path or a plain file gives false and deletes nothing.
            return false;
        }
        File[] files = dirFile.listFiles();
        // 删除文件夹下的所有文件
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i]);
                // 如果删除失败
                if (!flag) {
                    // The first failure stops the loop, leaving the remaining entries and the
                    // directory in place.
                    break;
                }
            }
            // 删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                // 如果删除失败
                if (!flag) {
                    break;
                }
            }
        }
        // 如果删除失败
        if (!flag) {
            return false;
        }
        // Reached only when every child is gone, so the empty directory can be deleted and its
        // result becomes the overall result.
        return dirFile.delete();
    }

    /**
     * 读取文件内容为字符串，读取失败时返回null
     *
     * @param fileName 要读取的文件
     */
    private static String readFileString(File fileName) {
        String res = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileName);
            StringBuilder sb = new StringBuilder("");
            byte[] readbyte = new byte[1024];
            // Reads 1024-byte chunks until read returns -1, decoding each chunk with the platform
            // default charset.
            int count = fis.read(readbyte);
            while (count > 0) {
                sb.append(new String(readbyte, 0, count));
                count = fis.read(readbyte);
            }
            res = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // fis is null when opening the file threw; otherwise the stream is closed whether
            // reading succeeded or not, and on an IOException res stays null.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }
}
