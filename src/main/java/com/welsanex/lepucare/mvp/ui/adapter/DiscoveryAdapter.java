/*
 * Builds the discovery feed from five section providers: banner, information, organize, mall and
 * type guide. Because entity types do not equal the view types, getViewType translates each known
 * type into its provider's view type.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderDiscoverOrganize;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderDiscoveryBanner;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderDiscoveryInformation;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderDiscoveryMall;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderDiscoveryTypeGuide;

public class DiscoveryAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {

    // Maps the entity type to the view type of its provider
    @Override
    public int getViewType(NormalMultipleEntity discoveryItem) {

        // Type 5 gives 100, 6 gives 200, 8 gives 400, 9 gives 500 and 11 gives 600. Any other
        // type, such as 7 or 10, falls to 0.
        switch (discoveryItem.type){
            case 5:
                return 100;
            case 6:
                return 200;
            case 8:
                return 400;
            case 9:
                return 500;
            case 11:
                return 600;
            default:
                return 0;
        }
    }

    @Override
    public void registerItemProvider() {
        // Each value returned by getViewType is used to look up a provider, so these providers'
        // view types have to line up with the values listed above.
        mProviderDelegate.registerProvider(new ProviderDiscoveryBanner());
        mProviderDelegate.registerProvider(new ProviderDiscoveryInformation());
        mProviderDelegate.registerProvider(new ProviderDiscoverOrganize());
        mProviderDelegate.registerProvider(new ProviderDiscoveryMall());
        mProviderDelegate.registerProvider(new ProviderDiscoveryTypeGuide());
    }

    protected DiscoveryAdapter() {
        // Passing null data starts the feed empty.
        super(null);
    }
}
