/*
 * Wires BalanceRechargeActivity's balance text, code field and amount list into its fields, and
 * routes taps on the confirm button to onClickConfirm. The one-argument constructor looks
 * everything up in the activity's decor view. unbind() reverses each step by clearing the fields
 * and the click listener, and it throws if called again.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class BalanceRechargeActivity_ViewBinding implements Unbinder {
  private BalanceRechargeActivity target;

  /**
   * Kept only so that unbind() can remove the listener from the same view.
   */
  private View view_btn_confirm;

  @UiThread
  public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceRechargeActivity_ViewBinding(final BalanceRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balances, "field 'mTvBalance'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_recharge_code, "field 'mEtCode'", EditText.class);
    target.mRvAmount = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'mRvAmount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    view_btn_confirm = view;
    // DebouncingOnClickListener filters out rapid duplicate taps before onClickConfirm applies its
    // own repeated-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mEtCode = null;
    target.mRvAmount = null;

    view_btn_confirm.setOnClickListener(null);
    view_btn_confirm = null;
  }
}
