/*
 * Shows a blood-pressure trend chart with four range buttons: day, week, month and year. Dagger
 * injects the presenter through setupFragmentComponent. A tap on any range button goes to
 * onTimeBtnClick, which clears the selection on all four buttons, selects the tapped one and
 * passes its range code to the chart. For example, tapping week leaves only tvBtnWeek selected and
 * calls setRangeType(1). The data and message callbacks have empty bodies, so the chart's content
 * is driven by the range selection alone.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.di.component.DaggerBpTrendChartComponent;
import com.welsanex.lepucare.mvp.contract.BpTrendChartContract;
import com.welsanex.lepucare.mvp.presenter.BpTrendChartPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.view.chartview.bp.ChartView;

import org.jetbrains.annotations.NotNull;

public class BpTrendChartFragment extends BaseFragment<BpTrendChartPresenter> implements BpTrendChartContract.View {

    @BindView(R.id.bpChartView)
    ChartView bpChartView;
    @BindView(R.id.tv_btn_day)
    TextView tvBtnDay;
    @BindView(R.id.tv_btn_week)
    TextView tvBtnWeek;
    @BindView(R.id.tv_btn_month)
    TextView tvBtnMonth;
    @BindView(R.id.tv_btn_year)
    TextView tvBtnYear;

    /**
     * Takes no arguments and sets no bundle, so every instance starts in the same state.
     */
    public static BpTrendChartFragment newInstance() {
        return new BpTrendChartFragment();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_bp_trend_chart_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull @NotNull AppComponent appComponent) {
        // Builds a component from the app component and this fragment as the contract view, then
        // injects the presenter into this instance.
        DaggerBpTrendChartComponent.newBuilder().appComponent(appComponent).view(this)
            .build().inject(this);
    }

    @Override
    public void showMessage(@NonNull @NotNull String message) {

    }

    /**
     * Deselects all four range buttons. Each branch of onTimeBtnClick calls this before selecting
     * one button, so exactly one stays selected.
     */
    public void hideTimeButtons(){
        tvBtnDay.setSelected(false);
        tvBtnWeek.setSelected(false);
        tvBtnMonth.setSelected(false);
        tvBtnYear.setSelected(false);
    }

    @OnClick({R.id.tv_btn_day, R.id.tv_btn_week, R.id.tv_btn_month, R.id.tv_btn_year})
    public void onTimeBtnClick(View v){
        // A tap reported as repeated returns early and leaves the selection and the chart range
        // unchanged.
        if (AntiShakeUtil.isRepeatedClick(v))return;

        // The id picks the branch. An id outside the four buttons matches no branch and changes
        // nothing.
        int id = v.getId();
        if (id == R.id.tv_btn_day) {
            hideTimeButtons();
            tvBtnDay.setSelected(true);
            // Range codes go 0 for day, 1 for week, 2 for month and 3 for year, in the order of
            // the buttons.
            bpChartView.setRangeType((byte) 0);
        } else if (id == R.id.tv_btn_week) {
            hideTimeButtons();
            tvBtnWeek.setSelected(true);
            bpChartView.setRangeType((byte) 1);
        } else if (id == R.id.tv_btn_month) {
            hideTimeButtons();
            tvBtnMonth.setSelected(true);
            bpChartView.setRangeType((byte) 2);
        } else if (id == R.id.tv_btn_year) {
            hideTimeButtons();
            tvBtnYear.setSelected(true);
            bpChartView.setRangeType((byte) 3);
        }
    }

}
