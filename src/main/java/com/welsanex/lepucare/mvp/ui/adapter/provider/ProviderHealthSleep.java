/*
 * Fills the sleep card from strings stored in the item: two dates, an hour value and a minute
 * value each paired with a unit view, and a fatigue value. The three numeric fields use the app's
 * shared typeface. The base class's convert runs first, and the setText and setTextAndVisibility
 * helpers used here are not declared in this class.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.graphics.Typeface;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProviderHealthSleep extends BaseHealthItemProvider {


    @Override
    public int viewType() {
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.adapter_healthy_sleep;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        super.convert(helper, item, position);
        Typeface typeface = (Typeface) ArmsUtils.obtainAppComponentFromContext(mContext).extras().get(Const.TYPEFACE);
        helper.setTypeface(typeface, R.id.sleep_deep_tv, R.id.health_sleep_minute, R.id.health_item_hour_tv);
        LogUtils.i("sleep value", item.getString("hour"));
        setText(R.id.tv_date, item.getString("date"));
        setText(R.id.tv_date1, item.getString("date1"));
        // Each value is passed with the id of its unit view, so the value and its unit are handled
        // together.
        setTextAndVisibility(R.id.sleep_deep_tv, item.getString("hour"), R.id.sleep_deep_unit);
        setTextAndVisibility(R.id.health_sleep_minute,item.getString("minute"),R.id.sleep_light_unit);

        // health_item_hour_tv shows the fatigue value, not an hour count.
        setText(R.id.health_item_hour_tv, item.getString("fatigue"));

        LogUtils.i("sleep value", item.getString("hour"));

        helper.addOnClickListener(R.id.layout_sleep);
        helper.addOnClickListener(R.id.health_item_sleep_bg);
    }
}
