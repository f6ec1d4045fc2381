/*
 * Binds the views of a BodyFatScaleTestActivity1 layout into that activity's fields and routes two
 * toolbar clicks back to it. The constructor looks up each required id under source, checks the
 * view's type and assigns it to the matching field. It then attaches debouncing listeners to the
 * toolbar right area and the toolbar back area; both call onViewClicked with the clicked view.
 * Both listened-to views are kept in this object so unbind can detach them later. unbind may run
 * only once: it nulls every bound field, removes both listeners and clears the target.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welsanex.db.R;

public class BodyFatScaleTestActivity1_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and a second unbind call
   * detects that null.
   */
  public BodyFatScaleTestActivity1 target;

  /**
   * Kept only so unbind can remove the click listener from the toolbar right view.
   */
  public View publicToolbarRightView;

  public View publicToolbarBackView;

  /**
   * Must run on the UI thread with source being the inflated root that holds every id below. A
   * missing id, or a view of the wrong type, makes the ButterKnife lookup throw
   * IllegalStateException, and the quoted description appears in the message.
   */
  @UiThread
  public BodyFatScaleTestActivity1_ViewBinding(final BodyFatScaleTestActivity1 target,
      View source) {
    this.target = target;

    View view;
    target.publicToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_img, "field 'publicToolbarBackImg'", ImageView.class);
    target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicTitle'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    // This view is both a field and a click source, so it is looked up untyped first, then cast
    // for the field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "field 'publicToolbarRight' and method 'onViewClicked'");
    target.publicToolbarRight = Utils.castView(view, R.id.public_toolbar_right, "field 'publicToolbarRight'", RelativeLayout.class);
    publicToolbarRightView = view;
    // Clicks are debounced across all such listeners: after one fires, the others are ignored
    // until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", Toolbar.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.centerWeight = Utils.findRequiredViewAsType(source, R.id.centerWeight, "field 'centerWeight'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", ConvenientBanner.class);
    target.tipCatchHandle = Utils.findRequiredViewAsType(source, R.id.tipCatchHandle, "field 'tipCatchHandle'", TextView.class);
    target.ll_testing = Utils.findRequiredViewAsType(source, R.id.ll_testing, "field 'll_testing'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mTvSetTime = Utils.findRequiredViewAsType(source, R.id.tv_setTime, "field 'mTvSetTime'", TextView.class);
    target.rl_ecg_container = Utils.findRequiredViewAsType(source, R.id.rl_ecg_container, "field 'rl_ecg_container'", RelativeLayout.class);
    target.rlEcgBg = Utils.findRequiredViewAsType(source, R.id.rl_ecg_bg, "field 'rlEcgBg'", RelativeLayout.class);
    target.mTvHr = Utils.findRequiredViewAsType(source, R.id.tv_hr, "field 'mTvHr'", TextView.class);
    target.ll_testing_body_fat_ecg = Utils.findRequiredViewAsType(source, R.id.ll_testing_body_fat_ecg, "field 'll_testing_body_fat_ecg'", RelativeLayout.class);
    // The back area has no field, only a click binding. Both click sources share onViewClicked,
    // which gets the clicked view so it can branch on its id.
    view = Utils.findRequiredView(source, R.id.public_toolbar_back, "method 'onViewClicked'");
    publicToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFatScaleTestActivity1 target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarBackImg = null;
    target.publicTitle = null;
    target.headImg = null;
    target.publicToolbarRight = null;
    target.publicToolbar = null;
    target.mTvUserName = null;
    target.centerWeight = null;
    target.tip = null;
    target.mBanner = null;
    target.tipCatchHandle = null;
    target.ll_testing = null;
    target.progressBar = null;
    target.mTvSetTime = null;
    target.rl_ecg_container = null;
    target.rlEcgBg = null;
    target.mTvHr = null;
    target.ll_testing_body_fat_ecg = null;

    // Removing the listeners drops the references these views hold back to the activity through
    // the anonymous listener classes.
    publicToolbarRightView.setOnClickListener(null);
    publicToolbarRightView = null;
    publicToolbarBackView.setOnClickListener(null);
    publicToolbarBackView = null;
  }
}
