/*
 * Binds the activity's toolbar and title views from a root view, and releases them again. The
 * constructor finds each required view by id and casts it, failing when one is missing. unbind
 * nulls the target and both fields. A second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.evvelor.lib.vbeat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class DashboardEr2Activity_ViewBinding implements Unbinder {
    public DashboardEr2Activity target;

    @UiThread
    public DashboardEr2Activity_ViewBinding(DashboardEr2Activity dashboardEr2Activity, View view) {
        this.target = dashboardEr2Activity;
        dashboardEr2Activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        dashboardEr2Activity.toolbar_title = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardEr2Activity dashboardEr2Activity = this.target;
        if (dashboardEr2Activity != null) {
            this.target = null;
            dashboardEr2Activity.toolbar = null;
            dashboardEr2Activity.toolbar_title = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
