/*
 * Renders the BMI row of a body-fat result list. It reads the BodyFatItem stored under "item" in
 * the entity, rates its bmi against the parsed bmiRange and shows the value followed by that
 * label. The row takes clicks only when the label is not a placeholder.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.widget.TextView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvideBMIItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {



    @Override
    public int viewType() {
        // View type 1 is the key the multi-type adapter uses to send entities to this provider.
        return 1;
    }

    @Override
    public int layout() {
        return com.welsanex.lepucare.R.layout.item_fat_scale_row;
    }

    @Override
    public void convert(BaseViewHolder helper,
                        NormalMultipleEntity data, int position) {
        BodyFatItem bodyFatItem = (BodyFatItem) data.get("item");
        BodyFatDataParser parser = new BodyFatDataParser();

        TextView textName = helper.getView(com.welsanex.lepucare.R.id.tv_item_name);
        TextView textConclusion =helper.getView(com.welsanex.lepucare.R.id.tv_item_unit);
        textName.setText("BMI");



        double[] bmiRanges = parser.parseDoubleArray(bodyFatItem.bmiRange);
        String conclusion = parser.getLabelForValueG(bmiRanges,bodyFatItem.bmi);
        textConclusion.setText(bodyFatItem.bmi+"  "+conclusion);


        // The content view gets a click only when the parser does not flag the label as a
        // placeholder, so a row with a placeholder label gets no click.
        if (!parser.isPlaceholder(conclusion))
            helper.addOnClickListener(com.welsanex.lepucare.R.id.content);


    }

}
