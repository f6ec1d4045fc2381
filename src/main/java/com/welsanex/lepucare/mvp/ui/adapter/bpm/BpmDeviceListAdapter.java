/*
 * Lists Bluetooth objects, writing each one's name into the row text and applying the
 * bottom-stroke background on every bind.
 */
package com.welsanex.lepucare.mvp.ui.adapter.bpm;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.R;

public class BpmDeviceListAdapter extends BaseQuickAdapter<Bluetooth, BaseViewHolder> {
    public boolean useCustomName;
    public String customName;


    public BpmDeviceListAdapter(int layoutResId) {
        super(layoutResId);
        this.useCustomName = false;
        this.customName = "";
    }

    @Override
    public void convert(BaseViewHolder helper, Bluetooth item) {
        helper.setText(R.id.id_07ba, item.getName());
        // The background is set on every bind, so recycled rows always get the same drawable.
        helper.setBackgroundRes(R.id.ll_background, R.drawable.shape_stroke_bottom_white);
    }

    public void setCustomName(String name) {
        this.customName = name;
    }
}
