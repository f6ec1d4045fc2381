/*
 * Describes one sleep category row as display text: its type, duration, share and status, plus a
 * status code and reference text. The six-argument constructor builds a row with data and leaves
 * isNoData false. The three-argument one builds a placeholder that sets only type, reference and
 * the flag, leaving duration, percent and status null and statusId 0, so readers should check
 * isNoData before using those fields.
 */
package com.welsanex.lepucare.ble.bean.data;

public class SleepDesBean {

    private String type;
    private String duration;
    private String percent;
    private String status;
    private int statusId;
    private boolean isNoData;
    private String reference;


    public SleepDesBean(String type, String duration, String percent, String status, int statusId, String reference) {
        this.type = type;
        this.duration = duration;
        this.percent = percent;
        this.status = status;
        this.statusId = statusId;
        this.reference = reference;
    }

    public SleepDesBean(String type, String reference, boolean isNoData) {
        this.type = type;
        this.reference = reference;
        this.isNoData = isNoData;
    }


    public String getDuration() {
        return duration;
    }

    public String getPercent() {
        return percent;
    }

    public String getReference() {
        return reference;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getType() {
        return type;
    }

    public boolean isNoData() {
        return isNoData;
    }


    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Setting the flag does not clear a duration, percent or status already stored.
     */
    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
