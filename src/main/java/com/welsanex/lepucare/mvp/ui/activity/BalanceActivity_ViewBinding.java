/*
 * Binds BalanceActivity's balance label and connects the recharge and detail rows to their click
 * methods. Both rows are kept so unbind can remove their listeners and release the activity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View view_tv_recharge;

  private View view_tv_balance_detail;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Looks views up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balances, "field 'mTvBalance'", TextView.class);
    // tv_recharge and tv_balance_detail have no fields on the activity; they are stored here only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClickRecharge'");
    view_tv_recharge = view;
    // Each listener holds the final target, which is why unbind has to clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecharge(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_detail, "method 'onClickDetail'");
    view_tv_balance_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDetail(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // Guards against a second unbind, when the view fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;

    view_tv_recharge.setOnClickListener(null);
    view_tv_recharge = null;
    view_tv_balance_detail.setOnClickListener(null);
    view_tv_balance_detail = null;
  }
}
