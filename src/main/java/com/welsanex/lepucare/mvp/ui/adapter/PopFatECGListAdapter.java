/*
 * Multi-type list for ECG pop-up items, built the same way: no initial data, view type read from
 * the entity's type, ProvideFatECGPopItem as the single registered provider, and finishInitialize
 * called in the constructor.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideFatECGPopItem;

public class PopFatECGListAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {
    public PopFatECGListAdapter() {
        super(null);
        finishInitialize();
    }

    @Override
    public int getViewType(NormalMultipleEntity entity) {
        return entity.type;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ProvideFatECGPopItem());
    }
}
