/*
 * Binds the activity's views and click handlers for ButterKnife. The constructor looks up each
 * required view in the source layout, assigns it to the activity's fields, and wires the title,
 * full-screen and right toolbar views to onClickTitle, onClickFull and onClickHeadImage. unbind
 * reverses this and may run only once; afterwards the activity's view fields are null.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.EcgLayout;

public class EcgListActivity_ViewBinding implements Unbinder {
  public EcgListActivity target;

  public View titleView;
  public View fullScreenView;
  public View toolBarRightView;

  @UiThread
  public EcgListActivity_ViewBinding(final EcgListActivity target, View source) {
    this.target = target;

    // Each findRequired call throws when the id is missing or the view has another type, and the
    // description string names the field in that error; code reading these fields depends on this
    // constructor having run first.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEcgLayout = Utils.findRequiredViewAsType(source, R.id.ecgLayout, "field 'mEcgLayout'", EcgLayout.class);
    View view = Utils.findRequiredView(source, R.id.public_toolbar_title, "field 'mTvTitle' and method 'onClickTitle'");
    target.mTvTitle = Utils.castView(view, R.id.public_toolbar_title, "field 'mTvTitle'",
            TextView.class);
    // The clickable views are kept in fields so unbind can remove their listeners.
    titleView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, in addition to the
    // activity's own AntiShakeUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTitle(v);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);

    target.mToolbar = Utils.findRequiredViewAsType(source,R.id.public_toolbar,"field 'mToolbar'",Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_full, "field 'mTvFullScreen' and method 'onClickFull'");
    target.mTvFullScreen = Utils.castView(view, R.id.tv_full, "field 'mTvFullScreen'", TextView.class);
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFull(v);
      }
    });

    // The right-hand toolbar area is the view that opens or closes the member popup through
    // onClickHeadImage.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "field 'mToolBarRight' and method 'onClickHeadImage'");
    target.mToolBarRight = Utils.castView(view, R.id.public_toolbar_right, "field 'mToolBarRight'",
            RelativeLayout.class);
    toolBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHeadImage(v);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    EcgListActivity target = this.target;
    // A second call throws IllegalStateException because the first cleared target; target is
    // nulled before the fields so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEcgLayout = null;
    target.mTvTitle = null;
    target.mTvUserName = null;
    target.ivHead = null;
    target.mTvTime = null;
    target.mToolbar = null;
    target.mTvFullScreen = null;
    target.mToolBarRight = null;

    // Removing the listeners means the views no longer reference the activity after unbinding.
    titleView.setOnClickListener(null);
    titleView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    toolBarRightView.setOnClickListener(null);
    toolBarRightView = null;
  }
}
