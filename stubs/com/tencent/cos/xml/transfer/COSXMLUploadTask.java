// Stand-in for the COS SDK's com.tencent.cos.xml.transfer.COSXMLUploadTask: uploads a local file
// with one PUT of the whole object.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class COSXMLUploadTask extends COSXMLTask {
    public static class COSXMLUploadTaskRequest extends CosXmlRequest {
        public final String srcPath;
        public final String uploadId;

        public COSXMLUploadTaskRequest(String bucket, String cosPath, String srcPath, String uploadId) {
            super(bucket, cosPath);
            this.srcPath = srcPath;
            this.uploadId = uploadId;
        }

        @Override
        public String getMethod() {
            return "PUT";
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTaskRequest request = new COSXMLUploadTaskRequest(bucket, cosPath, srcPath, uploadId);
        service.runAsync(() -> {
            File file = new File(srcPath);
            if (!file.isFile()) {
                finish(request, null, new CosXmlClientException(10001, "upload file does not exist: " + srcPath, null), null);
                return;
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            try {
                // The uploadId from the request is never sent, so no earlier multipart upload is
                // resumed. The SDK can continue a sliced upload from such an ID.
                service.execute("PUT", bucket, cosPath, null,
                        RequestBody.create(file, MediaType.parse("application/octet-stream")), result);
                finish(request, result, null, null);
            } catch (CosXmlClientException e) {
                finish(request, null, e, null);
            } catch (CosXmlServiceException e) {
                finish(request, null, null, e);
            }
        });
    }
}
