/*
 * Binds the views of a BodyFatScaleTestActivity layout into that activity's fields and routes two
 * toolbar clicks to it. The constructor resolves each required id under source, type-checks the
 * view and assigns it to the matching field. It then installs debouncing listeners on the toolbar
 * right and back areas; each calls onViewClicked with the clicked view. The two clicked views are
 * held here so unbind can detach them. After one unbind the target is cleared, and any further
 * call throws.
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

public class BodyFatScaleTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public BodyFatScaleTestActivity target;

  public View publicToolbarRightView;

  /**
   * Back toolbar area, held only for listener removal in unbind, since it has no matching field on
   * the activity.
   */
  public View publicToolbarBackView;

  /**
   * Call on the UI thread with source being the inflated root that contains every id below. A
   * missing id or a wrong view type throws IllegalStateException naming the field or method from
   * the description string.
   */
  @UiThread
  public BodyFatScaleTestActivity_ViewBinding(final BodyFatScaleTestActivity target, View source) {
    this.target = target;

    View view;
    target.publicToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_img, "field 'publicToolbarBackImg'", ImageView.class);
    // Unlike the BodyFatScaleTestActivity1 binding, this one makes no public_toolbar_title lookup,
    // so the layout need not contain that id.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    // Looked up untyped because the same view serves as both field and click source; castView then
    // checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "field 'publicToolbarRight' and method 'onViewClicked'");
    target.publicToolbarRight = Utils.castView(view, R.id.public_toolbar_right, "field 'publicToolbarRight'", RelativeLayout.class);
    publicToolbarRightView = view;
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
    BodyFatScaleTestActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarBackImg = null;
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

    // Removing the listeners breaks the reference from these views back to the activity, held by
    // the anonymous listener classes.
    publicToolbarRightView.setOnClickListener(null);
    publicToolbarRightView = null;
    publicToolbarBackView.setOnClickListener(null);
    publicToolbarBackView = null;
  }
}
