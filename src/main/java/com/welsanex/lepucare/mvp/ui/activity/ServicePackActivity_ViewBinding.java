/*
 * Connects ServicePackActivity to its layout. The constructor looks up each required view in
 * source and stores it in the activity's fields. It also routes btn_buy clicks to OnClick through
 * a listener that drops rapid repeat clicks. unbind undoes all of this.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class ServicePackActivity_ViewBinding implements Unbinder {
  public ServicePackActivity target;

  /**
   * Held so unbind can detach the click listener later.
   */
  public View btnBuyView;

  @UiThread
  public ServicePackActivity_ViewBinding(final ServicePackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so each view bound here must
    // exist.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'OnClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
    target.recyclerVip = Utils.findRequiredViewAsType(source, R.id.recycler_vip, "field 'recyclerVip'", RecyclerView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvNetworkAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_network_abnormal, "field 'tvNetworkAbnormal'", TextView.class);
    target.llNetworkNormal = Utils.findRequiredViewAsType(source, R.id.ll_network_normal, "field 'llNetworkNormal'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePackActivity target = this.target;
    // Because target is cleared right after, a second unbind always lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBuy = null;
    target.recyclerVip = null;
    target.tvExpireTime = null;
    target.tvNetworkAbnormal = null;
    target.llNetworkNormal = null;
    target.rlRoot = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
