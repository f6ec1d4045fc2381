/*
 * Fills one row with a BodyFatItem's arm and leg ratios, switching every caption and value between
 * fat and muscle by the entity's isFat flag. convert reads the record and the flag, sets five
 * captions from string resources, and passes each limb's ratio to bindRatioText, which shows a
 * fallback string for empty values.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.text.TextUtils;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvideBodyLimbsFatOrMuscleItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 27;
    }

    @Override
    public int layout() {
        return R.layout.provide_body_limbs_fat_or_muscle_item;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        BodyFatItem data = (BodyFatItem) item.get("item");
        // The entity must carry an "isFat" Boolean, because unboxing a missing value throws before
        // the record check below.
        boolean isFat = (boolean) item.get("isFat");
        // With no record, nothing in the row is bound.
        if (data == null)
            return;

        helper.setText(R.id.tv_title, mContext.getString(isFat ? R.string.str_0660 : R.string.str_0661));
        helper.setText(R.id.id_1239, mContext.getString(isFat ? R.string.str_0655 : R.string.str_0656));
        helper.setText(R.id.id_1315, mContext.getString(isFat ? R.string.str_097a : R.string.str_097b));
        helper.setText(R.id.id_122b, mContext.getString(isFat ? R.string.str_0653 : R.string.str_0654));
        helper.setText(R.id.id_12df, mContext.getString(isFat ? R.string.str_0978 : R.string.str_0979));


        // All four limbs read from the same record, so one BodyFatItem serves both the fat and the
        // muscle form of the row.
        bindRatioText(helper, R.id.id_123a, isFat ? data.leftArmRatioOfFat : data.leftArmRatioOfMuscle);
        bindRatioText(helper, R.id.id_1316, isFat ? data.rightArmRatioOfFat : data.rightArmRatioOfMuscle);
        bindRatioText(helper, R.id.id_122c, isFat ? data.leftLegRatioOfFat : data.leftLegRatioOfMuscle);
        bindRatioText(helper, R.id.id_12e0, isFat ? data.rightLegRatioOfFat : data.rightLegRatioOfMuscle);


    }

    // Shows the ratio, or the "no data" text when it is empty
    public final void bindRatioText(BaseViewHolder helper, int viewId, String ratio) {
        // TextUtils.isEmpty counts both null and "" as empty, so a missing ratio shows the no-data
        // string instead of a blank cell.
        if (TextUtils.isEmpty(ratio)) {
            helper.setText(viewId, mContext.getString(R.string.str_074a));
        } else {
            helper.setText(viewId, ratio);
        }
    }
}
