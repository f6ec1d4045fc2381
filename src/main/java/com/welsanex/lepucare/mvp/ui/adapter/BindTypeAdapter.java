/*
 * Binds a list of strings into rows. Each string goes into the title text, and the iv_1 icon
 * reports taps through the adapter's child-click listener.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.db.R;

import java.util.List;

public class BindTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BindTypeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tvTtile = helper.getView(R.id.tv_device_title);
        tvTtile.setText(item);

        // Registering iv_1 routes taps on the icon to the adapter's child-click listener along
        // with the row position, rather than to the whole row.
        helper.addOnClickListener(R.id.iv_1);
    }
}
