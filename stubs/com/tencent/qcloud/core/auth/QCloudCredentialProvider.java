// Stand-in for Tencent Cloud SDK's com.tencent.qcloud.core.auth.QCloudCredentialProvider.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials();

    void refresh();
}
