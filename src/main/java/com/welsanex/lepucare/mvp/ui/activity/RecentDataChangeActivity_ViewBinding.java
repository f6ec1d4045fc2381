/*
 * Connects RecentDataChangeActivity to its layout. The toolbar parts, the two tag views and the
 * ViewPager are looked up by id into the activity's fields. The two tab containers get click
 * listeners that call onClickViewTag1 and onClickViewTag2. unbind clears the fields and listeners
 * and throws if called a second time.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class RecentDataChangeActivity_ViewBinding implements Unbinder {
  public RecentDataChangeActivity target;

  /**
   * The tab containers have no field in the activity, so only these references let unbind detach
   * their listeners.
   */
  public View tag1ClickView;

  public View tag2ClickView;

  @UiThread
  public RecentDataChangeActivity_ViewBinding(final RecentDataChangeActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_img, "field 'publicToolbarBackImg'", ImageView.class);
    target.publicToolbarBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicToolbarTitle'", TextView.class);
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", Toolbar.class);
    // The tag views are taken as plain View, with no type cast.
    target.viewTag1 = Utils.findRequiredView(source, R.id.view_tag1, "field 'viewTag1'");
    target.viewTag2 = Utils.findRequiredView(source, R.id.view_tag2, "field 'viewTag2'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_view_tag1, "method 'onClickViewTag1'");
    tag1ClickView = view;
    // Debounced: further clicks are ignored until the main thread's next pass, and the activity's
    // AntiShakeUtil check filters taps again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewTag1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view_tag2, "method 'onClickViewTag2'");
    tag2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewTag2(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentDataChangeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarBackImg = null;
    target.publicToolbarBack = null;
    target.publicToolbarTitle = null;
    target.publicToolbar = null;
    target.viewTag1 = null;
    target.viewTag2 = null;
    target.viewpager = null;

    // Removing the listeners stops the tab views from referencing the activity.
    tag1ClickView.setOnClickListener(null);
    tag1ClickView = null;
    tag2ClickView.setOnClickListener(null);
    tag2ClickView = null;
  }
}
