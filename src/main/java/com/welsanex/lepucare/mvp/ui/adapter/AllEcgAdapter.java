/*
 * Shows ECG records from several device kinds in one RecyclerView list. Each NormalMultipleEntity
 * reports its view type through getViewType, and the base MultipleItemRvAdapter hands the row to
 * whichever registered provider declares that type. Adding a new ECG record kind takes a provider
 * here plus entities whose type field matches that provider's view type.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderBp2AEcgItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderBp2EcgItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderDuoekEcgItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderEr1EcgItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderEr2EcgItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderFatEcgItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderWatchEcgItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderZXEcgItem;

public class AllEcgAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int getViewType(NormalMultipleEntity normalMultipleEntity) {
        // The entity's type value is returned unchanged, so it has to equal the view type declared
        // by one of the providers registered below.
        return normalMultipleEntity.type;
    }

    @Override
    public void registerItemProvider() {
        // Eight providers are registered, one for each record kind. The delegate looks providers
        // up by the value getViewType returns, so no two of them should declare the same view
        // type.
        mProviderDelegate.registerProvider(new ProviderWatchEcgItem());
        mProviderDelegate.registerProvider(new ProviderEr1EcgItem());
        mProviderDelegate.registerProvider(new ProviderEr2EcgItem());
        mProviderDelegate.registerProvider(new ProviderDuoekEcgItem());
        mProviderDelegate.registerProvider(new ProviderBp2EcgItem());
        mProviderDelegate.registerProvider(new ProviderBp2AEcgItem());
        mProviderDelegate.registerProvider(new ProviderZXEcgItem());
        mProviderDelegate.registerProvider(new ProviderFatEcgItem());
    }

    protected AllEcgAdapter() {
        // Passing null data starts the adapter with an empty list; items are supplied afterwards.
        super(null);
    }
}
