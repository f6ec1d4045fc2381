/*
 * Binds one body-composition row that shows either fat or muscle figures for the four limbs,
 * chosen by the entity's "isFat" flag. The same flag picks the section title, the four limb
 * captions and which four ratio fields of the MemberBodyFatBean stored under "item" are displayed.
 * Each ratio then goes through setLimbRatioText, so an empty reading shows a placeholder rather
 * than a blank view.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.text.TextUtils;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.MemberBodyFatBean;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class MemberProvideBodyLimbsFatOrMuscleItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {



    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {

        MemberBodyFatBean bean = item.get("item");
        // isFat is unboxed to a primitive boolean before the bean check, so every entity bound
        // here must carry this key.
        boolean isFat = item.get("isFat");

        // Without a bean, nothing in the row is set, including the titles.
        if (bean == null){
            return;
        }

        helper.setText(R.id.tv_title, mContext.getString(isFat ? R.string.tv_fat : R.string.tv_muscle));
        helper.setText(R.id.tv_live_title, mContext.getString(isFat ?  R.string.fat_analysis_left_arm:R.string.muscle_analysis_left_arm));

        helper.setText(R.id.tv_right_title, mContext.getString(isFat ? R.string.fat_analysis_right_arm : R.string.muscle_analysis_right_arm));

        helper.setText(R.id.tv_left_leg_title, mContext.getString(isFat ? R.string.fat_analysis_left_leg : R.string.muscle_analysis_left_leg));
        helper.setText(R.id.tv_right_leg_title, mContext.getString(isFat ? R.string.fat_analysis_right_leg : R.string.muscle_analysis_right_leg));

        // 左臂
        setLimbRatioText(helper, R.id.tv_live, isFat ? bean.leftArmRatioOfFat : bean.leftArmRatioOfMuscle);
        // 右臂
        setLimbRatioText(helper, R.id.tv_right, isFat ? bean.rightArmRatioOfFat : bean.rightArmRatioOfMuscle);
        // 左腿
        setLimbRatioText(helper, R.id.tv_left_leg, isFat ? bean.leftLegRatioOfFat : bean.leftLegRatioOfMuscle);
        // 右腿
        setLimbRatioText(helper, R.id.tv_right_leg, isFat ? bean.rightLegRatioOfFat : bean.rightLegRatioOfMuscle);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one shows the empty_data_string
     * text; any other string, even "0", is shown unchanged.
     */
    public final void setLimbRatioText(BaseViewHolder helper, int viewId, String ratio) {
        if (TextUtils.isEmpty(ratio)){
            helper.setText(viewId, mContext.getString(R.string.empty_data_string));
        }else{
            helper.setText(viewId, ratio);
        }
    }




    @Override
    public int viewType() {
        // Rows of type 27 are drawn by this provider with the item_member_provide_body_other_item
        // layout.
        return 27;
    }

    @Override
    public int layout() {
        return R.layout.item_member_provide_body_other_item;
    }
}
