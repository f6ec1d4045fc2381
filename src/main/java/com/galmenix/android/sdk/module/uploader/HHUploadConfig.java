/*
 * Request settings for the file upload endpoint: a fixed base URL and path, no encryption and a
 * null response type, since HHUploader reads and parses the response body itself.
 */
package com.galmenix.android.sdk.module.uploader;

import com.galmenix.android.sdk.base.net.open.SDKNetConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

class HHUploadConfig extends SDKNetConfig {
    public HHUploadConfig(HashMap<String, Object> params) {
        super(params, null);
    }

    @Override
    public String getBaseUrlOverride() {
        return "https://sec.clinic-service.example/orderapp";
    }

    @Override
    public Type getResponseType() {
        return null;
    }

    @Override
    public boolean shouldEncrypt() {
        return false;
    }

    @Override
    public String getPath() {
        return "/file/file_upload_family";
    }
}
