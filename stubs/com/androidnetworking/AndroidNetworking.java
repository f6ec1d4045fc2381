// Stand-in for Fast-Android-Networking's com.androidnetworking.AndroidNetworking: builders for GET
// and download requests over OkHttp, with cancel by tag.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static OkHttpClient client = new OkHttpClient();
    private static final Map<Call, Object> RUNNING = new IdentityHashMap<>();

    private AndroidNetworking() {
    }

    /**
     * Does nothing in this stub; the library's initialize prepares its request queue and default
     * client, while here the static client above is used as it stands.
     */
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }

    public static synchronized void track(Object tag, Call call) {
        RUNNING.put(call, tag);
    }

    public static synchronized void untrack(Call call) {
        RUNNING.remove(call);
    }

    public static void cancel(Object tag) {
        List<Call> calls = new ArrayList<>();
        synchronized (AndroidNetworking.class) {
            for (Map.Entry<Call, Object> e : RUNNING.entrySet()) if (Objects.equals(e.getValue(), tag)) calls.add(e.getKey());
        }
        for (Call c : calls) c.cancel();
    }

    public static void cancelAll() {
        List<Call> calls;
        synchronized (AndroidNetworking.class) {
            calls = new ArrayList<>(RUNNING.keySet());
        }
        for (Call c : calls) c.cancel();
    }
}
