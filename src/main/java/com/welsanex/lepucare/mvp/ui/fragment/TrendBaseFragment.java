/*
 * Base for trend-chart fragments: it reads the device type from the arguments, wires the time
 * selector and the chart's paging callback to abstract loading hooks, and then selects time type 1
 * to start the first load. Subclasses supply the layout and decide how to load a period, the
 * previous page or the next page. mTimeType records the last selected type so that those hooks can
 * use it.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.WeeklyDetailsActivity;
import com.welsanex.lepucare.view.CommonTrendView;
import com.welsanex.lepucare.view.TrendTimeSelector;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public abstract class TrendBaseFragment extends BaseFragment implements TrendTimeSelector.OnItemSelectListener {

    /**
     * Overwritten in initData with a midnight timestamp string built from the weekly details
     * activity's start date.
     */
    protected String startDate = "";
    protected String mDeviceType;
    /**
     * Starts at 1, the same type that initData selects at its end.
     */
    protected int mTimeType = 1;
    protected Date mChangeDate;
    protected Date mLatestDate;
    @BindView(R.id.id_0713)
    CommonTrendView mTrendView;
    @BindView(R.id.trend_time_selector)
    TrendTimeSelector mTimeSelector;

    @Override
    public void setupFragmentComponent(@NonNull @NotNull AppComponent appComponent) {

    }

    @Override
    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // With no arguments bundle, mDeviceType stays null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mDeviceType = bundle.getString("key_device_type");
        }
        // Reads a static field on WeeklyDetailsActivity, so that value must be set before this
        // fragment's data is initialised; appending " 00:00:00" turns a date string into a
        // start-of-day timestamp.
        startDate = WeeklyDetailsActivity.startDate + " 00:00:00";
        // Both listeners are attached before setSelected(1) below, so any callback that this
        // selection triggers is already routed to onSelected.
        mTimeSelector.setOnItemSelectListener(this);
        mTrendView.setOnPageChangeListener(new CommonTrendView.OnPageChangeListener() {
            @Override
            public void onPageChange(int curFragmentIndex) {
                LogUtils.i(" onPageChange:" + curFragmentIndex);
                // -1 loads the previous period and 1 loads the next; any other index, such as 0,
                // loads nothing.
                if (curFragmentIndex == -1) {
                    loadPrePeriodData();
                } else if (curFragmentIndex == 1) {
                    loadNextPeriodData();
                }
            }
        });
        mTimeSelector.setSelected(1);
    }

    public void setData(@Nullable @org.jetbrains.annotations.Nullable Object data) {

    }

    @Override
    public void onSelected(int timeType, boolean isSelect) {
        if (isSelect) {
            mTimeType = timeType;
            loadData(timeType);
        }
    }

    /**
     * Called when the chart pages to index -1.
     */
    public abstract void loadPrePeriodData();

    public abstract void loadNextPeriodData();

    /**
     * Receives the newly selected time type from onSelected.
     */
    public abstract void loadData(int dateType);

}
