// Stand-in for Fast-Android-Networking's com.androidnetworking.common.ANRequest and its GET and
// download builders, executed on OkHttp; download callbacks arrive on the main looper.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final Object tag;
    private final OkHttpClient client;
    private final Map<String, String> headers;
    private final String dirPath;
    private final String fileName;
    private DownloadProgressListener progressListener;

    private ANRequest(Spec b, String dirPath, String fileName) {
        url = b.url;
        tag = b.tag;
        client = b.client != null ? b.client : AndroidNetworking.getClient();
        headers = b.headers;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public Object getTag() {
        return tag;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    private Request request() {
        Request.Builder rb = new Request.Builder().url(url);
        for (Map.Entry<String, String> h : headers.entrySet()) rb.addHeader(h.getKey(), h.getValue());
        return rb.build();
    }

    public ANResponse<Response> executeForOkHttpResponse() {
        Call call = client.newCall(request());
        AndroidNetworking.track(tag, call);
        try {
            Response response = call.execute();
            if (!response.isSuccessful()) {
                String body = response.body() == null ? null : response.body().string();
                return new ANResponse<>(null, new ANError(response, body), response);
            }
            return new ANResponse<>(response, null, response);
        } catch (IOException e) {
            return new ANResponse<>(null, new ANError(e), null);
        } finally {
            AndroidNetworking.untrack(call);
        }
    }

    public void startDownload(DownloadListener listener) {
        Call call = client.newCall(request());
        AndroidNetworking.track(tag, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                AndroidNetworking.untrack(c);
                MAIN.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call c, Response response) {
                AndroidNetworking.untrack(c);
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        String body = r.body() == null ? null : r.body().string();
                        MAIN.post(() -> listener.onError(new ANError(r, body)));
                        return;
                    }
                    File dir = new File(dirPath);
                    if (!dir.exists()) dir.mkdirs();
                    long total = r.body().contentLength();
                    long done = 0;
                    File target = new File(dir, fileName);
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (progressListener != null) {
                                long d = done;
                                MAIN.post(() -> progressListener.onProgress(d, total));
                            }
                        }
                    }
                    MAIN.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    MAIN.post(() -> listener.onError(new ANError(e)));
                }
            }
        });
    }

    private static class Spec {
        String url;
        Object tag;
        OkHttpClient client;
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    public static class GetRequestBuilder<T extends GetRequestBuilder> {
        private final Spec spec = new Spec();

        public GetRequestBuilder(String url) {
            spec.url = url;
        }

        public T setTag(Object tag) {
            spec.tag = tag;
            return (T) this;
        }

        public T setOkHttpClient(OkHttpClient client) {
            spec.client = client;
            return (T) this;
        }

        /**
         * The priority is ignored in this stub; the library orders queued requests by it.
         */
        public T setPriority(Priority priority) {
            return (T) this;
        }

        public T addHeaders(String key, String value) {
            spec.headers.put(key, value);
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(spec, null, null);
        }
    }

    @SuppressWarnings("unchecked")
    public static class DownloadBuilder<T extends DownloadBuilder> {
        private final Spec spec = new Spec();
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            spec.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public T setTag(Object tag) {
            spec.tag = tag;
            return (T) this;
        }

        public T setOkHttpClient(OkHttpClient client) {
            spec.client = client;
            return (T) this;
        }

        /**
         * The priority is ignored in this stub, whereas the library uses it to order requests
         * waiting in its queue.
         */
        public T setPriority(Priority priority) {
            return (T) this;
        }

        public T addHeaders(String key, String value) {
            spec.headers.put(key, value);
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(spec, dirPath, fileName);
        }
    }
}
