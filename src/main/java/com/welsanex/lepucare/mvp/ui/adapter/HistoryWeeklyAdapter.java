/*
 * Binds weekly history entries to list rows, showing each week's start and end dates as month-day
 * text and reporting taps on the row container.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.HistoryWeek;

import java.util.List;

public class HistoryWeeklyAdapter extends BaseQuickAdapter<HistoryWeek.YearDataBean.MonthDataBean, BaseViewHolder> {

    public HistoryWeeklyAdapter(int layoutResId, @Nullable List<HistoryWeek.YearDataBean.MonthDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HistoryWeek.YearDataBean.MonthDataBean item) {
        // Read on every bind; a missing key counts as false.
        boolean big_size_model= SPUtils.getInstance().getBoolean("big_size_model", false);
        TextView time = helper.getView(R.id.tv_Time);
        if (big_size_model)
            time.setTextSize(14);
        helper.setText(R.id.tv_Time, formatDate(item.getStartDate()) + "-" + formatDate(item.getEndDate()));
        helper.addOnClickListener(R.id.Rl_Data);

    }

    /**
     * Takes characters 5–6 as the month and 8–9 as the day, so a yyyy-MM-dd string becomes MM月dd日.
     * Input shorter than 10 characters throws StringIndexOutOfBoundsException.
     */
    public String formatDate(String time) {
        return time.substring(5, 7) + "月" + time.substring(8, 10) + "日";
    }

}
