/*
 * Lists body-fat scale detail rows of several layouts. Each entity's type is used directly as its
 * view type to pick one of four registered providers. The only shared state is isOnlyWeight, which
 * the constructor hands to the normal-result provider during registration.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideBodyFatDesItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideBodyLimbsFatOrMuscleItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideBodyTitleItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideTestResultNormalItem;

public class FatScaleDetailInfoAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {
    public boolean isOnlyWeight;

    /**
     * The flag is stored before finishInitialize because registerItemProvider reads it. In the
     * other order the provider would receive false.
     */
    public FatScaleDetailInfoAdapter(boolean isOnlyWeight) {
        super(null);
        this.isOnlyWeight=isOnlyWeight;
        finishInitialize();
    }

    @Override
    public void convert(BaseViewHolder viewHolder, NormalMultipleEntity entity) {
        super.convert(viewHolder, entity);
    }

    @Override
    public int getViewType(NormalMultipleEntity entity) {
        // The entity's type must equal the view type of one of the registered providers.
        return entity.type;
    }

    @Override
    public void registerItemProvider() {
        LogUtils.i("isOnlyWeight======",isOnlyWeight);
        mProviderDelegate.registerProvider(new ProvideBodyFatDesItem());
        mProviderDelegate.registerProvider(new ProvideBodyTitleItem());
        // Passes the weight-only flag and a constant true. The flag is captured once at
        // registration, so changing the field later does not reach this provider.
        mProviderDelegate.registerProvider(new ProvideTestResultNormalItem(isOnlyWeight,true));
        mProviderDelegate.registerProvider(new ProvideBodyLimbsFatOrMuscleItem());

    }

}
