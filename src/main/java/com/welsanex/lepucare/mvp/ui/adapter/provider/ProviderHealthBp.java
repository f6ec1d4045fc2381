/*
 * Fills the blood-pressure card from the BPYMD value under "data". It shows the last systolic and
 * diastolic readings in the app's shared typeface. When there is no positive systolic reading, it
 * blanks both fields and hides two views instead. Clicks on the card and on its item layout both
 * go to the adapter.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.graphics.Typeface;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.BPYMD;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProviderHealthBp extends BaseHealthItemProvider {
    @Override
    public int viewType() {
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.adapter_health_bp;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        // The base class's convert runs first, before the inherited helper setViewsVisible is used
        // below.
        super.convert(helper, item, position);

        Typeface typeface = (Typeface) ArmsUtils.obtainAppComponentFromContext(mContext).extras().get(Const.TYPEFACE);

        helper.setTypeface(typeface, R.id.health_sleep_minute);
        helper.setTypeface(typeface, R.id.diastolic_tv);

        BPYMD bpymd = (BPYMD) item.get("data");

        // A systolic value of zero or less counts as no reading. For example, 120 over 80 shows
        // "120" and "80", while 0 blanks both fields.
        if (bpymd != null && bpymd.getLastSbp() > 0) {
            helper.setText(R.id.health_sleep_minute, String.valueOf(bpymd.getLastSbp()));
            helper.setText(R.id.diastolic_tv, String.valueOf(bpymd.getLastDbp()));
        } else {
            helper.setText(R.id.health_sleep_minute, "");
            helper.setText(R.id.diastolic_tv, "");

            setViewsVisible(false, R.id.health_sleep_h, R.id.health_sleep_h1);
        }

        helper.addOnClickListener(R.id.layout_bp);
        helper.addOnClickListener(R.id.health_item_layout);

    }
}
