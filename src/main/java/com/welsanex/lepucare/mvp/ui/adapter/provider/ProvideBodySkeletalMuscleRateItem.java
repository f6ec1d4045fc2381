/*
 * Fills the shared metric row (view type 7) with the skeletal-muscle percentage and a label from
 * getLabelForValueI. That method classifies the percentage against the item's skeletal-muscle
 * range string. Taps are enabled only when the label is a real one.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.widget.ImageView;
import android.widget.TextView;

import com.welsanex.lepucare.R;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvideBodySkeletalMuscleRateItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 7;
    }

    @Override
    public int layout() {
        return R.layout.item_fat_scale_row;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        BodyFatItem item = (BodyFatItem) data.get("item");
        BodyFatDataParser bodyFatDataParser = new BodyFatDataParser();
        ImageView img = helper.getView(R.id.icon);
        img.setImageResource(R.drawable.ic_fat_general);

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView value = helper.getView(R.id.tv_value);

        tvTitle.setText(mContext.getString(R.string.fat_skeletal_muscle_rate_title));
        // The range is parsed from text into doubles before classification.
        double[] array = bodyFatDataParser.parseDoubleArray(item.ratioOfSkeletalMuscleRange);

        String state = bodyFatDataParser.getLabelForValueI(array, item.ratioOfSkeletalMuscle);

        // For example, 41.3 with label L shows "41.3%  L", with two spaces before the label.
        value.setText(item.ratioOfSkeletalMuscle + "%  " + state);
        // A placeholder label means no click listener is added.
        if (!bodyFatDataParser.isPlaceholder(state)) {
            helper.addOnClickListener(R.id.content);
        }
    }

}
