/*
 * Draws a long ECG record as stacked rows of ten seconds each, with a time label on each row line
 * and a calibration pulse on the first row. The owner sets ecgData, dataLength, totalWidth and the
 * zoom, and setCurrentWaveParam recomputes the row geometry through updateLayout. onDraw draws up
 * to eight row lines and up to pointsLimit samples from startPoint, all shifted by yOffset.
 * Vertical drags change yOffset and, each time it passes a whole row, move startPoint by ten
 * seconds of samples and update any attached SeekBar.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.evvelor.lib.duoek.widget.FilterEcgMarkView;
import com.evvelor.v2.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ScaleEcgView extends View {
    public ViewGroup parentGroup;

    public Paint wavePaint;
    public Paint textPaint;
    public Paint axisPaint;
    public final float startX = 0;
    public final float startY = 0;

    public SeekBar seekBar;
    public final float axisPaddingValue = 20;
    public final float axisInsetValue = 13;
    public final float axisWidthValue = 46;
    public final double lsbConst = 2.467221813276410e-03;

    public int sampleRate = 250;
    public final int defaultStep = 1;
    public final float minRowGap = 10;
    public final double[] zoomLevelsArray = new double[]{0.5, 1, 2};
    // 波形绘制宽度
    public float drawWidth;
    // 相邻数据点的横向间距
    public float timeStep;
    // 起始时间（毫秒）
    public long startTime;
    // 每行上下留白
    public float lineSpacing;
    // 行高
    public float rowHeight;
    // 可用总宽度
    public float totalWidth;
    public float totalHeight = 0;
    // 波形幅度对应的像素高度
    public float amplitudeScale;
    // 当前绘制内容的纵向滚动偏移
    public float yOffset;

    public int zoomIndex = 1;
    /**
     * Stays 0 until setCurrentZoomPosition or getMinAndMax copies a level in; at 0, every sample
     * is drawn at its row centre.
     */
    public double zoomFactor;

    public interface OnPageScrolledListener {
    }

    public ScaleEcgView(Context context) {
        this(context, null);
    }

    public ScaleEcgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleEcgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int labelCount; // 坐标档数
    public int dataLength;
    public int startPoint = 0;
    public float[] ecgData; // 数据点
    public boolean ready = true;

    private void setFirstLineTime(long firstLineTime) {
        this.firstLineTime = firstLineTime;
    }

    public long firstLineTime;

    public void setCurrentWaveParam(float gain, float sampleRate) {
        this.gainDivisor = gain;
        this.sampleRate = (int) sampleRate;
        updateLayout(); // 刷新布局
        postInvalidate();
    }


    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    public void drawAxes(Canvas canvas) {
        for (int i = 0; i < 8; i++) {
            // 绘制每行的横线（从 X=0 到 X=drawWidth）
            canvas.drawLine(startX, rowHeight * i + yOffset, startX + drawWidth, rowHeight * i + yOffset, axisPaint);
            Logger.debug(ScaleEcgView.class, "axis pos " + rowHeight * i + yOffset);
            //从已经滚动过的点计算起点
            Date date = new Date(TimeUnit.SECONDS.toMillis(startPoint / sampleRate + TimeUnit.MILLISECONDS.toSeconds(startTime) + i * 10L - 10));
            textPaint.setTextSize(SizeUtils.dp2px(12));
            Logger.debug(ScaleEcgView.class, "time " + (startPoint / sampleRate + TimeUnit.MILLISECONDS.toSeconds(startTime) + i * 10 - 10));
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
            canvas.drawText(dateFormat.format(date), startX + 50, startY + rowHeight * i + yOffset - 20, textPaint);
            //全部读完后停止绘图
            if (ecgData.length / 2500 < i) {
                return;
            }
        }
        // The pulse is drawn only while the record's first row is on screen.
        if (startPoint < tenSecondPoints) {
            drawScaleBar(canvas);
        }

    }

    /**
     * Computed once from the initial sampleRate of 250, giving 15000, 2500 and 17500 points;
     * setCurrentWaveParam does not recompute them.
     */
    public int oneMinutePoints = sampleRate * 60; // 1分钟的点数
    public int tenSecondPoints = sampleRate * 10;
    public int pointsLimit = tenSecondPoints + oneMinutePoints;

    public void drawWave(Canvas canvas, float[] dataBuffer) {
        // 绘制心电图波形
        int bufferSize = Math.min(Math.min(pointsLimit, dataLength), dataLength - startPoint);
        float lastX = 0;
        float lastSourceDataY = 0;
        float lastY = 0;
        int i = 0;
        int column = 0; // 当前行内数据计数
        int rowOffset = 0; // 当前行的纵向偏移
        while (i < bufferSize) {
            float x = startX + (column * timeStep);
            // 数据值映射到Y轴（中心为0，负值向上，正值向下）
            float sourceDataY = dataBuffer[startPoint + i] / gainDivisor;
            // Positive samples rise. With rowHeight 260, amplitudeScale 240, gains and zoom at 1
            // and gainDivisor 2000, raw 1000 gives 0.5, so y = 130 - 0.5 × 240 × 0.5 = 70.
            float y = (float) (rowHeight / 2.0 + rowOffset - gainScale * zoomFactor * 0.5 * amplitudeScale * sourceDataY) + yOffset;
            // 绘制波形线
            if (i == 0) {
                lastSourceDataY = 32767;
                lastX = 32767;
                lastY = 32767;
            }
            // A raw value of 32767 marks a gap, and no segment joins a sample with that value; the
            // same sentinel in lastX blocks a line at the first sample and after a row break.
            if (lastX != 32767 && dataBuffer[startPoint + i] != 32767 && lastSourceDataY != 32767) {
                canvas.drawLine(lastX, lastY, x, y, wavePaint);
            }
            lastSourceDataY = dataBuffer[startPoint + i];
            column++;
            // 换行判断：到达行尾后在下一行重绘该点
            if (x >= startX + drawWidth) {
                rowOffset = (int) (rowOffset + rowHeight);
                i--;
                y = 32767;
                lastX = 32767;
                lastSourceDataY = 32767;
                column = 0;
            } else {
                lastX = x;
            }
            i++;
            lastY = y;
        }
    }


    /**
     * 绘制刻度
     */
    public final void drawScaleBar(Canvas canvas) {
        float x = 0;
        float y = rowHeight / 2 + yOffset;
        // The pulse rises amplitudeScale / 2, which the wave reaches when gainScale × zoomFactor ×
        // raw / gainDivisor equals 1. It is therefore labelled 1 / zoomFactor: 2mV at zoom 0.5,
        // 1mV at 1 and 0.5mV at 2.
        float top = yOffset + (float) (y - amplitudeScale * 0.5);
        canvas.drawLine(x, y, axisInsetValue, y, wavePaint);
        canvas.drawLine(axisInsetValue, y, axisInsetValue, top - yOffset, wavePaint);
        canvas.drawLine(axisInsetValue, top - yOffset, 33, top - yOffset, wavePaint);
        canvas.drawLine(33, y, 33, top - yOffset, wavePaint);
        canvas.drawLine(33, y, axisWidthValue, y, wavePaint);
        double scale = 1.0 / zoomFactor;
        int paddingLeft = 5;
        canvas.drawText(scale > 0.5 ? (int) scale + "mV" : scale + "mV", x + paddingLeft, y + axisPaddingValue * 1, wavePaint);
    }

    public float gainScale = 1f;
    public float gainDivisor = 2000;


    public final void updateLayout() {
        drawWidth = totalWidth;
        // 计算每个数据点的横向间距
        timeStep = drawWidth / (sampleRate * 10 - 1) * 1.0f;
        lineSpacing = minRowGap / 1f;
        // 计算每基准格的像素数
        if (totalHeight == 0) {
            amplitudeScale = (float) (totalWidth * 8.0f / 35.0);
            rowHeight = amplitudeScale + lineSpacing * 2;
        } else {
            rowHeight = totalHeight / 6;
            amplitudeScale = rowHeight - lineSpacing * 2 * 6;
        }

        labelCount = 16;
    }

    public int getCurrentZoomPosition() {
        return zoomIndex;
    }

    public void setCurrentZoomPosition(int position) {
        zoomIndex = position;
        zoomFactor = zoomLevelsArray[position];
        postInvalidate();
    }

    public void getMinAndMax() {
        zoomFactor = zoomLevelsArray[zoomIndex];
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        seekBar.setProgress(0);
    }

    public float getProgressPercent() {
        if (dataLength <= 15000) {
            return 0.0f;
        }
        return (float) startPoint / (dataLength - 15000);
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (ecgData == null || ecgData.length == 0) {
            Logger.debug(ScaleEcgView.class, "no data to draw");
            return;
        }
        drawAxes(canvas);
        drawWave(canvas, ecgData);
    }

    public float lastTouchY = 0;
    public boolean touching = false;
    public float pendingOffset = 0;

    public float touchDeltaY = 0;

    public void setYOffSetInPoints(float yOffSet) {
        LogUtils.i("offset points", yOffSet);
        // Uses one row per tenSecondPoints, negated to move content up, so 1250 points lifts it
        // half a row.
        this.yOffset = -rowHeight * (yOffSet / (tenSecondPoints));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();
            touching = true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touching = false;
        }
        if (!touching) return true;

        float curY = event.getY();
        touchDeltaY = curY - lastTouchY;
        lastTouchY = curY;
        // At the record's start, a downward drag larger than the current offset is ignored, so the
        // first row can't be pulled below the top.
        if (startPoint == 0 && Math.abs(yOffset) < touchDeltaY && touchDeltaY > 0) {
            return true;
        }
        // Upward drags stop once a minute or less of samples remains.
        if (touchDeltaY < 0 && dataLength - startPoint <= 15000) {
            return true;
        }

        // When startPoint is more than one row in, a downward drag that would carry a negative
        // offset past zero steps startPoint back a row and re-measures the offset from that row.
        // With rowHeight 260, an offset of -10 becomes -250, and a 20 px drag then gives -230, the
        // same view as +10.
        if (yOffset < 0 && touchDeltaY > 0 && (yOffset + touchDeltaY) > 0) {
            if (startPoint > sampleRate * 10) {

                startPoint = startPoint - sampleRate * 10;
                if (yOffset > 0) {
                    yOffset = (rowHeight - Math.abs(yOffset));
                } else {
                    yOffset = -(rowHeight - Math.abs(yOffset));
                }
            }
        }
        yOffset = yOffset + touchDeltaY;
        // Passing a whole row moves startPoint by ten seconds (forward for negative offsets) and
        // keeps the remainder. An offset of -250 and a -30 drag make -280, so startPoint gains
        // 2500 at 250 Hz and the offset becomes -20.
        if (Math.abs(yOffset) > rowHeight) {
            float offSet = Math.abs(yOffset) % rowHeight;


            if (yOffset < 0) {
                startPoint = startPoint + sampleRate * 10;
            } else {
                startPoint = startPoint - sampleRate * 10;

            }
            if (yOffset > 0) {
                yOffset = offSet - rowHeight;
            } else {
                yOffset = -offSet;
            }
        }
        Logger.debug(FilterEcgMarkView.class, "yOffSet " + yOffset);
        if (seekBar != null) {
            int progress = (int) (getProgressPercent() * seekBar.getMax());
            if (progress != seekBar.getProgress()) {
                seekBar.setProgress(progress);
            }
            LogUtils.i("progress", progress, getProgressPercent());
        }
        invalidate();
        return true;
    }

    public boolean touchEnabled = true; // 允许外部控制是否可触摸

    public void setParent(ViewGroup parent) {
        this.parentGroup = parent;
    }


    public void setOnPageScrolledListener(OnPageScrolledListener listener) {
    }
}
