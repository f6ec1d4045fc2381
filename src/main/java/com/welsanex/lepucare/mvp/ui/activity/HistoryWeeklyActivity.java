/*
 * Binds the list and the empty label, then asks the presenter once in initData for the weekly
 * history. The history arrives in onHistoryWeek, which replaces the whole list and switches
 * between the list and the empty label. Each year row builds its own month list with
 * HistoryMonthAdapter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerHistoryweeklyComponent;
import com.welsanex.lepucare.mvp.contract.HistoryWeeklyContract;
import com.welsanex.lepucare.mvp.model.entity.HistoryWeek;
import com.welsanex.lepucare.mvp.presenter.HistoryWeeklyPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.HistoryMonthAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * 历史周报: the blood-pressure weekly reports of the current member, one block per year, a row per
 * month and, inside it, one entry per week that opens the weekly details.
 */
@Route(path = "/app/HistoryWeeklyActivity")
public class HistoryWeeklyActivity extends BaseActivity<HistoryWeeklyPresenter> implements HistoryWeeklyContract.View {

    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty) TextView mTvEmpty;

    YearAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHistoryweeklyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_history_weekly;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.weekly_report);
        // mAdapter must exist before the request, since onHistoryWeek writes into it.
        mAdapter = new YearAdapter(R.layout.item_history_year);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The server answers the whole history at once; the page argument is the first page.
        mPresenter.requestHistoryWeekly(1);
    }

    @Override
    public void onHistoryWeek(List<HistoryWeek> weeks) {
        // Replaces rather than appends, so each response shows the full history; a null list is
        // handed to the adapter as is.
        mAdapter.setNewData(weeks);
        // Exactly one of the list and the empty label stays visible: a null list or one with no
        // years shows the label.
        boolean empty = weeks == null || weeks.isEmpty();
        mTvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * One year: its title and the list of its months, drawn by HistoryMonthAdapter.
     */
    class YearAdapter extends BaseQuickAdapter<HistoryWeek, BaseViewHolder> {

        YearAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoryWeek item) {
            // The year number followed by 年.
            helper.setText(R.id.tv_year, item.getYear() + "年");
            RecyclerView rvMonth = helper.getView(R.id.recyclerView);
            // Every bind gives the recycled inner list a new layout manager and adapter, so a
            // reused row never keeps the previous year's months.
            rvMonth.setLayoutManager(new LinearLayoutManager(HistoryWeeklyActivity.this));
            // With nested scrolling off, the month list does not scroll on its own and moves with
            // the outer list.
            rvMonth.setNestedScrollingEnabled(false);
            rvMonth.setAdapter(new HistoryMonthAdapter(HistoryWeeklyActivity.this, R.layout.item_history_month, item.getYearData(), true));
        }
    }
}
