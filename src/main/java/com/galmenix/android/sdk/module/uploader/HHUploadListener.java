/*
 * Receives upload progress as a percentage, success, or failure for one file path.
 */
package com.galmenix.android.sdk.module.uploader;

public interface HHUploadListener {
    void onSuccess(HHUploadResponse response);

    void onFailure(String error, String path);

    void onProgress(int progress, String path);
}
