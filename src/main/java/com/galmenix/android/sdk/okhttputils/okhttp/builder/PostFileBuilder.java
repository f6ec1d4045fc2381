/*
 * Collects a file and its media type on top of the common fields. build passes everything to
 * PostFileRequest, which rejects a null file and defaults the type to application/octet-stream.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.builder;

import com.galmenix.android.sdk.okhttputils.okhttp.request.PostFileRequest;
import com.galmenix.android.sdk.okhttputils.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;

/**
 * POST with a file as the whole body.
 */
public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {
    public File file;
    public MediaType mediaType;

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    public PostFileBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        // Each build makes a new request, so one builder can produce several calls.
        return new PostFileRequest(url, tag, params, headers, file, mediaType, id).build();
    }
}
