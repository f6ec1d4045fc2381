/*
 * Holds a server reply split into Type, Status and Message strings, a list payload of type L and a
 * detail payload of type D. It has the same shape as ResultBFListResponse without the paging
 * counters.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;

public class ResultResponse<L, D> implements Serializable {

    /**
     * Type : 1
     * Status : 0
     * Message : 获取数据成功
     * DetailInfo : {}
     * ListInfo : [{"ItemName":"服务次数","ItemValue":"5","UnitDesc":"小时"}]
     */

    private String Type;
    /**
     * Status is a String, not an int, so any comparison against a status value has to use string
     * equality.
     */
    private String Status;
    private String Message;
    private D DetailInfo;
    private L ListInfo;

    public D getDetailInfo() {
        return DetailInfo;
    }

    public void setDetailInfo(D detailInfo) {
        DetailInfo = detailInfo;
    }

    public L getListInfo() {
        return ListInfo;
    }

    public void setListInfo(L listInfo) {
        ListInfo = listInfo;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }


    @Override
    public String toString() {
        // Payloads print through their own toString, and a null payload shows as "null".
        return "ResultResponse{" +
                "Type='" + Type + '\'' +
                ", Status='" + Status + '\'' +
                ", Message='" + Message + '\'' +
                ", ListInfo=" + ListInfo +
                ", DetailInfo=" + DetailInfo +
                '}';
    }
}
