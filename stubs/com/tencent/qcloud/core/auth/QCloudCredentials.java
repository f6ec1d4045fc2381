// Stand-in for Tencent Cloud SDK's com.tencent.qcloud.core.auth.QCloudCredentials: a key pair and its
// validity window ("start;end" in epoch seconds).
package com.tencent.qcloud.core.auth;

public class QCloudCredentials {
    private final String secretId;
    private final String secretKey;
    private final String keyTime;

    public QCloudCredentials(String secretId, String secretKey, String keyTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.keyTime = keyTime;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getKeyTime() {
        return keyTime;
    }
}
