/*
 * Fills the shared metric row (view type 9) with fat mass in kilograms and a status label. The
 * label comes from the parser's A1 classification of that mass against the item's fat-mass range.
 * Taps are reported only when the label is a real one.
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

public class ProvideBodyFatMassItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 9;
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
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView value = helper.getView(R.id.tv_value);
        img.setImageResource(R.drawable.ic_fat_general);

        tvTitle.setText(mContext.getString(R.string.fat_fat_mass_title));
        // The range string is parsed inline and passed straight to getLabelForValueA1 together
        // with the measured mass.
        String state = bodyFatDataParser.getLabelForValueA1(bodyFatDataParser.parseDoubleArray(item.weightOfFatRange),item.weightOfFat);
        // The unit directly follows the number and two spaces come before the label; for example,
        // 15.2 with label L shows "15.2kg  L".
        value.setText(item.weightOfFat + "kg  " + state);
        // A placeholder label leaves the row without a click listener.
        if (!bodyFatDataParser.isPlaceholder(state)) {
            helper.addOnClickListener(R.id.content);
        }
    }

}
