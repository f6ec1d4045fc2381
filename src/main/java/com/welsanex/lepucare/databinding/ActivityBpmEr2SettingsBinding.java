/*
 * Abstract base binding that exposes no views or variables; its subclass maps the layout and runs
 * the bindings.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBpmEr2SettingsBinding extends ViewDataBinding {

    public ActivityBpmEr2SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
