/*
 * Shows row type 200: a header whose tv_more tap is left to the outer adapter, above a nested
 * vertical list of BeanArticle entries from the entity's "list" entry. Each entry shows its title,
 * a line built from the publish date and view count, and a cover image. convert stores the app
 * image loader in a field before building a new ItemAdapter, which reads that field when binding
 * covers. Tapping an entry opens the article through ArticleUtil.openArticle with its link and
 * count fields.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.BeanArticle;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.ArticleUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.imgaEngine.config.CommonImageConfigImpl;

public class ProviderDiscoveryInformation extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    public AppComponent appComponent;
    public ImageLoader imageLoader; //用来加载网络图片

    @Override
    public int viewType() {
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.provider_discovery_information;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        // Must come before setAdapter, since ItemAdapter.convert reads imageLoader from this
        // provider.
        appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        imageLoader = appComponent.imageLoader();

        // Unchecked cast: the entity must store a List<BeanArticle> under "list", or the row is
        // logged and left unbound.
        List<BeanArticle> list = (List<BeanArticle>) item.get("list");
        if (list == null) {
            LogUtils.e("adapter data error!!!");
            return;
        }

        // Registers tv_more as a child click for the outer adapter's listener.
        helper.addOnClickListener(R.id.tv_more);

        RecyclerView recyclerView = helper.getView(R.id.rv_content);
        // A new layout manager and adapter are made on each bind, so a recycled row never keeps
        // the previous entity's entries.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        ItemAdapter adapter = new ItemAdapter(R.layout.item_discover_information);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BeanArticle beanArticle = list.get(position);
                // position indexes the list given to setNewData. mContext must be a BaseActivity,
                // and LinkTargetType must parse as a decimal integer or Integer.parseInt throws.
                ArticleUtil.openArticle((BaseActivity) mContext, false, Integer.parseInt(beanArticle.LinkTargetType), beanArticle.ArticleID, beanArticle.LinkURL, beanArticle.LinkTargetID, beanArticle.ViewCount, beanArticle.FavourCount, beanArticle.Cover, beanArticle.ArticleDescription, beanArticle.ACID);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public class ItemAdapter extends BaseQuickAdapter<BeanArticle, BaseViewHolder> {
        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(BaseViewHolder helper, BeanArticle item) {
            helper.setText(R.id.tv_title,item.ArticleTitle);
            String dateString = item.PublishDate;
            // PublishDate must be non-null. Only a value containing "-" is reparsed: it is read
            // with the date-only "yyyy-MM-dd" pattern and rewritten with the pattern held in the
            // time_minutes resource. Any other value is shown as it came.
            if (dateString.contains("-")){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                dateString = TimeUtils.date2String(TimeUtils.string2Date(dateString,simpleDateFormat), new SimpleDateFormat(mContext.getString(R.string.time_minutes), Locale.getDefault()));
            }
            // The pb_title format receives the date text first and ViewCount second.
            helper.setText(R.id.tv_time, String.format(mContext.getString(R.string.pb_title),dateString,item.ViewCount));

            ImageView iv = helper.getView(R.id.id_0881);
            String url = item.Cover;
            // An empty cover returns before loading, so the ImageView keeps its earlier content.
            if (TextUtils.isEmpty(url))
                return;
            imageLoader.loadImage(mContext, CommonImageConfigImpl
                    .newBuilder()
                    .setUrl(url)
                    .setImageView(iv)
                    .setErrorResId(R.drawable.layerdrawable_bg_home_news)
                    .build());
        }
    }

}
