/*
 * Draws a blood-pressure zone chart: seven coloured rectangles share the bottom-left corner
 * (originX, baseY), with systolic labels on the left, diastolic labels along the bottom, and a dot
 * for the current reading. Every coordinate comes from dimension resources read in field
 * initialisers. setPaint builds the paints and zone rectangles once from those values, setBPValue
 * stores a reading and requests a redraw, and onMeasure fixes the size to view_width by
 * view_height whatever the parent asks.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

public class BeBpResultView extends View {

    public Paint zone1Paint; // 一区画笔
    public Paint zone2Paint; // 二区画笔
    public Paint zone3Paint; // 三区画笔
    public Paint zone4Paint; // 四区画笔
    public Paint zone5Paint; // 五区画笔
    public Paint zone6Paint; // 六区画笔
    public Paint zone7Paint; // 七区画笔
    public Paint rightLabelPaint; // 右对齐标签的画笔
    public Paint centerLabelPaint; // 中心标签的画笔
    public Paint pointPaint; // 坐标点画笔
    public Paint headerPaint;
    /**
     * Field initialisers run after super(context), so getResources() is already usable here; this
     * one is not final because setPaint swaps in a smaller size in big-size mode.
     */
    public int labelTextSize = resolveDimen(com.welsanex.db.R.dimen.label_text_size);  // 标签文字大小
    public final int originX = resolveDimen(com.welsanex.db.R.dimen.origin_x); // 七区X坐标原点
    public final int cellOffset = resolveDimen(com.welsanex.db.R.dimen.cell_offset);
    public final int originY = resolveDimen(com.welsanex.db.R.dimen.origin_y); // 七区Y坐标原点
    public final int baseY = resolveDimen(com.welsanex.db.R.dimen.base_y); // 各区底部Y坐标
    // 1~6区宽度
    public final int zone1Width = resolveDimen(com.welsanex.db.R.dimen.zone1_width);
    public final int zone2Width = resolveDimen(com.welsanex.db.R.dimen.zone2_width);
    public final int zone3Width = resolveDimen(com.welsanex.db.R.dimen.zone3_width);
    public final int zone4Width = resolveDimen(com.welsanex.db.R.dimen.zone4_width);
    public final int zone5Width = resolveDimen(com.welsanex.db.R.dimen.zone5_width);
    public final int zone6Width = resolveDimen(com.welsanex.db.R.dimen.zone6_width);
    // 1~6区高度
    public final int zone1Height = resolveDimen(com.welsanex.db.R.dimen.zone1_height);
    public final int zone2Height = resolveDimen(com.welsanex.db.R.dimen.zone2_height);
    public final int zone3Height = resolveDimen(com.welsanex.db.R.dimen.zone3_height);
    public final int zone4Height = resolveDimen(com.welsanex.db.R.dimen.zone4_height);
    public final int zone5Height = resolveDimen(com.welsanex.db.R.dimen.zone5_height);
    public final int zone6Height = resolveDimen(com.welsanex.db.R.dimen.zone6_height);
    public final int zone7Width = resolveDimen(com.welsanex.db.R.dimen.zone7_width); // 七区宽度
    public final int zone7Height = resolveDimen(com.welsanex.db.R.dimen.zone7_height); // 七区高度
    public final int viewWidth = resolveDimen(com.welsanex.db.R.dimen.view_width); // 视图宽度
    public final int viewHeight = resolveDimen(com.welsanex.db.R.dimen.view_height); // 视图高度
    public final int labelInset = resolveDimen(com.welsanex.db.R.dimen.label_inset); // 标签偏移量
    public final int labelPadding = resolveDimen(com.welsanex.db.R.dimen.label_padding); // 主要标签偏移量
    public final int pointRadius = resolveDimen(com.welsanex.db.R.dimen.point_radius);

    // 七区矩阵
    public Rect zone1Rect;
    /**
     * Each zone's rectangle spans from originX to originX + its width and from baseY - its height
     * to baseY.
     */
    public Rect zone2Rect;
    public Rect zone3Rect;
    public Rect zone4Rect;
    public Rect zone5Rect;
    public Rect zone6Rect;
    public Rect zone7Rect;

    /**
     * 0 means no reading yet; onDraw then skips the dot.
     */
    public int systolic; // 收缩压
    public int diastolic;// 舒张压

    public BeBpResultView(Context context) {
        super(context);
        setPaint();
    }

    public BeBpResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaint();
    }

    public final int resolveColor(int color) {
        return getResources().getColor(color);
    }

    /**
     * Returns the dimension converted to whole pixels.
     */
    public final int resolveDimen(int dimen) {
        return getResources().getDimensionPixelSize(dimen);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(getResources().getColor(android.R.color.transparent));
        // Zones are painted from 7 down to 1, so each later zone covers the earlier ones where
        // they overlap.
        canvas.drawRect(zone7Rect, zone7Paint);
        canvas.drawRect(zone6Rect, zone6Paint);
        canvas.drawRect(zone5Rect, zone5Paint);
        canvas.drawRect(zone4Rect, zone4Paint);
        canvas.drawRect(zone3Rect, zone3Paint);
        canvas.drawRect(zone2Rect, zone2Paint);
        canvas.drawRect(zone1Rect, zone1Paint);

        // 绘制收缩压标签
        float labelXend = originX - labelInset;
        int labelX = (int) (labelXend < 0 ? 0 : labelXend);
        // Right-aligned labels end at labelX, which is originX - labelInset clamped at 0 so the
        // text never starts from a negative anchor; the axis title sits labelInset above originY.
        int labelY = originY - labelInset;
        canvas.drawText("收缩压", labelX, labelY, rightLabelPaint);
        // 绘制纵轴标签
        canvas.drawText("180", labelX, baseY - zone6Height, rightLabelPaint);
        // Each systolic value is drawn level with a zone's top edge (zone 6 for 180, zone 5 for
        // 160 and so on), and 70 sits on the baseline.
        canvas.drawText("160", labelX, baseY - zone5Height, rightLabelPaint);
        canvas.drawText("140", labelX, baseY - zone4Height, rightLabelPaint);
        canvas.drawText("120", labelX, baseY - zone2Height, rightLabelPaint);
        canvas.drawText("90", labelX, baseY - zone1Height, rightLabelPaint);
        canvas.drawText("70", labelX, baseY, rightLabelPaint);
        // 绘制中心标签
        canvas.drawText("40", originX, baseY + labelPadding, centerLabelPaint);
        // Diastolic values are centred under zone right edges, 40 under the origin, and the axis
        // title sits labelPadding past zone 7's right edge.
        canvas.drawText("60", originX + zone1Width, baseY + labelPadding, centerLabelPaint);
        canvas.drawText("80", originX + zone2Width, baseY + labelPadding, centerLabelPaint);
        canvas.drawText("90", originX + zone4Width, baseY + labelPadding, centerLabelPaint);
        canvas.drawText("100", originX + zone5Width, baseY + labelPadding, centerLabelPaint);
        canvas.drawText("110", originX + zone6Width, baseY + labelPadding, centerLabelPaint);
        canvas.drawText("舒张压", originX + zone7Width + labelPadding, baseY + labelPadding, centerLabelPaint);

        // 未传值或传值范围未在规定范围内,则不画点
        if (systolic == 0 || systolic > 200 || systolic < 70)
            return;
        // The dot is drawn only for systolic 70..200 and diastolic 40..120. x = (diastolic - 40) *
        // zone6Width / 70 + originX and y = (200 - systolic) * zone7Height / 130 + originY,
        // multiplying before the integer division; e.g. zone6Width 280 and diastolic 90 give x
        // offset 200, and zone7Height 260 and systolic 135 give y offset 130.
        if (diastolic == 0 || diastolic > 120 || diastolic < 40)
            return;

        // 求出舒张压在矩阵中 X 坐标
       int pointX = (diastolic - 40) * zone6Width / 70 + originX;
        // 求出收缩压在矩阵中 Y 坐标
        int pointY = (200 - systolic) * zone7Height / 130 + originY;
        // 绘制
        canvas.drawCircle(pointX, pointY, pointRadius, pointPaint);
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored; the size comes only from resources.
        setMeasuredDimension(viewWidth, viewHeight);

    }

    public void setBPValue(int systolic, int diastolic) {
        // A repeated identical reading returns early without a redraw.
        if (this.systolic == systolic && this.diastolic == diastolic)
            return;
        this.systolic = systolic;
        this.diastolic = diastolic;

        invalidate();
    }

    public void setPaint() {
        // Must run before the label paints below read labelTextSize.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            labelTextSize = resolveDimen(com.welsanex.db.R.dimen.public_9dp);
        }
        // 一区画笔
        zone1Paint = new Paint();
        zone1Paint.setColor(resolveColor(com.welsanex.db.R.color.r_blue));
        // 二区画笔
        zone2Paint = new Paint();
        zone2Paint.setColor(resolveColor(com.welsanex.db.R.color.r_green));
        // 三区画笔
        zone3Paint = new Paint();
        zone3Paint.setColor(resolveColor(com.welsanex.db.R.color.r_yellow1));
        // 四区画笔
        zone4Paint = new Paint();
        zone4Paint.setColor(resolveColor(com.welsanex.db.R.color.r_yellow));
        // 五区画笔
        zone5Paint = new Paint();
        zone5Paint.setColor(resolveColor(com.welsanex.db.R.color.r_orange));
        // 六区画笔
        zone6Paint = new Paint();
        zone6Paint.setColor(resolveColor(com.welsanex.db.R.color.r_red));
        // 七区画笔
        zone7Paint = new Paint();
        zone7Paint.setColor(resolveColor(com.welsanex.db.R.color.r_dark_red));
        // 右对齐标签画笔
        rightLabelPaint = new Paint();
        rightLabelPaint.setColor(resolveColor(com.welsanex.db.R.color.Black));
        rightLabelPaint.setTextSize(labelTextSize);
        rightLabelPaint.setTextAlign(Paint.Align.RIGHT);

        // 中心标签画笔
        centerLabelPaint = new Paint();
        centerLabelPaint.setColor(resolveColor(com.welsanex.db.R.color.Black));
        centerLabelPaint.setTextSize(labelTextSize);
        centerLabelPaint.setTextAlign(Paint.Align.CENTER);
        // 坐标点画笔
        pointPaint = new Paint();
        pointPaint.setColor(resolveColor(com.welsanex.db.R.color.beColorPrimary));
        headerPaint = new Paint();
        headerPaint.setColor(resolveColor(com.welsanex.db.R.color.white));
        headerPaint.setTextSize(labelTextSize);

        // 初始化各区矩阵
        zone1Rect = new Rect(originX, baseY - zone1Height, originX + zone1Width, baseY);
        // Zone rectangles are built once here and are not rebuilt on size changes.
        zone2Rect = new Rect(originX, baseY - zone2Height, originX + zone2Width, baseY);
        zone3Rect = new Rect(originX, baseY - zone3Height, originX + zone3Width, baseY);
        zone4Rect = new Rect(originX, baseY - zone4Height, originX + zone4Width, baseY);
        zone5Rect = new Rect(originX, baseY - zone5Height, originX + zone5Width, baseY);
        zone6Rect = new Rect(originX, baseY - zone6Height, originX + zone6Width, baseY);
        zone7Rect = new Rect(originX, baseY - zone7Height, originX + zone7Width, baseY);
    }

}
