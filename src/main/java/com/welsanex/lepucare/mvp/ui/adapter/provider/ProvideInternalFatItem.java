/*
 * Fills the shared metric row (view type 11) with the visceral-fat level and a label from
 * getLabelForValueZ, which classifies the level against the item's range string. The shown number
 * is raised to at least 2.0. Taps are reported only when the label is a real one.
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

public class ProvideInternalFatItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 11;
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
        img.setImageResource(R.drawable.ic_fat_visceral_fat);

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView value = helper.getView(R.id.tv_value);
        double[] array = bodyFatDataParser.parseDoubleArray(item.levelOfVisceralFatRange);

        // This local copy is used only for display, so the item's stored level is left unchanged.
        double internalFat = item.levelOfVisceralFat;
        // 不大于2的时候，显示为2
        if (internalFat <= 2) {
            internalFat = 2.0;
        }
        tvTitle.setText(mContext.getResources().getString(R.string.fat_visceral_fat_title));
        // The label comes from the raw level, not the raised one; for example, level 1.0 shows
        // "2.0  " followed by the label the parser gives for 1.0.
        String state = bodyFatDataParser.getLabelForValueZ(array, item.levelOfVisceralFat);
        value.setText(internalFat + "  " + state);

        // A placeholder label leaves the row without a click listener.
        if (!bodyFatDataParser.isPlaceholder(state)) {
            helper.addOnClickListener(R.id.content);
        }
    }

}
