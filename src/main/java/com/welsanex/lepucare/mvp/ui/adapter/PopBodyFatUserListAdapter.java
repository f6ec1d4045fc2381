/*
 * Multi-type list of body-fat user rows that starts with no data and takes each row's view type
 * from the entity's type field; ProvideNormalBodyFatUser is the one provider, and finishInitialize
 * runs right after the superclass constructor to set up that registration.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideNormalBodyFatUser;

public class PopBodyFatUserListAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {
    public PopBodyFatUserListAdapter() {
        super(null);
        finishInitialize();
    }

    @Override
    public int getViewType(NormalMultipleEntity entity) {
        return entity.type;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ProvideNormalBodyFatUser());
    }
}
