/*
 * Carries a paged server reply: Type, Status and Message strings, a list part of type L, a detail
 * part of type D, and paging counters for the current page.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;

public class ResultBFListResponse<L, D> implements Serializable {
    private String Type;
    private String Status;
    private String Message;
    private D DetailInfo;
    /**
     * ListInfo and DetailInfo stay null until set; their concrete types come from whoever declares
     * L and D.
     */
    private L ListInfo;

    /**
     * Each paging value is stored exactly as set. No getter derives one from another, so hasMore,
     * from and to are not computed from currentPage, perPage or total.
     */
    private int count;//当前页记录数量
    private int currentPage;//当前页码
    private boolean hasMore;//是否还有更多页
    private int from;//当前页第一条数据位置
    private int perPage;//每页记录数
    private int to;//当前页最后一条数据位置
    private int total;//总记录数

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public D getDetailInfo() {
        return DetailInfo;
    }

    public void setDetailInfo(D detailInfo) {
        DetailInfo = detailInfo;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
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

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Prints only the status strings and the two payloads, leaving out the paging counters, under
     * the label "ResultResponse".
     */
    @Override
    public String toString() {
        return "ResultResponse{" +
                "Type='" + Type + '\'' +
                ", Status='" + Status + '\'' +
                ", Message='" + Message + '\'' +
                ", ListInfo=" + ListInfo +
                ", DetailInfo=" + DetailInfo +
                '}';
    }
}
