/*
 * Shows one row per month of a year's weekly reports. Each row has the month label and a nested
 * list of that month's weeks, bound by HistoryWeeklyAdapter. newestFirst decides whether the weeks
 * appear in stored order or reversed. Tapping a week's Rl_Data child opens the weekly details
 * route, passing that week's id and the saved user id.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.db.R;
import com.welsanex.lepucare.mvp.model.entity.HistoryWeek;
import com.welsanex.lepucare.util.MemberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 显示每年的周报列表item
 */
public class HistoryMonthAdapter extends BaseQuickAdapter<HistoryWeek.YearDataBean, BaseViewHolder> {

    /**
     * When false, weeks are shown in the reverse of the order they are stored in.
     */
    public boolean newestFirst;

    /**
     * Used to build each nested list's layout manager.
     */
    public Context context;

    public HistoryMonthAdapter(Context context, int layoutResId, @Nullable List<HistoryWeek.YearDataBean> data, boolean newestFirst) {
        super(layoutResId, data);
        this.context = context;
        this.newestFirst = newestFirst;
    }

    @Override
    public void convert(BaseViewHolder helper, final HistoryWeek.YearDataBean item) {
        helper.setText(R.id.id_tv_month, item.getMonth() + "月");
        RecyclerView rv_weekly = helper.getView(R.id.id_recycler_week);
        //判断本月是否有周报数据
        if (item.getMonthData().size() > 0) {
            // The "no data" label and the nested list are toggled together, so only one of them is
            // visible.
            helper.setGone(R.id.id_tv_noData, false);
            rv_weekly.setVisibility(View.VISIBLE);
        } else {
            helper.setGone(R.id.id_tv_noData, true);
            rv_weekly.setVisibility(View.GONE);
        }
        // The reverse is applied to a copy, so the item's own list keeps its order across binds.
        final List<HistoryWeek.YearDataBean.MonthDataBean> weeks = new ArrayList<>(item.getMonthData());
        if (!newestFirst) {
            Collections.reverse(weeks);
        }
        // A new layout manager and adapter are created on every bind. This replaces whatever a
        // recycled holder showed for a previous month.
        rv_weekly.setLayoutManager(new LinearLayoutManager(context));
        final BaseQuickAdapter<HistoryWeek.YearDataBean.MonthDataBean, BaseViewHolder> weeklyAdapter = new HistoryWeeklyAdapter(R.layout.item_weekly, weeks);
        rv_weekly.setAdapter(weeklyAdapter);


        // position is an index into this month's weeks list, because the listener belongs to the
        // nested adapter.
        weeklyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the Rl_Data child navigate; other child clicks are ignored. The id
                // is turned into a string by concatenating it with "".
                if (view.getId() == R.id.Rl_Data) {
                    // The weekly id is read from the list given to the nested adapter, which
                    // matches what the nested adapter displays.
                    ARouter.getInstance().build("/app/WeeklyDetailsActivity")
                            .withString("weeklyId", weeks.get(position).getWeeklyId() + "")
                            .withString("memberId", MemberUtil.getSavedUserId())
                            .navigation();
                }

            }
        });

    }
}
