/*
 * Two file helpers: one tells video files from others by their extension, the other writes a
 * bitmap into the app's own storage as a JPEG.
 */
package com.galmenix.android.sdk.uikit.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * File helpers of the SDK's views.
 */
public final class HHFileUtils {
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".webm", ".m4v"};

    private HHFileUtils() {
    }

    /**
     * Whether a path or address names a video file, by its extension (a query string is ignored).
     */
    public static boolean isVideoFile(String path) {
        if (path == null) return false;
        // Lowercasing with the root locale makes the test case-insensitive: A.MP4?x=1 becomes
        // a.mp4?x=1 and, once the query is cut, a.mp4, which matches.
        String name = path.toLowerCase(Locale.ROOT);
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        for (String ext : VIDEO_EXTENSIONS) {
            if (name.endsWith(ext)) return true;
        }
        return false;
    }

    /**
     * Saves the bitmap as a JPEG in the app's pictures folder; returns its path, or null when it
     * could not be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) return null;
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when shared storage is not available, and the internal
        // files folder is used then.
        if (dir == null) dir = context.getFilesDir();
        File file = new File(dir, name);
        // An existing file of the same name is overwritten, and try-with-resources closes the
        // stream on every path, including the failing one.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
