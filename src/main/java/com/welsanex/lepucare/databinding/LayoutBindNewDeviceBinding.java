/*
 * Holds references to two RecyclerView instances from a layout with no binding variables. The
 * constructor only stores them, and this class sets no listeners or data on them.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutBindNewDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewA;

  @NonNull
  public final RecyclerView recyclerViewB;

  public LayoutBindNewDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewA, RecyclerView recyclerViewB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewA = recyclerViewA;
    this.recyclerViewB = recyclerViewB;
  }
}
