/*
 * Holds one upload reply. body returns the data field as it is, null when the reply had none, and
 * filePath is left for the caller to fill.
 */
package com.galmenix.android.sdk.module.uploader;

import java.io.Serializable;

/**
 * Upload answer; filePath is set locally to the file that was sent.
 */
public class HHUploadResponse implements Serializable {
    public int status;
    public String data;
    public String filePath;

    /**
     * The uploaded file's address the server returned.
     */
    public String body() {
        return data;
    }
}
