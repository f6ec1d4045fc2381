/*
 * Shows a body-fat test result as a list of mixed row kinds: a weight circle, normal result items,
 * a description below and a title. Each entity's type field picks the provider. The isResultPage
 * flag chosen at construction is passed into the first two providers, so it cannot change the rows
 * after the adapter is built.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideBodyTitleItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideBodyWeightCircleItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideSimpleBodyBelowDesItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideTestResultNormalItem;

public class BodyFatTestResultAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {

    public boolean isResultPage;

    public BodyFatTestResultAdapter(boolean isResultPage) {
        super(null);
        // isResultPage must be set before finishInitialize, because the base adapter calls
        // registerItemProvider from there. If the order were reversed, the providers would be
        // built with false.
        this.isResultPage = isResultPage;
        finishInitialize();
    }

    @Override
    public int getViewType(NormalMultipleEntity normalMultipleEntity) {
        return normalMultipleEntity.type;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ProvideBodyWeightCircleItem(isResultPage));
        // The second constructor argument is always false for this adapter.
        mProviderDelegate.registerProvider(new ProvideTestResultNormalItem(isResultPage,false));
        mProviderDelegate.registerProvider(new ProvideSimpleBodyBelowDesItem());
        mProviderDelegate.registerProvider(new ProvideBodyTitleItem());
    }
}
