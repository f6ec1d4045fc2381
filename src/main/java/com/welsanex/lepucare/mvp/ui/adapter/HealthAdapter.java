/*
 * Drives the main health dashboard list of mixed row types. getViewType maps each entity's type to
 * a view-type code that selects one of eight registered providers. After a provider binds, rows
 * with view type 300 are expanded or collapsed according to the expanded flag, and showBp sets
 * that flag and rebinds all rows.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideBodyFatModule;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderHealthBp;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderHealthEcg;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderHealthHr;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderHealthRemind;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderHealthSleep;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderPpgAcc;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderVideoChat;

public class HealthAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {


    /**
     * Set through showBp, which also triggers the rebind that convert needs to apply it.
     */
    public boolean expanded;

    @Override
    public void convert(BaseViewHolder viewHolder, NormalMultipleEntity entity) {
        super.convert(viewHolder, entity);
        switch (getViewType(entity)) {
            case 300:
                // Assumes a GridLayoutManager; the cast fails under any other layout manager.
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
                if(expanded){
                    lp.topMargin=SizeUtils.sp2px(5);
                    lp.height=SizeUtils.sp2px(60);
                }
                else {
                    // A zero height and zero margin collapse the row without removing it from the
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
        else if (entity.type == 600) {
            return 600;
        }
        else if (entity.type == 5) {
            return 700;
        }
        else if (entity.type == 10) {
            return 900;
        }
        return 0;
    }

    @Override
    public void registerItemProvider() {
        // Registers eight providers; their view types must cover the codes returned above.
        mProviderDelegate.registerProvider(new ProviderVideoChat());
        mProviderDelegate.registerProvider(new ProviderHealthEcg());
        mProviderDelegate.registerProvider(new ProviderHealthSleep());
        mProviderDelegate.registerProvider(new ProviderHealthHr());
        mProviderDelegate.registerProvider(new ProviderHealthBp());
        mProviderDelegate.registerProvider(new ProviderHealthRemind());
        mProviderDelegate.registerProvider(new ProvideBodyFatModule());
        mProviderDelegate.registerProvider(new ProviderPpgAcc());
    }

    /**
     * Registers no providers because finishInitialize is not called here.
     */
    protected HealthAdapter() {
        super(null);
    }

    public HealthAdapter(java.util.List<NormalMultipleEntity> data) {
        super(data);
        finishInitialize();
    }

    /** Shows or collapses the blood-pressure (type-300) rows; see convert. */
    public void showBp(boolean show) {
        expanded = show;
        // A full rebind is used so every type-300 row runs convert again and takes the new height.
        notifyDataSetChanged();
    }
}
