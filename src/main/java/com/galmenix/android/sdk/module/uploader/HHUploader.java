/*
 * Uploads files one at a time from a process-wide queue. A path stays at the head of pendingPaths
 * while its upload runs; the OkHttp callback methods on this object notify every listener, update
 * failedPaths, clear the uploading flag and call finishCurrent, which removes the path and starts
 * the next one. The uploading flag together with currentPath keeps a single request in flight.
 */
package com.galmenix.android.sdk.module.uploader;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.net.HHNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.okhttputils.okhttp.OkHttpUtils;
import com.galmenix.android.sdk.okhttputils.okhttp.builder.PostFileBuilder;
import com.galmenix.android.sdk.okhttputils.okhttp.callback.Callback;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class HHUploader extends Callback<HHUploadResponse> {
    public static HHUploader instance;
    /**
     * Includes the file currently uploading, which is removed only after its request ends.
     */
    public ArrayList<String> pendingPaths;
    public String currentPath;
    /**
     * Used for the connect, read and write timeouts alike, in milliseconds.
     */
    public long timeoutMillis = 60000;
    public ArrayList<HHUploadListener> listeners = new ArrayList<>();
    public Gson gson = new Gson();
    public String orderId;
    /**
     * Gains an entry per failed upload; each successful upload of the same path removes one entry.
     */
    public ArrayList<String> failedPaths = new ArrayList<>();
    public boolean uploading;

    public HHUploader() {
        pendingPaths = new ArrayList<>();
    }

    public static HHUploader getInstance() {
        synchronized (HHUploader.class) {
            if (instance == null) {
                instance = new HHUploader();
            }
            return instance;
        }
    }

    public final void setUploading(boolean uploading) {
        synchronized (this) {
            this.uploading = uploading;
        }
    }

    /**
     * Starts uploading at once if nothing is in progress; otherwise the path waits until
     * finishCurrent reaches it.
     */
    public void enqueue(String path) {
        synchronized (this) {
            pendingPaths.add(path);
            startNextUpload();
        }
    }

    public void enqueueAll(List<String> paths) {
        synchronized (this) {
            pendingPaths.addAll(paths);
            startNextUpload();
        }
    }

    public final void startNextUpload() {
        if (pendingPaths.isEmpty()) return;
        if (uploading) return;
        synchronized (this) {
            // The head is uploaded but not removed; finishCurrent removes it after the request
            // ends.
            String path = pendingPaths.get(0);
            uploadFile(path);
        }
    }

    public final void finishCurrent() {
        synchronized (this) {
            if (currentPath != null) {
                // Removes the first entry equal to the finished path, which is the head, so
                // duplicates later in the queue still upload.
                pendingPaths.remove(currentPath);
                currentPath = null;
            }
            startNextUpload();
        }
    }

    public void addListener(HHUploadListener listener) {
        listeners.add(listener);
    }

    public void removeListener(HHUploadListener listener) {
        listeners.remove(listener);
    }

    public final void uploadFile(String path) {
        Logger.d("upload path - " + path);
        HHUploadConfig config = new HHUploadConfig(buildParams(path));
        String uri = config.buildUrl();
        currentPath = path;
        // Set before the request is sent so that enqueue calls arriving while it runs only queue
        // their path.
        setUploading(true);
        if (HHConfig.isDebug) Logger.d(uri);
        PostFileBuilder builder = OkHttpUtils.postFile();
        builder.mediaType(MediaType.parse("multipart/form-data;;charset=utf-8"));
        builder.url(uri)
                .file(new File(path))
                .headers(HHNetConfig.getDefaultHeaders())
                .build()
                .readTimeOut(timeoutMillis)
                .writeTimeOut(timeoutMillis)
                .connTimeOut(timeoutMillis)
                .execute(this);
    }

    /**
     * Builds the request parameters: file_name, last and, when orderId is set, orderId. An empty
     * path gives an empty map.
     */
    public final HashMap<String, Object> buildParams(String path) {
        if (TextUtils.isEmpty(path)) return new HashMap<>();
        File file = new File(path);
        if (TextUtils.isEmpty(orderId))
            return Maps.ofStringAndLong("file_name", file.getName(),
                    "last", lastIndex());
        return Maps.ofThree("file_name", file.getName(),
                "last", lastIndex(),
                "orderId", orderId);
    }

    /**
     * Counts files queued after the one uploading. Example: with a, b, c queued, a is sent with
     * last 2, b with 1 and c with 0, so 0 marks the final file.
     */
    public final int lastIndex() {
        if (pendingPaths == null || pendingPaths.isEmpty()) return 0;
        return pendingPaths.size() - 1;
    }

    @Override
    public HHUploadResponse parseNetworkResponse(Response response, int id) throws Exception {
        HHUploadResponse entity;
        String result = response.body().string();
        if (HHConfig.isDebug) Logger.d(result);
        entity = gson.fromJson(result, HHUploadResponse.class);
        return entity;
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        for (HHUploadListener listener : listeners) {
            // progress is a fraction; 0.456 becomes 45 after scaling and truncation.
            listener.onProgress((int)(100 * progress), currentPath);
        }
    }

    @Override
    public void onResponse(HHUploadResponse response, int id) {
        // Tags the parsed response with the file it belongs to before listeners see it.
        response.filePath = currentPath;
        failedPaths.remove(currentPath);
        for (HHUploadListener listener : listeners) {
            listener.onSuccess(response);
        }
        setUploading(false);
        finishCurrent();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        for (HHUploadListener listener : listeners) {
            listener.onFailure(e.getMessage(), currentPath);
        }
        failedPaths.add(currentPath);
        setUploading(false);
        finishCurrent();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public synchronized void clearOrderId() {
        this.orderId = null;
    }

    public List<String> getFailedPaths() {
        return failedPaths;
    }
}
