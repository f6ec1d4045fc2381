/*
 * Connects BabyO2SettingOxygenActivity's layout to its fields and click handler. It looks up the
 * switch icon, oxygen value text, app-remind icon and reminder row and casts each to its field
 * type. Taps on the switch, app-remind icon and value row go to onClick through ButterKnife
 * debouncing listeners. The three clickable views are kept so unbind can detach their listeners
 * and drop every reference.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class BabyO2SettingOxygenActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings were already released.
     */
    public BabyO2SettingOxygenActivity target;

    public View switchView;
    public View appRemindView;
    public View oxygenValueView;

    @UiThread
    public BabyO2SettingOxygenActivity_ViewBinding(final BabyO2SettingOxygenActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and this description names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
        target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvOxygenValue = Utils.findRequiredViewAsType(source, R.id.tv_oxygen_value, "field 'mTvOxygenValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_app_remind, "field 'ivAppRemind' and method 'onClick'");
        target.ivAppRemind = Utils.castView(view, R.id.iv_app_remind, "field 'ivAppRemind'", ImageView.class);
        appRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlOxyRemind = Utils.findRequiredViewAsType(source, R.id.rl_oxy_remind, "field 'rlOxyRemind'", RelativeLayout.class);
        // The value row is bound only for clicks; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.rl_oxygen_value, "method 'onClick'");
        oxygenValueView = view;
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
        BabyO2SettingOxygenActivity target = this.target;
        // A second unbind throws instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSwitch = null;
        target.mTvOxygenValue = null;
        target.ivAppRemind = null;
        target.rlOxyRemind = null;

        // Removing the listeners releases them, and they hold the activity through the captured
        // target.
        switchView.setOnClickListener(null);
        switchView = null;
        appRemindView.setOnClickListener(null);
        appRemindView = null;
        oxygenValueView.setOnClickListener(null);
        oxygenValueView = null;
    }
}
