/*
 * Connects DeviceInfoActivity to its layout. The constructor looks up twenty views into the
 * activity's fields and wires seventeen rows to its click handlers, keeping each clicked view in a
 * fixed slot. unbind undoes both, nulling the fields and removing every listener, and may run only
 * once per binding. It relies on the constructor having filled every slot.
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

import com.welsanex.lepucare.R;

/** Binds DeviceInfoActivity's views and its click handlers (one row of the device page each). */
public class DeviceInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DeviceInfoActivity target;

  /**
   * Holds each view that got a click listener so unbind can remove it. The size must equal the
   * number of handlers wired below, seventeen: fewer and an index goes out of bounds here, more
   * and a slot stays null and unbind fails on it.
   */
  private final View[] clickViews = new View[17];

  @UiThread
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target, View source) {
    // Stored first so unbind can later reach the same activity.
    this.target = target;

    // Each lookup is required: a missing ID or a view of another type throws an
    // IllegalStateException carrying the quoted description, so the layout must contain every one
    // of these views.
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'mTvConnect'", TextView.class);
    target.mTvEle = Utils.findRequiredViewAsType(source, R.id.tv_ele, "field 'mTvEle'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'mTvSeat'", TextView.class);
    target.mTvDisturb = Utils.findRequiredViewAsType(source, R.id.tv_disturb, "field 'mTvDisturb'", TextView.class);
    target.mTvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'mTvScreen'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvLanguage'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvBacklight = Utils.findRequiredViewAsType(source, R.id.tv_backlight, "field 'mTvBacklight'", TextView.class);
    target.mTvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'mTvAuto'", TextView.class);
    target.mTvWear = Utils.findRequiredViewAsType(source, R.id.tv_wear, "field 'mTvWear'", TextView.class);
    target.mTvHrRemind = Utils.findRequiredViewAsType(source, R.id.tv_hr_remind, "field 'mTvHrRemind'", TextView.class);
    target.mTvBp = Utils.findRequiredViewAsType(source, R.id.tv_bp, "field 'mTvBp'", TextView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mTvAutoSport = Utils.findRequiredViewAsType(source, R.id.tv_auto_sport, "field 'mTvAutoSport'", TextView.class);
    // These two value views are only bound as fields; they get no click handler here.
    target.tvAutoValue = Utils.findRequiredViewAsType(source, R.id.tv_auto_value, "field 'tvAutoValue'", TextView.class);
    target.tvRemindValue = Utils.findRequiredViewAsType(source, R.id.tv_remind_value, "field 'tvRemindValue'", TextView.class);
    // One local is reused for every click view; each view is stored in clickViews before its
    // listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.lin_auto, "method 'onClickAuto'");
    clickViews[0] = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, across all such listeners. The anonymous class keeps a reference to target
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAuto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_auto_sport, "method 'onClickAutoSport'");
    clickViews[1] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAutoSport(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_backlight, "method 'onClickBacklight'");
    clickViews[2] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBacklight(p0);
      }
    });
    // The unbind button is the only non-row view wired here; it sits in slot 3 among the rows.
    view = Utils.findRequiredView(source, R.id.btn_unBind, "method 'onClickUnBind'");
    clickViews[3] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnBind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_hr_remind, "method 'onClickHrRemind'");
    clickViews[4] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHrRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_remind, "method 'onClickRemind'");
    clickViews[5] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shake, "method 'onClickShake'");
    clickViews[6] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShake(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bp, "method 'onClickBp'");
    clickViews[7] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_version, "method 'onClickVersion'");
    clickViews[8] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVersion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wear, "method 'onClickWear'");
    clickViews[9] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_date, "method 'onClickDate'");
    clickViews[10] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_language, "method 'onClickLanguage'");
    clickViews[11] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLanguage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_distance, "method 'onClickDistance'");
    clickViews[12] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDistance(p0);
      }
    });
    // The row with ID lin_simple_close calls onClickScreen; the ID and the handler name differ, so
    // trace this one by slot 13.
    view = Utils.findRequiredView(source, R.id.lin_simple_close, "method 'onClickScreen'");
    clickViews[13] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScreen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_seat, "method 'onClickSeat'");
    clickViews[14] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_disturb, "method 'onClickDisturb'");
    clickViews[15] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDisturb(p0);
      }
    });
    // Last slot, 16; adding a handler means growing clickViews and taking the next index.
    view = Utils.findRequiredView(source, R.id.lin_filter_switch, "method 'onClickFilterSwitch'");
    clickViews[16] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilterSwitch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    DeviceInfoActivity target = this.target;
    // A second unbind fails here instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer holds the views; code that
    // reads these fields after unbind gets null.
    target.mIvType = null;
    target.mTvName = null;
    target.mTvConnect = null;
    target.mTvEle = null;
    target.mTvVersion = null;
    target.mTvSeat = null;
    target.mTvDisturb = null;
    target.mTvScreen = null;
    target.mTvDistance = null;
    target.mTvLanguage = null;
    target.mTvDate = null;
    target.mTvBacklight = null;
    target.mTvAuto = null;
    target.mTvWear = null;
    target.mTvHrRemind = null;
    target.mTvBp = null;
    target.mTvTemp = null;
    target.mTvAutoSport = null;
    target.tvAutoValue = null;
    target.tvRemindValue = null;

    // Removes each listener, which drops that listener's hold on the activity, then empties the
    // slot. All seventeen slots are non-null after construction, so none is skipped.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
