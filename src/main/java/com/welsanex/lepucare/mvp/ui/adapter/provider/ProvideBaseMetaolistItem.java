/*
 * Renders the basal metabolic rate row of a body-fat result list, with the BMR icon and a
 * localized title. The BodyFatItem stored under "item" supplies the bmr value and its range
 * string. The parser rates the value against the parsed range, and the row shows value, unit and
 * label together. The row takes clicks only when the label is not a placeholder.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.view.FatScaleItemRadioView;

public class ProvideBaseMetaolistItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {


    @Override
    public int viewType() {
        // View type 5 sends entities of this kind to this provider.
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.item_fat_scale_row;
    }

    @Override
    public void convert(BaseViewHolder helper,
                        NormalMultipleEntity data, int position) {
        BodyFatItem bodyFatItem = (BodyFatItem) data.get("item");
        // The cast unboxes, so the entity must hold a Boolean under "isOpen" or this line throws.
        boolean isOpen = (boolean) data.get("isOpen");
        BodyFatDataParser parser = new BodyFatDataParser();

        ImageView iconImg = (ImageView)helper.getView(R.id.icon);
        iconImg.setImageResource(R.drawable.ic_fat_bmr);
        TextView textName = helper.getView(R.id.tv_item_name);
        TextView textConclusion =helper.getView(R.id.tv_item_unit);
        TextView textValue = (TextView) helper.getView(R.id.tv_item_title);
        LinearLayout linWarn = (LinearLayout) helper.getView(R.id.lin_warn);
        final FatScaleItemRadioView radioView = helper.getView(R.id.view_item_body_fat_radio);


        double[] bmrRanges = parser.parseDoubleArray(bodyFatItem.bmrRange);

        textName.setText(mContext.getResources().getString(R.string.fat_bmr_title));

        // Uses the M labelling method, where the BMI row uses the G method.
        String conclusion = parser.getLabelForValueM(bmrRanges,bodyFatItem.bmr);

        textConclusion.setText(bodyFatItem.bmr+mContext.getResources().getString(R.string.fat_bmr_unit)+conclusion);


        // A row whose label the parser flags as a placeholder gets no click on its content view.
        if (!parser.isPlaceholder(conclusion))
            helper.addOnClickListener(R.id.content);

    }



}
