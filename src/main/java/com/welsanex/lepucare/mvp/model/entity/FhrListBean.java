/*
 * Describes one fetal heart rate recording in a list and turns its raw numbers into display text.
 * The average rate becomes styled text with a large bold number and a smaller unit. The duration
 * becomes minutes and seconds, and the average is graded as normal, slow or fast. The start time
 * is formatted as a local date and time. Strings and colours come from BaseContext, so these
 * methods need it to be set up first.
 */
package com.welsanex.lepucare.mvp.model.entity;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.blankj.utilcode.util.SizeUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FhrListBean {
    private int recordId;
    private String fileId;
    private long startTimeMill;
    private int deviceType;
    private int avgHr;
    private int duration;
    /**
     * Neither constructor sets this, so it stays false until setHasUpload is called.
     */
    private boolean hasUpload;

    public FhrListBean() {

    }

    public FhrListBean(int recordId, String fileId, long startTimeMill, int deviceType, int avgHr, int duration) {
        this.recordId = recordId;
        this.fileId = fileId;
        this.startTimeMill = startTimeMill;
        this.deviceType = deviceType;
        this.avgHr = avgHr;
        this.duration = duration;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public CharSequence getAvgHrString() {
        // The spans below assume the last three characters of the formatted text are the unit.
        // They also assume the text is at least three characters long; otherwise the computed
        // split index goes negative.
        String str = String.format(BaseContext.getInstance().getString(R.string.fhr_avg_string), avgHr);
        SpannableString spannableString = new SpannableString(str);
        //心率值
        spannableString.setSpan(new ForegroundColorSpan(BaseContext.getInstance().getColor(com.welsanex.db.R.color.color242A38)), 0, str.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan takes the text size in pixels, converted here from sp.
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(20.0F)), 0, str.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold covers the same number part, but unlike the other spans it is EXCLUSIVE_INCLUSIVE,
        // so text inserted right at its end would also be bold.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length() - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //bpm
        spannableString.setSpan(new ForegroundColorSpan(BaseContext.getInstance().getColor(R.color.color99949B)), str.length() - 3, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For example, a nine-character result gets the 20sp first colour on characters 0 to 6 and
        // the 16sp second colour on characters 6 to 9.
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(16.0F)), str.length() - 3, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getDuration() {
        return duration;
    }

    public CharSequence getDurationString() {
        // duration is treated as seconds: 125 gives minute 2 and second 5.
        int minute = duration / 60;
        int second = duration % 60;
        String str = String.format(BaseContext.getInstance().getString(R.string.fhr_duration_string), minute, second);
        return str;
    }

    public CharSequence getEstimateString() {
        // One of the three branches below always replaces this.
        SpannableString spannableString = new SpannableString("");
        // Normal is the half-open range 110 to 159. Exactly 160 falls to the last branch and
        // counts as fast, and any value below 110, including 0 or a negative, counts as slow.
        if (avgHr >= 110 && avgHr < 160) {
            //正常胎心
            String str = BaseContext.getInstance().getString(R.string.fhr_normal);
            spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(BaseContext.getInstance().getColor(R.color.color18924C)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (avgHr < 110) {
            //偏慢
            String str = BaseContext.getInstance().getString(R.string.fhr_slow);
            spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(BaseContext.getInstance().getColor(R.color.color454249)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            //偏快
            String str = BaseContext.getInstance().getString(R.string.fhr_quick);
            spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(BaseContext.getInstance().getColor(R.color.color454249)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public String getFileId() {
        return fileId;
    }

    public int getRecordId() {
        return recordId;
    }

    public long getStartTimeMill() {
        return startTimeMill;
    }

    public String getStartTimeString() {
        // A new formatter on each call means no SimpleDateFormat is shared, since that class is
        // not thread-safe. It uses the default locale and time zone, so 0 shows as the epoch in
        // local time.
        SimpleDateFormat fhrDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return fhrDateFormat.format(new Date(startTimeMill));
    }

    public boolean isHasUpload() {
        return hasUpload;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setHasUpload(boolean hasUpload) {
        this.hasUpload = hasUpload;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setStartTimeMill(long startTimeMill) {
        this.startTimeMill = startTimeMill;
    }
}
