/*
 * Renders article entries as list rows with a title, a date-and-views subtitle and a cover image
 * fetched by the image loader from the app's dependency component. The date text is rewritten only
 * for long publish strings. An empty cover falls back to the default drawable without any network
 * load.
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

public class LiveAdapter extends BaseQuickAdapter<BeanMyArticle, BaseViewHolder> {
    public AppComponent appComponent;
    public ImageLoader imageLoader;


    /**
     * The AppComponent and its image loader are resolved here once from the passed context.
     */
    public LiveAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        imageLoader = appComponent.imageLoader();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(BaseViewHolder helper, BeanMyArticle item) {
        helper.setText(R.id.tv_Title, item.ArticleTitle);

        String time = item.PublishDate;

        // A value longer than ten characters has its leading yyyy-MM-dd part parsed and rendered
        // with the time_style3 pattern; anything shorter is shown verbatim. A null PublishDate
        // throws here.
        if (time.length() > 10) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date newdate = TimeUtils.string2Date(time, formatter);
            SimpleDateFormat format = new SimpleDateFormat(mContext.getString(R.string.time_style3), Locale.getDefault());
            time = TimeUtils.date2String(newdate, format);
        }
        helper.setText(R.id.tv_Subtitle,String.format(mContext.getString(R.string.time_clicks), time, item.ViewCount));
        ImageView article_cover = helper.getView(R.id.article_cover);
        // An empty cover shows the default image and skips loading.
        if (TextUtils.isEmpty(item.Cover)) {
            article_cover.setImageResource(R.drawable.img_default);
            return;
        }

        // img_default is shown both for an empty cover and when this load fails.
        imageLoader.loadImage(mContext, CommonImageConfigImpl.newBuilder()
                .setUrl(item.Cover)
                .setImageView(article_cover)
                .setErrorResId(R.drawable.img_default)
                .build());
    }
}
