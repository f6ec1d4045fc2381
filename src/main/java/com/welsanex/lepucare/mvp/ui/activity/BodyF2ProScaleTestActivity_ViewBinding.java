/*
 * ButterKnife binding that fills eleven view fields of BodyF2ProScaleTestActivity from a root view
 * and clears them on unbind. The constructor looks up each id under source, and unbind nulls the
 * same fields. Unbind can succeed only once per binding.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welsanex.lepucare.R;

public final class BodyF2ProScaleTestActivity_ViewBinding implements Unbinder {
  public BodyF2ProScaleTestActivity target;

  @UiThread
  public BodyF2ProScaleTestActivity_ViewBinding(BodyF2ProScaleTestActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when its id is missing from the layout, but a view of
    // the wrong type still fails the type check.
    target.centerWeight = Utils.findOptionalViewAsType(source, R.id.weight_tv, "field 'centerWeight'", TextView.class);
    target.tip = Utils.findOptionalViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.mBanner = Utils.findOptionalViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.tipCatchHandle = Utils.findOptionalViewAsType(source, R.id.tip_catch_handle, "field 'tipCatchHandle'", TextView.class);
    target.ll_testing = Utils.findOptionalViewAsType(source, R.id.ll_testing, "field 'll_testing'", LinearLayout.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.rl_ecg_container = Utils.findOptionalViewAsType(source, R.id.rl_ecg_container, "field 'rl_ecg_container'", RelativeLayout.class);
    target.rlEcgBg = Utils.findOptionalViewAsType(source, R.id.rl_ecg_bg, "field 'rlEcgBg'", RelativeLayout.class);
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.headImg = Utils.findOptionalViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    // The view under this id must be a RelativeLayout for the lookup to succeed.
    target.ll_testing_body_fat_ecg = Utils.findOptionalViewAsType(source, R.id.ll_testing_body_fat_ecg, "field 'll_testing_body_fat_ecg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BodyF2ProScaleTestActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the activity.
    this.target = null;

    // Nulling each field releases the views, so the activity does not keep them after its view
    // tree is gone.
    target.centerWeight = null;
    target.tip = null;
    target.mBanner = null;
    target.tipCatchHandle = null;
    target.ll_testing = null;
    target.progressBar = null;
    target.rl_ecg_container = null;
    target.rlEcgBg = null;
    target.tvUserName = null;
    target.headImg = null;
    target.ll_testing_body_fat_ecg = null;
  }
}
