// Stand-in for the COS SDK's com.tencent.cos.xml.CosXmlService: signed object requests sent with
// OkHttp to the bucket URL that CosXmlServiceConfig derives (overridable by -Dcos.endpoint).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.InitMultipartUploadRequest;
import com.tencent.cos.xml.model.object.InitMultipartUploadResult;
import com.tencent.cos.xml.model.tag.InitiateMultipartUpload;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CosXmlService {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cos-xml");
        t.setDaemon(true);
        return t;
    });
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;
    private final OkHttpClient client = new OkHttpClient();

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public String getObjectUrl(String bucket, String cosPath) {
        return config.getBucketUrl(bucket) + (cosPath.startsWith("/") ? cosPath : "/" + cosPath);
    }

    /** Sends one signed request; returns the body text of a 2xx answer. */
    public String execute(String method, String bucket, String cosPath, String query, RequestBody body, CosXmlResult result)
            throws CosXmlClientException, CosXmlServiceException {
        String url = getObjectUrl(bucket, cosPath);
        Request.Builder b = new Request.Builder().url(query == null ? url : url + "?" + query).method(method, body);
        if (credentialProvider != null) {
            // The signature here leaves the header and URL-parameter lists empty, so no header or
            // query value is signed. The SDK's signer can also cover such headers and parameters.
            b.header("Authorization", sign(credentialProvider.getCredentials(), method, "/" + cosPath.replaceFirst("^/", "")));
        }
        try (Response response = client.newCall(b.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) throw new CosXmlServiceException(response.code(), text);
            result.httpCode = response.code();
            result.httpMessage = response.message();
            result.accessUrl = url;
            return text;
        } catch (IOException e) {
            throw new CosXmlClientException(10000, e.getMessage(), e);
        }
    }

    private static String sign(QCloudCredentials c, String method, String path) {
        String keyTime = c.getKeyTime();
        String signKey = hmacSha1(c.getSecretKey(), keyTime);
        String httpString = method.toLowerCase() + "\n" + path + "\n\n\n";
        String stringToSign = "sha1\n" + keyTime + "\n" + sha1(httpString) + "\n";
        return "q-sign-algorithm=sha1&q-ak=" + c.getSecretId() + "&q-sign-time=" + keyTime + "&q-key-time=" + keyTime
                + "&q-header-list=&q-url-param-list=&q-signature=" + hmacSha1(signKey, stringToSign);
    }

    private static String hmacSha1(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(String data) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public InitMultipartUploadResult initMultipartUpload(InitMultipartUploadRequest request)
            throws CosXmlClientException, CosXmlServiceException {
        InitMultipartUploadResult result = new InitMultipartUploadResult();
        String xml = execute("POST", request.getBucket(), request.getCosPath(), "uploads", RequestBody.create(new byte[0], null), result);
        InitiateMultipartUpload tag = new InitiateMultipartUpload();
        tag.bucket = request.getBucket();
        tag.key = request.getCosPath();
        Matcher m = Pattern.compile("<UploadId>([^<]*)</UploadId>").matcher(xml);
        if (!m.find()) throw new CosXmlServiceException(result.httpCode, "no UploadId in response");
        tag.uploadId = m.group(1);
        result.initMultipartUpload = tag;
        return result;
    }

    public void initMultipartUploadAsync(InitMultipartUploadRequest request, CosXmlResultListener listener) {
        WORKERS.execute(() -> {
            try {
                InitMultipartUploadResult result = initMultipartUpload(request);
                listener.onSuccess(request, result);
            } catch (CosXmlClientException e) {
                listener.onFail(request, e, null);
            } catch (CosXmlServiceException e) {
                listener.onFail(request, null, e);
            }
        });
    }

    public void runAsync(Runnable task) {
        WORKERS.execute(task);
    }
}
