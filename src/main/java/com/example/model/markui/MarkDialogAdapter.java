/*
 * Binds each String item into the tag_tv view of the mark_tag_item row layout, hiding that view
 * when the item is null or empty.
 */
package com.example.model.markui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.example.model.R;

public class MarkDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tag_tv,item);
        // Visibility is reset before the check because view holders are reused; otherwise a holder
        // hidden for an empty item would stay hidden.
        helper.getView(R.id.tag_tv).setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item)) {
            helper.getView(R.id.tag_tv).setVisibility(View.GONE);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class inflates the tag layout against the real parent, so the root's layout_
        // attributes apply.
        return super.onCreateViewHolder(parent, viewType);
    }

    protected MarkDialogAdapter() {
        super(R.layout.mark_tag_item);
    }
}
