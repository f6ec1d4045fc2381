/*
 * Shows BeanCombo service packages as list rows: each row gets its AI times and amount with
 * localized unit suffixes, and a check icon marks the selected entry. getSelected reads back which
 * package carries the flag.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.mvp.model.entity.BeanCombo;

public class ServiceGetAdapter extends BaseQuickAdapter<BeanCombo, BaseViewHolder> {
    public ServiceGetAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Scans the adapter data in order and returns the first bean flagged selected, or null when
     * the list is empty or none is flagged.
     */
    public BeanCombo getSelected() {
        for (BeanCombo bean : getData())
            if (bean.selected) return bean;
        return null;
    }


    @Override
    public void convert(BaseViewHolder helper, BeanCombo item) {
        helper.setText(com.welsanex.lepucare.R.id.tv_service_ai_times, item.AITimes + mContext.getString(com.welsanex.lepucare.R.string.ai_times_unit));
        helper.setText(com.welsanex.lepucare.R.id.tv_service_amount, item.Amount + mContext.getString(com.welsanex.lepucare.R.string.service_amount_unit));
        // The icon only mirrors the flag, so a row must be rebound to show a changed selection.
        helper.setVisible(com.welsanex.lepucare.R.id.iv_service_selected, item.selected);

    }
}
