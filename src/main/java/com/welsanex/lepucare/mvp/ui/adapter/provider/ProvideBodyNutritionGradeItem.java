/*
 * Fills the shared metric row (view type 15) with a nutrition-grade title and a label looked up
 * from the item's nutrition state level. Unlike the range-based rows, this row always registers
 * its tap.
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

public class ProvideBodyNutritionGradeItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 15;
    }

    @Override
    public int layout() {
        return R.layout.item_fat_scale_row;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        BodyFatItem item = (BodyFatItem) data.get("item");
        BodyFatDataParser bodyFatDataParser = new BodyFatDataParser();

        TextView baseHeartRate = helper.getView(R.id.tv_title);
        TextView heartRate = helper.getView(R.id.tv_value);
        ImageView img = helper.getView(R.id.icon);

        img.setImageResource(R.drawable.ic_fat_general);
        baseHeartRate.setText(mContext.getResources().getString(R.string.fat_nutrition_grade_title));

        // The cast to int drops any fractional part of the state before the level lookup.
        heartRate.setText(bodyFatDataParser.getLabelByLevel((int) item.stateOfNutrition));
        // There is no placeholder check here, so the row reports taps whatever label was returned.
        helper.addOnClickListener(R.id.content);
    }

}
