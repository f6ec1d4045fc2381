/*
 * Fills each home row with a device name and its drawable resource, and registers the row
 * container for child-click callbacks.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.HomeDevicesBean;

import java.util.List;

public class HomeTypeAdapter extends BaseQuickAdapter<HomeDevicesBean, BaseViewHolder> {
    public HomeTypeAdapter(int layoutResId, @Nullable List<HomeDevicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDevicesBean item) {
        ((TextView) helper.getView(R.id.tv_Name)).setText(item.getName());
        ((ImageView) helper.getView(R.id.iv_Price)).setImageResource(item.getDrawable());
        // Without this registration, the adapter's item child-click listener is not told about
        // taps on Rl_Item.
        helper.addOnClickListener(R.id.Rl_Item);
    }

}
