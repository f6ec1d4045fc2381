/*
 * Fills the shared metric row (view type 14) with a base heart-rate title and the fat-burning
 * heart-rate range from the row's BodyFatItem. The row's tap is enabled only when both bounds of
 * the range exist.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.widget.ImageView;
import android.widget.TextView;

import com.welsanex.lepucare.R;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvideBodyFatBurningHRItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 14;
    }

    @Override
    public int layout() {
        return R.layout.item_fat_scale_row;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        BodyFatItem item = (BodyFatItem) data.get("item");

        TextView baseHeartRate = helper.getView(R.id.tv_title);
        TextView heartRate = helper.getView(R.id.tv_value);
        ImageView img = helper.getView(R.id.icon);

        img.setImageResource(R.drawable.ic_fat_general);

        baseHeartRate.setText(mContext.getString(R.string.fat_base_heart_rate));
        // If either bound is missing, a fallback string replaces the range and no click listener
        // is added, so tapping the row reports nothing to the adapter.
        if (item.rateOfBurnFat_Max == null || item.rateOfBurnFat_Min == null) {
            heartRate.setText(mContext.getString(R.string.fat_heart_rate));
        } else {
            // The bounds are joined with a hyphen; for example, min 120 and max 150 show as
            // "120-150".
            heartRate.setText(item.rateOfBurnFat_Min + "-" + item.rateOfBurnFat_Max);
            helper.addOnClickListener(R.id.content);
        }
    }

}
