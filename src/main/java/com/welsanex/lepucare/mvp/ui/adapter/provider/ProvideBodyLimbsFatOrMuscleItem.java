package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.text.TextUtils;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

/**
 * Renders one limb panel (both arms, both legs) either for fat or for muscle, chosen per item by
 * the "isFat" flag.
 */
public class ProvideBodyLimbsFatOrMuscleItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 27;
    }

    @Override
    public int layout() {
        return 2131493587;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        BodyFatItem data = (BodyFatItem) item.get("item");
        // Unboxing cast: the entity must carry an "isFat" Boolean or this throws before the null
        // check below.
        boolean isFat = (boolean) item.get("isFat");
        if (data == null)
            return;

        // Every label is reset on each bind, so a recycled holder never keeps the fat/muscle text
        // of a previous item.
        helper.setText(2131301265, mContext.getString(isFat ? 2131887712 : 2131887713));
        helper.setText(2131300921, mContext.getString(isFat ? 2131887701 : 2131887702));
        helper.setText(2131301141, mContext.getString(isFat ? 2131888506 : 2131888507));
        helper.setText(2131300907, mContext.getString(isFat ? 2131887699 : 2131887700));
        helper.setText(2131301087, mContext.getString(isFat ? 2131888504 : 2131888505));


        // Ratios are strings; an empty or null one falls back to the "no data" text in
        // bindRatioText.
        bindRatioText(helper, 2131300922, isFat ? data.leftArmRatioOfFat : data.leftArmRatioOfMuscle);
        bindRatioText(helper, 2131301142, isFat ? data.rightArmRatioOfFat : data.rightArmRatioOfMuscle);
        bindRatioText(helper, 2131300908, isFat ? data.leftLegRatioOfFat : data.leftLegRatioOfMuscle);
        bindRatioText(helper, 2131301088, isFat ? data.rightLegRatioOfFat : data.rightLegRatioOfMuscle);


    }

    // Shows the ratio, or the "no data" text when it is empty
    public final void bindRatioText(BaseViewHolder helper, int viewId, String ratio) {
        if (TextUtils.isEmpty(ratio)) {
            helper.setText(viewId, mContext.getString(2131887946));
        } else {
            helper.setText(viewId, ratio);
        }
    }
}
