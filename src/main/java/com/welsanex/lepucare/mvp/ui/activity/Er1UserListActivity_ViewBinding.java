/*
 * Finds the member list RecyclerView in the root and assigns it to mRvUsers, failing at once if
 * the layout lacks it; unbind nulls it and throws if called a second time.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.welsanex.lepucare.R;

/**
 * Binds Er1UserListActivity's views from the root view; unbind() clears them again.
 */
public class Er1UserListActivity_ViewBinding implements Unbinder {
  public Er1UserListActivity target;


  @UiThread
  public Er1UserListActivity_ViewBinding(final Er1UserListActivity target, View source) {
    this.target = target;

    target.mRvUsers = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'mRvUsers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Er1UserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail above.
    this.target = null;

    target.mRvUsers = null;
  }
}
