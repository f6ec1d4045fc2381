// Stand-in for the COS SDK's com.tencent.cos.xml.transfer.TransferManager: starts uploads on a
// CosXmlService.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService cosXmlService;
    private final TransferConfig transferConfig;

    public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
        this.cosXmlService = cosXmlService;
        this.transferConfig = transferConfig;
    }

    public CosXmlService getCosXmlService() {
        return cosXmlService;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        // The TransferConfig is ignored here, so every file goes up in a single request.
        return new COSXMLUploadTask(cosXmlService, bucket, cosPath, srcPath, uploadId);
    }
}
