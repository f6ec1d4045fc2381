/*
 * Shows row type 500 with the item_recyclerview_mall layout: a header whose tv_more tap goes to
 * the outer adapter, and a nested vertical list of BeanArticle covers from the entity's "list"
 * entry. convert first stores the app image loader in a field, then builds a new ItemAdapter that
 * reads it for every cover. Tapping an entry opens its article through ArticleUtil.openArticle.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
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

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.imgaEngine.config.CommonImageConfigImpl;

public class ProviderDiscoveryMall extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    public AppComponent appComponent;
    public ImageLoader imageLoader; //用来加载网络图片

    @Override
    public int viewType() {
        return 500;
    }

    @Override
    public int layout() {
        return R.layout.item_recyclerview_mall;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        // Set on every bind ahead of setAdapter, because ItemAdapter.convert reaches this field
        // through the enclosing instance.
        appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        imageLoader = appComponent.imageLoader();

        // Unchecked cast: the entity must store a List<BeanArticle> under "list". A missing list
        // is logged and the row stays as it was.
        List<BeanArticle> list = (List<BeanArticle>) item.get("list");
        if (list == null) {
            LogUtils.e("adapter data error!!!");
            return;
        }

        // tv_more taps are reported to the outer adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_more);

        RecyclerView recyclerView = helper.getView(R.id.rv_content);
        // A fresh manager and adapter per bind tie the nested list to the current entity only.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        ItemAdapter adapter = new ItemAdapter(R.layout.item_discover_mall);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BeanArticle beanArticle = list.get(position);
                // position indexes the same list given to the adapter. mContext must be a
                // BaseActivity, and LinkTargetType must parse as a decimal integer.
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
            ImageView iv = helper.getView(R.id.id_0882);
            String url = item.Cover;
            // An empty cover skips loading, so no error drawable appears and the view keeps its
            // prior image.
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
