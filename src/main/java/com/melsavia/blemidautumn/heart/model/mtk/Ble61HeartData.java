/*
 * Holds one heart-rate record: a packet sequence, a timestamp down to the minute, fatigue level,
 * data type, signal quality, a bpm reading with its maximum, minimum and average, and the
 * variability values sdnn, lf, hf and lf_hf. It consists only of getter and setter pairs that
 * store values exactly as given. No offsets are applied to the date fields, and no ranges are
 * checked.
 */
package com.melsavia.blemidautumn.heart.model.mtk;

/**
 * <p>
 *     mtk平台心率数据
 */
public class Ble61HeartData{
    private int seq; //数据包序号
    /**
     * The year, month, day, hour and min fields are stored as set. No base year or zero-based
     * correction is applied here.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private int level; //疲劳度
    private int data_type; // 数据类型
    // 00: 睡眠自动测量   01: 手动触发
    private int ctrl; //信号质量
    //1~100 典型值，噪声较大
    //101~200 典型值，噪声适中
    //201~255 典型值，噪声较小
    private int bpm_hr;
    private int max_bpm; //最大心率
    private int min_bpm; //最小心率
    private int avg_bpm; //平均心率
    private int sdnn; //心率变异性
    private int lf; // 低频
    private int hf; // 高频
    private int lf_hf;
    // 低频和高频的比值 *10, 如LF/HF =1.5, 传输值为15

    public int getAvg_bpm() {
        return avg_bpm;
    }

    public int getBpm_hr() {
        return bpm_hr;
    }

    public int getCtrl() {
        return ctrl;
    }

    public int getData_type() {
        return data_type;
    }

    public int getDay() {
        return day;
    }

    public int getHf() {
        return hf;
    }

    public int getHour() {
        return hour;
    }

    public int getLevel() {
        return level;
    }

    public int getLf() {
        return lf;
    }

    /**
     * Returns the transmitted integer. Callers divide by 10 to get the ratio, so 15 gives 1.5, and
     * precision stops at tenths.
     */
    public int getLf_hf() {
        return lf_hf;
    }

    public int getMax_bpm() {
        return max_bpm;
    }

    public int getMin() {
        return min;
    }

    public int getMin_bpm() {
        return min_bpm;
    }

    public int getMonth() {
        return month;
    }

    public int getSdnn() {
        return sdnn;
    }

    public int getSeq() {
        return seq;
    }

    public int getYear() {
        return year;
    }

    public void setAvg_bpm(int avg_bpm) {
        this.avg_bpm = avg_bpm;
    }

    public void setBpm_hr(int bpm_hr) {
        this.bpm_hr = bpm_hr;
    }

    /**
     * Accepts any int. Zero, negative values or values above 255 fall outside the ranges listed on
     * the field.
     */
    public void setCtrl(int ctrl) {
        this.ctrl = ctrl;
    }

    /**
     * Not checked against the two documented codes, so other values are stored unchanged.
     */
    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHf(int hf) {
        this.hf = hf;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLf(int lf) {
        this.lf = lf;
    }

    public void setLf_hf(int lf_hf) {
        this.lf_hf = lf_hf;
    }

    public void setMax_bpm(int max_bpm) {
        this.max_bpm = max_bpm;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMin_bpm(int min_bpm) {
        this.min_bpm = min_bpm;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSdnn(int sdnn) {
        this.sdnn = sdnn;
    }

    /**
     * The sequence number is stored as given. Nothing here checks for ordering or duplicates
     * across records.
     */
    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
