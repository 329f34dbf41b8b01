/*
 * Writes a list of files into one zip archive, and extracts a zip archive into a folder; both copy
 * data through a 64 KiB buffer. zipFiles places each file at the archive root under its bare name.
 * upZipFile rejects any entry whose canonical path falls outside the target folder before it
 * writes anything for that entry. Streams are closed in finally blocks, so an IOException still
 * releases them.
 */
package com.zaltatro.ctb.networks.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 压缩与解压工具类
 */
public class ZipUtils {

    /**
     * 1024 times 64 is 65536 bytes, the size used both for the stream buffers and for the copy
     * array.
     */
    private static final int BUFF_SIZE = 1024 * 64;

    /**
     * 把文件列表压缩成一个zip文件，每个文件以文件名放在压缩包根目录
     */
    public static void zipFiles(List<String> filePaths, File zipFile) throws IOException {
        ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFile), BUFF_SIZE));
        try {
            byte[] buffer = new byte[BUFF_SIZE];
            for (String path : filePaths) {
                File file = new File(path);
                // Only the file name is kept, so two paths that end in the same name give
                // duplicate entry names, which ZipOutputStream rejects with a ZipException.
                zipOut.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new BufferedInputStream(new FileInputStream(file), BUFF_SIZE);
                try {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        zipOut.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
                zipOut.closeEntry();
            }
        } finally {
            zipOut.close();
        }
    }

    /**
     * 把zip文件解压到目标目录
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        File desDir = new File(folderPath);
        if (!desDir.exists()) {
            desDir.mkdirs();
        }
        ZipFile zf = new ZipFile(zipFile);
        try {
            byte[] buffer = new byte[BUFF_SIZE];
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File desFile = new File(desDir, entry.getName());
                // Canonical paths resolve .. segments and symbolic links, so an entry named ../x
                // resolves above desDir and fails the prefix test below.
                String desDirPath = desDir.getCanonicalPath();
                String desFilePath = desFile.getCanonicalPath();
                // Appending File.separator stops a sibling folder such as /out2 from passing as
                // inside /out.
                if (!desFilePath.equals(desDirPath) && !desFilePath.startsWith(desDirPath + File.separator)) {
                    throw new IOException("Zip entry is outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    desFile.mkdirs();
                    continue;
                }
                // Parent folders are created here because an archive may list a file before its
                // directory entry, or without one.
                File parent = desFile.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                InputStream in = zf.getInputStream(entry);
                OutputStream out = new FileOutputStream(desFile);
                try {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                    out.close();
                }
            }
        } finally {
            zf.close();
        }
    }
}
