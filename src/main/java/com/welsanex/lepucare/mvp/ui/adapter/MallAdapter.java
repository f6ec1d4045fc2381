/*
 * Shows a recommendation image for each article entry, loading its cover URL through the image
 * loader obtained from the app's dependency component. No other entry fields are bound.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;

import me.jessyan.armscomponent.commonsdk.imgaEngine.config.CommonImageConfigImpl;

public class MallAdapter extends BaseQuickAdapter<BeanMyArticle, BaseViewHolder> {
    public AppComponent appComponent;
    public ImageLoader imageLoader;


    /**
     * The loader comes from the context's AppComponent once; later binds use the adapter's own
     * mContext for loads.
     */
    public MallAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        imageLoader = appComponent.imageLoader();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(BaseViewHolder helper, BeanMyArticle item) {
        // iv_Recommend is the only view this adapter touches.
        ImageView article_cover = helper.getView(R.id.iv_Recommend);
        // An empty cover shows the default image and skips loading.
        if (TextUtils.isEmpty(item.Cover)) {
            article_cover.setImageResource(R.drawable.img_default);
            return;
        }

        // A failed load falls back to img_default, the same drawable used above when the cover is
        // empty.
        imageLoader.loadImage(mContext, CommonImageConfigImpl.newBuilder()
                .setUrl(item.Cover)
                .setImageView(article_cover)
                .setErrorResId(R.drawable.img_default)
                .build());
    }
}
