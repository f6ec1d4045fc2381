/*
 * Binds the user-list activity's RecyclerView field and routes two clicks to it: the toolbar right
 * text goes to onRightButtonClick and the add button to onClickAdd, each through a debouncing
 * listener. The clicked views are kept so unbind can detach their listeners. unbind clears the
 * recyclerView field and throws if it is called a second time.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class BodyFatScaleUserListActivity_ViewBinding implements Unbinder {
  public BodyFatScaleUserListActivity target;

  public View rightButtonView;

  public View addButtonView;

  @UiThread
  public BodyFatScaleUserListActivity_ViewBinding(final BodyFatScaleUserListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These two views are click sources only, with no activity fields; a missing id throws
    // IllegalStateException during binding.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right_tv, "method 'onRightButtonClick'");
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickAdd'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFatScaleUserListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
