/*
 * Draws stored 16-bit samples as a strip of stacked rows on a millimetre grid, with a start time
 * for each row, a calibration pulse and time marks. It turns vertical drags into row-by-row
 * paging. The data constructor sets the speed-dependent scale, then recalcLayout derives
 * millimetre-based sizes from the screen's xdpi, and getMinAndMax picks the first zoom gain.
 * onDraw then draws the grid, the axis lines with labels and marks, and the waveform, in that
 * order. startPoint (the first sample of the top row) and yOffset (the row shift in pixels) are
 * shared: onTouchEvent changes both, while drawing, getProgressPercent and getCurPageFilterData
 * read them.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.evvelor.lib.duoek.R;
import com.evvelor.v2.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.xutils.common.util.DensityUtil;
import org.xutils.common.util.LogUtil;

/**
 * Views built with the one-, two- or three-argument constructors have no data, paints or layout,
 * so only the data constructor leads to a view that draws anything.
 */
public class FilterEcgMarkView extends View {
    /* 视图宽度与高度*/
    public float viewWidth;
    public float viewHeight;
    public int axisCount;
    /**
     * Height of one waveform row in pixels. recalcLayout sets it to 25 mm of screen when
     * viewHeight is non-zero.
     */
    public float gridSpacing;
    public final float minValue = 0;
    public final float maxValue = 0;
    public int dataLength;
    public float leftPadding = 0;
    /**
     * Vertical pixel shift applied to every row, axis line, label and mark. onTouchEvent keeps it
     * within about one gridSpacing of zero and turns each full row into a change of startPoint.
     */
    public float yOffset;
    /**
     * Horizontal pixels between consecutive samples, chosen so that one row of pageWidth samples
     * fills viewWidth.
     */
    public float pointSpacing;
    /* 每秒对应的像素数*/
    public int pixelsPerSecond;
    public final int initialZoom = 1;
    /**
     * Vertical gain taken from zoomLevels. It stays 0 until getMinAndMax, setCurrentZoomPosition
     * or nextZoomLevel sets it.
     */
    public double zoomScale;
    public ViewGroup parentGroup;
    /*父布局*/
    public float leadWidth = 20;
    public float leadOffset = 13;
    public final float gridWidth = leadWidth + leadOffset * 2;
    /**
     * Index into waveData of the first sample in the top row. It moves in steps of one row of
     * samples.
     */
    public int startPoint;
    public boolean touchable = true;
    public float touchStartY = 0;
    public boolean isDragging = false;
    public float moveDistance = 0;
    public float dragDelta; /* 本次滑动的Y偏移量*/
    public final double scaleFactor = 2.46722181327641 / 1000;
    /**
     * The gains that nextZoomLevel cycles through. zoomIndex points into this array and must stay
     * from 0 to 2.
     */
    public final double[] zoomLevels = {0.5, 1, 2};
    public int zoomIndex = initialZoom;
    public final float defaultSpeed = 10;
    public float paperSpeed = 6.25f;
    /**
     * Samples to plot. The value 32767 marks a gap and breaks the line in drawWaveform.
     */
    public short[] waveData;
    /**
     * Set from paperSpeed: 10 for 6.25, 5 for 12.25 and 2.5 for any other speed, compared with
     * exact float equality. It scales wave height, sets pixelsPerSecond and sets the length of
     * each row's mark window in seconds.
     */
    public float amplitudeScale = 10;
    /* 起始时间(毫秒)*/
    public long startTime;
    /**
     * Used by the layout and drawing code as the row width in pixels. recalcLayout copies it into
     * viewWidth.
     */
    public float sampleRate;
    /* 绘制网格线画笔s*/
    public Paint majorGridPaint;
    public Paint minorGridPaint;
    public Float lastLineY = 0f;
    /* 用于绘制网格线时缓存,避免重复绘制*/
    public HashSet<Float> drawnLines = new HashSet<>();
    public float secondsPerPage = 10;
    /**
     * Samples per row, counting 125 samples per second of row time. These start values assume 10
     * seconds, and recalcLayout replaces them.
     */
    public int pageWidth = (int) (secondsPerPage * 125);
    /**
     * Equals four rows of samples. Upward scrolling stops once this many samples or fewer remain
     * after startPoint.
     */
    public int halfPageWidth = (int) (secondsPerPage * 4 * 125);
    /**
     * Five rows of samples, the most that drawWaveform and getCurPageFilterData take from
     * startPoint.
     */
    public int visiblePoints = pageWidth + halfPageWidth;
    public float mmPerPixel;
    public long firstLineTime;
    public List<MarkDataBean> markList;
    public Paint backgroundPaint;
    public Paint wavePaint;
    public Paint timePaint;
    public Paint borderPaint;
    public float lineWidth;
    public boolean showMarks = true;
    /**
     * Index into markList of the highlighted mark, or -1 for none.
     */
    public int selectedMark = -1;
    public SeekBar seekBar;
    public OnPageScrolledListener pageScrollListener;

