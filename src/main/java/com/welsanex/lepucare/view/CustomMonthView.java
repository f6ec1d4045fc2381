/*
 * A calendar month cell renderer that draws each day's number, plus a lunar line when the locale
 * is Chinese. A filled circle marks the selected day, and a grey circle marks today when it is not
 * selected. A scheme badge sits in the top-right corner, with a dot near the bottom for days that
 * carry a scheme. The constructor prepares the extra paints, their sizes in pixels, and the blur
 * filters. onPreviewHook derives the circle radius from the cell size. The draw callbacks then
 * place everything relative to each cell's x, y origin, partly by recolouring paints inherited
 * from MonthView.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

public class CustomMonthView extends MonthView {
    public Paint schemeTextPaint = new Paint();
    public Paint solarTermPaint = new Paint();
    public Paint dotPaint = new Paint();
    public Paint currentDayPaint = new Paint();
    public Paint schemeCirclePaint = new Paint();

    /**
     * Set in onPreviewHook, not the constructor, because it depends on the cell size.
     */
    public int circleRadius;
    public float schemeCircleRadius;
    public float dotRadius;
    /**
     * Offset from the badge top (y + pointMargin) down to the text baseline inside the badge
     * circle.
     */
    public float schemeTextBaseline;
    public int pointMargin;

    public CustomMonthView(Context context) {
        super(context);

        // dp2px rounds to the nearest pixel. At density 2.75, 8 dp gives 22 + 0.5, which truncates
        // to 22 px.
        schemeTextPaint.setTextSize(dp2px(context, 8));
        schemeTextPaint.setColor(0xffffffff);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        solarTermPaint.setColor(0xff489dff);
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);

        schemeCirclePaint.setAntiAlias(true);
        schemeCirclePaint.setStyle(Paint.Style.FILL);
        schemeCirclePaint.setTextAlign(Paint.Align.CENTER);
        schemeCirclePaint.setFakeBoldText(true);
        schemeCirclePaint.setColor(0xffffffff);

        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setStyle(Paint.Style.FILL);
        currentDayPaint.setColor(0xffeaeaea);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.RED);

        schemeCircleRadius = dp2px(getContext(), 7);
        pointMargin = dp2px(getContext(), 3);

        dotRadius = dp2px(context, 2);

        Paint.FontMetrics metrics = schemeCirclePaint.getFontMetrics();
        // 文字垂直居中公式：
        schemeTextBaseline = schemeCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dp2px(getContext(), 1);

        // BlurMaskFilter is not drawn under hardware acceleration, so a software layer is
        // requested before the filters are set on the selection and badge paints.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

        setLayerType(View.LAYER_TYPE_SOFTWARE, schemeCirclePaint);
        schemeCirclePaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));

    }

    @Override
    public void onPreviewHook() {
        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        circleRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    /**
     * Adds 0.5 before the int cast to round to nearest rather than truncate. This assumes dp is
     * not negative.
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (isSelected(calendar)) {
            dotPaint.setColor(Color.WHITE);
        } else {
            dotPaint.setColor(Color.GRAY);
        }
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - pointMargin * 3, dotRadius, dotPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        int schemeColor;

        // Used as the vertical anchor for the day number in Chinese layout. With mItemHeight 80,
        // top is y - 13 and the lunar baseline is mTextBaseLine + y + 8.
        int top = y - mItemHeight / 6;
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, currentDayPaint);
        }
        if (hasScheme) {
            // The badge circle is centred half a radius inside the right margin. Its text starts a
            // full radius in, so the text's left edge sits at the circle's centre offset.
            canvas.drawCircle(x + mItemWidth - pointMargin - schemeCircleRadius / 2, y + pointMargin + schemeCircleRadius, schemeCircleRadius, schemeCirclePaint);
            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - pointMargin - schemeCircleRadius, y + pointMargin + schemeTextBaseline, schemeTextPaint);
        }
        // These base paints are shared across all cells, so each branch sets every colour it uses.
        // Otherwise a weekend cell's colour would carry over to the next cell drawn.
        if (calendar.isWeekend() && calendar.isCurrentMonth()){
            schemeColor = 0xFF489DFF;
            mCurMonthTextPaint.setColor(schemeColor);
            mCurMonthLunarTextPaint.setColor(schemeColor);
            mSchemeTextPaint.setColor(schemeColor);
            mSchemeLunarTextPaint.setColor(schemeColor);
            mOtherMonthLunarTextPaint.setColor(schemeColor);
            mOtherMonthTextPaint.setColor(schemeColor);
        }else {
            schemeColor = 0xFF333333;
            mCurMonthTextPaint.setColor(schemeColor);
            mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
            mSchemeTextPaint.setColor(schemeColor);
            mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
            mOtherMonthTextPaint.setColor(0xFFE1E1E1);
            mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
        }
        if (isSelected) {
            // Non-Chinese locales get no lunar line, so the lone day number is dropped to cy +
            // mItemHeight / 8 instead of being raised to top.
            if (LocaleManager.isChinese()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, mSelectTextPaint);
                canvas.drawText(calendar.getLunar(), cx, this.mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mItemHeight /8, mSelectTextPaint);
            }
        } else if (hasScheme) {
            if (LocaleManager.isChinese()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
                // A non-empty solar term switches only the lunar line to solarTermPaint. The day
                // number keeps its scheme or other-month paint.
                canvas.drawText(calendar.getLunar(), cx, this.mTextBaseLine + y + mItemHeight / 10, !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : mSchemeLunarTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mItemHeight /8, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            }


        } else {
            if (LocaleManager.isChinese()) {
                // Paint priority is current day, then current month, then other month. For lunar
                // text inside the current month, a solar term overrides the month paint.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
                canvas.drawText(calendar.getLunar(), cx, this.mTextBaseLine + y + mItemHeight / 10, calendar.isCurrentDay() ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
            }else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mItemHeight /8, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
    }
}
