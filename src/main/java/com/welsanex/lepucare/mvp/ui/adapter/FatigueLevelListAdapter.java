/*
 * Binds one row per day of fatigue data: a month/day label, the average, a min–max range, and a
 * closed-panel icon.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.data.DailyFatigueData;

import org.jetbrains.annotations.NotNull;

public class FatigueLevelListAdapter  extends BaseQuickAdapter<DailyFatigueData, BaseViewHolder> {
    public FatigueLevelListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, DailyFatigueData dailyFatigueData) {

        // Drops the first five characters, the year and its dash, then turns the remaining dash
        // into 月 and appends 日, so "MM-dd" becomes "MM月dd日".
        String time=dailyFatigueData.getTime().substring(5).replace("-","月")+"日";


        baseViewHolder.setText(R.id.id_tv_daily_fatigue_time,time);
        baseViewHolder.setText(R.id.id_tv_daily_fatigue_range,""+dailyFatigueData.getAvg());
        baseViewHolder.setText(R.id.id_tv_daily_fatigue_avg_value,dailyFatigueData.getMin()+"-"+dailyFatigueData.getMax());
        // Every bind resets the icon to the closed state, so a recycled holder never keeps an open
        // icon.
        baseViewHolder.setImageResource(R.id.id_iv_daily_fatigue_open, R.mipmap.health_close_panel);
    }
}
