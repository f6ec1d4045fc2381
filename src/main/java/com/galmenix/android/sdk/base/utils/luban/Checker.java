/*
 * Decides from a path's extension whether an image is a supported format or a JPEG, and skips
 * compression for files at or below a size floor; every check is static and reads only the path
 * string or the file length.
 */
package com.galmenix.android.sdk.base.utils.luban;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Checker {

    /**
     * Lower-case extensions without the dot; isSupportedFormat lower-cases the suffix before
     * looking it up here.
     */
    public static List<String> supportedFormats = new ArrayList<>();

    static {
        supportedFormats.add("jpg");
        supportedFormats.add("jpeg");
        supportedFormats.add("png");
        supportedFormats.add("webp");
        supportedFormats.add("gif");
    }

    public static String getFileSuffix(String path) {
        if (TextUtils.isEmpty(path)) return ".jpg";
        // The returned suffix keeps its leading dot, unlike the one built in isSupportedFormat.
        return path.substring(path.lastIndexOf("."), path.length());
    }

    public static boolean isSupportedFormat(String path) {
        if (TextUtils.isEmpty(path)) return false;
        // Text after the last dot; a path with no dot gives index 0, so the whole path is
        // compared.
        String suffix = path.substring(path.lastIndexOf(".") + 1, path.length());
        return supportedFormats.contains(suffix.toLowerCase());
    }

    public static boolean isJpeg(String path) {
        if (TextUtils.isEmpty(path)) return false;
        String suffix = path.substring(path.lastIndexOf("."), path.length()).toLowerCase();
        return suffix.contains("jpg") || suffix.contains("jpeg");
    }

    // Files at or below minimumKB (when positive) are left uncompressed
    public static boolean needsCompress(int minimumKB, String path) {
        if (minimumKB > 0) {
            File file = new File(path);
            if (!file.exists()) return false;

            // Shifting by 10 turns KB into bytes: 1000 gives 1,024,000.
            if (file.length() <= (minimumKB << 10)) {
                return false;
            }
        }
        return true;
    }

}
