package com.galmenix.android.sdk.uikit.utils;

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
        String name = path.toLowerCase(Locale.ROOT);
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        for (String ext : VIDEO_EXTENSIONS) {
            if (name.endsWith(ext)) return true;
        }
        return false;
    }
}
