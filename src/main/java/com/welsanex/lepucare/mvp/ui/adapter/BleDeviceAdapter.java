/*
 * Lists WristBand devices by name. The single selectedState value, set through setSelectedState,
 * picks the background of every row at once: state 1 gives the orange highlight, and any other
 * value gives the default shape.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.db.R;
import com.melsavia.blemidautumn.bean.WristBand;

public class BleDeviceAdapter extends BaseQuickAdapter<WristBand, BaseViewHolder> {

    public int selectedState;

    public BleDeviceAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WristBand wristBand) {
        baseViewHolder.setText(R.id.tv_device_name,wristBand.getName());

        // The state is adapter-wide rather than per item, so every bound row gets the same
        // background.
        if (selectedState == 1){
            baseViewHolder.setBackgroundResource(R.id.rl,R.drawable.bg_solid_orange_200dp);
        }else {
            baseViewHolder.setBackgroundResource(R.id.rl,R.drawable.rc_shape);
        }

    }

    /**
     * Nothing is refreshed here, so rows already on screen keep their old background until the
     * adapter is notified or rebound.
     */
    public void setSelectedState(int state){
        this.selectedState = state;

    }
}
