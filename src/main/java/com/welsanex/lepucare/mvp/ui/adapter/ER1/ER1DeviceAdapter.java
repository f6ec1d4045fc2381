/*
 * Lists Bluetooth objects, one name text per row, using the library2944 BaseQuickAdapter.
 */
package com.welsanex.lepucare.mvp.ui.adapter.ER1;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.R;

public class ER1DeviceAdapter extends BaseQuickAdapter<Bluetooth, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, Bluetooth item) {
        // The row text is whatever item.getName() returns.
        helper.setText(R.id.name, item.getName());
    }

    /**
     * Passes 0 as the layout id; the public constructor takes a real one.
     */
    protected ER1DeviceAdapter() {
        super(0);
    }

    public ER1DeviceAdapter(int layoutResId) {
        super(layoutResId);
    }
}
