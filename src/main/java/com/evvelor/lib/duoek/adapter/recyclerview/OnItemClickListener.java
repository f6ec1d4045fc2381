/*
 * Callback for a click on a list row, given its holder, position and item.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener<T> {
  void onItemClick(RecyclerView.ViewHolder holder, int position, T t);
}
