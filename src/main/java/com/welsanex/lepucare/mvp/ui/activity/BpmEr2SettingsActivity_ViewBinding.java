/*
 * Connects a BpmEr2SettingsActivity to its layout. The constructor looks up each required view
 * under a given root, stores it in one of the activity's fields, and attaches debounced click
 * listeners that forward to the activity's handler methods. unbind reverses this: it nulls every
 * field it set and removes every listener it added. The two calls pair once each, since unbind
 * throws if run a second time. After unbind the activity's view fields are null, so code using
 * them must run between the two calls.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.evvelor.lib.duoek.widget.SwitchButtonEr2;

public class BpmEr2SettingsActivity_ViewBinding implements Unbinder {
    public BpmEr2SettingsActivity target;

    /**
     * Each view given a click listener is kept here because unbind needs it to detach the
     * listener. The firmware-update card is reachable only through viewEr2FwUpdate, since the
     * activity has no field for it.
     */
    public View viewBpmConnect;
    public View viewEr2Connect;
    public View viewEr2FactoryReset;
    public View viewDeviceUnbind;
    public View viewEr2FwUpdate;

    /**
     * Must run on the main thread. Every lookup throws if its id is absent from source, and the
     * quoted text naming the field or method goes into that error. A layout missing any of these
     * ids therefore fails here instead of leaving a null field.
     */
    @UiThread
    public BpmEr2SettingsActivity_ViewBinding(final BpmEr2SettingsActivity target, View source) {
        this.target = target;

        View view;
        target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right, "field 'mLayoutRight'", RelativeLayout.class);
        target.mLayoutBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'mLayoutBack'", RelativeLayout.class);
        target.tvEr2Name = Utils.findRequiredViewAsType(source, R.id.tv_er2_name, "field 'tvEr2Name'", TextView.class);
        target.bpmConnectStateTv = Utils.findRequiredViewAsType(source, R.id.tv_bpm_connect_state, "field 'bpmConnectStateTv'", TextView.class);
        target.er2ConnectStateTv = Utils.findRequiredViewAsType(source, R.id.tv_er2_connect_state, "field 'er2ConnectStateTv'", TextView.class);
        // Views that are both a field and a click target are found once as a plain View and then
        // cast, so the same instance gets the field and the listener. A view of the wrong type
        // makes castView throw with the field's name.
        view = Utils.findRequiredView(source, R.id.tv_bpm_connect, "field 'bpmConnectTv' and method 'onClickBpmConnect'");
        target.bpmConnectTv = Utils.castView(view, R.id.tv_bpm_connect, "field 'bpmConnectTv'", TextView.class);
        viewBpmConnect = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // re-enabled clicks after the last handled one, so a fast double tap calls
        // onClickBpmConnect once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBpmConnect(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_er2_connect, "field 'er2ConnectTv' and method 'onClickEr2Connect'");
        target.er2ConnectTv = Utils.castView(view, R.id.tv_er2_connect, "field 'er2ConnectTv'", TextView.class);
        viewEr2Connect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEr2Connect(v);
            }
        });
        target.bpmFwVersionTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_bpm_fw_version_label, "field 'bpmFwVersionTvLabel'", TextView.class);
        target.bpmFwVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_bpm_fw_version, "field 'bpmFwVersionTv'", TextView.class);
        target.er2FwVersionTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_er2_fw_version_label, "field 'er2FwVersionTvLabel'", TextView.class);
        target.er2FwVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_er2_fw_version, "field 'er2FwVersionTv'", TextView.class);
        target.switchLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_switch_label, "field 'switchLabelTv'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButtonEr2.class);
        target.er2BatteryPower = Utils.findRequiredViewAsType(source, R.id.tv_er2_battery_power, "field 'er2BatteryPower'", TextView.class);
        view = Utils.findRequiredView(source, R.id.card_view_er2_factory_reset, "field 'er2FactoryResetCvBtn' and method 'onEr2FactoryResetClick'");
        target.er2FactoryResetCvBtn = Utils.castView(view, R.id.card_view_er2_factory_reset, "field 'er2FactoryResetCvBtn'", CardView.class);
        viewEr2FactoryReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEr2FactoryResetClick(v);
            }
        });
        target.er2FactoryResetTv = Utils.findRequiredViewAsType(source, R.id.tv_er2_factory_reset, "field 'er2FactoryResetTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bpm_unbind_btn, "field 'deviceUnbindButton' and method 'onClickUnbindDevice'");
        target.deviceUnbindButton = Utils.castView(view, R.id.bpm_unbind_btn, "field 'deviceUnbindButton'", Button.class);
        viewDeviceUnbind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUnbindDevice(v);
            }
        });
        // Bound only for its click, so the lookup error text names just the handler method.
        view = Utils.findRequiredView(source, R.id.card_view_er2_fw_update, "method 'onEr2FwUpdate'");
        viewEr2FwUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEr2FwUpdate(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BpmEr2SettingsActivity target = this.target;
        // Clearing target first makes a second unbind fail at once rather than touching the fields
        // of an activity already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutRight = null;
        target.mLayoutBack = null;
        target.tvEr2Name = null;
        target.bpmConnectStateTv = null;
        target.er2ConnectStateTv = null;
        target.bpmConnectTv = null;
        target.er2ConnectTv = null;
        target.bpmFwVersionTvLabel = null;
        target.bpmFwVersionTv = null;
        target.er2FwVersionTvLabel = null;
        target.er2FwVersionTv = null;
        target.switchLabelTv = null;
        target.switchButton = null;
        target.er2BatteryPower = null;
        target.er2FactoryResetCvBtn = null;
        target.er2FactoryResetTv = null;
        target.deviceUnbindButton = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity reachable. A click after this does nothing.
        viewBpmConnect.setOnClickListener(null);
        viewBpmConnect = null;
        viewEr2Connect.setOnClickListener(null);
        viewEr2Connect = null;
        viewEr2FactoryReset.setOnClickListener(null);
        viewEr2FactoryReset = null;
        viewDeviceUnbind.setOnClickListener(null);
        viewDeviceUnbind = null;
        viewEr2FwUpdate.setOnClickListener(null);
        viewEr2FwUpdate = null;
    }
}
