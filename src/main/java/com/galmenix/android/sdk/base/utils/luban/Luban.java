/*
 * A builder collects paths, a size threshold and a listener, and launch then starts one plain
 * thread per path. Each thread asks Checker whether its image needs work and writes compressed
 * output through Engine into a cache subdirectory. It posts onStart and then either onSuccess or
 * onError to the main looper.
 */
package com.galmenix.android.sdk.base.utils.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images off the main thread, one Engine run per image; results come back on the
 * main thread, one callback per image.
 */
public final class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        /**
         * Stays 0 when ignoreBy is never called.
         */
        private int ignoreSizeKB;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /**
         * Images of at most this many KB are handed back as they are.
         */
        public Builder ignoreBy(int sizeKB) {
            this.ignoreSizeKB = sizeKB;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final File dir = new File(context.getCacheDir(), "luban_disk_cache");
            // Creating the directory changes nothing when it already exists.
            dir.mkdirs();
            // Paths run concurrently, so with three paths the listener sees three onStart calls
            // and three results, in no fixed order.
            for (final String path : paths) {
                new Thread(() -> {
                    if (listener != null) main.post(listener::onStart);
                    try {
                        File result;
                        if (Checker.needsCompress(ignoreSizeKB, path)) {
                            // A millisecond timestamp is prefixed to the original file name, e.g.
                            // "<millis>_a.jpg" in the cache subdirectory, so repeated runs on the
                            // same name write to different files.
                            File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName());
                            result = new Engine(path, out).compress();
                        } else {
                            // An image under the threshold comes back as the original file;
                            // nothing is copied.
                            result = new File(path);
                        }
                        if (listener != null) main.post(() -> listener.onSuccess(result));
                    } catch (Exception e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                }).start();
            }
        }
    }
}
