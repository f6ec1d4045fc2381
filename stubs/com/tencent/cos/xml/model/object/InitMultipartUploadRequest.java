// Stand-in for the COS SDK's com.tencent.cos.xml.model.object.InitMultipartUploadRequest
// (POST <key>?uploads).
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

public class InitMultipartUploadRequest extends CosXmlRequest {
    public InitMultipartUploadRequest(String bucket, String cosPath) {
        super(bucket, cosPath);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
