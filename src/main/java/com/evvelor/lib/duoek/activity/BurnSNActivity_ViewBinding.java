/*
 * Connects BurnSNActivity's view fields to the views found by id under the source view, and routes
 * clicks. The hardware version field, lock switch, scanner icon and send button go to
 * target.onClick, and the two back views go to target.back. Each click goes through a
 * DebouncingOnClickListener. Every view given a listener is kept in a field so unbind can detach
 * it. unbind clears the activity's fields and listeners and may run only once.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class BurnSNActivity_ViewBinding implements Unbinder {
  public BurnSNActivity target;

  public View hardwareVersionView;

  public View branchCodeLockView;

  public View scannerView;

  public View sendBurnCmdView;

  public View tvBarBackView;

  public View ivBarBackView;

  @UiThread
  public BurnSNActivity_ViewBinding(final BurnSNActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or has another type, so
    // the layout must contain every bound view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.et_input_SN = Utils.findRequiredViewAsType(source, R.id.et_input_SN, "field 'et_input_SN'", EditText.class);
    target.tv_hardware_version = Utils.findRequiredViewAsType(source, R.id.tv_hardware_version, "field 'tv_hardware_version'", TextView.class);
    // Views that are both a field and a click target are looked up once, then cast for the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.et_hardware_version, "field 'et_hardware_version' and method 'onClick'");
    target.et_hardware_version = Utils.castView(view, R.id.et_hardware_version, "field 'et_hardware_version'", EditText.class);
    hardwareVersionView = view;
    // The debouncing listener ignores further clicks until the main thread runs the reset it posts
    // after each accepted click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_container_branchCode = Utils.findRequiredViewAsType(source, R.id.rl_container_branchCode, "field 'rl_container_branchCode'", RelativeLayout.class);
    target.et_input_branch_code = Utils.findRequiredViewAsType(source, R.id.et_input_branch_code, "field 'et_input_branch_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.switch_branch_code_lock, "field 'switch_branch_code_lock' and method 'onClick'");
    target.switch_branch_code_lock = Utils.castView(view, R.id.switch_branch_code_lock, "field 'switch_branch_code_lock'", Switch.class);
    branchCodeLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scanner icon and send button have no field in the activity. Only their views are kept
    // here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_scanner, "method 'onClick'");
    scannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_burn_sn_cmd, "method 'onClick'");
    sendBurnCmdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bar_back, "method 'back'");
    tvBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'back'");
    ivBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BurnSNActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbind.
    target.toolbar = null;
    target.toolbar_title = null;
    target.et_input_SN = null;
    target.tv_hardware_version = null;
    target.et_hardware_version = null;
    target.rl_container_branchCode = null;
    target.et_input_branch_code = null;
    target.switch_branch_code_lock = null;

    // Removing the listeners drops the views' references to the target held by the anonymous
    // listeners.
    hardwareVersionView.setOnClickListener(null);
    hardwareVersionView = null;
    branchCodeLockView.setOnClickListener(null);
    branchCodeLockView = null;
    scannerView.setOnClickListener(null);
    scannerView = null;
    sendBurnCmdView.setOnClickListener(null);
    sendBurnCmdView = null;
    tvBarBackView.setOnClickListener(null);
    tvBarBackView = null;
    ivBarBackView.setOnClickListener(null);
    ivBarBackView = null;
  }
}
