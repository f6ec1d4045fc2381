/*
 * A ButterKnife-style binder. The constructor puts the toolbar's right-hand text view into mRight
 * and routes taps on the toolbar's right container to onClickGallery. unbind undoes both.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class Er1CaptureActivity_ViewBinding implements Unbinder {
  public Er1CaptureActivity target;

  public View galleryView;

  @UiThread
  public Er1CaptureActivity_ViewBinding(final Er1CaptureActivity target, View source) {
    this.target = target;

    View view;
    target.mRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "method 'onClickGallery'");
    galleryView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // triggers onClickGallery once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGallery(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Er1CaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.mRight = null;

    // The anonymous listener captures the activity, so it is removed to stop the view keeping the
    // activity reachable.
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
