/*
 * Lists body-fat detail items of several kinds, each drawn by its own registered provider, chosen
 * by the entity's type field.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.provider.MemberProvideBodyFatDesItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.MemberProvideBodyLimbsFatOrMuscleItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.MemberProvideBodyTitleItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.MemberProvideTestResultNormalItem;

public class MemberFatScaleDetailInfoAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {

    public boolean showTestResult;

    /**
     * showTestResult must be set before finishInitialize, because that call registers the
     * providers, and the test-result provider reads the flag when it is built.
     */
    public MemberFatScaleDetailInfoAdapter(boolean showTestResult) {
        super(null);
        this.showTestResult = showTestResult;
        finishInitialize();
    }


    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item) {
        // The base class hands the holder to the provider whose type matches the item.
        super.convert(helper, item);
    }

    @Override
    public int getViewType(NormalMultipleEntity NormalMultipleEntity) {
        // The returned value must equal the view type of a registered provider.
        return NormalMultipleEntity.type;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new MemberProvideBodyFatDesItem());
        mProviderDelegate.registerProvider(new MemberProvideBodyTitleItem());
        mProviderDelegate.registerProvider(new MemberProvideTestResultNormalItem(showTestResult,true));
        mProviderDelegate.registerProvider(new MemberProvideBodyLimbsFatOrMuscleItem());
    }

}
