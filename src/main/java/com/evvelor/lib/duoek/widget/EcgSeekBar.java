/*
 * Draws a small black ring above the seek bar for each mark in markData, placed by the mark's time
 * relative to the record's start. The start time comes from the record's file name without its
 * first character, and each mark's time from its own string, both parsed in the default time zone.
 * setMarkData must supply a non-null record whenever marks are present. It does not redraw, so the
 * rings appear on the next draw.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.blankj.utilcode.util.LogUtils;
import com.example.model.markui.MarkDataBean;
import com.evvelor.lib.duoek.model.Record;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xutils.common.util.DensityUtil;
import org.xutils.common.util.LogUtil;

public class EcgSeekBar extends androidx.appcompat.widget.AppCompatSeekBar {
    public List<MarkDataBean> markData;
    public Record record;
    public Paint paint = new Paint();

    public EcgSeekBar(Context context) {
        super(context);

    }

    public EcgSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EcgSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (markData != null && markData.size() != 0) {
            for (MarkDataBean markDatum : markData) {
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                Date parse = null;
                try {
                    // A parse failure for either date is caught below, and only that mark is
                    // skipped.
                    parse = simpleDateFormat2.parse(record.getFileName().substring(1));
                    long startTime = parse.getTime();
                    simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    parse = simpleDateFormat2.parse(markDatum.getMarkTime());
                    long recordMarkTime = parse.getTime();
                    // If recordingTime × 125 equals samplesPerPage, this float division yields
                    // Infinity rather than throwing.
                    float realWidth = (1250F / (record.getRecordingTime() * 125 - FilterEcgView.samplesPerPage)) * 1440;

                    LogUtils.i("pos===", realWidth);
                    // The long division runs before the conversion to float, so this is the
                    // elapsed milliseconds cut down to whole hundredths of a second.
                    float position = (recordMarkTime - startTime) / 10L;
                    // Dividing by 1440 below cancels the 1440 here, so the bar fraction is (1.25 ×
                    // position − 3750) / (recordingTime × 125 − samplesPerPage). For example, with
                    // a denominator of 12500 and a mark 60 s in, position 6000 gives realWidth
                    // 144, positionPix 432 and fraction 0.3.
                    float positionPix = position * realWidth / 1000 - realWidth * 3;
                    // Marks at or before the offset are pinned to the track's left end instead of
                    // going negative.
                    if (positionPix <= 0) {
                        positionPix = 1;
                    }
                    float recordMarkProBarPosition = (positionPix / 1440);
                    LogUtil.d("skipMarkProBarPosition===" + positionPix + "=====" + recordMarkTime + "=====" + startTime);
                    paint.setColor(Color.parseColor("#000000"));  //设置颜色
                    paint.setStyle(Paint.Style.STROKE);//设置样式
                    //空心
                    paint.setStrokeWidth(DensityUtil.dip2px(1));
                    float w = this.getWidth() - getPaddingLeft() - getPaddingRight();
                    LogUtils.i("pos===", realWidth + "========" + (recordMarkTime - startTime) + "=======" + recordMarkProBarPosition + "====" + record.getRecordingTime() + "=====" + positionPix + "===" + w);
                    // The x position is the fraction times the width inside the padding, and a
                    // fraction above 1 lands past the track's right end.
                    canvas.drawCircle(getPaddingLeft() + recordMarkProBarPosition * w, DensityUtil.dip2px(5), DensityUtil.dip2px(3), paint);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Both values are only stored here, and onDraw reads them on its next run.
     */
    public void setMarkData(List<MarkDataBean> markData, Record record) {
        this.record = record;
        this.markData = markData;
    }
}
