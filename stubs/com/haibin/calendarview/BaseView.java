// Stand-in for CalendarView 3.7 BaseView: the paints, cell size and selection state month views draw with.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Paint colours and sizes are fixed here, with 14dp day text and 10dp lunar text, whereas the
 * library takes them from the CalendarView's XML attributes.
 */
public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = paint(0xFF111111);
    protected Paint mOtherMonthTextPaint = paint(0xFFe1e1e1);
    protected Paint mCurMonthLunarTextPaint = paint(0xffe1e1e1);
    protected Paint mSelectedLunarTextPaint = paint(0xffe1e1e1);
    protected Paint mOtherMonthLunarTextPaint = paint(0xffe1e1e1);
    protected Paint mSchemeLunarTextPaint = paint(0xffe1e1e1);
    protected Paint mSchemePaint = paint(0xFF333333);
    protected Paint mSelectedPaint = paint(0x80cfcfcf);
    protected Paint mSchemeTextPaint = paint(0xFF333333);
    protected Paint mSelectTextPaint = paint(Color.WHITE);
    protected Paint mCurDayTextPaint = paint(Color.RED);
    protected Paint mCurDayLunarTextPaint = paint(Color.RED);
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected List<Calendar> mItems = new ArrayList<>();
    CalendarView mHost;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) p.setTextSize(14 * density);
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mCurDayLunarTextPaint}) p.setTextSize(10 * density);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    private static Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    protected boolean isSelected(Calendar calendar) {
        return mHost != null && calendar.equals(mHost.mSelected);
    }

    protected void onPreviewHook() {}
}
