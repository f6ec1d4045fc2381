/*
 * Shows a single-choice list of purchase types. Each string row takes its icon from the parallel
 * iconResIds array by position, and only the row at selectedPosition shows the "on" mark.
 * setSelectedPosition moves the mark.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.db.R;

import java.util.List;

public class BuyTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * This defaults to 0, so the first row is marked until another position is set.
     */
    public int selectedPosition;
    /**
     * The array must have at least as many entries as there are data items, or binding a later row
     * throws ArrayIndexOutOfBoundsException.
     */
    public int[] iconResIds;

    public BuyTypeAdapter(int layoutResId, @Nullable List<String> data,int iconId[]) {
        super(layoutResId, data);
        this.iconResIds =iconId;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView ivIcon = helper.getView(R.id.iv_buy_type);
        ImageView ivSelect = helper.getView(R.id.iv_select);

        // Icons are matched by layout position, so the array order must follow the data order.
        ivIcon.setBackgroundResource(iconResIds[helper.getLayoutPosition()]);

        if (selectedPosition == helper.getLayoutPosition()){
            ivSelect.setBackgroundResource(R.drawable.usercenter_select_on);
        }else {
            ivSelect.setBackgroundResource(R.drawable.usercenter_select_off);
        }
        helper.setText(R.id.tv_buy_type,item);
    }

    public void setSelectedPosition(int pos){
        this.selectedPosition = pos;
        // Rebinding every row clears the mark from the previously selected row.
        notifyDataSetChanged();
    }
}
