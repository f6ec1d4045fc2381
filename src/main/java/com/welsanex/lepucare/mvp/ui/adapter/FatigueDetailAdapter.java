/*
 * Binds (timestamp text, fatigue value) pairs, showing only the clock part of the time and the
 * value.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import androidx.core.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.db.R;

import org.jetbrains.annotations.NotNull;

public class FatigueDetailAdapter extends BaseQuickAdapter<Pair<String,Integer>, BaseViewHolder> {
    public FatigueDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, Pair<String, Integer> item) {

        // Takes characters 11–16, the "HH:mm" of a "yyyy-MM-dd HH:mm…" string. The string must be
        // at least 16 characters long.
        String time= item.first.substring(11,16);
        helper.setText(R.id.id_fatigue_time,time);
        // A null value is shown as the text "null".
        helper.setText(R.id.id_fatigue_value,""+ String.valueOf(item.second));
    }
}
