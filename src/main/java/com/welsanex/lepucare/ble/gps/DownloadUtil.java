/*
 * Fetches one URL with the shared OkHttpClient and streams its body into a file in the given
 * folder, named by getFileName and placed by ensureDirectory. download returns at once because the
 * call is enqueued, so reading and writing run on OkHttp's threads. Every listener call is posted
 * through mainHandler, so the listener always runs on the main thread. getInstance hands out one
 * lazily made instance, so all downloads share one client and one handler.
 */
package com.welsanex.lepucare.ble.gps;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file into a folder, naming it after the last segment of its URL; progress and the
 * result are reported on the main thread.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        void onDownloadSuccess(String filepath);

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    /**
     * synchronized, so two threads calling it for the first time at once cannot each make an
     * instance.
     */
    public static synchronized DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /** Creates the folder when missing and returns its absolute path. */
    public static String ensureDirectory(String saveDir) throws IOException {
        File dir = new File(saveDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + saveDir);
        }
        return dir.getAbsolutePath();
    }

    /** The last path segment of the URL, without its query. */
    public static String getFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        // With no '/' lastIndexOf gives -1 and the whole string is kept; e.g. "h/fw/a.bin?v=2"
        // loses "?v=2" and gives "a.bin".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a null body counts as a failure before any file is opened.
                if (!response.isSuccessful() || body == null) {
                    mainHandler.post(listener::onDownloadFailed);
                    return;
                }
                byte[] buf = new byte[4096];
                try {
                    File file = new File(ensureDirectory(saveDir), getFileName(url));
                    // contentLength is -1 when the response states no length; then no progress is
                    // reported, only the final success or failure.
                    long total = body.contentLength();
                    long sum = 0;
                    try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // sum * 100 is computed in long; e.g. 2048 of 8192 bytes gives 25.
                                // One progress post goes out per read of up to 4096 bytes, so the
                                // listener can see the same percentage several times.
                                final int progress = (int) (sum * 100 / total);
                                mainHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    // Reached only after try-with-resources has closed both streams, so the file
                    // is fully written when success is reported.
                    final String path = file.getAbsolutePath();
                    mainHandler.post(() -> listener.onDownloadSuccess(path));
                } catch (IOException e) {
                    mainHandler.post(listener::onDownloadFailed);
                }
            }
        });
    }
}
