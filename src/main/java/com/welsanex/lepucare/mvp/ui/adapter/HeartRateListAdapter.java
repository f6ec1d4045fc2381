/*
 * Binds heart-rate records in one of two layouts. Records with data type 36 show a daily resting
 * summary inside the id_zx_ecg_items block with the detail views hidden. All other records show
 * the detail views: a min–max range and an average, styled with spans. The spans and the " bpm"
 * suffix are shared fields, and the unit's length is used to split the number from the unit when
 * placing spans.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.db.R;
import com.welsanex.lepucare.util.CustomUtils;
import com.evvelor.lib.duoek.model.WatchHrRecord;

import org.jetbrains.annotations.NotNull;

public class HeartRateListAdapter extends BaseQuickAdapter<WatchHrRecord, BaseViewHolder> {

    public final ForegroundColorSpan valueSpan = new ForegroundColorSpan(0xFF242A38);
    public final ForegroundColorSpan unitSpan = new ForegroundColorSpan(0xFFBDC2CE);
    public final AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(20));
    /**
     * Its length of 4, including the leading space, sets where the value spans end and the unit
     * span begins.
     */
    public final String unitText = " bpm";


    public HeartRateListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, WatchHrRecord item) {

        CustomUtils.formatTime("MM月dd日 HH:mm", item.getTime());


        // Type 36 hides the detail views and shows the resting summary block. Other types must
        // undo this because holders are recycled.
        if (item.getDataType() == 36) {
            hideDetailViews(helper);
            TextView tv_restHr = helper.getView(R.id.id_zx_ecg_items).findViewById(R.id.id_tv_resting_heart_rate_value);
            tv_restHr.setText("" + item.getRestHr());
            helper.getView(R.id.id_zx_ecg_items).setVisibility(View.VISIBLE);
            // Characters 5–10 of a "yyyy-MM-dd…" string give "MM-dd", which becomes "MM月dd日". The
            // string needs at least 10 characters.
            helper.setText(R.id.id_tv_date, item.getTestTime().substring(5, 10).replace("-", "月") + "日");


            // The text size is set to 16 only when the big-size preference is on. The preference
            // is read again on every bind.
            if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
                tv_restHr.setTextSize(16);
            }
        } else {
            showDetailViews(helper);
            helper.getView(R.id.id_zx_ecg_items).setVisibility(View.GONE);
            // A value of 16 or more characters gives "MM-dd HH:mm" from characters 5–16, shown as
            // "MM月dd日 HH:mm". Shorter values are shown unchanged.
            if (item.getTestTime().length() >= 16) {
                String time = item.getTestTime().substring(5, 16);

                helper.setText(R.id.id_tv_date, time.replace("-", "月").replace(" ", "日" + " "));
            } else {
                helper.setText(R.id.id_tv_date, item.getTestTime());
            }
        }


        // For an average of 72, avgHr is "72 bpm": the value colour covers indexes 0–2 and the
        // unit colour covers 2–6.
        String avgHr = item.getAvgBpm() + unitText;
        SpannableStringBuilder builderAvgHr = new SpannableStringBuilder(avgHr);
        builderAvgHr.setSpan(valueSpan, 0, avgHr.length() - unitText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builderAvgHr.setSpan(unitSpan, avgHr.length() - unitText.length(), avgHr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // For example "60-90 bpm". In the non-36 branch the whole "60-90" part is coloured and
        // enlarged to 20sp.
        String hr = item.getMinBpm() + "-" + item.getMaxBpm() + unitText;
        if (item.getDataType() == 36) {

            // Resting rows put the styled average here and the min–max pair without a unit in the
            // second view. Both views are looked up inside the summary block.
            TextView restingHrValue = helper.getView(R.id.id_zx_ecg_items).findViewById(R.id.id_tv_Resting_rate_heart_rate_value);
            restingHrValue.setText(builderAvgHr);
            TextView restingDayHrValue = helper.getView(R.id.id_zx_ecg_items).findViewById(R.id.id_tv_Until_rate_heart_rate_value);

            restingDayHrValue.setText(item.getMinBpm() + "-" + item.getMaxBpm());
            helper.setImageResource(R.id.id_iv_status, R.mipmap.health_open_panel);

            if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
                restingHrValue.setTextSize(16);
                restingDayHrValue.setTextSize(16);
            }
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(hr);
            builder.setSpan(valueSpan, 0, hr.length() - unitText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(sizeSpan, 0, hr.length() - unitText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(unitSpan, hr.length() - unitText.length(), hr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            helper.setText(R.id.id_tv_rate_heart_rate_value, builder);
            helper.setText(R.id.id_tv_time, builderAvgHr);
            // The icon shows the closed panel for detail rows and the open panel for resting rows.
            helper.setImageResource(R.id.id_iv_status, R.mipmap.health_close_panel);
        }
    }


    /**
     * Paired with showDetailViews. Each bind calls exactly one of the two, so visibility never
     * carries over from a recycled holder.
     */
    public void hideDetailViews(BaseViewHolder helper) {
        helper.getView(R.id.id_tv_rate_heart_rate_value).setVisibility(View.GONE);

        helper.getView(R.id.id_ll_range).setVisibility(View.GONE);
        helper.getView(R.id.id_line_day).setVisibility(View.GONE);
        helper.getView(R.id.id_tv_time).setVisibility(View.GONE);
    }

    public void showDetailViews(BaseViewHolder helper) {
        helper.getView(R.id.id_tv_rate_heart_rate_value).setVisibility(View.VISIBLE);

        helper.getView(R.id.id_ll_range).setVisibility(View.VISIBLE);
        helper.getView(R.id.id_line_day).setVisibility(View.VISIBLE);
        helper.getView(R.id.id_tv_time).setVisibility(View.VISIBLE);
    }
}
