/*
 * Binds the progress bar, status text, upgrade button and GIF view into the activity's fields, and
 * sends button clicks to onClickUpgrade through a debouncing listener. unbind clears those fields
 * and the listener, and it can only run once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class ProtoBufFirmwareUpdateActivity_ViewBinding implements Unbinder {
  public ProtoBufFirmwareUpdateActivity target;

  public View btnUpgradeView;

  @UiThread
  public ProtoBufFirmwareUpdateActivity_ViewBinding(final ProtoBufFirmwareUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // Kept in a field so unbind can detach the click listener after the target reference is
    // cleared.
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'mBtnUpgrade' and method 'onClickUpgrade'");
    target.mBtnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'mBtnUpgrade'", Button.class);
    btnUpgradeView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has finished being handled; onClickUpgrade adds its own anti-shake and 6 s checks on
    // top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpgrade(v);
      }
    });
    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtoBufFirmwareUpdateActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTvStatus = null;
    target.mBtnUpgrade = null;
    target.mIvGif = null;

    btnUpgradeView.setOnClickListener(null);
    btnUpgradeView = null;
  }
}
