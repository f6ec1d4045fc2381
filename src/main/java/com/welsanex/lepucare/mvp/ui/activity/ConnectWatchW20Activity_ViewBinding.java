/*
 * Routes debounced clicks on a ConnectWatchW20Activity's buy button to its onClick, throwing at
 * bind time if the button is missing; unbind detaches the listener and rejects a second call.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public final class ConnectWatchW20Activity_ViewBinding implements Unbinder {
  public ConnectWatchW20Activity activity;

  public View buyView;

  @UiThread
  public ConnectWatchW20Activity_ViewBinding(ConnectWatchW20Activity target, View source) {
    this.activity = target;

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
  public void unbind() {
    ConnectWatchW20Activity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the activity first makes any later unbind call fail the null check above.
    activity = null;

    buyView.setOnClickListener(null);
    buyView = null;
  }
}
