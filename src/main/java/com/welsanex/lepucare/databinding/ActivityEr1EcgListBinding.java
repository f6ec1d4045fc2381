/*
 * Holds the three views the ECG list screen uses: a RecyclerView, a ClassicsHeaderMy and a
 * SmartRefreshLayout. Each is final and non-null, and the constructor sets it once; a subclass
 * finds the actual views and passes them in.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.view.ClassicsHeaderMy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityEr1EcgListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassicsHeaderMy classicsHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityEr1EcgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ClassicsHeaderMy classicsHeader,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.classicsHeader = classicsHeader;
    this.refreshLayout = refreshLayout;
  }
}
