/*
 * Binds the ideal-body-weight row (view type 10) in a multi-type body-fat result list. It reads a
 * BodyFatItem and an expand flag from the entity and shows the ideal weight in kg in the title. It
 * then rates the current weight against the parsed weight range. Unless that rating is a
 * placeholder, it makes the row clickable and passes the range, labels and colours to the radio
 * view.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.view.FatScaleItemRadioView;

public class ProvideIdealBodyWeightItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {


    @Override
    public int viewType() {
        return 10;
    }

    @Override
    public int layout() {
        return R.layout.item_fat_scale_result_general;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {

        // The entity must carry "item" and "isOpen". Casting a missing "isOpen" to boolean unboxes
        // null and throws.
        BodyFatItem mBodyFatItem = (BodyFatItem)data.get("item");
        boolean isOpen = (boolean)data.get("isOpen");

        BodyFatDataParser utils = new BodyFatDataParser();

        ImageView ivIcon = helper.getView(R.id.icon);
        ivIcon.setImageResource(R.drawable.ic_ideal_body_weight);

        ImageView ivIsOpen = helper.getView(R.id.ivIsOpen);
        // The arrow points up when the row is expanded and down when it is collapsed.
        ivIsOpen.setImageResource(isOpen ? R.drawable.ic_jiantou_up : R.drawable.ic_jiantou_down);

        TextView tvTitle = helper.getView(R.id.title);
        TextView tvLevel = helper.getView(R.id.tvLevel);
        TextView tvEvaluation = helper.getView(R.id.tvEvaluation);
        LinearLayout llContent = helper.getView(R.id.llContent);

        FatScaleItemRadioView radioView = helper.getView(R.id.radioView);

        // The parsed range drives both the level label and the radio view, which also receives the
        // current weight.
        double[] weightRangeArray = utils.parseDoubleArray(mBodyFatItem.weightRange);

        tvTitle.setText(mContext.getResources().getString(R.string.ideal_body_weight) + "  " + mBodyFatItem.idealWeight + "kg");
        String tvLevelStr = utils.getLabelForValueT(weightRangeArray, mBodyFatItem.weight);

        tvLevel.setText(tvLevelStr);
        tvEvaluation.setText(mContext.getResources().getString(R.string.evaluation));

        // With a placeholder label, the details stay hidden and no click listener is added, so the
        // row cannot expand.
        if(utils.isPlaceholder(tvLevelStr)){
            llContent.setVisibility(View.GONE);
        } else {
            helper.addOnClickListener(R.id.rlItem);
            // The details panel is shown only while isOpen is true.
            llContent.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            radioView.setParams(weightRangeArray, utils.getLabelsU(), utils.getColorsV(), mBodyFatItem.weight);
        }

    }
}
