// Stand-in for MVPArms (com.jess.arms.http.log.RequestInterceptor): runs the GlobalHttpHandler and logs requests/responses through the FormatPrinter.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class RequestInterceptor implements Interceptor {
    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler mHandler;
    private final Level printLevel;
    private final FormatPrinter mPrinter;

    public RequestInterceptor(GlobalHttpHandler handler, Level level, FormatPrinter printer) {
        this.mHandler = handler;
        this.printLevel = level == null ? Level.NONE : level;
        this.mPrinter = printer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) request = mHandler.onHttpRequestBefore(chain, request);
        boolean logRequest = mPrinter != null && (printLevel == Level.ALL || printLevel == Level.REQUEST);
        if (logRequest) {
            RequestBody body = request.body();
            if (body != null && isParseable(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                mPrinter.printJsonRequest(request, buffer.readUtf8());
            } else {
                mPrinter.printFileRequest(request);
            }
        }
        long t1 = System.nanoTime();
        Response originalResponse = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1);
        ResponseBody responseBody = originalResponse.body();
        String bodyString = null;
        if (responseBody != null && isParseable(responseBody.contentType())) {
            // peekBody hands over the bytes as received, so the printer and handler get the body
            // without decompression. MVPArms' interceptor first decompresses gzip- or zlib-encoded
            // bodies.
            bodyString = originalResponse.peekBody(Long.MAX_VALUE).string();
        }
        boolean logResponse = mPrinter != null && (printLevel == Level.ALL || printLevel == Level.RESPONSE);
        if (logResponse) {
            String url = originalResponse.request().url().toString();
            java.util.List<String> segments = originalResponse.request().url().encodedPathSegments();
            if (bodyString != null) {
                mPrinter.printJsonResponse(tookMs, originalResponse.isSuccessful(), originalResponse.code(),
                        originalResponse.headers().toString(), responseBody.contentType(), bodyString, segments,
                        originalResponse.message(), url);
            } else {
                mPrinter.printFileResponse(tookMs, originalResponse.isSuccessful(), originalResponse.code(),
                        originalResponse.headers().toString(), segments, originalResponse.message(), url);
            }
        }
        if (mHandler != null) return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
        return originalResponse;
    }

    public static boolean isParseable(MediaType mediaType) {
        if (mediaType == null) return false;
        String type = mediaType.toString().toLowerCase();
        return type.contains("text") || type.contains("json") || type.contains("xml")
                || type.contains("plain") || type.contains("html") || type.contains("x-www-form-urlencoded");
    }
}
