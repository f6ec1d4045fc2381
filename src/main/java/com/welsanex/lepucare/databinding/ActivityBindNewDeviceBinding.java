/*
 * Exposes the one view the bind-device screen works with directly, the device list. Its views come
 * from the concrete binding, which also owns the included title and product lists as unnamed
 * nested bindings.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_bind_new_device: the list of scanned devices; the title and the product
 * lists (layout_bind_new_device) are included without ids. The layout declares no variables.
 */
public abstract class ActivityBindNewDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView deviceListView;

  public ActivityBindNewDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView deviceListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceListView = deviceListView;
  }
}
