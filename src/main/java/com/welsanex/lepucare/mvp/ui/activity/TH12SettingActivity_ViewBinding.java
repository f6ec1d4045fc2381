/*
 * Connects two views of TH12SettingActivity to its handlers: a click on th12_finish calls
 * th12Finish, and a click on th12_unbind_btn calls th12UnBindClick, both through debouncing
 * listeners. The views are kept so unbind can detach the listeners. unbind works once and throws
 * on a second call.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public final class TH12SettingActivity_ViewBinding implements Unbinder {
    public TH12SettingActivity target;

    /**
     * Held only so that unbind can remove the click listener set in the constructor.
     */
    public View viewTh12Finish;
    public View viewTh12UnBind;

    @UiThread
    public TH12SettingActivity_ViewBinding(final TH12SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.th12_finish, "method 'th12Finish'");
        viewTh12Finish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.th12Finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.th12_unbind_btn, "method 'th12UnBindClick'");
        viewTh12UnBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.th12UnBindClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTh12Finish.setOnClickListener(null);
        viewTh12Finish = null;
        viewTh12UnBind.setOnClickListener(null);
        viewTh12UnBind = null;
    }
}
