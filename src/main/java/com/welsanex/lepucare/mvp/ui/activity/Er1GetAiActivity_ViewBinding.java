/*
 * Looks up nine views of the AI purchase screen by id and stores them in the activity's fields. It
 * sets no click listeners, so unbind only clears those fields and the target, throwing if called a
 * second time.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class Er1GetAiActivity_ViewBinding implements Unbinder {
  public Er1GetAiActivity target;

  @UiThread
  public Er1GetAiActivity_ViewBinding(Er1GetAiActivity target, View source) {
    this.target = target;

    // Each lookup throws when an id is missing or the view has another class; for example,
    // cl_er1_root must be a RelativeLayout.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvDduration = Utils.findRequiredViewAsType(source, R.id.tv_dduration, "field 'tvDduration'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ecgDurationTv = Utils.findRequiredViewAsType(source, R.id.ecg_duration_tv, "field 'ecgDurationTv'", TextView.class);
    target.measureMembersTv = Utils.findRequiredViewAsType(source, R.id.measure_members_tv, "field 'measureMembersTv'", TextView.class);
    target.tvPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tvPriceText'", TextView.class);
    target.tvOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_orig_price, "field 'tvOrigPrice'", TextView.class);
    target.clEr1Root = Utils.findRequiredViewAsType(source, R.id.cl_er1_root, "field 'clEr1Root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Er1GetAiActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.tvDduration = null;
    target.tvPrice = null;
    target.ecgDurationTv = null;
    target.measureMembersTv = null;
    target.tvPriceText = null;
    target.tvOrigPrice = null;
    target.clEr1Root = null;
  }
}
