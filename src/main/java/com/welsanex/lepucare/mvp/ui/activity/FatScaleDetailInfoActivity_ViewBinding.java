/*
 * Binds FatScaleDetailInfoActivity's toolbar views and recycler view from a view hierarchy, using
 * ids from the imported butterknife R class. The toolbar's right area is the only view with a
 * click listener, which calls onClickBack through a debouncing listener. unbind clears the fields
 * and that listener, and may run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FatScaleDetailInfoActivity_ViewBinding implements Unbinder {
  public FatScaleDetailInfoActivity target;

  public View rightView;

  public FatScaleDetailInfoActivity_ViewBinding(final FatScaleDetailInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.publicToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_img, "field 'publicToolbarBackImg'", ImageView.class);
    target.publicToolbarBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'publicToolbarTitle'", TextView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "field 'publicToolbarRight' and method 'onClickBack'");
    target.publicToolbarRight = Utils.castView(view, R.id.public_toolbar_right, "field 'publicToolbarRight'", RelativeLayout.class);
    // Kept separately so that unbind can remove the listener after the typed field has been set to
    // null.
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FatScaleDetailInfoActivity target = this.target;
    // The first call nulls target, so a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarBackImg = null;
    target.publicToolbarBack = null;
    target.publicToolbarTitle = null;
    target.shareImg = null;
    target.publicToolbarRight = null;
    target.publicToolbar = null;
    target.recyclerView = null;

    // The listener refers to the activity through target, so it is removed as well as the field
    // reference.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
