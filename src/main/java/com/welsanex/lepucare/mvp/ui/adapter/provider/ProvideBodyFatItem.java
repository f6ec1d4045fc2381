/*
 * Fills the shared metric row (view type 2) with the body-fat percentage and a status label, found
 * by placing that value within the item's range string. The row is registered for clicks only when
 * the parser returns a real label rather than its placeholder.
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

public class ProvideBodyFatItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 2;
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
        img.setImageResource(R.drawable.ic_fat_body_fat);

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView value = helper.getView(R.id.tv_value);
        // The range arrives as a string and must be parsed into doubles before the value can be
        // classified against it.
        double[] array = bodyFatDataParser.parseDoubleArray(item.ratioOfFatRange);
        tvTitle.setText(mContext.getResources().getString(R.string.fat_body_fat_title));

        String state = bodyFatDataParser.getLabelForValueX1(array, item.ratioOfFat);

        // Two spaces separate the number from the label; for example, 22.5 with label L shows
        // "22.5%  L".
        value.setText(item.ratioOfFat + "%  " + state);
        // A placeholder label leaves the row without a click listener, so only rows with a real
        // label report taps to the adapter.
        if (!bodyFatDataParser.isPlaceholder(state)) {
            helper.addOnClickListener(R.id.content);
        }
    }

}
