/*
 * Shows a list of strings, one per row, by writing each string into the row's tv_ecg_detail_hr
 * text view. The row layout and any initial data are passed to the constructor.
 */
package com.welsanex.lepucare.mvp.ui.adapter.th12;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.db.R;

import java.util.List;

public class EcgDetailSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EcgDetailSelectAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        TextView textView = baseViewHolder.getView(R.id.tv_ecg_detail_hr);
        textView.setText(item);
    }
}
