/*
 * Binds AiReportActivity's toolbar icon, its report image and its toolbar click area, forwarding
 * debounced taps on that area to onClickRight. unbind undoes all of this and throws if called
 * twice.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public final class AiReportActivity_ViewBinding implements Unbinder {
  public AiReportActivity target;

  public View viewToolbarRight;

  @UiThread
  public AiReportActivity_ViewBinding(final AiReportActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave these fields null when the layout lacks the id, so the activity has
    // to allow for that; only the toolbar area is required.
    target.mRight = Utils.findOptionalViewAsType(source, R.id.public_toolbar_right_iv, "field 'mRight'", ImageView.class);
    target.reportImage = Utils.findOptionalViewAsType(source, R.id.iv_report, "field 'reportImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "method 'onClickRight'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRight(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AiReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRight = null;
    target.reportImage = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