    public FilterEcgMarkView(Context context) {
        this(context, null);
    }

    public FilterEcgMarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterEcgMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects a non-null waveData. An empty array returns early and leaves paints, layout and zoom
     * unset; onDraw then draws nothing because it checks for empty data first. The order of steps
     * matters: recalcLayout needs sampleRate, dataLength and viewHeight to be set, and
     * getMinAndMax needs zoomIndex.
     */
    public FilterEcgMarkView(Context context, long startTime, short[] waveData, int dataLength, float sampleRate, float viewHeight, int zoomIndex, boolean showMark, List<MarkDataBean> markList, float speed) {
        super(context);
        this.paperSpeed = speed;
        if (speed == 6.25f) {
            amplitudeScale = 10;
        } else if (speed == 12.25f) {
            amplitudeScale = 5;
        } else {
            amplitudeScale = 2.5f;
        }
        Logger.debug(FilterEcgMarkView.class,"Y.LENGTH == " + waveData.length);
        this.zoomIndex = zoomIndex;
        this.waveData = waveData;
        this.viewHeight = viewHeight;
        if (waveData.length == 0) {
            Logger.debug(FilterEcgMarkView.class,"Initialization failed");
            return;
        }
        this.startTime = startTime;
        this.dataLength = dataLength;
        this.sampleRate = sampleRate;
        this.showMarks = showMark;
        this.markList = markList;
        pixelsPerSecond = (int) (getResources().getDisplayMetrics().widthPixels / amplitudeScale);
        initPaints();
        initData(context);
        recalcLayout();
        getMinAndMax();
    }

    public int getCurrentZoomPosition() {
        return zoomIndex;
    }

    private void setFirstLineTime(long firstPoint) {
        firstLineTime = firstPoint;
    }

    /**
     * 获取当前页面滤波后数据
     */
    public short[] getCurPageFilterData() {
        // Takes up to five rows starting at startPoint, cut short at the end of the data. With
        // dataLength 8000, startPoint 7000 and visiblePoints 6855, it returns 1000 samples.
        int endIndexPage = Math.min(visiblePoints, dataLength);
        endIndexPage = Math.min(endIndexPage, dataLength - startPoint);
        return Arrays.copyOfRange(waveData, startPoint, startPoint + endIndexPage);
    }

    public void recalcLayout() {
        // The value passed as sampleRate becomes the drawing width. Every later size depends on it
        // and on the screen's xdpi.
        viewWidth = sampleRate;
        /* 获取物理世界中每个像素对应的毫米数*/
        mmPerPixel = 25.4f / (getResources().getDisplayMetrics().xdpi);
        // Row width in millimetres divided by paper speed gives seconds per row. With xdpi 400
        // (0.0635 mm per pixel), a 1080-pixel width is 68.58 mm, which at 6.25 mm/s is about 10.97
        // s.
        secondsPerPage = sampleRate / (1 / mmPerPixel) / paperSpeed;
        // Continuing the example, a row holds 10.97 × 125 ≈ 1371 samples, so samples sit about
        // 1080 / 1370.9 ≈ 0.79 px apart and the last one lands just inside the width.
        pointSpacing = (float) (sampleRate / (secondsPerPage * 125.0 - 1)) * 1;
        pageWidth = (int) (secondsPerPage * 125);
        halfPageWidth = (int) (secondsPerPage * 4 * 125);
        visiblePoints = pageWidth + halfPageWidth;
        // leadOffset becomes the number of pixels in one millimetre and leadWidth three
        // millimetres; both size the calibration pulse.
        leadWidth = 3 * (leadOffset = (1 / mmPerPixel));
        lineWidth = 2;
        float mvFrequency = sampleRate;
        // With no view height, the row height comes from the width instead of from millimetres.
        if (viewHeight == 0) {
            leftPadding = (float) (mvFrequency * 8 / 35.0);
            gridSpacing = leftPadding + (2 * 2);
        } else {
            // 25 mm per row, which is five of the 5 mm major grid squares.
            gridSpacing = 5 * (5 / mmPerPixel);
            leftPadding = gridSpacing - (2 * lineWidth) * 4;
        }
        // Rounded up, so a partly filled last row still counts as a page.
        pageCount = (int) Math.ceil(dataLength * 1f / pageWidth);
        axisCount = 6;
    }

