/*
 * Binds the dashboard fragment's views from an inflated layout into its fields and wires four
 * views to its click handlers, using ButterKnife's Unbinder contract. The constructor must run on
 * the UI thread with the layout already inflated into source. It fills the fragment's fields and
 * keeps its own reference to each clickable view. unbind reverses this once: it clears the target,
 * then the fragment's view fields, then each listener and the view stored for it.
 */
package com.evvelor.lib.vbeat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.widget.BatteryView;

public class DashboardER2Fragment_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind; unbind uses null as its already-cleared
     * marker.
     */
    public DashboardER2Fragment target;

    /**
     * Kept only so unbind can detach the listener. ivTopHelp is also a fragment field, but the
     * other three clickable views are referenced nowhere else.
     */
    public View viewIvTopHelp;
    public View viewGuideIKnow;
    public View viewChangeAmp;
    public View viewScale;

    /**
     * Each lookup throws IllegalStateException, with the quoted description in its message, when
     * the id is absent or the view has the wrong type. A layout that loses one of these ids
     * therefore fails at bind time rather than later with a null field.
     */
    @UiThread
    public DashboardER2Fragment_ViewBinding(final DashboardER2Fragment target, View source) {
        this.target = target;

        View view;
        target.hr = Utils.findRequiredViewAsType(source, R.id.hr, "field 'hr'", TextView.class);
        target.iv_red_heart = Utils.findRequiredViewAsType(source, R.id.iv_red_heart, "field 'iv_red_heart'", ImageView.class);
        target.scaleVal = Utils.findRequiredViewAsType(source, R.id.scale_val, "field 'scaleVal'", TextView.class);
        target.publicToolbarBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
        target.publicToolbarRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right, "field 'publicToolbarRight'", RelativeLayout.class);
        target.publicToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_iv, "field 'publicToolbarRightIv'", ImageView.class);
        target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicToolbarTitle'", TextView.class);
        target.batteryVal = Utils.findRequiredViewAsType(source, R.id.battery_val, "field 'batteryVal'", TextView.class);
        target.tvTopStatus = Utils.findRequiredViewAsType(source, R.id.tv_top_status, "field 'tvTopStatus'", TextView.class);
        target.batteryView = Utils.findRequiredViewAsType(source, R.id.dashboard_battery, "field 'batteryView'", BatteryView.class);
        // This view is needed both as a typed field and as a click source, so it is found once as
        // a plain View and then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.iv_top_help, "field 'ivTopHelp' and method 'onTopHelpClick'");
        target.ivTopHelp = Utils.castView(view, R.id.iv_top_help, "field 'ivTopHelp'", ImageView.class);
        viewIvTopHelp = view;
        // ButterKnife's debouncing listener ignores a tap that arrives before the previous
        // debounced click has cleared, so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only this handler receives the clicked view; the other three handlers take no
                // argument.
                target.onTopHelpClick(v);
            }
        });
        target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'", RelativeLayout.class);
        target.dialogSpinner = Utils.findRequiredViewAsType(source, R.id.dialog_spinner, "field 'dialogSpinner'", ImageView.class);
        target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
        target.dialogStandby = Utils.findRequiredViewAsType(source, R.id.dialog_standby, "field 'dialogStandby'", RelativeLayout.class);
        target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ProgressBar.class);
        target.ll_bottom_bar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'", LinearLayout.class);
        target.ll_container_ecg_recording_time = Utils.findRequiredViewAsType(source, R.id.ll_container_ecg_recording_time, "field 'll_container_ecg_recording_time'", LinearLayout.class);
        target.tv_ecg_recording_time = Utils.findRequiredViewAsType(source, R.id.tv_ecg_recording_time, "field 'tv_ecg_recording_time'", TextView.class);
        // Only a click is bound here and the fragment keeps no field for this view, so
        // viewGuideIKnow is the only reference to it.
        view = Utils.findRequiredView(source, R.id.guide_i_know, "method 'iKnow'");
        viewGuideIKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iKnow();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_change_amp, "method 'changeAmp'");
        viewChangeAmp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeAmp();
            }
        });
        // The scale view and view_change_amp both call changeAmp, so either tap has the same
        // effect; renaming or changing that method affects both.
        view = Utils.findRequiredView(source, R.id.scale, "method 'changeAmp'");
        viewScale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeAmp();
            }
        });
    }

    /**
     * Allowed once per binding: this.target is nulled before anything else, so a second call hits
     * the check and throws instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        DashboardER2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment from holding the old view hierarchy after
        // its views are destroyed.
        target.hr = null;
        target.iv_red_heart = null;
        target.scaleVal = null;
        target.publicToolbarBack = null;
        target.publicToolbarRight = null;
        target.publicToolbarRightIv = null;
        target.publicToolbarTitle = null;
        target.batteryVal = null;
        target.tvTopStatus = null;
        target.batteryView = null;
        target.ivTopHelp = null;
        target.dialogMsg = null;
        target.dialogSpinner = null;
        target.dialogIcon = null;
        target.dialogTitle = null;
        target.dialogContent = null;
        target.dialogStandby = null;
        target.loadingImg = null;
        target.ll_bottom_bar = null;
        target.ll_container_ecg_recording_time = null;
        target.tv_ecg_recording_time = null;

        // Each anonymous listener captures target, so it is detached before the stored view is
        // cleared; otherwise the views would keep the fragment reachable.
        viewIvTopHelp.setOnClickListener(null);
        viewIvTopHelp = null;
        viewGuideIKnow.setOnClickListener(null);
        viewGuideIKnow = null;
        viewChangeAmp.setOnClickListener(null);
        viewChangeAmp = null;
        viewScale.setOnClickListener(null);
        viewScale = null;
    }
}
