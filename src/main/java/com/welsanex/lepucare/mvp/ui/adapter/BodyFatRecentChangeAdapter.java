/*
 * Shows recent BodyFatItem records directly, with no entity wrapper. Each row holds the full date
 * and time, the weight in kg, the fat percentage and the score followed by a localized unit
 * string. Taps on the container are reported to the adapter's child-click listener.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.util.CustomUtils;

public class BodyFatRecentChangeAdapter extends BaseQuickAdapter<BodyFatItem, BaseViewHolder> {

    public BodyFatRecentChangeAdapter() {
        super(R.layout.item_body_fat_scale_recent_change);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BodyFatItem item) {
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvWeight = baseViewHolder.getView(R.id.tv_weight_value);
        TextView tvFat = baseViewHolder.getView(R.id.tv_fat);
        TextView tvScore = baseViewHolder.getView(R.id.tv_score);

        tvTime.setText(CustomUtils.formatTime("yyyy-MM-dd HH:mm:ss",item.timeStamp));
        tvWeight.setText(item.weight+"kg");
        tvFat.setText(item.ratioOfFat+"%");
        // The score is joined to the R.string.fen resource text with no separator, so a score of
        // 85 is followed directly by that string. mContext is the base adapter's context.
        tvScore.setText(item.score+mContext.getResources().getString(R.string.fen));

        baseViewHolder.addOnClickListener(R.id.container);

    }
}
