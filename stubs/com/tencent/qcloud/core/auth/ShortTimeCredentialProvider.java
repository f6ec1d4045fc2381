// Stand-in for Tencent Cloud SDK's com.tencent.qcloud.core.auth.ShortTimeCredentialProvider: a fixed
// key pair whose credentials are valid for the given number of seconds from issue.
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {
    private final String secretId;
    private final String secretKey;
    private final long duration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.duration = keyDuration;
    }

    @Override
    public QCloudCredentials getCredentials() {
        long now = System.currentTimeMillis() / 1000;
        return new QCloudCredentials(secretId, secretKey, now + ";" + (now + duration));
    }

    @Override
    public void refresh() {
    }
}
