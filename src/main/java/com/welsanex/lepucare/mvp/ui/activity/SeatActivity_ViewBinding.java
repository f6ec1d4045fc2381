/*
 * Wires SeatActivity to its layout: it looks up the two switches and two labels by id and assigns
 * them to the activity's fields. It also gives the repeat and time items click listeners that
 * forward to onClickRepeat and onClickSeat, using ButterKnife's debouncing listener. unbind
 * reverses all of this once and throws IllegalStateException if called again.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class SeatActivity_ViewBinding implements Unbinder {
  public SeatActivity target;

  /**
   * Both click views are kept only so unbind can remove their listeners.
   */
  public View repeatButton;

  public View seatButton;

  @UiThread
  public SeatActivity_ViewBinding(final SeatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type.
    target.mSwitchSeat = Utils.findRequiredViewAsType(source, R.id.switch_seat, "field 'mSwitchSeat'", Switch.class);
    target.mSwitchRest = Utils.findRequiredViewAsType(source, R.id.switch_rest, "field 'mSwitchRest'", Switch.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'mTvRepeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_repeat, "method 'onClickRepeat'");
    repeatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepeat(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_seat, "method 'onClickSeat'");
    seatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSeat(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of touching
    // nulled views.
    this.target = null;

    target.mSwitchSeat = null;
    target.mSwitchRest = null;
    target.mTvTime = null;
    target.mTvRepeat = null;

    repeatButton.setOnClickListener(null);
    repeatButton = null;
    seatButton.setOnClickListener(null);
    seatButton = null;
  }
}
