// Stand-in for BaseRecyclerViewAdapterHelper 2.9 provider.BaseItemProvider (app-relocated package).
package com.chad.library2944.adapter.base2944.provider;

import android.content.Context;

import com.chad.library2944.adapter.base2944.BaseViewHolder;

import java.util.List;

public class BaseItemProvider<T, V extends BaseViewHolder> {
    public Context mContext;
    public List<T> mData;

    /**
     * viewType() and layout() return 0 in this stub, and convert() does nothing; in the library
     * they are abstract, so each provider must supply its own view type, layout and binding.
     */
    public int viewType() { return 0; }

    public int layout() { return 0; }

    public void convert(V helper, T data, int position) {}

    public void convertPayloads(V helper, T data, int position, List<Object> payloads) {}

    public void onClick(V helper, T data, int position) {}

    public boolean onLongClick(V helper, T data, int position) { return false; }
}
