/*
 * Holds the fatigue chart together with a header, a title and a placeholder for empty data. It
 * inflates its child layout in the constructor, looks the children up by id, and sets the title's
 * typeface from the app component's extras. showData passes a list through to the chart and hides
 * the placeholder, while setNoData only shows the placeholder.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.constant.Const;

import java.util.List;

/**
 * 疲劳度图表容器
 */
public class FatigueViewLayout extends LinearLayout implements LifecycleObserver {

    public View headerView;
    public FatigueView fatigueView;
    public TextView titleView;
    public View noDataView; // 数据为空

    public FatigueViewLayout(Context context) {
        this(context, null);
    }

    public FatigueViewLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FatigueViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.widget_bar_chart_container, this);
        // Must follow inflate, because every findViewById below looks for ids in the inflated
        // layout.
        initViews();
    }

    public final void initViews(){
        noDataView= findViewById(R.id.llNoData);
        headerView = findViewById(R.id.llHeader);
        fatigueView = findViewById(R.id.coordinateFatigue);
        titleView = findViewById(R.id.tvTitle);
        // The cast assumes that the extras entry under Const.typeFaceKey, if present, is a
        // Typeface.
        Typeface typeFace = (Typeface) ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get(Const.typeFaceKey);
        titleView.setTypeface(typeFace);
        // Adds subpixel text positioning to the title's existing paint flags without clearing
        // them.
        titleView.setPaintFlags(titleView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    public void showData(List<BeanFatigue> data){
        noDataView.setVisibility(View.GONE);
        fatigueView.setData(data);
        invalidate();
    }

    public FatigueView getFatigueView(){
        return fatigueView;
    }

    /**
     * Shows the placeholder without clearing the chart's data, so earlier points stay in the chart
     * underneath.
     */
    public void setNoData(){
        noDataView.setVisibility(View.VISIBLE);
        invalidate();
    }
}
