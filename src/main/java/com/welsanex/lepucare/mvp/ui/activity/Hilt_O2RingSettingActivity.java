/*
 * Hilt base for O2RingSettingActivity: a context-available listener added in the constructor
 * triggers inject(), which hands the activity to the component's injectO2RingSettingActivity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welsanex.lepucare.mvvm.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_O2RingSettingActivity extends BaseActivity {
    /**
     * Set before injecting, so any repeated inject() call on the same instance does nothing.
     */
    private boolean injected = false;

    public Hilt_O2RingSettingActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((O2RingSettingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectO2RingSettingActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
