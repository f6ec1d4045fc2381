// Stand-in for BaseRecyclerViewAdapterHelper 2.9 MultipleItemRvAdapter (app-relocated package).
package com.chad.library2944.adapter.base2944;

import android.util.SparseArray;
import android.view.View;

import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.chad.library2944.adapter.base2944.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected SparseArray<BaseItemProvider> mItemProviders;
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** Call after the subclass constructor has set what registerItemProvider() reads. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
        mItemProviders = mProviderDelegate.getItemProviders();
        for (int i = 0; i < mItemProviders.size(); i++) {
            BaseItemProvider provider = mItemProviders.valueAt(i);
            provider.mData = mData;
            addItemType(mItemProviders.keyAt(i), provider.layout());
        }
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? getViewType(item) : -255;
    }

    /**
     * Re-pointing each provider's mData at the new list happens only in this stub;
     * BaseRecyclerViewAdapterHelper 2.9 does not override setNewData, so its providers keep the
     * list they were given in finishInitialize.
     */
    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        syncProviderData();
    }

    private void syncProviderData() {
        if (mItemProviders == null) return;
        for (int i = 0; i < mItemProviders.size(); i++) mItemProviders.valueAt(i).mData = mData;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider provider = mItemProviders.get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
        bindClick(helper, item, position, provider);
    }

    @SuppressWarnings("unchecked")
    private void bindClick(final V helper, final T item, final int position, final BaseItemProvider provider) {
        View itemView = helper.itemView;
        itemView.setOnClickListener(v -> {
            if (getOnItemClickListener() != null) setOnItemClick(v, position);
            else provider.onClick(helper, item, position);
        });
        itemView.setOnLongClickListener(v -> getOnItemLongClickListener() != null
                ? setOnItemLongClick(v, position) : provider.onLongClick(helper, item, position));
    }
}
