/*
 * Binds fatigue records to a simple list: the raw DeviceCreateTime value as text and the Fatigue
 * value drawn in an app-wide typeface.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.graphics.Typeface;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.constant.Const;

public class FatigueAdapter extends BaseQuickAdapter<ProtoBuf_80_data, BaseViewHolder> {


    public FatigueAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ProtoBuf_80_data item) {

        helper.setText(R.id.id_tv_test_time,
                String.valueOf(item.DeviceCreateTime));

        // The typeface comes from the app component's extras on every bind. The stored object must
        // be a Typeface or the cast fails.
        Typeface typeface = (Typeface) ArmsUtils.obtainAppComponentFromContext(mContext).extras().get(Const.TYPEFACE_KEY);
        helper.setTypeface(typeface, R.id.id_tv_data);
        helper.setText(R.id.id_tv_data,String.valueOf(item.Fatigue));
    }
}
