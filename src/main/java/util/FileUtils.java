package util;

import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * File and path helpers of the video screens.
 */
public final class FileUtils {

    /**
     * Creates the folder if it is missing; with clear, its old contents are deleted first.
     */
    public static boolean createDir(String dirPath, boolean clear) {
        File dir = new File(dirPath);
        if (clear) {
            deleteContents(dir);
        }
        return dir.isDirectory() || dir.mkdirs();
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }

    /**
     * Creates the parent folders and the file, e.g. as the target of a copy.
     */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        file.createNewFile();
        return file;
    }

    /**
     * The part after the last separator: "/a/b/clip.mp4" gives "clip.mp4".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    /**
     * The extension with its dot: "/a/clip.mp4" gives ".mp4"; a name without a dot gives "".
     */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public static StringBuilder joinPathBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static void logValue(String msg, int value, String tag) {
        Log.d(tag, msg + value);
    }
}
