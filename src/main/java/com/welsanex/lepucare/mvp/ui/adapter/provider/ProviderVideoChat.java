/*
 * Shows or hides the video-chat card according to the item's "show" flag, and sends clicks on its
 * close button to the adapter.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProviderVideoChat extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 700;
    }

    @Override
    public int layout() {
        return R.layout.adapter_health_video;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        // The value is unboxed to a primitive boolean, so the item must carry a Boolean under
        // "show"; a missing value would throw here.
        boolean show = item.get("show");
        CardView view = helper.getView(R.id.start_chat_layout);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.video_chat_close);
    }
}
