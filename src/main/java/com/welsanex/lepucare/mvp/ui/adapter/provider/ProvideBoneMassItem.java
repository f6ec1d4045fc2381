/*
 * Fills the shared metric row (view type 10) with bone mass in kilograms and a label from
 * getLabelForValue. That method classifies the mass against the bone-mass range string. Taps are
 * reported only when the label is a real one.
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

public class ProvideBoneMassItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 10;
    }

    @Override
    public int layout() {
        return R.layout.item_fat_scale_row;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        BodyFatItem item = (BodyFatItem) data.get("item");
        boolean isOpen = (boolean) data.get("isOpen");


        BodyFatDataParser bodyFatDataParser = new BodyFatDataParser();
        ImageView img = helper.getView(R.id.icon);
        img.setImageResource(R.drawable.ic_fat_bone_mass);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvValue = helper.getView(R.id.tv_value);

        // The range text is parsed into doubles before classification.
        double[] array = bodyFatDataParser.parseDoubleArray(item.weightOfBoneRange);
        tvTitle.setText(mContext.getResources().getString(R.string.fat_bone_mass_title));
        // This row uses the parser's plain getLabelForValue, while the other rows use lettered
        // variants.
        String state = bodyFatDataParser.getLabelForValue(array, item.weightOfBone);
        // For example, 2.8 with label L shows "2.8kg  L".
        tvValue.setText(item.weightOfBone + "kg  " + state);
        // A placeholder label leaves the row without a click listener.
        if (!bodyFatDataParser.isPlaceholder(state)) {
            helper.addOnClickListener(R.id.content);
        }
    }

}
