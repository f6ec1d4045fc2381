// Stand-in for the COS SDK's com.tencent.cos.xml.transfer.COSXMLTask: holds the outcome of a
// transfer and hands it to the listener, also when the listener is set after completion.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public abstract class COSXMLTask {
    /**
     * Only the result listener is kept. This stub has no progress or state listener, pause or
     * cancel, which the SDK's transfer task offers.
     */
    private CosXmlResultListener listener;
    private boolean done;
    private CosXmlRequest request;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean deliver;
        synchronized (this) {
            this.listener = listener;
            deliver = done;
        }
        if (deliver) deliver(listener);
    }

    void finish(CosXmlRequest request, CosXmlResult result, CosXmlClientException ce, CosXmlServiceException se) {
        CosXmlResultListener l;
        synchronized (this) {
            this.request = request;
            this.result = result;
            this.clientException = ce;
            this.serviceException = se;
            done = true;
            l = listener;
        }
        if (l != null) deliver(l);
    }

    private void deliver(CosXmlResultListener l) {
        if (result != null) l.onSuccess(request, result);
        else l.onFail(request, clientException, serviceException);
    }
}
