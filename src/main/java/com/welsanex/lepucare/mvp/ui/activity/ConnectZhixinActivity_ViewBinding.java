/*
 * Wires a ConnectZhixinActivity to views under a root view: the constructor fills mRight from the
 * toolbar's right text and sends debounced clicks on bt_to_buy to onClick, throwing if either view
 * is missing, and unbind clears both and rejects a second call.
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

public class ConnectZhixinActivity_ViewBinding implements Unbinder {
  public ConnectZhixinActivity activity;

  /**
   * Kept so unbind can detach the listener it was given.
   */
  public View buyView;

  @UiThread
  public ConnectZhixinActivity_ViewBinding(ConnectZhixinActivity target, View source) {
    this.activity = target;

    target.mRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mRight'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_to_buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectZhixinActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mRight = null;

    buyView.setOnClickListener(null);
    buyView = null;
  }
}
