package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.mvp.model.entity.BeanCombo;

public class ServiceGetAdapter extends BaseQuickAdapter<BeanCombo, BaseViewHolder> {
    public ServiceGetAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Returns the first bean whose selected flag is set, scanning in list order; null when none is
     * selected or the list is empty.
     */
    public BeanCombo getSelected() {
        for (BeanCombo bean : getData())
            if (bean.selected) return bean;
        return null;
    }


    @Override
    public void convert(BaseViewHolder helper, BeanCombo item) {
        // Each row shows the count and the amount, each followed by a localized suffix, and the
        // marker view is visible only for the selected bean.
        helper.setText(2131297161, item.AITimes + mContext.getString(2131822102));
        helper.setText(2131297159, item.Amount + mContext.getString(2131822656));
        helper.setVisible(2131297160, item.selected);

    }
}
