/*
 * Base adapter that shows one flat list built from two lists: a title row, the categories, a
 * second title row, then the devices. The position math in getItemViewType and getItem maps each
 * row back to its list, and onCreateViewHolder inflates a layout for each row kind.
 * onBindViewHolder hands category and device rows to the subclass's bindItem and routes their
 * clicks to onItemClick, while title rows are neither bound nor made clickable here.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.R;

import java.util.List;

public abstract class DeviceRecyclerAdapter<T>
    extends RecyclerView.Adapter<VH> {

  public List<T> categories;
  public List<T> devices;

  public DeviceRecyclerAdapter(@NonNull List<T> categories, @NonNull List<T> devices) {
    this.categories = categories;
    this.devices = devices;
  }

  @Override
  public int getItemCount() {
    // Two extra rows hold the titles, so 3 categories and 4 devices give a count of 9.
    return categories.size() + devices.size() + 2;
  }

  @Override
  public int getItemViewType(int position) {
    // With 3 categories, position 0 is the first title, 1 to 3 are categories, 4 is the second
    // title and 5 onward are devices.
    if (position == 0) {
      return ItemType.ITEM_TYPE_TITLE_1.ordinal();
    } else if (position < categories.size() + 1) {
      return ItemType.ITEM_TYPE_CATEGORY.ordinal();
    } else if (position == categories.size() + 1) {
      return ItemType.ITEM_TYPE_TITLE_2.ordinal();
    } else {
      return ItemType.ITEM_TYPE_DEVICE.ordinal();
    }
  }

  // Title rows (position 0 and categories.size() + 1) have no item.
  public T getItem(int position) {
    if (position == 0) {
      return null;
    } else if (position < categories.size() + 1) {
      return categories.get(position - 1);
    } else if (position == categories.size() + 1) {
      return null;
    } else {
      // Subtracts the first title, the categories and the second title, so with 3 categories
      // position 5 becomes device index 0.
      return devices.get(position - categories.size() - 2);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    int viewType = getItemViewType(position);
    if (viewType == ItemType.ITEM_TYPE_CATEGORY.ordinal()) {
      T item = getItem(position);
      bindItem(holder, position, item, viewType);
      // The position and item are captured at bind time, so the listener reports the row as it was
      // when bound.
      holder.getItemView().setOnClickListener(v -> onCategoryClick(holder, position, item, viewType, v));
    } else if (viewType == ItemType.ITEM_TYPE_DEVICE.ordinal()) {
      T item = getItem(position);
      bindItem(holder, position, item, viewType);
      holder.getItemView().setOnClickListener(v -> onDeviceClick(holder, position, item, viewType, v));
    }
  }

  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == ItemType.ITEM_TYPE_TITLE_1.ordinal()) {
      return VH.create(parent, R.layout.duoek_list_title_category);
    } else if (viewType == ItemType.ITEM_TYPE_TITLE_2.ordinal()) {
      return VH.create(parent, R.layout.duoek_list_title_device);
    } else if (viewType == ItemType.ITEM_TYPE_CATEGORY.ordinal()) {
      return VH.create(parent, R.layout.duoek_list_item_category);
    } else {
      return VH.create(parent, R.layout.duoek_list_item_device);
    }
  }


  public abstract void onItemClick(RecyclerView.ViewHolder viewHolder, int position, T t, int viewType);

  public abstract void bindItem(VH holder, int position, T t, int viewType);

  private void onDeviceClick(VH holder, int position, T t, int viewType, View v) {
    onItemClick(holder, position, t, viewType);
  }

  private void onCategoryClick(VH holder, int position, T t, int viewType, View v) {
    onItemClick(holder, position, t, viewType);
  }

}
