/*
 * Holds a file id, a data length type, an operation type, a report type and a price, each behind a
 * plain getter and setter.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.math.BigDecimal;

public class AnalysisOrReviewBean {
    long fileId;
    int dataLengthType;
    int operationType;
    /**
     * Kept as BigDecimal so decimal amounts stay exact; it is null until setPrice is called, while
     * the numeric fields start at 0.
     */
    BigDecimal price;
    int reportType;

    public int getDataLengthType() {
        return dataLengthType;
    }

    public long getFileId() {
        return fileId;
    }

    public int getOperationType() {
        return operationType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getReportType() {
        return reportType;
    }

    public void setDataLengthType(int dataLengthType) {
        this.dataLengthType = dataLengthType;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
