// Stand-in for the COS SDK's com.tencent.cos.xml.exception.CosXmlClientException (request never
// reached the server, e.g. I/O or a missing file).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
