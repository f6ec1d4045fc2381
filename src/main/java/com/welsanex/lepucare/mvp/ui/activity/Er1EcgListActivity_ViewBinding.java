/*
 * Binds Er1EcgListActivity's recycler view, toolbar, title text and right icon from a view
 * hierarchy, and sends clicks on the title to onClickTitle and clicks on the right icon to
 * onClickMember through debouncing listeners. unbind clears those fields and listeners, and can
 * run only once per binding.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Er1EcgListActivity_ViewBinding implements Unbinder {
  public Er1EcgListActivity target;

  public View titleView;

  public View rightView;

  public Er1EcgListActivity_ViewBinding(final Er1EcgListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.welsanex.lepucare.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, com.welsanex.lepucare.R.id.public_toolbar_title, "field 'mTvTitle' and method 'onClickTitle'");
    target.mTvTitle = Utils.castView(view, com.welsanex.lepucare.R.id.public_toolbar_title, "field 'mTvTitle'", TextView.class);
    // The raw view is kept so that unbind can remove the click listener after the activity's typed
    // field has been cleared.
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTitle(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, com.welsanex.lepucare.R.id.public_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.welsanex.lepucare.R.id.public_toolbar_right_iv, "field 'mRight' and method 'onClickMember'");
    target.mRight = Utils.castView(view, com.welsanex.lepucare.R.id.public_toolbar_right_iv, "field 'mRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMember(v);
      }
    });
  }

  @Override
  public void unbind() {
    Er1EcgListActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching the
    // cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRight = null;

    // Both listeners hold the activity through target, so they are detached here as well as the
    // fields being nulled.
    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
