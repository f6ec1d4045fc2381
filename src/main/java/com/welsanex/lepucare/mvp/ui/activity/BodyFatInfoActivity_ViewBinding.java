/*
 * Binds the image, name and status views of BodyFatInfoActivity and routes two click ids through
 * debouncing listeners. The handlers onClickBack and onClickUnBind take no argument, so the
 * clicked view is not passed on. unbind may run once; it nulls the three fields and detaches both
 * listeners.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class BodyFatInfoActivity_ViewBinding implements Unbinder {
  public BodyFatInfoActivity target;

  public View viewBack;

  public View viewUnBind;

  @UiThread
  public BodyFatInfoActivity_ViewBinding(final BodyFatInfoActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_bodyfat_bound, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textView'", TextView.class);
    target.tvBodyfatBoundStatus = Utils.findRequiredViewAsType(source, R.id.tv_bodyfat_bound_status, "field 'tvBodyfatBoundStatus'", TextView.class);
    // Neither clickable view has a field on the activity, so viewBack and viewUnBind hold the only
    // references that unbind needs.
    view = Utils.findRequiredView(source, R.id.id_0180, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_01dd, "method 'onClickUnBind'");
    viewUnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnBind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFatInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.tvBodyfatBoundStatus = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUnBind.setOnClickListener(null);
    viewUnBind = null;
  }
}
