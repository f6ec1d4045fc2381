/*
 * Declares a nested ItemAdapter that loads each BeanArticle cover into an ImageView through the
 * provider's public imageLoader field. That field must be assigned before any entry binds. An
 * empty cover skips the load, so the view keeps what it showed before.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.jess.arms.http.imageloader.ImageLoader;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.BeanArticle;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

import me.jessyan.armscomponent.commonsdk.imgaEngine.config.CommonImageConfigImpl;

public class ProviderDiscoverySpecial extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    public ImageLoader imageLoader;

    public class ItemAdapter extends BaseQuickAdapter<BeanArticle, BaseViewHolder> {

        protected ItemAdapter() {
            // Passes 0 to the base adapter as its layout resource id.
            super(0);
        }

        @Override
        public void convert(BaseViewHolder helper, BeanArticle item) {
            ImageView iv = helper.getView(R.id.id_0885);
            String url = item.Cover;
            if (TextUtils.isEmpty(url))
                return;
            imageLoader.loadImage(mContext, CommonImageConfigImpl
                    .newBuilder()
                    .setUrl(url)
                    .setImageView(iv)
                    .setErrorResId(R.drawable.ico_img_error)
                    .build());
        }
    }

}
