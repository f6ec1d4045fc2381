/*
 * Base for fragments that show a list of watch data over a filtered time range. initData takes the
 * start and end of that range from the arguments and routes taps on the trend text and icon
 * through onClick to the abstract jumpToTrendActivity. Every subclass inflates the same layout,
 * shows or hides a sleep tip, and can scroll its list smoothly back to the first item when the top
 * control is tapped. The bound view fields must be filled before initData runs, because initData
 * registers listeners on them.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration;
import com.welsanex.lepucare.util.AntiShakeUtil;

import org.jetbrains.annotations.NotNull;

public abstract class WatchDataAbstractFragment<T extends IPresenter> extends BaseFragment<T> implements View.OnClickListener {

    /**
     * Argument keys read in initData; callers put the range boundaries under these keys as
     * strings.
     */
    public static final String KEY_FILTER_START_TIME = "key_filter_start_time";
    public static final String KEY_FILTER_END_TIME = "key_filter_end_time";

    @BindView(R.id.sleep_tip_ic)
    View mSleepTipIc;
    @BindView(R.id.rlv_heart_rate)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_check_trend_graphic)
    TextView mTvCheckTrend;
    @BindView(R.id.id_0743)
    ImageView mIvCheckTrend;
    /**
     * Both stay null when there is no arguments bundle or a key is absent.
     */
    protected String mStartDate;
    protected String mEndDate;
    HomeStrDecoration homeStrDecoration;


    @Override
    public void setupFragmentComponent(@NonNull @NotNull AppComponent appComponent) {

    }

    public View getSleepTipView() {
        return mSleepTipIc;
    }

    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mStartDate = bundle.getString(KEY_FILTER_START_TIME);
            mEndDate = bundle.getString(KEY_FILTER_END_TIME);
        }
        // Both trend controls share this fragment as their listener, and onClick tells them apart
        // by view id.
        mTvCheckTrend.setOnClickListener(this);
        mIvCheckTrend.setOnClickListener(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch_data_abstract, container, false);
        // A clickable root consumes touches, so taps on empty areas are not passed to whatever
        // lies beneath the fragment.
        view.setClickable(true);
        return view;
    }

    public void setData(@Nullable @org.jetbrains.annotations.Nullable Object data) {
    }

    public void setSleepTip(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden tip takes no layout space.
        if (isShow) {
            mSleepTipIc.setVisibility(View.VISIBLE);
        } else {
            mSleepTipIc.setVisibility(View.GONE);
        }
    }

    public abstract void jumpToTrendActivity();

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Any id other than the two trend controls falls through the switch and is ignored.
        int id = v.getId();
        switch (id) {
            case R.id.tv_check_trend_graphic:
            case R.id.id_0743:
                jumpToTrendActivity();
                break;
        }
    }

    @OnClick(R.id.top)
    void onClickTop(View view) {
        // Taps judged repeated for this view by AntiShakeUtil return early without scrolling.
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // With SNAP_TO_START the first item ends up aligned to the top edge of the list, not just
        // scrolled until it is visible.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(0);
        // Requires the RecyclerView to already have a layout manager; the smooth scroll runs to
        // position 0.
        mRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }
}
