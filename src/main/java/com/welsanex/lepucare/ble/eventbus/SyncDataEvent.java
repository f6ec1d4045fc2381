/*
 * A plain mutable carrier for sync progress that is filled through the six-value constructor or
 * the setters and read back by subscribers with the getters. Nothing checks that progress, current
 * and total agree with each other.
 */
package com.welsanex.lepucare.ble.eventbus;

/**
 * 手环数据同步进度（EventBus 事件）：正在同步的数据类型名称、百分比进度、当前第几项/共几项，
 * 心电同步时的条数，以及同步是否结束、是否成功。
 */
public class SyncDataEvent {
    private String dataType;
    private int progress;
    private int current;
    private int total;
    /**
     * The ECG entry count. The six-value constructor leaves it at 0, so it is only filled in
     * through setCount.
     */
    private int count;
    private boolean finished;
    private boolean success;

    public SyncDataEvent() {
    }

    public SyncDataEvent(String dataType, int progress, int current, int total, boolean finished, boolean success) {
        this.dataType = dataType;
        this.progress = progress;
        this.current = current;
        this.total = total;
        this.finished = finished;
        this.success = success;
    }

    public String getDataType() { return dataType; }
    public void setDataType(String dataType) { this.dataType = dataType; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public int getCurrent() { return current; }
    public void setCurrent(int current) { this.current = current; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public boolean isFinished() { return finished; }
    public void setFinished(boolean finished) { this.finished = finished; }
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
}
