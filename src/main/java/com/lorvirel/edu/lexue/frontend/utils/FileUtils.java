/*
 * Wraps file work on the app's files folder and assets. Each method catches its own failures and
 * reports them as false or empty text. getPrivatePath gives the root that paths are built from.
 * unZipFile expands a bundle archive into a folder, and deleteFile clears a folder tree. readFile
 * and readAssetFile load UTF-8 text through the shared read helper.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Files of the app's private folder: the dynamic page bundles and their upgrade zip.
 */
public class FileUtils {

    public static String getPrivatePath() {
        return ContextWrapper.getContext().getFilesDir().getAbsolutePath();
    }

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    public static boolean makeDirs(String path) {
        File dir = new File(path);
        // True both when the folder already exists and when it was just created; a plain file at
        // path gives false.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Deletes a file or a folder with all it holds; true when nothing is left at path.
     */
    public static boolean deleteFile(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // Children go first because File.delete fails on a non-empty folder. A child left behind
        // makes the parent's delete, and so the result, false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return !file.exists() || file.delete();
    }

    /**
     * Unpacks the zip at zipPath into the folder outPath.
     */
    public static boolean unZipFile(String zipPath, String outPath) {
        File outDir = new File(outPath);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            // The trailing separator keeps a sibling such as out2 from passing the prefix check
            // against out.
            String outRoot = outDir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(outDir, entry.getName());
                if (!(file.getCanonicalPath() + File.separator).startsWith(outRoot)) {
                    // An entry whose canonical path leaves outPath, such as ../x, aborts the unzip
                    // with false; files written before it stay on disk.
                    throw new java.io.IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parents are created here for file entries that come without their own folder
                // entry. An existing file at that path is overwritten.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            LogUtil.e("FileUtils unZipFile " + e.getMessage());
            return false;
        }
    }

    /**
     * The text of the file at path, empty when it can't be read.
     */
    public static StringBuilder readFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return read(in);
        } catch (Exception e) {
            return new StringBuilder();
        }
    }

    /**
     * The text of an asset, "" when it can't be read.
     */
    public static String readAssetFile(String path) {
        try (InputStream in = ContextWrapper.getContext().getAssets().open(path)) {
            return read(in).toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static StringBuilder read(InputStream in) throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            // Every line gets a '\n', so non-empty text always ends in a newline and \r\n line
            // ends come back as \n.
            sb.append(line).append('\n');
        }
        return sb;
    }
}
