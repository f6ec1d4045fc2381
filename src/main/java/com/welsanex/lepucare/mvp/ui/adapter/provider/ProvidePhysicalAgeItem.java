/*
 * Fills the shared metric row (view type 13) with physical age, taken from a user record loaded by
 * the item's fatLable rather than from the measurement itself. When a record is found, its age is
 * shown and taps are enabled. Otherwise a fallback string appears and no click listener is added.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.widget.ImageView;
import android.widget.TextView;

import com.welsanex.lepucare.R;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvidePhysicalAgeItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 13;
    }

    @Override
    public int layout() {
        return R.layout.item_fat_scale_row;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        BodyFatItem item = (BodyFatItem) data.get("item");
        boolean isOpen = (boolean) data.get("isOpen");
        ImageView img = helper.getView(R.id.icon);
        img.setImageResource(R.drawable.ic_fat_physical_age);

        TextView tvTitle = helper.getView(R.id.tv_title);

        TextView value = helper.getView(R.id.tv_value);
        // Static lookup keyed by fatLable; a null result is handled just below.
        BodyFatUserBean bodyFatUserBean = BodyFatDataParser.loadUserBeanByFamilyId(item.fatLable);
        tvTitle.setText(mContext.getResources().getString(R.string.fat_physical_age_title));
        if (bodyFatUserBean != null) {
            // Appending an empty string turns the age into text, so setText does not read it as a
            // resource id.
            value.setText(bodyFatUserBean.getFatScaleAge() + "");
            helper.addOnClickListener(R.id.content);
        } else {
            // This is the same fallback string the heart-rate row uses when its range is missing;
            // no click listener is added.
            value.setText(mContext.getString(R.string.fat_heart_rate));
        }
    }

}
