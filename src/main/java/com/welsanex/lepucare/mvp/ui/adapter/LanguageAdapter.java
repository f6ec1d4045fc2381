/*
 * Binds language options to a fixed row layout, showing each name and tying the iv_button view's
 * visibility to the option's selected flag.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanLanguage;

public class LanguageAdapter extends BaseQuickAdapter<BeanLanguage, BaseViewHolder> {

    public LanguageAdapter() {
        // Starts with no data; items are supplied later.
        super(R.layout.list_item_language, null);
    }

    @Override
    public void convert(BaseViewHolder helper, BeanLanguage item) {
        helper.setText(R.id.tv_item, item.name);
        helper.setGone(R.id.iv_button, item.selected);
    }
}
