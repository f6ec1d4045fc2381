/*
 * Single-choice list of type labels: every row shows its string, and only the row whose layout
 * position equals selectedPosition gets the bordered background.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;

import java.util.List;

public class ProductTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first label is highlighted before any choice is made.
     */
    public int selectedPosition = 0;

    public ProductTypeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type, item);
        TextView view = helper.getView(R.id.tv_type);
        if (selectedPosition == helper.getLayoutPosition()) {
            view.setBackgroundResource(R.drawable.round_rectangle_border_2d2a73_normal);
        } else {
            // Clearing the background matters because a recycled view may still carry the border
            // from a row that was selected earlier.
            view.setBackground(null);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
