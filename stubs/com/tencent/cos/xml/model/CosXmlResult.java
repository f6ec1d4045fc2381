// Stand-in for the COS SDK's com.tencent.cos.xml.model.CosXmlResult: status and object URL.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;

    public String printResult() {
        return httpCode + "|" + httpMessage + "|" + accessUrl;
    }

    @Override
    public String toString() {
        return printResult();
    }
}
