/*
 * Links BodyFatScaleStateActivity to its inflated layout. The constructor looks up three views
 * into the activity's fields and puts click listeners on the buy and back buttons, and unbind
 * undoes all of it. Because both @OnClick declarations name the buy button, its single listener
 * calls onClickBuy first and then onViewClicked.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class BodyFatScaleStateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public BodyFatScaleStateActivity target;

  public View viewBuyBtn;

  public View viewToolbarBack;

  @UiThread
  public BodyFatScaleStateActivity_ViewBinding(final BodyFatScaleStateActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given field description if the view is missing from the
    // layout or has the wrong type.
    target.publicToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'publicToolbarRightTv'", TextView.class);
    target.publicToolbarRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right, "field 'publicToolbarRight'", RelativeLayout.class);
    target.tipSearchBodyScale = Utils.findRequiredViewAsType(source, R.id.tip_search_body_scale, "field 'tipSearchBodyScale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_btn, "method 'onClickBuy' and method 'onViewClicked'");
    viewBuyBtn = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Order matters: onClickBuy runs first, then onViewClicked, whose switch does nothing for
        // this id.
        target.onClickBuy(v);
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_toolbar_back, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFatScaleStateActivity target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicToolbarRightTv = null;
    target.publicToolbarRight = null;
    target.tipSearchBodyScale = null;

    // The listeners are cleared so the views no longer hold a reference back to the activity
    // through the anonymous listeners.
    viewBuyBtn.setOnClickListener(null);
    viewBuyBtn = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
