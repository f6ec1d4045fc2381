/*
 * Fills the shared metric row (view type 8) with muscle mass in kilograms and a label from
 * getLabelForValueL. That method classifies the mass against the item's muscle-mass range string.
 * The row reports taps only when the label is a real one.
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

public class ProvideMuscleMassItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 8;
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
        img.setImageResource(R.drawable.ic_fat_muscle_mass);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView value = helper.getView(R.id.tv_value);
        // The range arrives as text and is parsed into doubles before classification.
        double[] array = bodyFatDataParser.parseDoubleArray(item.weightOfMuscleRange);

        tvTitle.setText(mContext.getResources().getString(R.string.fat_muscle_mass_title));

        String state = bodyFatDataParser.getLabelForValueL(array, item.weightOfMuscle);

        // For example, 52.1 with label L shows "52.1kg  L", with two spaces before the label.
        value.setText(item.weightOfMuscle + "kg  " + state);
        // A placeholder label leaves the row without a click listener.
        if (!bodyFatDataParser.isPlaceholder(state)) {
            helper.addOnClickListener(R.id.content);
        }
    }

}
