/*
 * Draws a scrollable ECG strip as stacked rows of 1250 points each, at 125 points per second (10
 * seconds per row), with a timestamp line above each row and triangle marks for marked times.
 * onDraw first calls drawTimeAxis, which draws the eight row lines and labels and calls drawMarks
 * for each row, then drawWave plots up to seven rows of samples starting at dataIndex.
 * onTouchEvent turns vertical drags into a pixel offset (yOffset) plus a whole-row start index
 * (dataIndex), and updates an attached SeekBar. Callers must set data, dataLength, the paints and
 * the sizing fields before drawing.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.example.model.markui.MarkDataBean;
import com.evvelor.v2.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.xutils.common.util.DensityUtil;
import org.xutils.common.util.LogUtil;

public class FilterEcgDrawMarkView extends View {

    public final float originX;
    public final float originY;
    public final int step;

    public final float labelPadding;
    public final float axisLeft;
    public final float axisRight;
    public final double ecgScale = 0.00246722181327641;
    public final double[] zoomLevels = {0.5, 1.0, 2.0};

    public float upOffset = 0f;
    /**
     * Pixel shift of all rows; touch handling keeps it within about one row height.
     */
    public float yOffset;
    /**
     * Height in pixels of one row, which holds 1250 points.
     */
    public float verticalSpacing;
    public float ecgWidth;
    public float yScale;
    public final float tickSize;

    public int currentZoomPosition = 1;

    public SeekBar sb;
    public Paint wavePaint;
    public Paint gridPaint;
    public Paint textPaint;
    public short[] data;
    public boolean autoDraw = true;
    /**
     * Starts at 0 until setCurrentZoomPosition or getMinAndMax copies a level from zoomLevels.
     */
    public double zoom;
    public int dataLength;
    /**
     * Horizontal pixels per second, used only to place marks within a row.
     */
    public int pixSecond;

    /**
     * Index of the first drawn point; touch scrolling changes it only in steps of 1250.
     */
    public int dataIndex = 0;

    public float lastY = 0f;
    public boolean drag = false;
    public float move = 0f;
    public ViewGroup parent;
    public List<MarkDataBean> markBeanList;
    public long time;
    public boolean touchEnable = true;
    /**
     * Index in markBeanList of the highlighted mark; -1 highlights none.
     */
    public int defaulteColor = -1;
    public long firstLastTime;

    public interface OnPageScrolledListener {
    }

    public FilterEcgDrawMarkView(Context context) {
        this(context, null);
    }

    public FilterEcgDrawMarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterEcgDrawMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        originX = 0;
        originY = 0;
        tickSize = 10f;
        labelPadding = 20f;
        axisLeft = 13f;//轴起点x坐标
        axisRight = 46f;//轴结束点x坐标
        step = 1;
    }


    public void setTouchable(boolean enable) {
        touchEnable = enable;
    }

    public void setMarkPosition(List<MarkDataBean> list) {
        this.markBeanList = list;
    }

    /**
     * Progress is measured against dataLength - 7500 because scrolling stops once six rows (7500
     * points) or fewer remain; for example, dataIndex 2500 with dataLength 10000 gives 2500 / 2500
     * = 1.
     */
    public  float getProgressPercent() {
        if (dataLength <= 7500){
            return 0f;
        }
        return  (float)(dataIndex) / (float)(dataLength - 7500);

    }
    public void getMinAndMax() {
        zoom = zoomLevels[currentZoomPosition];
    }

    /**
     * pos must be 0 to 2.
     */
    public void setCurrentZoomPosition(int pos) {
        this.currentZoomPosition = pos;
        this.zoom = zoomLevels[pos];
        postInvalidate();
    }

    public int getCurrentZoomPosition() {
        return this.currentZoomPosition;
    }

    /**
     * Horizontal pixels per data point in drawWave.
     */
    public float pointStep;

    public void drawTimeAxis(Canvas canvas) {
        // Row i's line starts 10 * i seconds after the first visible second, which is dataIndex /
        // 125 plus the base time in milliseconds converted to seconds.
        for (int i = 0; i < 8; i++) {
            canvas.drawLine(0, verticalSpacing * i + yOffset, ecgWidth + originX, verticalSpacing * i + yOffset, gridPaint);

            Logger.debug(FilterEcgDrawMarkView.class,"axis pos " + verticalSpacing * i+ yOffset );
            if (i == 1) {
                // The value stored for getFirstLineTime is the start second of the first row, not
                // of the line at the top.
                setFirstLineTime(dataIndex / 125 + TimeUnit.MILLISECONDS.toSeconds(time));
                wavePaint.setTextSize(SizeUtils.dp2px(12));
            } else {
                long timeSecond = dataIndex / 125 + TimeUnit.MILLISECONDS.toSeconds(time);
            }
            long timeSecond = dataIndex / 125 + TimeUnit.MILLISECONDS.toSeconds(time);

            long beginTime = timeSecond + i * 10;
            LogUtil.d("time=====" + beginTime);
            // Marks are drawn before the label, so they sit on the line for the same 10-second
            // window.
            drawMarks(canvas, beginTime, beginTime + 10, i);

            Date date = new Date(TimeUnit.SECONDS.toMillis(beginTime));
            textPaint.setTextSize(SizeUtils.dp2px(12));
            Logger.debug(FilterEcgDrawMarkView.class,"time " + beginTime);
            canvas.drawText(new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault()).format(date), 50f, verticalSpacing * i + yOffset - labelPadding, textPaint);
        }
        // The calibration bar is drawn only while the first row of data is still on screen.
        if (dataIndex < 1250) {
            drawScaleBar(canvas);
        }
    }

    /**
     * Parses each mark's time as "yyyy-MM-dd HH:mm:ss" in the default time zone. A mark with
     * second in [start, end) gets a triangle on row i's line, pointing up and 10dp wide, at x =
     * pixSecond * (second - start). Times that fail to parse are logged and skipped.
     */
    public void drawMarks(Canvas canvas, long start, long end, int i) {
        if (markBeanList != null) {
            for (int j = 0; j < markBeanList.size(); j++) {
                String cureenTime = markBeanList.get(j).getMarkTime();
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    Date date = simpleDateFormat.parse(cureenTime);
                    long second = date.getTime() / 1000;
                    if (start <= second && second < end) {
                        Path path = new Path();
                        Paint triangle = new Paint();
                        Paint circle = new Paint();
                        long dis = second - start;
                        path.moveTo(pixSecond * dis, verticalSpacing * i + yOffset);
                        path.lineTo(pixSecond * dis + DensityUtil.dip2px(10), verticalSpacing * i + yOffset);
                        path.lineTo(pixSecond * dis + DensityUtil.dip2px(5), verticalSpacing * i + yOffset - DensityUtil.dip2px(10));
                        path.close();
                        LogUtil.d("markBeanList===" + defaulteColor + "=====" + j);
                        // The highlighted mark also gets a dashed vertical line that runs from the
                        // triangle tip up to the previous row's line.
                        if (defaulteColor != -1 &&  defaulteColor == j) {
                            triangle.setColor(Color.parseColor("#27D6C0"));

                            triangle.setStrokeWidth(DensityUtil.dip2px(1));
                            triangle.setStyle(Paint.Style.STROKE);
                            triangle.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));
                            canvas.drawLine(pixSecond * dis + DensityUtil.dip2px(5), verticalSpacing * i + yOffset - DensityUtil.dip2px(10), pixSecond * dis + DensityUtil.dip2px(5), verticalSpacing * i + yOffset - verticalSpacing, triangle);
                            triangle.setStyle(Paint.Style.FILL);
                            canvas.drawPath(path, triangle);

                        } else {
                            circle.setColor(Color.parseColor("#000000"));
                            canvas.drawPath(path, circle);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setOnPageScrolledListener(OnPageScrolledListener listener) {
    }

    public void setSeekBar(SeekBar sb) {
        this.sb = sb;
        sb.setProgress(0);
    }

    private void setFirstLineTime(long firstLineTime) {
        this.firstLastTime = firstLineTime;
    }

    public long getFirstLineTime() {
        return firstLastTime;
    }

    /**
     * 将当前可见区域的第一个点作为0
     */
    public void setYOffSetInPoints(float points) {
        LogUtils.i("offset points",points);
        // Converts a point count into pixels at one row per 1250 points, so 625 points moves the
        // strip up by half a row.
        yOffset = -(verticalSpacing) * (points / 1250f);
    }

    public void setStartPoint(int points) {
        dataIndex = points;
    }

    public void drawWave(Canvas canvas, short[] data) {
        // Draws at most 8750 points (seven rows), and never past the end of the data.
        int n = Math.min(Math.min(8750, dataLength), dataLength - dataIndex);
        int width = 0;
        int rowOffset = 0;
        float lastX = 0f, lastValue = 0f, lastY = 0f;
        for (int i = 0; i < n; i++) {
            float newX = width * pointStep + originX;
            //原始值换算为mV
            float mv = (float) (data[dataIndex + i] * 1806.3000000000002 / 732119.04);
            // Places the baseline at mid-row. A positive mV value rises above it by zoom * 0.5 *
            // yScale pixels per mV, so zoom 2 doubles the height of the trace.
            float y = (float) (verticalSpacing / 2.0 + rowOffset - zoom * 1.0 * 0.5 * yScale * mv) + yOffset;
            //32767是原始数据中为无效值的时候的标识
            if (i == 0) lastX = lastValue = lastY = 32767;
            if (lastX != 32767 && data[dataIndex + i] != 32767 && lastValue != 32767) {
                canvas.drawLine(lastX, lastY, newX, y, wavePaint);
            }
            lastValue = data[dataIndex + i];
            width++;
            // Once x reaches the right edge, the row moves down by verticalSpacing. i-- replays
            // this point at x = originX on the new row, and the sentinels stop a line being drawn
            // back from the old row.
            if (newX >= ecgWidth + originX) {
                //换行，重新绘制当前点
                rowOffset = (int) (rowOffset + verticalSpacing);
                i--;
                y = 32767;
                lastX = 32767;
                lastValue = 32767;
                width = 0;
            }else{
                lastX = newX;
            }
            lastY = y;
        }

    }

    /**
     * 绘制标尺
     *
     * @param canvas
     */
    public final void drawScaleBar(Canvas canvas) {
        // The pulse is 0.5 * yScale pixels tall, which is what 1 / zoom mV spans in drawWave. That
        // is why the label reads 2mV at zoom 0.5, 1mV at zoom 1 and 0.5mV at zoom 2.
        float scaleYStart = verticalSpacing / 2 + yOffset;
        float scaleYEnd = yOffset + (float) (scaleYStart - yScale * 0.5);
        canvas.drawLine(0, scaleYStart, axisLeft, scaleYStart, wavePaint);
        canvas.drawLine(axisLeft, scaleYStart, axisLeft, scaleYEnd - yOffset, wavePaint);
        canvas.drawLine(axisLeft, scaleYEnd - yOffset, 33, scaleYEnd - yOffset, wavePaint);
        canvas.drawLine(33, scaleYStart, 33, scaleYEnd - yOffset, wavePaint);
        canvas.drawLine(33, scaleYStart, axisRight, scaleYStart, wavePaint);
        double mvValue = 1 / zoom;
        canvas.drawText(mvValue > 0.5 ? (int) mvValue + "mV" : mvValue + "mV", 5, scaleYStart + 20, wavePaint);
    }

    public short[] getCurPageFilterData() {
        int n = Math.min(Math.min(8750, dataLength), dataLength - dataIndex);
        // Returns the same point range that drawWave plots.
        return Arrays.copyOfRange(data, dataIndex, dataIndex + n);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (data == null || data.length == 0) {
            Logger.debug(FilterEcgDrawMarkView.class,"no data to draw");
            return;
        }
        drawTimeAxis(canvas);
        drawWave(canvas, data);
    }

    public float diff = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when touch is disabled lets the event pass on to other views.
        if (!touchEnable) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            drag = true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            drag = false;
        }
        if (drag) {
            float yPos = event.getY();
            diff = yPos - lastY;
            lastY = yPos;
            // At the first row, a downward drag larger than the current offset is consumed without
            // moving, so the strip cannot be pulled past its start.
            if (dataIndex == 0 && Math.abs(yOffset) < diff && diff > 0) {
                return true;
            }
            // An upward drag is ignored once six rows (7500 points) or fewer remain.
            if (diff < 0 && (dataLength - dataIndex) <= 7500) {
                //抬升到底了
                return true;
            }
            // When a downward drag would push the offset above zero and an earlier row exists,
            // dataIndex steps back one row and the offset moves up one row height, so the picture
            // stays put. With verticalSpacing 100, yOffset -30 and diff +50: dataIndex drops by
            // 1250, yOffset becomes -130, then -80 after the drag is added.
            if (yOffset < 0 && diff > 0 && yOffset + diff > 0 && dataIndex >= 1250) {
                dataIndex -= 1250;
                if (yOffset > 0) {
                    yOffset = verticalSpacing - Math.abs(yOffset);
                } else {
                    yOffset = -(verticalSpacing + Math.abs(yOffset));
                }
            }
            yOffset += diff;

            // Any whole row scrolled past is folded into dataIndex. With verticalSpacing 100,
            // yOffset -110 gives rem 10, dataIndex += 1250 and yOffset -10.
            if (Math.abs(yOffset) > verticalSpacing) {
                float rem = Math.abs(yOffset) % verticalSpacing;
                if (yOffset < 0) {
                    dataIndex += 1250;
                } else {
                    dataIndex -= 1250;
                }
                if (yOffset > 0) {
                    yOffset = rem - verticalSpacing;
                } else {
                    yOffset = -rem;
                }
            }
            Logger.debug(FilterEcgDrawMarkView.class,"yOffSet " + yOffset);
            if (sb != null) {
                // SeekBar progress is written only when it changes, which avoids redundant updates
                // during a drag.
                int curProgress =  (int) (getProgressPercent()  * sb.getMax());
                if (curProgress != sb.getProgress()) {
                    sb.setProgress(curProgress);
                }
                LogUtils.i("progress",curProgress,getProgressPercent());
            }

        }
        return true;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l);
    }

    public void setParent(ViewGroup v) {
        this.parent = v;
    }


    public void setPositionColor(int defaulteColor) {
        this.defaulteColor = defaulteColor;
    }
}
