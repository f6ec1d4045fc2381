// Stand-in for BaseRecyclerViewAdapterHelper 2.9 util.ProviderDelegate (app-relocated package).
package com.chad.library2944.adapter.base2944.util;

import android.util.SparseArray;

import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;

public class ProviderDelegate {
    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) throw new IllegalArgumentException("ItemProvider can not be null");
        int viewType = provider.viewType();
        if (mItemProviders.get(viewType) == null) mItemProviders.put(viewType, provider);
    }

    public SparseArray<BaseItemProvider> getItemProviders() { return mItemProviders; }
}
