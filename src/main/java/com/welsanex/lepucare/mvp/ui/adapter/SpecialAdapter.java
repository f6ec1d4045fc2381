/*
 * Shows article cover images. The image loader is taken once from the app component of the context
 * given to the constructor. Each bind loads the article's Cover address into iv_cover and falls
 * back to the no-picture image when the load fails.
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

public class SpecialAdapter extends BaseQuickAdapter<BeanMyArticle, BaseViewHolder> {
    public ImageLoader imageLoader;
    public AppComponent appComponent;

    public SpecialAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        this.imageLoader = appComponent.imageLoader();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(BaseViewHolder helper, BeanMyArticle item) {
        ImageView img = helper.getView(R.id.iv_cover);
        String url = item.Cover;
        // A null or empty cover shows the no-picture image and returns before any load.
        if(TextUtils.isEmpty(url)){
            img.setImageResource(R.drawable.nopicture);
            return;
        }
        // The load uses the adapter's mContext rather than the constructor's context, and the
        // error image is the same drawable used for an empty cover.
        imageLoader.loadImage(mContext, CommonImageConfigImpl.newBuilder()
                .setUrl(url).setImageView(img).setErrorResId(R.drawable.nopicture).build());
    }
}
