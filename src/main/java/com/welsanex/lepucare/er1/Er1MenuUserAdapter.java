/*
 * Multi-type list adapter for user rows: each item's view type is its type field, and the only
 * registered provider, ProviderEr1MenuUser, handles type 0.
 */
package com.welsanex.lepucare.er1;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class Er1MenuUserAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {


    public Er1MenuUserAdapter() {
        super(null);
        // finishInitialize registers the providers, so it must follow the super call.
        finishInitialize();
    }

    @Override
    public int getViewType(NormalMultipleEntity entity) {
        return entity.type;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ProviderEr1MenuUser());
    }
}
