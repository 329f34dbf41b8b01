package com.zaltatro.ctb.uilib.utils;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具类：deleteDir 沿用网络库的实现，这里补充建目录、建文件、删文件和清空目录。
 */
public class FileUtils extends com.zaltatro.ctb.networks.utils.FileUtils {

    /**
     * Creates the directories above the given file path, if they are missing.
     */
    public static void createParentDir(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    /**
     * Creates the parent directories and an empty file at the path, if it does not exist yet.
     */
    public static void prepareFile(String path) {
        createParentDir(path);
        try {
            new File(path).createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a plain file; a missing path or a directory is left as it is.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself, so that it can be
     * filled again (for example by unzipping into it).
     */
    public static void deleteDirectory(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteDir(f.getPath());
            } else {
                f.delete();
            }
        }
    }

    /**
     * Same as deleteDirectory: empties the folder and keeps it.
     */
    public static void deleteFolder(String path) {
        deleteDirectory(path);
    }
}
