/*
 * Body-fat trend screen in which two groups of toggle buttons drive a non-swiping chart pager.
 * Tapping a time button (day, week, month, year) clears that group's selection, selects the tapped
 * button and passes chart type 0 to 3 to the pager adapter. The item group (weight, fat) switches
 * the pager between pages 0 and 1. initData selects day and weight as defaults before building the
 * pager, and Dagger injects the presenter through setupFragmentComponent.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.di.component.DaggerBfTrendChartComponent;
import com.welsanex.lepucare.mvp.contract.BfTrendChartContract;
import com.welsanex.lepucare.mvp.presenter.BfTrendChartPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.view.chartview.bodyfat.ChartPagerAdapter;
import com.evvelor.lib.vbeat.widget.NoSwipeViewPager;

import java.util.ArrayList;
import java.util.List;

public class BfTrendChartFragment extends BaseFragment<BfTrendChartPresenter> implements BfTrendChartContract.View{

    @BindView(R.id.tv_btn_day)
    TextView tvBtnDay;

    @BindView(R.id.tv_btn_week)
    TextView tvBtnWeek;

    @BindView(R.id.tv_btn_month)
    TextView tvBtnMonth;

    @BindView(R.id.tv_btn_year)
    TextView tvBtnYear;

    @BindView(R.id.tv_btn_weight)
    TextView tvBtnWeight;

    @BindView(R.id.tv_btn_fat)
    TextView tvBtnFat;

    @BindView(R.id.vp_chart)
    NoSwipeViewPager mChartViewPager;

    private ChartPagerAdapter mChartPagerAdapter;

    public static BfTrendChartFragment newInstance() {
        return new BfTrendChartFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        hideTimeButtons();
        tvBtnDay.setSelected(true);
        hideItemButtons();
        tvBtnWeight.setSelected(true);
        initChartViewPager();
    }

    /**
     * Only clears the selected state and leaves visibility untouched, so the four time buttons act
     * as a single-choice group.
     */
    public void hideTimeButtons(){
        tvBtnDay.setSelected(false);
        tvBtnWeek.setSelected(false);
        tvBtnMonth.setSelected(false);
        tvBtnYear.setSelected(false);
    }

    /**
     * Same single-choice reset for the two item buttons.
     */
    public void hideItemButtons(){
        tvBtnWeight.setSelected(false);
        tvBtnFat.setSelected(false);
    }

    @OnClick({
            R.id.tv_btn_day,
            R.id.tv_btn_week,
            R.id.tv_btn_month,
            R.id.tv_btn_year
    })
    public void onTimeBtnClick(View view){
        // Taps that AntiShakeUtil reports as repeated are dropped before any state changes.
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        switch (view.getId()){
            case R.id.tv_btn_day:
                hideTimeButtons();
                tvBtnDay.setSelected(true);
                // Example: tapping week deselects all four buttons, selects week and sets type 1
                // on the adapter; the current pager page stays the same.
                mChartPagerAdapter.setChartType((byte) 0);
                break;

            case R.id.tv_btn_week:
                hideTimeButtons();
                tvBtnWeek.setSelected(true);
                mChartPagerAdapter.setChartType((byte) 1);
                break;

            case R.id.tv_btn_month:
                hideTimeButtons();
                tvBtnMonth.setSelected(true);
                mChartPagerAdapter.setChartType((byte) 2);
                break;

            case R.id.tv_btn_year:
                hideTimeButtons();
                tvBtnYear.setSelected(true);
                mChartPagerAdapter.setChartType((byte) 3);
                break;

        }
    }

    @OnClick({
            R.id.tv_btn_weight,
            R.id.tv_btn_fat
    })
    public void onItemBtnClick(View view){
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        switch (view.getId()){
            case R.id.tv_btn_weight:
                hideItemButtons();
                tvBtnWeight.setSelected(true);
                // Weight and fat are pages 0 and 1; initChartViewPager adds the charts to the
                // adapter in that order.
                mChartViewPager.setCurrentItem(0);
                break;

            case R.id.tv_btn_fat:
                hideItemButtons();
                tvBtnFat.setSelected(true);
                mChartViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Two views are inflated from the same layout without a parent and become the pages; the
     * adapter is created here, so the time buttons depend on initData having run.
     */
    private void initChartViewPager() {
        List<View> viewList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View fragment1 = inflater.inflate(R.layout.layout_043a, null);
        View fragment2 = inflater.inflate(R.layout.layout_043a, null);
        viewList.add(fragment1);
        viewList.add(fragment2);

        mChartPagerAdapter = new ChartPagerAdapter(viewList);
        mChartPagerAdapter.addWeightChart(getContext());
        mChartPagerAdapter.addFatChart(getContext());
        mChartViewPager.setAdapter(mChartPagerAdapter);
        // Starts on page 0, matching the weight button that initData selects.
        mChartViewPager.setCurrentItem(0);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_bf_trend_chart;
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects the presenter
     * into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBfTrendChartComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
