/*
 * Binds the type-900 card by only applying the app's shared typeface, taken from the app
 * component's extras under Const.TYPEFACE, to health_item_hr_tv. It reads no item data and does
 * not call super.convert.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.graphics.Typeface;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProviderPpgAcc extends BaseHealthItemProvider {
    @Override
    public int viewType() {
        return 900;
    }

    @Override
    public int layout() {
        return R.layout.adapter_health_ppg_acc;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {

        Typeface typeface = (Typeface) ArmsUtils.obtainAppComponentFromContext(mContext).extras().get(Const.TYPEFACE);
        helper.setTypeface(typeface, R.id.health_item_hr_tv);
    }
}
