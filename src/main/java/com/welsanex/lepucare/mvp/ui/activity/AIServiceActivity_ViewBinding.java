/*
 * Connects AIServiceActivity to its layout. The constructor looks up the count label and the buy
 * button. It then attaches debounced click listeners that forward taps on btnBuy, tvScan and
 * tvSecret to the matching activity handlers. The three clickable views are kept in fields so
 * unbind can detach their listeners and drop every reference, after which this binding cannot be
 * used again.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class AIServiceActivity_ViewBinding implements Unbinder {
  public AIServiceActivity target;

  public View buyView;

  public View scanView;

  public View secretView;

  @UiThread
  public AIServiceActivity_ViewBinding(final AIServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is absent from source, and the quoted description names the
    // field or method that needed it.
    target.mTvAiTimes = Utils.findRequiredViewAsType(source, R.id.tvAiTimes, "field 'mTvAiTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'mBtnBuy' and method 'onClickBuy'");
    target.mBtnBuy = Utils.castView(view, R.id.btnBuy, "field 'mBtnBuy'", Button.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuy(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScan, "method 'onClickScan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScan(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSecret, "method 'onClickSecret'");
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSecret(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AIServiceActivity target = this.target;
    // target is nulled right after this check, so a second unbind call ends in this exception
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAiTimes = null;
    target.mBtnBuy = null;

    buyView.setOnClickListener(null);
    buyView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    secretView.setOnClickListener(null);
    secretView = null;
  }
}
