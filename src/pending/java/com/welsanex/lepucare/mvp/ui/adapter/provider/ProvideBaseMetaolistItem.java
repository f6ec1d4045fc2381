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
        return 5;
    }

    @Override
    public int layout() {
        return 2131493261;
    }

    @Override
    public void convert(BaseViewHolder helper,
                        NormalMultipleEntity data, int position) {
        BodyFatItem bodyFatItem = (BodyFatItem) data.get("item");
        // The unboxing cast throws if the "isOpen" entry is missing.
        boolean isOpen = (boolean) data.get("isOpen");
        BodyFatDataParser parser = new BodyFatDataParser();

        ImageView iconImg = (ImageView)helper.getView(R.id.icon);
        iconImg.setImageResource(2131231239);
        TextView textName = helper.getView(2131297150);
        TextView textConclusion =helper.getView(2131298052);
        TextView textValue = (TextView) helper.getView(2131296917);
        LinearLayout linWarn = (LinearLayout) helper.getView(2131297363);
        final FatScaleItemRadioView radioView = helper.getView(2131297770);


        double[] bmrRanges = parser.m1(bodyFatItem.bmrRange);

        textName.setText(mContext.getResources().getString(2131820670));

        // The BMR text is the value, a localized unit, then the conclusion from the parsed ranges.
        String conclusion = parser.m(bmrRanges,bodyFatItem.bmr);

        textConclusion.setText(bodyFatItem.bmr+mContext.getResources().getString(2131821472)+conclusion);


        // The click target is registered only when g1 rejects the conclusion, the same rule as in
        // the BMI row.
        if (!parser.g1(conclusion))
            helper.addOnClickListener(2131297866);

    }



}
