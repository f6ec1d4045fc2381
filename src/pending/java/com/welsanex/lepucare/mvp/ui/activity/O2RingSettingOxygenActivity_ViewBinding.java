/*
 * Wires O2RingSettingOxygenActivity to its layout: it fills the mIvSwitch and mTvOxygenValue
 * fields and routes clicks on iv_switch and rl_target to the activity's onClick. Both clickable
 * views are kept in fields so that unbind can detach their listeners after clearing the activity's
 * fields. unbind may run only once.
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

public class O2RingSettingOxygenActivity_ViewBinding implements Unbinder {
  public O2RingSettingOxygenActivity target;

  public View view2131297256;

  public View view2131297873;

  @UiThread
  public O2RingSettingOxygenActivity_ViewBinding(final O2RingSettingOxygenActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up first as a plain View, so the same reference serves both the cast into
    // mIvSwitch and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    // This reference is kept so unbind can remove the listener after mIvSwitch is cleared.
    view2131297256 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvOxygenValue = Utils.findRequiredViewAsType(source, R.id.tv_oxygen_value, "field 'mTvOxygenValue'", TextView.class);
    // rl_target gets no field; it is found only to attach a listener. Both views share onClick,
    // which receives the tapped view v.
    view = Utils.findRequiredView(source, R.id.rl_target, "method 'onClick'");
    view2131297873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    O2RingSettingOxygenActivity target = this.target;
    // This guards against a second unbind, which would otherwise call setOnClickListener on the
    // already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSwitch = null;
    target.mTvOxygenValue = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297873.setOnClickListener(null);
    view2131297873 = null;
  }
}
