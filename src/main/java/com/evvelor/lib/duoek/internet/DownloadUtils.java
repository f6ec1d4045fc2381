/*
 * Starts an xUtils GET download of a firmware patch into savePath and returns the request's
 * Cancelable. Callbacks report progress and failure to the handler, and the handler may be null.
 */
package com.evvelor.lib.duoek.internet;

import android.os.Handler;
import android.os.Message;

import com.evvelor.v2.utils.Logger;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Downloads a firmware patch to a file. Progress goes to the handler as message 1004 with arg1 the
 * patch type and arg2 the progress scaled to 0-50, since a full update is made of two patches
 * (bootloader and app) whose halves add up to 100. A failed download goes to the handler as message 1020 (update
 * failed) with arg1 the patch type.
 */
public class DownloadUtils {
    public static final int MSG_DOWNLOAD_PROGRESS = 1004;
    public static final int MSG_DOWNLOAD_FAILED = 1020;

    public static Callback.Cancelable download(String url, String savePath, int patchType, Handler handler) {
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(savePath);
        // No rename, so the file lands exactly at savePath and an existing file there is replaced.
        params.setAutoRename(false);
        // No resume, so each call starts the file over instead of continuing a partial one.
        params.setAutoResume(false);
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Skipped while the size is unknown or zero, which also avoids dividing by zero.
                // 3000 of 6000 bytes gives 3000 * 50 / 6000 = 25. The multiply runs in long, so
                // large files do not overflow.
                if (total > 0) {
                    sendProgress(handler, patchType, (int) (current * 50 / total));
                }
            }

            @Override
            public void onSuccess(File result) {
                // Sends the full half on success, so the bar reaches 50 even if the last loading
                // callback reported less.
                sendProgress(handler, patchType, 50);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Cancellation goes to onCancelled, which sends nothing, so the handler only hears
                // of errors here.
                Logger.error(DownloadUtils.class, "download " + url + " failed", ex);
                if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, MSG_DOWNLOAD_FAILED, patchType, 0));
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static void sendProgress(Handler handler, int patchType, int progress) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, MSG_DOWNLOAD_PROGRESS, patchType, progress));
        }
    }
}
