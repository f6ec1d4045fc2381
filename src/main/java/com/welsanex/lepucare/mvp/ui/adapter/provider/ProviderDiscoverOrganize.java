/*
 * Shows multi-item row type 400: a header whose tv_more link is left to the outer adapter, over a
 * nested vertical list of organization logos read from the entity's "list" entry. convert first
 * stores the app image loader in an instance field. It then builds a new ItemAdapter, and that
 * adapter reads the field when binding each logo. Tapping a logo with a logo_href routes to
 * "/app/WebActivity", passing that link as the "url" extra. If logo_href is empty, the tap shows a
 * toast instead.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizesItem;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.ToastHelper;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.imgaEngine.config.CommonImageConfigImpl;

public class ProviderDiscoverOrganize extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    public AppComponent appComponent;
    public ImageLoader imageLoader; //用来加载网络图片

    @Override
    public int viewType() {
        return 400;
    }

    @Override
    public int layout() {
        return R.layout.provider_discover_organize;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        // Refreshed on every bind. ItemAdapter.convert reads imageLoader through the enclosing
        // instance, so this must run before the nested adapter is attached below.
        appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        imageLoader = appComponent.imageLoader();

        // Unchecked cast: the entity must store a List<OrganizesItem> under "list". Elements of
        // another type fail only when one is read as an OrganizesItem.
        List<OrganizesItem> list = (List<OrganizesItem>) item.get("list");
        if (list == null) {
            LogUtils.e("adapter data error!!!");
            return;
        }

        // Marks tv_more as a child-click view, so its taps go to the outer adapter's child-click
        // listener, not to this provider.
        helper.addOnClickListener(R.id.tv_more);

        RecyclerView recyclerView = helper.getView(R.id.rv_content);
        // A new layout manager and adapter are built on each bind, so a recycled row shows only
        // the current entity's list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        ItemAdapter adapter = new ItemAdapter(R.layout.item_discover_organize);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into the same list passed to setNewData, so the two
                // must stay in step.
                OrganizesItem organizesItem = list.get(position);
                if (TextUtils.isEmpty(organizesItem.getLogo_href())) {
                    ToastHelper.showToast("未配置机构官网");
                }else {
                    ARouter.getInstance().build("/app/WebActivity").withString("url", organizesItem.getLogo_href()).navigation();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public class ItemAdapter extends BaseQuickAdapter<OrganizesItem, BaseViewHolder> {
        public ItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(BaseViewHolder helper, OrganizesItem item) {
            ImageView iv = helper.getView(R.id.id_0885);
            String url = item.getLogoUrl();
            // An empty logo URL returns before loading, so no error drawable is set and the
            // ImageView keeps whatever it already showed.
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
