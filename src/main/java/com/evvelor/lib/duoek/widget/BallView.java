/*
 * Holds a background, border and text color plus a text size in pixels. The two- and
 * three-argument constructors fill these from the BallView styleable attributes; otherwise the
 * defaults stay. The getters and setters read and write the public fields directly.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.evvelor.lib.duoek.R;

public class BallView extends View {
    public int bgColor;    //设置背景颜色
    public int borderColor; //设置边框颜色
    public int textColor;      //设置字体颜色
    /**
     * This initializer runs after View's constructor returns, so getResources() is ready. The 10
     * sp result is also the fallback that loadAttributes passes to getDimension.
     */
    public int textSize = spToPx(10);     //设置大小

    public BallView(Context context) {
        // This path skips loadAttributes, so the three colors stay 0 (transparent) and textSize
        // keeps its 10 sp default.
        super(context);
    }

    public BallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadAttributes(attrs);
    }

    public final void loadAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BallView);

        borderColor = ta.getColor(R.styleable.BallView_borderColor, 0xFFFC00D1);
        bgColor = ta.getColor(R.styleable.BallView_bgColor, 0xFFFC00D1);
        textColor = ta.getColor(R.styleable.BallView_textColor, 0xFFFC00D1);
        // getDimension already returns pixels; the cast drops the fraction, e.g. 30.6 px becomes
        // 30.
        textSize = (int) ta.getDimension(R.styleable.BallView_textSize, textSize);

        ta.recycle();

    }

    public int spToPx(int sp) {  //将sp转为px
        // applyDimension scales by the display's font scale; at a scaled density of 3, 10 sp gives
        // 30 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * The setters only store the value and do not invalidate, so a caller must request a redraw
     * itself.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
