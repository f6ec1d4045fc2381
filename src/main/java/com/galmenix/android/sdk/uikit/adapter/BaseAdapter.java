/*
 * Subclasses register a layout per item type and bind items in convert. The adapter maps each
 * position's type to its layout, inflates it and routes clicks on the whole item view to one
 * optional listener. The list passed in is used directly, not copied, so outside changes show once
 * notified.
 */
package com.galmenix.android.sdk.uikit.adapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over AdapterEntity items, one layout per item type.
 */
public abstract class BaseAdapter<T extends AdapterEntity> extends RecyclerView.Adapter<BaseViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(BaseAdapter adapter, View view, int position);
    }

    private final SparseIntArray layouts = new SparseIntArray();
    private final List<T> data;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Called from the constructor, before subclass fields are initialised, so
        // registerItemTypes should only call addItemType.
        registerItemTypes();
    }

    public abstract void registerItemTypes();

    public abstract void convert(@NonNull BaseViewHolder holder, T item);

    public void addItemType(int type, int layoutRes) {
        // A type registered twice keeps the last layout. Every type that items report must be
        // registered, since an unknown type maps to 0, which is no layout.
        layouts.put(type, layoutRes);
    }

    public List<T> getData() {
        return data;
    }

    public void addData(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceData(List<T> items) {
        // Passing the adapter's own list skips the clear, which would otherwise empty that list
        // before addAll copied anything.
        if (items != data) {
            data.clear();
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time because the holder may have been rebound or
            // moved; NO_POSITION during a pending layout change is ignored.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(BaseAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert(holder, data.get(position));
    }
}
