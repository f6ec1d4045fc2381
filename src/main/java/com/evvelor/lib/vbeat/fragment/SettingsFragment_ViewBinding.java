/*
 * Connects SettingsFragment's fields to views inside a given root and routes taps on eleven
 * clickable views to the fragment's onClick. The constructor looks up each view by id and casts it
 * to its field's type. It keeps the clickable views in fields of its own so that unbind can detach
 * their listeners. unbind clears the fragment's view fields and those listeners, and it refuses a
 * second call.
 */
package com.evvelor.lib.vbeat.fragment;

import android.view.View;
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
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public SettingsFragment target;

    /**
     * The clickable views are kept only so unbind can remove their listeners; of these, only the
     * heart-rate target and data-source rows are also stored on the fragment.
     */
    public View viewHrTarget;

    public View viewDataSource;

    public View viewDeviceUpdate;

    public View viewLockFlash;

    public View viewBurnSnCode;

    public View viewDeviceInfo;

    public View viewResetAll;

    public View viewFactoryReset;

    public View viewHelpCenter;

    public View viewAboutApp;

    public View viewVisitWebsite;

    @UiThread
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when source has no view with the id or the view has
        // another type; the quoted text names the field in that error.
        target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
        target.tv_device_mac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tv_device_mac'", TextView.class);
        target.ll_container_status_connected = Utils.findRequiredViewAsType(source, R.id.ll_container_status_connected, "field 'll_container_status_connected'", LinearLayout.class);
        target.ll_container_admin_mode = Utils.findRequiredViewAsType(source, R.id.ll_container_admin_mode, "field 'll_container_admin_mode'", LinearLayout.class);
        target.tv_val_branch_code = Utils.findRequiredViewAsType(source, R.id.tv_val_branch_code, "field 'tv_val_branch_code'", TextView.class);
        target.rl_container_switcher = Utils.findRequiredViewAsType(source, R.id.rl_container_switcher, "field 'rl_container_switcher'", RelativeLayout.class);
        // The field name differs from the layout id btn_switch_btn; only the id decides which view
        // is found.
        target.btn_vb_heart_beat_switch_btn = Utils.findRequiredViewAsType(source, R.id.btn_switch_btn, "field 'btn_vb_heart_beat_switch_btn'", SwitchButton.class);
        // One local is reused for every clickable view. Each is found with findRequiredView, cast
        // with castView when the fragment also has a field for it, saved in this object and given
        // a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_container_hr_target, "field 'rl_container_hr_target' and method 'onClick'");
        target.rl_container_hr_target = Utils.castView(view, R.id.rl_container_hr_target, "field 'rl_container_hr_target'", RelativeLayout.class);
        viewHrTarget = view;
        // DebouncingOnClickListener ignores further clicks, across all its instances, until the
        // current click's handling has returned to the main loop. This blocks double taps within
        // the same frame, and isFastClick in onClick then adds the one-second rule.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_val_hr_target = Utils.findRequiredViewAsType(source, R.id.tv_val_hr_target, "field 'tv_val_hr_target'", TextView.class);
        target.tv_val_vector_config = Utils.findRequiredViewAsType(source, R.id.tv_val_vector_config, "field 'tv_val_vector_config'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_container_data_source, "field 'rl_container_data_source' and method 'onClick'");
        target.rl_container_data_source = Utils.castView(view, R.id.rl_container_data_source, "field 'rl_container_data_source'", RelativeLayout.class);
        viewDataSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The fragment has no field for these rows, so the error text names only the method.
        view = Utils.findRequiredView(source, R.id.rl_container_device_update, "method 'onClick'");
        viewDeviceUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_container_lock_flash, "method 'onClick'");
        viewLockFlash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_container_burn_sn_code, "method 'onClick'");
        viewBurnSnCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_container_device_info, "method 'onClick'");
        viewDeviceInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset_all, "method 'onClick'");
        viewResetAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_factory_reset, "method 'onClick'");
        viewFactoryReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_container_help_center, "method 'onClick'");
        viewHelpCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_container_about_app, "method 'onClick'");
        viewAboutApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Wired like the other rows; onClick is what makes this id open a browser instead of
        // messaging the handler.
        view = Utils.findRequiredView(source, R.id.rl_container_visit_wellue, "method 'onClick'");
        viewVisitWebsite = view;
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
        SettingsFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the check above also catches a re-entrant call.
        this.target = null;

        // Setting the fields to null makes the null checks in updateConnectionState skip their
        // work after unbind.
        target.tv_device_name = null;
        target.tv_device_mac = null;
        target.ll_container_status_connected = null;
        target.ll_container_admin_mode = null;
        target.tv_val_branch_code = null;
        target.rl_container_switcher = null;
        target.btn_vb_heart_beat_switch_btn = null;
        target.rl_container_hr_target = null;
        target.tv_val_hr_target = null;
        target.tv_val_vector_config = null;
        target.rl_container_data_source = null;

        // Removing each listener drops the anonymous listener's reference to target, so views that
        // outlive the fragment do not keep it reachable.
        viewHrTarget.setOnClickListener(null);
        viewHrTarget = null;
        viewDataSource.setOnClickListener(null);
        viewDataSource = null;
        viewDeviceUpdate.setOnClickListener(null);
        viewDeviceUpdate = null;
        viewLockFlash.setOnClickListener(null);
        viewLockFlash = null;
        viewBurnSnCode.setOnClickListener(null);
        viewBurnSnCode = null;
        viewDeviceInfo.setOnClickListener(null);
        viewDeviceInfo = null;
        viewResetAll.setOnClickListener(null);
        viewResetAll = null;
        viewFactoryReset.setOnClickListener(null);
        viewFactoryReset = null;
        viewHelpCenter.setOnClickListener(null);
        viewHelpCenter = null;
        viewAboutApp.setOnClickListener(null);
        viewAboutApp = null;
        viewVisitWebsite.setOnClickListener(null);
        viewVisitWebsite = null;
    }
}
