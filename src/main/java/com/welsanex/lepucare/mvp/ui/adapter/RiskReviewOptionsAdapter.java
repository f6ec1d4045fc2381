/*
 * Draws one answer option per bean as its key, a dot and its value, so key A and value Yes give
 * A.Yes, next to a selected or unselected check image. Flags are only read here;
 * RiskReviewAdapter's tap handlers change them and then redraw this list.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.RiskReviewOptionsBean;

import java.util.List;

public class RiskReviewOptionsAdapter extends BaseQuickAdapter<RiskReviewOptionsBean, BaseViewHolder> {

    public RiskReviewOptionsAdapter(int layoutResId, @Nullable List<RiskReviewOptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RiskReviewOptionsBean item) {
        ImageView ivSelect = helper.getView(R.id.iv_select);
        helper.setText(R.id.tv_option, item.getOptionKey() + "." + item.getOptionValue());
        // Both branches set a background, so a recycled row never keeps the previous option's
        // state.
        if (item.isSelect()) {
            ivSelect.setBackgroundResource(R.drawable.d_option_select_true);
        } else {
            ivSelect.setBackgroundResource(R.drawable.d_option_select_false);
        }
    }
}
