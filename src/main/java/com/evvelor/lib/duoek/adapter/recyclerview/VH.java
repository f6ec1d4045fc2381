/*
 * Generic view holder that inflates a layout into a row view and caches its child views by id. The
 * type parameter only sets the type that getView returns, through an unchecked cast.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class VH<T extends View> extends RecyclerView.ViewHolder {
  public View itemView;
  public SparseArray<T> views;

  public VH(View itemView) {
    super(itemView);
    this.itemView = itemView;
    views = new SparseArray<>();
  }

  /**
   * Inflates without attaching because RecyclerView adds the row itself, while the root still
   * takes its layout params from parent.
   */
  public static VH create(ViewGroup parent, int layoutId) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(
            layoutId,
            parent,
            false
    );
    return new VH(view);
  }

  public View getItemView() {
    return itemView;
  }

  // Caches looked-up child views by id.
  @SuppressWarnings("unchecked")
  public T getView(int viewId) {
    T view = views.get(viewId);
    if (view == null) {
      view = (T) itemView.findViewById(viewId);
      views.put(viewId, view);
    }
    return view;
  }
}
