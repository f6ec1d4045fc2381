/*
 * Draws a circle split into equal sectors, one per colour, clockwise from the top, hollowed by a
 * white inner disc into a ring, with labels outside the ring and a state icon on the inner edge of
 * the selected sector. currentPosition is 1-based and picks that sector; drawRing, drawLabels and
 * drawIndicator each convert it to a 0-based index. Each drawing method moves the canvas origin to
 * the view centre and moves it back, so onDraw can call them in sequence. onMeasure records the
 * size all three use for the radius.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.Utils;

public class ItemPieView extends View {
    public int[] labelResIds = new int[]{R.string.str_0aaa, R.string.str_0aab, R.string.str_0aac, R.string.str_0aad, R.string.str_0aae, R.string.str_0aaf};
    public int[] colorResIds = new int[]{R.color.colorStateIndicator_01, R.color.colorStateIndicator_02, R.color.colorStateIndicator_03, R.color.colorStateIndicator_04,
            R.color.colorStateIndicator_06a, R.color.colorStateIndicator_07};
    public int[] iconResIds = new int[]{R.mipmap.ic_value_p1, R.mipmap.ic_value_p2, R.mipmap.ic_value_p3, R.mipmap.ic_value_p4, R.mipmap.ic_value_p6, R.mipmap.ic_value_p7};
    /**
     * 1-based: the default 2 selects the second sector, index 1.
     */
    public double currentPosition = 2;//现在的位置
    public Paint ringPaint;
    public TextPaint textPaint;

    public int viewWidth;
    public int viewHeight;
    public float labelSize = 15;

    public boolean showLabelsFlag = false;
    public boolean showIndicator = false;

    public Paint indicatorPaint;
    public Bitmap indicatorBitmap;

    public double[] rangeValues = new double[]{0, 1.0, 2.0, 3.0, 4.0, 5.0};

    public ItemPieView(Context context) {
        this(context, null);
    }

    public ItemPieView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemPieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_value_p1);
        initPaints();
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1.5f);
        textPaint.setColor(Color.WHITE);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStrokeWidth(5);

        indicatorPaint = new Paint();

    }

    @Override
    public void onDraw(Canvas canvas) {
        drawRing(canvas);
        drawLabels(canvas);
        drawIndicator(canvas);
    }

    public final void drawIndicator(Canvas canvas){
        //移到圆心
        float dotFromCenterDistance = (Math.min(viewWidth, viewHeight) / 2f - Utils.getFontHeight(textPaint) * 1f) * 0.8f;
        // dotFromCenterDistance is 0.8 of the ring radius, the edge of the white disc drawRing
        // paints over the centre.
        canvas.translate(viewWidth / 2f, viewHeight / 2f);
        int currentSelectNum = (int) currentPosition - 1;
        //角度
        float degrees = currentSelectNum * (360f / colorResIds.length) + 180 + 30;
        degrees = degrees % 360f;
        // Turns the canvas so its downward axis points at the sector centre: with six colours,
        // index 0 gives 210°, moving that axis from 90° to 300°, the middle of the first sector
        // from -90° to -30°.
        canvas.rotate(degrees);
        int iconResId = iconResIds[currentSelectNum];
        Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), iconResId);

        //位置按默认指示图的尺寸计算
        float x = (float) -indicatorBitmap.getWidth() / 2;
        // Placed by the default icon's size: in the rotated frame it reaches a fifth of its height
        // past the disc edge onto the ring.
        float y = dotFromCenterDistance - (float) indicatorBitmap.getHeight() * 4 / 5;

        canvas.drawBitmap(iconBitmap, x, y, indicatorPaint);
        //画布移回左上角
        canvas.rotate(-degrees);
        // Rotation was undone first; translating back now restores the top-left origin for later
        // drawing.
        canvas.translate(-viewWidth / 2f, -viewHeight / 2f);
    }



    public final void drawRing(Canvas canvas) {
        int currentSelectNum = (int) currentPosition - 1;
        // Half the shorter side minus one font height, leaving a margin for the labels outside the
        // ring.
        float bigRingRadius = (Math.min(viewWidth, viewHeight) / 2f - Utils.getFontHeight(textPaint) * 1f);
        float sweepAngle = 360f / colorResIds.length;
        //移动画布到圆形中间
        canvas.translate(viewWidth / 2f, viewHeight / 2f);
        // Canvas angles grow clockwise, so sectors run clockwise from the top.
        float beginAngle = -90f;//从常钟正上方开始画
        for (int index = 0; index < colorResIds.length; index++) {
            int colorResId = colorResIds[index];
            // The selected sector is drawn 4° narrower with a 2° white wedge at each side, setting
            // it apart from its neighbours.
            if (currentSelectNum == index) {
                //选中段左侧的白色分隔
                ringPaint.setColor(Color.WHITE);
                canvas.drawArc(-bigRingRadius, -bigRingRadius, bigRingRadius, bigRingRadius, beginAngle, 2, true, ringPaint);
                //选中段的颜色
                ringPaint.setColor(ContextCompat.getColor(getContext(), colorResId));
                canvas.drawArc(-bigRingRadius, -bigRingRadius, bigRingRadius, bigRingRadius, beginAngle  + 2, sweepAngle - 4, true, ringPaint);

                //选中段右侧的白色分隔
                ringPaint.setColor(Color.WHITE);
                canvas.drawArc(-bigRingRadius, -bigRingRadius, bigRingRadius, bigRingRadius, beginAngle + sweepAngle - 2, 2, true, ringPaint);

            } else {
                //未选中的扇形
                ringPaint.setColor(ContextCompat.getColor(getContext(), colorResId));
                canvas.drawArc(-bigRingRadius, -bigRingRadius, bigRingRadius, bigRingRadius, beginAngle, sweepAngle, true, ringPaint);
            }
            //画布继续往下移动一个角度
            beginAngle += sweepAngle;
        }

        //画中间的白色小圆
        float smallRingRadius = bigRingRadius * 0.8f;
        // The white disc hides the centre, turning the pie into a ring.
        ringPaint.setColor(Color.WHITE);
        canvas.drawCircle(0, 0, smallRingRadius, ringPaint);
        //画布移回系统坐标系
        canvas.translate(-viewWidth / 2f, -viewHeight / 2f);
    }

    public final void drawLabels(Canvas canvas) {
        int currentSelectNum = (int) currentPosition - 1;
        //文本画在圆形的大线上
        float bigRingRadius = (Math.min(viewWidth, viewHeight) / 2f - Utils.getFontHeight(textPaint) * 1f);
        //按颜色个数平分
        double sweepArc = 2 * Math.PI / colorResIds.length;
        float ascent = Utils.getFontAscent(textPaint);
        float descent = Utils.getFontHeight(textPaint);
        //移动画布到圆形中间
        canvas.translate(viewWidth / 2f, viewHeight / 2f);
        // Labels are counted from labelResIds but spaced by the colour count.
        for (int index = 0; index < labelResIds.length; index++) {
            if (currentSelectNum == index) {
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.bfColorPrimary));
            } else {
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorGrayFF99));
            }

            //从正上方开始，取本段中间的弧度
            double startDegree = -(Math.PI / 2) + sweepArc / 2 + sweepArc * index;
            // Sector midpoint in radians: six colours, index 0 gives -π/2 + π/6 = -π/3.
            double cos = Math.cos(startDegree);
            double sin = Math.sin(startDegree);
            // Scaling by 1.1 anchors the text just outside the ring.
            double cosValue = cos * 1.1;
            double sinValue = sin * 1.1;
            float dx = (float) (cosValue * bigRingRadius);
            float dy = (float) (sinValue * bigRingRadius);
            // With six colours, indices 0–2 lie on the right half and get left-aligned text moved
            // 30px outward, and 3–5 on the left half get right-aligned text moved 30px the other
            // way, so labels grow away from the ring.
            if (index > colorResIds.length / 2 - 1) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                dx = dx - 30;
            } else {
                textPaint.setTextAlign(Paint.Align.LEFT);
                dx += 30;
            }
            String labelStr = getContext().getText(labelResIds[index]).toString();
            //如果有换行符-->分开
            if (labelStr.contains("\n")) {
                String[] values = labelStr.split("\n");
                float h = Utils.getFontHeight(textPaint);
                // Extra lines stack downward from the anchor, one font height apart.
                for (int j = 0; j < values.length; j++) {
                    String value = values[j];
                    canvas.drawText(value, dx, dy + j * h, textPaint);
                }
            } else {
                canvas.drawText(labelStr, dx, dy, textPaint);
            }
        }
        //画布移回系统坐标系
        canvas.translate(-viewWidth / 2f, -viewHeight / 2f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only records the size; each draw derives the centre and radius from it.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        setMeasuredDimension(viewWidth, viewHeight);
    }


    public void setParams(double[] rangeValues, int[] labelResIds, int[] colorResIds, int[] iconResIds,
                          double currentPosition) {
        // Two or fewer boundaries are ignored, leaving earlier settings in place.
        if (rangeValues.length <= 2)
            return;
        this.rangeValues = rangeValues;
        this.labelResIds = labelResIds;
        this.colorResIds = colorResIds;
        this.iconResIds = iconResIds;
        this.currentPosition = currentPosition;
        // The arrays are kept by reference; postInvalidate allows calling from a non-UI thread.
        postInvalidate();
    }
}
