/*
 * Routes taps on the pulse-rate screen's switch, lower-limit row, upper-limit row and app-remind
 * icon to BabyO2SettingPrActivity.click through ButterKnife debouncing listeners. No activity
 * fields are assigned, since the activity finds its own views in initData. The four views are kept
 * only so unbind can detach their listeners.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class BabyO2SettingPrActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which throws if it is already null.
     */
    public BabyO2SettingPrActivity target;

    public View switchView;
    public View lowValueView;
    public View highValueView;
    public View appRemindView;

    @UiThread
    public BabyO2SettingPrActivity_ViewBinding(final BabyO2SettingPrActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and this description
        // names the handler in that error.
        view = Utils.findRequiredView(source, R.id.iv_switch_pr, "method 'click'");
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pr_value_low, "method 'click'");
        lowValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pr_value_high, "method 'click'");
        highValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_app_pr_remind, "method 'click'");
        appRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the target reference and the listeners are released; the activity's own view fields
        // are left as they are.
        target = null;


        // Removing each listener drops its captured reference to the activity.
        switchView.setOnClickListener(null);
        switchView = null;
        lowValueView.setOnClickListener(null);
        lowValueView = null;
        highValueView.setOnClickListener(null);
        highValueView = null;
        appRemindView.setOnClickListener(null);
        appRemindView = null;
    }
}
