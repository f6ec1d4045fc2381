/*
 * Fills the shared metric row (view type 3) with body weight and a label from getLabelForValueT,
 * which classifies the weight against the item's weight range string. The row reports taps only
 * when that label is real.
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

public class ProvideBodyWeightItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {


    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_fat_scale_row;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        BodyFatItem item = (BodyFatItem) data.get("item");
        BodyFatDataParser bodyFatDataParser = new BodyFatDataParser();

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView value = helper.getView(R.id.tv_value);
        ImageView img = helper.getView(R.id.icon);
        img.setImageResource(R.drawable.ic_fat_body_weight);

        tvTitle.setText(mContext.getResources().getString(R.string.fat_weight_title));
        // The range text is parsed into doubles inline and classified together with the measured
        // weight.
        String state = bodyFatDataParser.getLabelForValueT(bodyFatDataParser.parseDoubleArray(item.weightRange), item.weight);
        // For example, 68.4 with label L shows "68.4kg  L".
        value.setText(item.weight + "kg  " + state);
        // A placeholder label leaves the row without a click listener.
        if (!bodyFatDataParser.isPlaceholder(state)) {
            helper.addOnClickListener(R.id.content);
        }
    }

}
