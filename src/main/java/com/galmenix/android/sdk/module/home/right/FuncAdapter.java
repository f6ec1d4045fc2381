/*
 * Binds FuncItemInfo entries to the "more functions" grid cells. Each cell shows the item title
 * and, when a URL is present, loads the icon with Glide.
 */
package com.galmenix.android.sdk.module.home.right;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public final class FuncAdapter extends BaseAdapter<FuncItemInfo> {

    public FuncAdapter(List<FuncItemInfo> lists) {
        super(lists);
    }

    @Override
    public void registerItemTypes() {
        // Type 10000 must equal FuncItemInfo.getItemType(), or items would have no registered
        // layout.
        addItemType(10000,
                R.layout.hh_sdk_more_func_adapter_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder,
                         FuncItemInfo item) {
        holder.setText(R.id.hh_sdk_title,
                item.title);
        ImageView imageView = holder.getView(R.id.hh_sdk_icon);
        // An empty icon URL or a missing icon view starts no image load.
        if(!TextUtils.isEmpty(item.icon)
            && imageView != null) {
            // dontAnimate makes the loaded icon appear without a transition.
            Glide.with(imageView.getContext())
                    .load(item.icon)
                    .apply(new RequestOptions().dontAnimate())
                    .into(imageView);
        }
    }
}
