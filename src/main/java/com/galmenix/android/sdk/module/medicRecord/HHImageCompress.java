/*
 * Compresses a list of image paths through the Luban builder while a progress tip is shown, and
 * reports the output paths to an HHImageCompressListener. compress resets the counters and stores
 * the listener and paths before startCompress launches the job. This object receives each result
 * through OnCompressListener and calls the listener once finished reaches total, or when an error
 * arrives.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.base.utils.luban.Luban;
import com.galmenix.android.sdk.base.utils.luban.OnCompressListener;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HHImageCompress implements OnCompressListener {
    public List<String> sourcePaths;                           // 需要压缩图片的实际路径
    public List<String> resultPaths;                           // 压缩后的图片路径
    /**
     * Number of paths in the current batch; finished counts successful results against it.
     */
    public int total;
    public int finished;
    public HHImageCompressListener listener;
    public Context appContext;
    public Context context;

    public interface HHImageCompressListener {
        void onSuccess(List<String> imagePaths);

        void onError(String msg);
    }

    public HHTips tips = new HHTips();

    public HHImageCompress(Context context) {
        // The application context, when present, goes to the Luban builder; the given context is
        // kept for showing and dismissing the progress tip.
        if (context.getApplicationContext() != null) {
            appContext = context.getApplicationContext();
        } else {
            appContext = context;
        }
        this.context = context;
    }

    public final void startCompress() {
        Luban.Builder builder = Luban.with(appContext);
        builder.load(sourcePaths);
        builder.ignoreBy(1000);
        builder.setCompressListener(this);
        builder.launch();
    }

    public void compress(List<String> paths, @NonNull HHImageCompressListener listener) {
        total = paths.size();
        finished = 0;
        this.listener = listener;
        // A fresh list per batch, so paths from an earlier call are not carried over.
        resultPaths = new ArrayList<>();
        tips.showProgress(context);
        this.sourcePaths = paths;
        startCompress();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        finished++;
        // Paths are appended in the order results arrive.
        resultPaths.add(file.getAbsolutePath());
        if (HHConfig.isDebug) {
            Logger.d("success path", file.getAbsolutePath());
        }
        // Success is reported only once the number of results equals the number of source paths.
        if (finished == total) {
            tips.dismissProgress(context);
            listener.onSuccess(resultPaths);
        }
    }

    @Override
    public void onError(Throwable e) {
        tips.dismissProgress(context);
        if (HHConfig.isDebug) {
            Log.e("HH", String.valueOf(e.getMessage()));
        }
        // The caller gets a fixed user-facing message instead of the exception text, which is
        // logged only in debug builds.
        listener.onError("图片异常，无法上传");
    }

}
