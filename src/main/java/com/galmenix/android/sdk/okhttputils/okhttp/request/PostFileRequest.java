/*
 * Uploads a single file as the raw POST body. When a callback is given, the body is wrapped so
 * that every chunk OkHttp writes is counted on its way out. The running fraction is then posted to
 * the callback through the shared delivery executor. Without a callback the plain file body is
 * sent.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.request;

import com.galmenix.android.sdk.okhttputils.okhttp.OkHttpUtils;
import com.galmenix.android.sdk.okhttputils.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * POST of one file; the bytes written are reported to the callback's inProgress.
 */
public class PostFileRequest extends OkHttpRequest {
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    public final File file;
    public final MediaType mediaType;

    public PostFileRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                           File file, MediaType mediaType, int id) {
        super(url, tag, params, headers, id);
        if (file == null) {
            throw new IllegalArgumentException("the file can not be null !");
        }
        this.file = file;
        // A null type falls back to application/octet-stream.
        this.mediaType = mediaType == null ? OCTET : mediaType;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(mediaType, file);
    }

    @Override
    protected RequestBody wrapRequestBody(final RequestBody body, final Callback callback) {
        if (callback == null) {
            return body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Read once before writing; if the length is unknown or zero, progress is reported
                // as 0.
                final long total = contentLength();
                Sink counting = new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // Example: a total of 4096 with 1024 bytes written so far gives 0.25; the
                        // value is computed before posting, so the lambda captures a fixed number.
                        final float progress = total > 0 ? written * 1.0f / total : 0f;
                        // Each write posts its own task, so the callback runs on the delivery
                        // executor rather than on the upload thread.
                        OkHttpUtils.getInstance().getDelivery().execute(
                                () -> callback.inProgress(progress, total, id));
                    }
                };
                BufferedSink buffered = Okio.buffer(counting);
                body.writeTo(buffered);
                // Flushes the buffer that wraps the counting sink; otherwise the last bytes would
                // stay in it and would neither reach the request nor be counted.
                buffered.flush();
            }
        };
    }

    @Override
    protected Request buildRequest(RequestBody body) {
        return builder.post(body).build();
    }
}
