// Stand-in for the Tencent location search SDK (com.tencent.lbssearch): base of the search results.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;

    public boolean isStatusOk() {
        return status == 0;
    }
}
