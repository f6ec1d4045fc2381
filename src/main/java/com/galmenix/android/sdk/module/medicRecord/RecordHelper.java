/*
 * Keeps one MRecordInfo for the call screen and registers itself with the shared HHUploader when
 * it is built, so release must be called to unregister it. The activity passes its results to
 * onActivityResult. A picked image is copied into the cache directory, added and uploaded. A taken
 * photo must already be in the record through addPhoto, and the newest photo is uploaded when the
 * camera result arrives. Uploader callbacks update progress or error on the record, tell its
 * views, and turn photo taking back on.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.uploader.HHUploadListener;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;
import com.galmenix.android.sdk.module.uploader.HHUploader;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The call's medical record on the call screen: photos the user takes (request 10006) or picks
 * (request 10005) join the record and are uploaded for the call's order; the record's views hear of
 * each change. While a photo uploads the user can add no other (OnPhotoWays).
 */
public class RecordHelper implements HHUploadListener {
    public static final int REQUEST_PICK = 10005;
    public static final int REQUEST_TAKE = 10006;

    public interface UploadCallback {
        void onSuccess();
    }

    public interface OnPhotoWays {
        void onChanged(boolean enable);
    }

    /**
     * Used to launch the picker and to reach the cache directory and content resolver.
     */
    public final Activity activity;
    public final MRecordInfo record = new MRecordInfo();
    /**
     * Supplies the order id for uploads; without it the uploader gets a null order id.
     */
    public Call callInfo;
    public UploadCallback uploadCallback;
    public OnPhotoWays onPhotoWays;

    public RecordHelper(Activity activity) {
        this.activity = activity;
        // Registration happens here, so release must be called or the uploader keeps this helper
        // and its activity.
        HHUploader.getInstance().addListener(this);
    }

    public MRecordInfo getRecord() {
        return record;
    }

    public void setCallInfo(Call callInfo) {
        this.callInfo = callInfo;
    }

    public void setUploadCallback(UploadCallback callback) {
        this.uploadCallback = callback;
    }

    public void setOnPhotoWays(OnPhotoWays ways) {
        this.onPhotoWays = ways;
    }

    /** A photo saved on the phone joins the record; it is uploaded once the result comes back. */
    public synchronized void addPhoto(String path) {
        // A null path, for example from a failed copy, adds nothing.
        if (path == null) return;
        HHCaseImageModel photo = new HHCaseImageModel();
        photo.url = path;
        record.photos.add(photo);
    }

    public void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, for both the picker and the camera.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
            // If the copy fails, the path is null and both addPhoto and upload return without
            // effect.
            String path = copyToCache(data.getData());
            addPhoto(path);
            upload(path);
        } else if (requestCode == REQUEST_TAKE) {
            // The camera result carries no path, so the newest photo is used; it must have been
            // added with addPhoto before the camera opened.
            HHCaseImageModel last = record.getLastPhoto();
            if (last != null) upload(last.url);
        }
    }

    public final void upload(String path) {
        if (path == null) return;
        // Error and progress are reset and views told before the upload starts, so the old state
        // does not show during the new one.
        record.error = false;
        record.uploadProgress = 0;
        record.notifyChanged();
        // Turns photo taking off until onSuccess or onFailure turns it on again.
        if (onPhotoWays != null) onPhotoWays.onChanged(false);
        HHUploader uploader = HHUploader.getInstance();
        uploader.setOrderId(callInfo != null ? callInfo.orderId : null);
        uploader.enqueue(path);
    }

    public final String copyToCache(Uri uri) {
        // The file is named by the current milliseconds with a .jpg ending, whatever type the
        // picked content has.
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.d("copy photo error:" + e.getMessage());
            // Any failure, including a content URI that can't be opened, gives null.
            return null;
        }
    }

    /** The uploaded photo keeps the address the server gave it. */
    @Override
    public void onSuccess(HHUploadResponse response) {
        for (HHCaseImageModel photo : record.photos) {
            // The uploaded file is matched by the local path it was enqueued with. Every photo
            // with that path gets the result.
            if (photo.url != null && photo.url.equals(response.filePath)) {
                // smallUrl keeps the local path; url takes the server's address only when the
                // response has a body.
                photo.smallUrl = photo.url;
                if (response.body() != null) photo.url = response.body();
            }
        }
        record.uploadProgress = 100;
        record.notifyChanged();
        if (onPhotoWays != null) onPhotoWays.onChanged(true);
        if (uploadCallback != null) uploadCallback.onSuccess();
    }

    @Override
    public void onFailure(String error, String path) {
        // Progress is left where the failure stopped it; only the error flag changes.
        record.error = true;
        record.notifyChanged();
        if (onPhotoWays != null) onPhotoWays.onChanged(true);
    }

    @Override
    public void onProgress(int progress, String path) {
        record.uploadProgress = progress;
        record.notifyChanged();
    }

    /**
     * Unregisters from the uploader and clears the record's listeners. Call it when the call
     * screen ends.
     */
    public void release() {
        HHUploader.getInstance().removeListener(this);
        record.release();
    }
}
