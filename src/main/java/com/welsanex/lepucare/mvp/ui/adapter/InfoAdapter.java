/*
 * Binds article entries to rows with a title and a cover image loaded through the app-wide image
 * loader taken from the dependency component. The publish date is reformatted when it is longer
 * than ten characters. A missing cover clears the image instead of starting a load.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.jessyan.armscomponent.commonsdk.imgaEngine.config.CommonImageConfigImpl;

public class InfoAdapter extends BaseQuickAdapter<BeanMyArticle, BaseViewHolder> {
    public AppComponent appComponent;
    public ImageLoader imageLoader;


    /**
     * Resolves the AppComponent from the given context once, so every bind reuses the same image
     * loader.
     */
    public InfoAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        imageLoader = appComponent.imageLoader();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(BaseViewHolder helper, BeanMyArticle item) {
        helper.setText(R.id.tv_Title, item.ArticleTitle);

        String time = item.PublishDate;

        // Strings of ten characters or fewer are kept as they are. Longer ones are parsed by their
        // leading yyyy-MM-dd part and re-rendered with the time_style3 pattern. PublishDate must
        // not be null.
        if (time.length() > 10) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date newdate = TimeUtils.string2Date(time, formatter);
            SimpleDateFormat format = new SimpleDateFormat(mContext.getString(R.string.time_style3), Locale.getDefault());
            time = TimeUtils.date2String(newdate, format);
        }
        ImageView article_cover = helper.getView(R.id.article_cover);
        // With no cover the image is cleared and the method returns early.
        if (TextUtils.isEmpty(item.Cover)) {
            article_cover.setImageDrawable(null);
            return;
        }

        // The error resource replaces the image if loading the URL fails.
        imageLoader.loadImage(mContext, CommonImageConfigImpl.newBuilder()
                .setUrl(item.Cover)
                .setImageView(article_cover)
                .setErrorResId(R.drawable.img_default)
                .build());
    }
}
