/*
 * Drives a multi-type health dashboard list. getViewType turns each entity's type into a view-type
 * code, and the library uses that code to pick one of the registered providers to bind the row.
 * After the provider binds, rows with view type 300 are shown or collapsed to zero height
 * according to the public expanded flag. The list-taking constructor must run finishInitialize so
 * that providers are registered.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderEr1Ecg;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderHealthBp;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderHealthHr;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderHealthRemind;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderHealthSleep;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderZXEcg;

public class Er1HealthAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {

    /**
     * Read only in convert. Rows pick up a change to it only when they are bound again.
     */
    public boolean expanded;

    @Override
    public void convert(BaseViewHolder viewHolder, NormalMultipleEntity entity) {
        // The provider binds the row first, and the layout params below then override its size.
        super.convert(viewHolder, entity);
        switch (getViewType(entity)) {
            case 300:
                // The cast assumes the RecyclerView uses a GridLayoutManager. Any other layout
                // manager supplies different params and the cast fails.
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
                if(expanded){
                    lp.topMargin=SizeUtils.sp2px(5);
                    lp.height=SizeUtils.sp2px(60);
                }
                else {
                    // A zero height and zero margin hide the row visually while it stays in the
                    // data.
                    lp.topMargin =SizeUtils.sp2px(0);
                    lp.height=0;
                }
                break;
        }
    }

    @Override
    public int getViewType(NormalMultipleEntity entity) {
        if (entity.type == 2) {
            return 100;
        } else if (entity.type == 1) {
            return 200;
        } else if (entity.type == 4) {
            return 400;
        } else if (entity.type == 3) {
            return 300;
        }
        else if (entity.type == 0) {
            return 500;
        }
        else if (entity.type == 700) {
            return 700;
        }
        return 0;
    }

    @Override
    public void registerItemProvider() {
        // Registers six providers, one for each row layout this dashboard can show.
        mProviderDelegate.registerProvider(new ProviderZXEcg());
        mProviderDelegate.registerProvider(new ProviderEr1Ecg());
        mProviderDelegate.registerProvider(new ProviderHealthSleep());
        mProviderDelegate.registerProvider(new ProviderHealthHr());
        mProviderDelegate.registerProvider(new ProviderHealthBp());
        mProviderDelegate.registerProvider(new ProviderHealthRemind());
    }

    /**
     * Passes no data and skips finishInitialize, so no providers are registered through this
     * constructor.
     */
    protected Er1HealthAdapter() {
        super(null);
    }

    public Er1HealthAdapter(java.util.List<NormalMultipleEntity> data) {
        // finishInitialize has to follow super so registerItemProvider runs on a constructed
        // adapter.
        super(data);
        finishInitialize();
    }
}
