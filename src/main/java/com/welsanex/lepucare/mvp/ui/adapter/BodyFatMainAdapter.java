/*
 * Renders rows of body-fat measurement history. Each NormalMultipleEntity carries a BodyFatItem
 * under the key "item", which supplies the time, weight, fat ratio and score. Fat ratio and score
 * appear only when the ratio is positive, and taps and long presses are reported through the
 * adapter's child listeners.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.CustomUtils;

public class BodyFatMainAdapter extends BaseQuickAdapter<NormalMultipleEntity, BaseViewHolder> {

    public BodyFatMainAdapter() {
        super(R.layout.item_body_fat_test_result);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NormalMultipleEntity normalMultipleEntity) {
        // The entity must hold a BodyFatItem under "item"; the fields read below assume it is
        // present.
        BodyFatItem item = normalMultipleEntity.get("item");

        TextView tvTimeTop = baseViewHolder.getView(R.id.tv_time);
        RelativeLayout rlTop = baseViewHolder.getView(R.id.rl_top);

        TextView tvWeightValue = baseViewHolder.getView(R.id.tv_weight_value);
        RelativeLayout rlWeight = baseViewHolder.getView(R.id.rl_weight);

        TextView tvFatValue = baseViewHolder.getView(R.id.tv_fat_value);
        RelativeLayout rlFat = baseViewHolder.getView(R.id.rl_fat);

        TextView tvScoreValue = baseViewHolder.getView(R.id.tv_score_value);


        // The timestamp is shown with a month, day, hour and minute pattern that contains literal
        // Chinese unit characters.
        tvTimeTop.setText(CustomUtils.formatTime("MM月dd日 HH:mm",item.timeStamp));
        tvWeightValue.setText(item.weight+"");

        // A ratio of 0 or less hides both values: with ratioOfFat 0 and score 80, both fields show
        // "-".
        if (item.ratioOfFat > 0){
            tvFatValue.setText(item.ratioOfFat+"");
            tvScoreValue.setText(item.score+"");
        }else {
            tvFatValue.setText("-");
            tvScoreValue.setText("-");
        }

        // The flag area and the row container report clicks, and the container also reports long
        // clicks, all through the adapter's child listeners.
        baseViewHolder.addOnClickListener(R.id.rl_flag);
        baseViewHolder.addOnClickListener(R.id.container);
        baseViewHolder.addOnLongClickListener(R.id.container);

    }
}
