/*
 * Wraps a SportDetailView and an empty-state view. setData hides the empty view, sets the chart
 * scale from the largest value for the sport type, then passes the records. setNoData shows the
 * empty view and leaves the chart as it is.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.SportDetail;

import java.util.List;

public class SportDetailViewLayout extends LinearLayout implements LifecycleObserver {

    public View emptyView;
    public SportDetailView sportDetailView;

    public SportDetailViewLayout(Context context) {
        this(context, null);
    }

    public SportDetailViewLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportDetailViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_sport_detail_view, this);
        findViews();
    }

    /**
     * Takes steps when sportType is 147 and distance otherwise, each truncated to int. For
     * example, "12.7" and "40.2" give 40. An empty list gives 0, and a non-numeric string throws
     * NumberFormatException.
     */
    public final int getMaxValue(List<SportDetail> data, int sportType) {
        int max = 0;
        for(SportDetail item:data) {
            if(sportType == 147) //按运动类型取不同值
                max = Math.max((int)Float.parseFloat(item.getSteps()), max);
            else
                max = Math.max((int)Float.parseFloat(item.getDistance()), max);
        }
        return max;
    }

    public final void findViews() {
        emptyView = findViewById(R.id.emptyView);
        sportDetailView = (SportDetailView) findViewById(R.id.sportDetailView);
    }

    public void setData(List<SportDetail> data, int sportType) {
        emptyView.setVisibility(View.GONE);
        // The max is set before the data because setData recomputes the scale from maxValue.
        sportDetailView.setMax(getMaxValue(data, sportType));
        sportDetailView.setData(data);
        invalidate();
    }

    public SportDetailView getSleepView() {
        return this.sportDetailView;
    }

    public void setNoData() {
        emptyView.setVisibility(View.VISIBLE);
        invalidate();
    }
}
