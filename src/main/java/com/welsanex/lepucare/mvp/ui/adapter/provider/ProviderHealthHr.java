/*
 * Shows the average heart rate from the HeartYMD value under "data", in the app's shared typeface.
 * When the average is missing or not positive, it blanks the number and hides an icon view. It
 * does not call super.convert.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.graphics.Typeface;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.HeartYMD;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProviderHealthHr extends BaseHealthItemProvider {
    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.adapter_health_hr;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {

        Typeface typeface = (Typeface) ArmsUtils.obtainAppComponentFromContext(mContext).extras().get(Const.TYPEFACE);
        helper.setTypeface(typeface, R.id.health_item_hr_tv);

        HeartYMD heartYMD = (HeartYMD) item.get("data");
        // An average of 0 or less is treated like a missing value; an average of 72 is shown as
        // "72".
        if (heartYMD != null && heartYMD.getAvg() > 0) {
            helper.setText(R.id.health_item_hr_tv, String.valueOf(heartYMD.getAvg()));
        } else {
            helper.setText(R.id.health_item_hr_tv, "");
            helper.setVisible(R.id.health_item_uh_iv, false);
        }
    }
}
