/*
 * Shows each string item in the id_tv_text view of a row.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;

public class MarkDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Only this package and subclasses can create it, always with layout id 0.
     */
    protected MarkDialogAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.id_tv_text, item);
    }
}
