/*
 * Binds BodyFatRecentChangeActivity to its layout. Seven typed views go into the activity's
 * fields, and the three range views get debouncing listeners that all call onClickBut, which tells
 * them apart by id. The range views are held here because the activity has no fields for them, so
 * unbind can detach their listeners. unbind clears the activity's fields and listeners, and it may
 * run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.FatScaleItemRadioView;
import com.welsanex.lepucare.view.FatScaleItemRecentChangesView;

public class BodyFatRecentChangeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  public BodyFatRecentChangeActivity recentChangeActivity;

  public View firstRangeView;

  public View secondRangeView;

  public View thirdRangeView;

  /**
   * Every lookup is required, so a layout missing any of these ids makes construction throw
   * IllegalStateException.
   */
  @UiThread
  public BodyFatRecentChangeActivity_ViewBinding(final BodyFatRecentChangeActivity target,
      View source) {
    this.recentChangeActivity = target;

    target.publicToolbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_img, "field 'publicToolbarBackImg'", ImageView.class);
    target.publicTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicTitle'", TextView.class);
    target.publicToolbarBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
    target.publicToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'publicToolbar'", Toolbar.class);
    target.changeView = Utils.findRequiredViewAsType(source, R.id.changeView, "field 'changeView'", FatScaleItemRecentChangesView.class);
    target.radioView = Utils.findRequiredViewAsType(source, R.id.radio_view, "field 'radioView'", FatScaleItemRadioView.class);
    target.tvBodyFat = Utils.findRequiredViewAsType(source, R.id.tv_current_body_fat, "field 'tvBodyFat'", TextView.class);
    View view;
    // The three range views share one handler, and the clicked view is passed through so the
    // handler can read its id.
    view = Utils.findRequiredView(source, R.id.first_range, "method 'onClickBut'");
    firstRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBut(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_range, "method 'onClickBut'");
    secondRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBut(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_range, "method 'onClickBut'");
    thirdRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBut(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFatRecentChangeActivity target = recentChangeActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    recentChangeActivity = null;

    target.publicToolbarBackImg = null;
    target.publicTitle = null;
    target.publicToolbarBack = null;
    target.publicToolbar = null;
    target.changeView = null;
    target.radioView = null;
    target.tvBodyFat = null;

    // Detaching each listener stops a released view from calling into the activity; nulling the
    // field drops only the binding's own reference.
    firstRangeView.setOnClickListener(null);
    firstRangeView = null;
    secondRangeView.setOnClickListener(null);
    secondRangeView = null;
    thirdRangeView.setOnClickListener(null);
    thirdRangeView = null;
  }
}