    public interface OnPageScrolledListener {
    }

    /**
     * 设置放大缩小档位
     */
    public void setCurrentZoomPosition(int position) {
        // Only zoomScale changes. zoomIndex keeps its earlier value, so getCurrentZoomPosition and
        // nextZoomLevel still start from it. A position outside 0 to 2 throws.
        zoomScale = zoomLevels[position];
        postInvalidate();
    }

    public int nextZoomLevel() {
        // Cycles 0.5, 1, 2 and back to 0.5, and returns the new index.
        if (zoomIndex == zoomLevels.length - 1) {
            zoomIndex = 0;
            zoomScale = zoomLevels[zoomIndex];
        } else {
            zoomScale = zoomLevels[++zoomIndex];
        }
        postInvalidate();
        return zoomIndex;
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        // After this, onTouchEvent sets the bar's progress from getProgressPercent scaled to the
        // bar's maximum.
        seekBar.setProgress(0);
    }

    public void setOnPageScrolledListener(OnPageScrolledListener listener) {
        this.pageScrollListener = listener;
    }

    public void setParent(ViewGroup group) {
        this.parentGroup = group;
    }

    /**
     * 设置是否可以滑动
     */
    public void setTouchable(boolean isTouchable) {
        touchable = isTouchable;
    }

    /**
     * 画时间轴
     */
    public void drawTimeAxis(Canvas canvas) {
        // Cleared each frame so that positions from the previous frame do not stop lines being
        // drawn in this one.
        drawnLines.clear();
        /* 这是定位绘制 Y 轴*/
        for (int line = 0; line < axisCount; line++) {
            // For each line above zero, draws horizontal major lines every fifth of gridSpacing (5
            // mm when rows are 25 mm), from yOffset down to line × gridSpacing + yOffset.
            // Positions already drawn by earlier, shorter passes are skipped.
            for (int i = 0; i <= 5 * line; i++) {
                lastLineY = yOffset + ((gridSpacing * line / (5 * line) * i));
                if (drawnLines.contains(lastLineY)) {
                    continue;
                }
                drawnLines.add(lastLineY);
                canvas.drawLine(0, lastLineY, 0 + viewWidth, lastLineY, majorGridPaint);
            }
            Logger.debug(FilterEcgMarkView.class,"axis pos " + (gridSpacing * line) + yOffset);
            /* 将时间戳转换为年月日时分秒*/
            long time = TimeUnit.MILLISECONDS.toSeconds(startTime) + (pageWidth * (line - 1) + startPoint) / 125;
            // Marks are searched from this time to amplitudeScale seconds later. The scale is
            // truncated to a whole number, so 2.5 becomes 2.
            long targetTime = time + (long) amplitudeScale;
            if (line == 0) {
                setFirstLineTime(time);
            }
            LogUtil.d("drawMarkPoint=====" + time + "======" + amplitudeScale + "--------" + targetTime + "========" + line);
            drawMarkPoints(canvas, time, targetTime, line);
            Date netDate = new Date(TimeUnit.SECONDS.toMillis(time));
            timePaint.setTextSize(SizeUtils.dp2px(12));
            wavePaint.setTextSize(SizeUtils.dp2px(12));
            Logger.debug(FilterEcgMarkView.class,"time " + time);
            // Each label sits 20 px above the bottom edge of the row it describes and is formatted
            // in the default time zone.
            canvas.drawText(new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault()).format(netDate), 50, (gridSpacing * line + yOffset) - 20, timePaint);

        }
        // The speed text and calibration pulse appear only while the top row lies within the first
        // row of data.
        if (startPoint < pageWidth) {
            canvas.drawText(paperSpeed + "mm/s", sampleRate - 280, gridSpacing + yOffset - 20, timePaint);
            drawCalibration(canvas);
        }
    }

    /**
     * 画标记点
     */
    public void drawMarkPoints(Canvas canvas, long preTime, long lastTime, int position) {
        // Each mark time must contain a space before its time part, which becomes the label. A
        // mark inside the window gets its label on the bottom edge of row position − 1 and a
        // vertical tick up to that row's top.
        if (markList != null) {
            for (int i = 0; i < markList.size(); i++) {
                String time = markList.get(i).getMarkTime();
                String[] split = time.split(" ");
                String timeHMS = split[1];
                try {
                    // Parsed in the default time zone into epoch seconds, the same unit as preTime
                    // and lastTime. A time that fails to parse is printed and skipped.
                    long markPosition = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime() / 1000;/* 转成秒*/
                    LogUtils.i("time======", preTime, markPosition, lastTime);
                    /* 判断标记点的位置是否是在当前Y轴坐标区域范围内*/
                    if (preTime <= markPosition && markPosition <= lastTime) {

                        Path mPath = new Path();
                        Paint positionColor = new Paint();
                        Paint textColor = new Paint();
                        LogUtils.i("markPosition======", selectedMark, i);
                        if (selectedMark != -1 && selectedMark == i) {
                            Paint selectedBackground = new Paint();
                            selectedBackground.setColor(Color.WHITE);
                            selectedBackground.setStyle(Paint.Style.FILL);
                            textColor.setColor(Color.parseColor("#1AC4AF"));
                            textColor.setTextSize(DensityUtil.dip2px(14));
                            // The mark's x is its seconds past preTime times pixelsPerSecond; the
                            // label starts 50 px left of that, but never below amplitudeScale px.
                            // With pixelsPerSecond 108, a mark 3 s in gives 324 − 50 = 274, while
                            // a mark at preTime gives 10 at speed 6.25.
                            long xOffset = (markPosition - preTime) * pixelsPerSecond - 50 < (long) amplitudeScale ? (long) amplitudeScale : (markPosition - preTime) * pixelsPerSecond - 50;
                            float offset = selectedBackground.measureText(timeHMS);
                            float descent = selectedBackground.getFontMetrics().descent;
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.background_image_selected_point);
                            if (markPosition == lastTime) {/*当标记点为右边最后一个时,调整标记点位置,避免矩形超出范围只显示一半*/
                                xOffset = (markPosition - preTime) * pixelsPerSecond - bitmap.getWidth() - 40;
                            }
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 1.5f), (int) (bitmap.getHeight() * 1.5f), true);/* 1.x 来放大指定倍数 */

                            // The background image is drawn 60 px left of and 80 px above the
                            // label's position.
                            canvas.drawBitmap(scaledBitmap, xOffset - 60, (gridSpacing * position + yOffset) - 80, selectedBackground);
                            canvas.drawText(timeHMS, xOffset, gridSpacing * position + yOffset, textColor);
                            positionColor.setColor(Color.parseColor("#1AC4AF"));
                            positionColor.setStrokeWidth(DensityUtil.dip2px(2));
                            LogUtil.d("markBeanList===" + preTime + "=====" + pixelsPerSecond + "=====" + gridSpacing + "========" + position);
                            // At the window's right end the tick sits 5 dp left of the mark's x;
                            // elsewhere it sits 5 dp right.
                            if (markPosition == lastTime) {
                                canvas.drawLine((markPosition - preTime) * pixelsPerSecond - DensityUtil.dip2px(5), gridSpacing * position + yOffset - DensityUtil.dip2px((int) amplitudeScale) - 30f, (markPosition - preTime) * pixelsPerSecond - DensityUtil.dip2px(5), gridSpacing * position + yOffset - gridSpacing, positionColor);
                            } else {
                                canvas.drawLine((markPosition - preTime) * pixelsPerSecond + DensityUtil.dip2px(5), gridSpacing * position + yOffset - DensityUtil.dip2px((int) amplitudeScale) - 30f, (markPosition - preTime) * pixelsPerSecond + DensityUtil.dip2px(5), gridSpacing * position + yOffset - gridSpacing, positionColor);
                            }
                            positionColor.setStyle(Paint.Style.FILL);
                            canvas.drawPath(mPath, positionColor);
                        } else {
                            textColor.setColor(Color.parseColor("#3784FB"));
                            textColor.setTextSize(DensityUtil.dip2px(12));
                            positionColor.setColor(Color.parseColor("#3784FB"));
                            positionColor.setStrokeWidth(DensityUtil.dip2px(2));
                            // Same clamped x rule as in the selected case, here with the bound
                            // truncated to an int.
                            long tmpPosition = (markPosition - preTime) * pixelsPerSecond - 50 < (int) amplitudeScale ? (int) amplitudeScale : (markPosition - preTime) * pixelsPerSecond - 50;
                            canvas.drawText(timeHMS, tmpPosition, gridSpacing * position + yOffset, textColor);
                            canvas.drawLine((markPosition - preTime) * pixelsPerSecond + DensityUtil.dip2px(5), gridSpacing * position + yOffset - DensityUtil.dip2px((int) amplitudeScale) - 30f, (markPosition - preTime) * pixelsPerSecond + DensityUtil.dip2px(5), gridSpacing * position + yOffset - gridSpacing, positionColor);
                            canvas.drawPath(mPath, textColor);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setMarkPosition(List<MarkDataBean> markPositionList) {
        this.markList = markPositionList;
    }

    public float getProgressPercent() {
        // Returns 0 when all the data fits in four rows. Otherwise it divides startPoint by
        // dataLength minus halfPageWidth, which is near where upward scrolling stops. For example,
        // startPoint 2742 with dataLength 12000 and halfPageWidth 5484 gives 2742 / 6516 ≈ 0.42.
        if (dataLength <= halfPageWidth) {
            return 0;
        }
        return startPoint * 1.0f / (dataLength - halfPageWidth);
    }

    public long getFirstLineTime() {
        return firstLineTime;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    public int pageCount;

    /**
     * 设置标记点颜色
     */
    public void setPositionColor(int position) {
        this.selectedMark = position;
    }

    /**
     * 按点数设置 Y 方向偏移
     */
    public void setYOffSetInPoints(float offset) {
        LogUtils.i("offset points", offset);
        // Turns a sample count into a fraction of a row and shifts the rows up by it: an offset of
        // half of pageWidth gives −gridSpacing / 2. No redraw is requested here.
        yOffset = -gridSpacing * (offset / pageWidth);
    }

    /**
     * 画网格线
     */
    public void drawGrid(Canvas canvas) {
        // Vertical minor lines, one per millimetre from x = 0 across the row width. For a 68.58 mm
        // width the loop runs i from 0 to 69.
        for (int i = 0; i < sampleRate / (1 / mmPerPixel) + 1; i++) {
            Path mPath = new Path();
            mPath.moveTo(i / mmPerPixel, 0);
            mPath.lineTo(i / mmPerPixel, viewHeight);
            canvas.drawPath(mPath, minorGridPaint);
        }
        // Vertical major lines every 5 mm.
        for (int i = 0; i < sampleRate / (5 / mmPerPixel) + 1; i++) {
            Path mPath = new Path();
            mPath.moveTo((5 * i) / mmPerPixel, 0);
            mPath.lineTo((5 * i) / mmPerPixel, viewHeight);
            canvas.drawPath(mPath, majorGridPaint);
        }

        // 水平方向宽窄格 和 代表计算的是多少格，用来显示在屏幕上mm 数
        for (int i = 0; i < viewHeight / (1 / mmPerPixel); i++) {
            // These minor horizontal lines ignore yOffset and stay fixed, while the major
            // horizontal lines drawn in drawTimeAxis move with it.
            Path mPath = new Path();
            mPath.moveTo(0, i * (1 / mmPerPixel));
            mPath.lineTo(sampleRate, i * (1 / mmPerPixel));
            canvas.drawPath(mPath, minorGridPaint);
        }
    }

    /**
     * 初始化数据
     */
    public final void initData(Context context) {
    }

    /**
     * 画笔初始化
     */
    public void initPaints() {
        // Every draw method uses these paints, so this must run before the first onDraw.
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeWidth(2);
        backgroundPaint.setColor(Color.parseColor("#f2f2f2"));
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setTextSize(15);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setStrokeWidth(1.5f);
        wavePaint.setColor(Color.parseColor("#4E596F"));
        timePaint = new Paint();
        timePaint.setTextSize(36);
        timePaint.setStyle(Paint.Style.FILL);
        timePaint.setStrokeWidth(1.5f);
        timePaint.setColor(Color.parseColor("#999999"));
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.argb(255, 0x30, 0x64, 0));  //设置边框为绿色
        majorGridPaint = new Paint();
        majorGridPaint.setColor(Color.parseColor("#4DFF0000"));
        majorGridPaint.setStyle(Paint.Style.STROKE);
        majorGridPaint.setStrokeWidth(2);
        minorGridPaint = new Paint();
        minorGridPaint.setColor(Color.parseColor("#1AFF0000"));
        minorGridPaint.setStyle(Paint.Style.STROKE);
        minorGridPaint.setStrokeWidth(1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Also covers views made with the short constructors or with empty data, whose paints and
        // layout were never set.
        if (waveData == null || waveData.length == 0) {
            Logger.debug(FilterEcgMarkView.class,"no data to draw");
            return;
        }
        // The grid is drawn first, then axis lines, labels and marks, then the waveform on top.
        drawGrid(canvas);
        drawTimeAxis(canvas);
        drawWaveform(canvas, waveData);
    }

    public final void drawCalibration(Canvas canvas) {
        // Draws a rectangular pulse on the top row's baseline, three fifths of gridSpacing down.
        // It is 1 mm of baseline, a rise of two fifths of gridSpacing (10 mm when rows are 25 mm),
        // leadWidth (3 mm) across, a fall, and another 1 mm of baseline.
        float pillW = leadWidth;
        float wave = 0 + leadOffset;
        float valueY = gridSpacing / 5 * 3 + yOffset;
        float valueY1 = gridSpacing / 5 + yOffset;
        //标定信号
        canvas.drawLine(0, valueY, 0 + wave, valueY, wavePaint);

        canvas.drawLine(0 + wave, valueY, 0 + wave, valueY1, wavePaint);
        canvas.drawLine(0 + wave, valueY1, 0 + wave + pillW, valueY1, wavePaint);

        canvas.drawLine(0 + wave + pillW, valueY, 0 + wave + pillW, valueY1, wavePaint);
        canvas.drawLine(0 + wave + pillW, valueY, 0 + wave * 2 + pillW, valueY, wavePaint);
        // The label is 1 / zoomScale: gains 0.5, 1 and 2 give 2mV, 1mV and 0.5mV. Values above 0.5
        // are shown as whole numbers.
        double mv = 1 / zoomScale;
        String strMv = mv > .5 ? (int) mv + "mV" : mv + "mV";
        canvas.drawText(strMv, 0 + 5, valueY1 - 20, wavePaint);
    }

    /**
     * 绘制波形
     */
    public void drawWaveform(Canvas canvas, short[] waveData) {
        // Lays samples from startPoint left to right and wraps to the next row when x reaches
        // viewWidth. It stops after at most five rows of samples or at the end of the data.
        float startX = 0;
        /* 32767 表示无效点*/
        float lastX = 32767;
        float lastY = 32767;
        float lastVertex = 32767;
        // Pixel shift of the current row. Adding the float gridSpacing truncates the sum to an int
        // at each wrap.
        int endPointYOffset = 0;
        int endIndexPage = Math.min(visiblePoints, dataLength);/* 半页宽度+一页宽度*/
        endIndexPage = Math.min(endIndexPage, dataLength - startPoint);
        for (int i = 0, j = 0; i < endIndexPage; i++, j++) {
            float px = startX + j * pointSpacing;
            int dataIndex = startPoint + i;
            if (dataIndex < 0 || dataIndex > waveData.length - 1) {
                break;
            }

            short data = waveData[dataIndex];
            // The baseline sits three fifths of the way down the row, like the calibration pulse.
            // The converted sample is scaled by zoomScale × amplitudeScale millimetres of screen,
            // and larger samples are drawn higher.
            float py = (float) (gridSpacing / 5.0 * 3 + endPointYOffset - 1 * (zoomScale * (1 / mmPerPixel * amplitudeScale)) * (float) (data * 1806.3000000000002 / 732119.04)) + yOffset;
            if (i == 0) {
                lastVertex = 32767;
                lastX = 32767;
                lastY = 32767;
            }
            // 波形
            if (lastX != 32767 && data != 32767 &&
                    lastVertex != 32767) {
                // A segment is drawn only when the previous point lies on this row and neither
                // that sample nor the current one is 32767.
                canvas.drawLine(lastX, lastY, px, py, wavePaint);
            }
            lastVertex = waveData[dataIndex];
            // A point at or past the right edge ends the row; the segment to it has already been
            // drawn.
            if (px < (0 + viewWidth)) {
                lastX = px;
                lastY = py;
            } else {
                endPointYOffset += gridSpacing;
                lastVertex = 32767;
                lastX = 32767;
                lastY = 32767;
                /* 换行后下一个点从行首开始*/
                j = -1;
                // Stepping i back makes the same sample the first point of the next row, so no
                // sample is lost at the wrap. With about 1371 samples per row, j = 1371 lands at
                // or past the width and that sample is redrawn at x = 0.
                i--;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            return false;
        }
        // Every event is consumed while touchable. A drag moves yOffset by each move's delta and
        // turns each full row crossed into a step of startPoint.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 记录手指按下时的坐标
            touchStartY = event.getY();
            isDragging = true;
        }
        // ACTION_UP clears isDragging before the block below runs, so the lifting event does not
        // move the view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isDragging = false;
        }
        if (isDragging) {
            // 获取手指当前的坐标
            float y = event.getY();
            // 计算Y轴的偏移量
            dragDelta = y - touchStartY;
            // touchStartY follows the last position, so dragDelta is the move since the previous
            // event. It is updated even when the move is then ignored.
            touchStartY = y;
            // At the first row, a downward move larger than the remaining negative offset is
            // dropped whole, so the top row cannot be pulled below the top edge. With yOffset −10,
            // a 15 px move is ignored while an 8 px move is applied.
            if (startPoint == 0) {
                if (Math.abs(yOffset) < dragDelta && dragDelta > 0) {
                    return true;
                }
            }
            // Upward moves are ignored once four rows or fewer remain after startPoint.
            if (dragDelta < 0 && dataLength - startPoint <= halfPageWidth) {
                return true;
            }
            // When a downward move would take yOffset from negative past zero, startPoint steps
            // back one row and the offset is measured from that row instead. With gridSpacing 400,
            // yOffset −30 and delta 50, yOffset becomes −370, then −320 after the addition below.
            // Because yOffset is negative here, the second assignment is the one used.
            if (yOffset < 0 && dragDelta > 0 && yOffset + dragDelta > 0) {
                if (startPoint > pageWidth) {
                    startPoint = startPoint - pageWidth;
                    if (yOffset > 0) {
                        yOffset = gridSpacing - Math.abs(yOffset);
                    } else {
                        yOffset = -(gridSpacing - Math.abs(yOffset));
                    }
                }
            }

            yOffset += dragDelta;
            float distance = Math.abs(yOffset);
            // Past one full row, startPoint moves by a row and only the remainder is kept. With
            // gridSpacing 400, yOffset −410 becomes −10 with startPoint one row later, and +410
            // becomes 10 − 400 = −390 with startPoint one row earlier.
            if (distance > gridSpacing) {/* 每当移动距离超过一行时*/
                float irregular = distance % gridSpacing;/* 根据手指滑动距离来更新波形的起始位置*/
                if (yOffset < 0) {
                    startPoint = (int) (startPoint + 125 * secondsPerPage);
                } else {
                    startPoint = (int) (startPoint - 125 * secondsPerPage);
                }
                yOffset = yOffset > 0 ? irregular - gridSpacing : -irregular;/* 确定偏移距离的正负*/
            }
            // Stepping back can go below zero, so startPoint is clamped to 0.
            if (startPoint < 0) {
                startPoint = 0;
            }
            Logger.debug(FilterEcgMarkView.class,"yOffSet " + yOffset);
            if (seekBar != null) {
                int progress = (int) (getProgressPercent() * seekBar.getMax());
                // The bar is set only when the integer progress changes.
                if (progress != seekBar.getProgress()) {
                    seekBar.setProgress(progress);
                }
                LogUtils.i("progress", progress, getProgressPercent());
            }
            invalidate();
        }
        return true;
    }

    public void getMinAndMax() {
        // zoomIndex must be from 0 to 2 when this runs.
        zoomScale = zoomLevels[zoomIndex];
    }

    public void setCurrentSpeedPosition(float currentSpeedPosition) {
        paperSpeed = currentSpeedPosition;
        // Uses the same speed-to-scale mapping as the data constructor. recalcLayout then
        // recomputes the row sizes for the new speed, while startPoint stays at the same sample
        // index.
        if (currentSpeedPosition == 6.25f) {
            amplitudeScale = 10;
        } else if (currentSpeedPosition == 12.25f) {
            amplitudeScale = 5;
        } else {
            amplitudeScale = 2.5f;
        }
        pixelsPerSecond = (int) (getResources().getDisplayMetrics().widthPixels / amplitudeScale);
        recalcLayout();
        invalidate();
    }
}
