/*
 * Recursively deletes a directory tree by path, returning quietly when the path is missing or not
 * a directory; exceptions are printed and swallowed.
 */
package com.zaltatro.ctb.networks.utils;

import java.io.File;

/**
 * 文件删除工具类
 */
public class FileUtils {

    public static void deleteDir(final String path) {
        try {
            final File file = new File(path);
            if (!file.exists() || !file.isDirectory()) {
                return;
            }

            for (File f : file.listFiles()) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    deleteDir(f.getPath());
                }
            }
            // Runs after the loop because a directory must be empty to be deleted.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
