/*
 * Lists credit records with a name, a time and a credit amount per row.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.BeanCreditsList;

public class MyScoreAdapter extends BaseQuickAdapter<BeanCreditsList, BaseViewHolder> {

    public MyScoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, BeanCreditsList item) {
        // String.valueOf lets numeric fields be shown without formatting; a null reference field
        // would display as the text null.
        helper.setText(R.id.item_cre, String.valueOf(item.CreditsName));
        helper.setText(R.id.item_mark, String.valueOf(item.RecordCreateTime));
        helper.setText(R.id.item_credits, String.valueOf(item.Credits));

    }
}
