/*
 * Binds time entries for a dialog list, coloring the time text with text_blue when the entry is
 * selected and with ed_text otherwise.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvvm.data.MarkAdapterDataBean;

import java.util.List;

public class MarkTimeDialogAdapter extends BaseQuickAdapter<MarkAdapterDataBean, BaseViewHolder> {

    public MarkTimeDialogAdapter(int layoutResId, @Nullable List<MarkAdapterDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MarkAdapterDataBean item) {
        TextView tv=helper.getView(R.id.tv_LeftData);
        // Both branches set a color, so a recycled row does not keep the previous row's highlight.
        // Context.getColor needs API 23 or later.
        if (item.isSelect()){
            tv.setTextColor(mContext.getColor(R.color.text_blue));
        }else {
            tv.setTextColor(mContext.getColor(R.color.ed_text));
        }
        helper.setText(R.id.tv_LeftData, item.getTime());
    }
}
