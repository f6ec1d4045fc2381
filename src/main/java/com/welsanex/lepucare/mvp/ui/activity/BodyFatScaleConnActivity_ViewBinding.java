/*
 * Binds BodyFatScaleConnActivity to its layout: two toolbar views are looked up as optional and
 * the back view as required, with a debouncing listener that calls onViewClicked. unbind clears
 * the three fields and the listener, and a second call throws.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public final class BodyFatScaleConnActivity_ViewBinding implements Unbinder {
  public BodyFatScaleConnActivity scaleConnActivity;

  public View toolbarBackView;

  @UiThread
  public BodyFatScaleConnActivity_ViewBinding(final BodyFatScaleConnActivity target, View source) {
    this.scaleConnActivity = target;

    // Optional lookups store null when the id is absent, so the activity has to null-check these
    // two fields.
    target.publicToolbarRightTv = Utils.findOptionalViewAsType(source, R.id.public_toolbar_right_tv, "field 'publicToolbarRightTv'", TextView.class);
    target.publicToolbarRight = Utils.findOptionalViewAsType(source, R.id.public_toolbar_right, "field 'publicToolbarRight'", RelativeLayout.class);
    // The back view is required, so construction throws when it is missing.
    View view = Utils.findRequiredView(source, R.id.public_toolbar_back, "method 'onViewClicked'");
    target.publicToolbarBack = Utils.castView(view, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BodyFatScaleConnActivity target = scaleConnActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    scaleConnActivity = null;

    target.publicToolbarRightTv = null;
    target.publicToolbarRight = null;
    target.publicToolbarBack = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
