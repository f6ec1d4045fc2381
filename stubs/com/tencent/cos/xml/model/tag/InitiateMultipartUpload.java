// Stand-in for the COS SDK's com.tencent.cos.xml.model.tag.InitiateMultipartUpload.
package com.tencent.cos.xml.model.tag;

public class InitiateMultipartUpload {
    public String bucket;
    public String key;
    public String uploadId;
}
