/*
 * Generic RecyclerView adapter. onCreateViewHolder inflates the subclass's layout into a VH,
 * onBindViewHolder hands the item at that position to convert, and VH caches child views so
 * repeated binds avoid findViewById. The list is held by reference, so changes to it appear only
 * after the caller notifies the adapter.
 */
package com.evvelor.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list: subclasses name the item layout and bind one item to its
 * holder.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {
    private final List<T> mDatas;

    public QuickAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView adds the view itself while the
        // parent's layout params still apply.
        return VH.get(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no items instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Holds one item view and caches the child views looked up in it. */
    public static class VH extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public VH(View v) {
            super(v);
        }

        public static VH get(ViewGroup parent, int layoutId) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // The first lookup of an id searches the item view; later lookups return the cached
            // view.
            View v = mViews.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                mViews.put(id, v);
            }
            return (V) v;
        }

        public void setText(int id, String value) {
            // The cast from getView is unchecked, so an id that is not a TextView fails here with
            // ClassCastException.
            TextView view = getView(id);
            view.setText(value);
        }

        public void setViewText(int id, String value) {
            setText(id, value);
        }
    }
}
