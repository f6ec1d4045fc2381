/*
 * Looks up the settings layout's views, stores ten of them in SettingsFragment fields, and sends
 * clicks on ten views to SettingsFragment.onClick through debouncing listeners. The constructor
 * needs every listed id to be present in the source view. unbind() undoes both steps once and
 * nulls the fragment's fields, so the fragment's null checks treat those views as unbound. The
 * click views are kept here only so unbind can detach their listeners.
 */
package com.evvelor.lib.duoek.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.widget.SwitchButton;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and that is how a second unbind is detected.
   */
  public SettingsFragment target;

  public View lockFlashView;

  public View visitSiteView;

  public View burnSnCodeView;

  public View deviceInfoView;

  public View dataSourceView;

  public View helpCenterView;

  public View deviceUpdateView;

  public View aboutAppView;

  public View factoryResetView;

  public View resetAllView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class, and the quoted text goes into the message.
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_mac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tv_device_mac'", TextView.class);
    target.ll_container_status_connected = Utils.findRequiredViewAsType(source, R.id.ll_container_status_connected, "field 'll_container_status_connected'", LinearLayout.class);
    target.ll_container_admin_mode = Utils.findRequiredViewAsType(source, R.id.ll_container_admin_mode, "field 'll_container_admin_mode'", LinearLayout.class);
    target.tv_val_branch_code = Utils.findRequiredViewAsType(source, R.id.tv_val_branch_code, "field 'tv_val_branch_code'", TextView.class);
    target.rl_container_switcher = Utils.findRequiredViewAsType(source, R.id.rl_container_switcher, "field 'rl_container_switcher'", RelativeLayout.class);
    target.btn_switch_btn = Utils.findRequiredViewAsType(source, R.id.btn_switch_btn, "field 'btn_switch_btn'", SwitchButton.class);
    target.tv_val_vector_config = Utils.findRequiredViewAsType(source, R.id.tv_val_vector_config, "field 'tv_val_vector_config'", TextView.class);
    View view;
    // The data-source row is both a field and a click target. It is found once, cast for the
    // field, and kept as a plain View so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.rl_container_data_source, "field 'rl_container_data_source' and method 'onClick'");
    target.rl_container_data_source = Utils.castView(view, R.id.rl_container_data_source, "field 'rl_container_data_source'", RelativeLayout.class);
    dataSourceView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // previous one, and onClick adds its own one-second throttle on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_device_update_indicator = Utils.findRequiredViewAsType(source, R.id.iv_device_update_indicator, "field 'iv_device_update_indicator'", ImageView.class);
    // The remaining click targets have no field in the fragment, so only this binding holds a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.rl_container_device_update, "method 'onClick'");
    deviceUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_container_lock_flash, "method 'onClick'");
    lockFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_container_burn_sn_code, "method 'onClick'");
    burnSnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_container_device_info, "method 'onClick'");
    deviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_all, "method 'onClick'");
    resetAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factory_reset, "method 'onClick'");
    factoryResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_container_help_center, "method 'onClick'");
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_container_about_app, "method 'onClick'");
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The visit entry shares the same onClick as the other views, and the fragment tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_container_visit_wellue, "method 'onClick'");
    visitSiteView = view;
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
    // Copies target to a local so the fragment's fields can still be cleared after the instance
    // field is nulled.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, updateConnectionViews, showConnectedViews and refreshSwitch skip
    // their view work after unbind.
    target.tv_device_name = null;
    target.tv_device_mac = null;
    target.ll_container_status_connected = null;
    target.ll_container_admin_mode = null;
    target.tv_val_branch_code = null;
    target.rl_container_switcher = null;
    target.btn_switch_btn = null;
    target.tv_val_vector_config = null;
    target.rl_container_data_source = null;
    target.iv_device_update_indicator = null;

    // Removing each listener drops the reference to the fragment that the anonymous listener
    // classes held through the views.
    dataSourceView.setOnClickListener(null);
    dataSourceView = null;
    deviceUpdateView.setOnClickListener(null);
    deviceUpdateView = null;
    lockFlashView.setOnClickListener(null);
    lockFlashView = null;
    burnSnCodeView.setOnClickListener(null);
    burnSnCodeView = null;
    deviceInfoView.setOnClickListener(null);
    deviceInfoView = null;
    resetAllView.setOnClickListener(null);
    resetAllView = null;
    factoryResetView.setOnClickListener(null);
    factoryResetView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
    visitSiteView.setOnClickListener(null);
    visitSiteView = null;
  }
}
