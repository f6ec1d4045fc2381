/*
 * Binds mark records to rows with a time, remark text and a set of tags built from the
 * pipe-separated mark string.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.example.model.markui.FlowLayout;
import com.welsanex.lepucare.R;
import com.evvelor.lib.duoek.model.MarkBean;

import java.util.List;

public class MarkDataAdapter extends BaseQuickAdapter<MarkBean, BaseViewHolder> {
    public MarkDataAdapter(int layoutResId, @Nullable List<MarkBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MarkBean item) {
        helper.setText(R.id.tv_LeftData, item.getTime());
        helper.setText(R.id.tv_Remark, item.getMarkStr());
        // The pipe is escaped because split takes a regex, and a null mark throws. For example,
        // "a||b" yields a, an empty part and b.
        String[] mThumbnail = item.getMark().split("\\|");
        FlowLayout mTagFlowLayout = helper.getView(R.id.fb_Flow);
        // Tags left from a recycled row are removed before new ones are added.
        if (mTagFlowLayout != null)
            mTagFlowLayout.removeAllViews();
        for (int i = 0; i < mThumbnail.length; i++) {
            // Empty parts are skipped, but each tag keeps its original index, so b above gets
            // index 2.
            if (!TextUtils.isEmpty(mThumbnail[i])) {
                FlowLayout.addTagView(mContext, mTagFlowLayout, mThumbnail[i], i);
            }
        }
    }
}
