/*
 * Injects EcgWatchW20SettingActivity's members at the first point a context exists. The
 * constructor registers a listener that calls inject(), and inject() takes
 * EcgWatchW20SettingActivity_GeneratedInjector from the activity's generated component.
 */
package com.welsanex.lepucare.mvvm.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welsanex.lepucare.mvvm.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base over BaseActivity, which already holds the activity component; this class only adds the
 * injection of EcgWatchW20SettingActivity's own members once a context is available.
 */
public abstract class Hilt_EcgWatchW20SettingActivity extends BaseActivity {
    private boolean injected = false;

    public Hilt_EcgWatchW20SettingActivity() {
        // Registering in the constructor places injection inside ComponentActivity.onCreate,
        // before the subclass's own onCreate code reads the fields.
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
        // Only the first call injects; every later call does nothing.
        if (!injected) {
            injected = true;
            ((EcgWatchW20SettingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEcgWatchW20SettingActivity(UnsafeCasts.<EcgWatchW20SettingActivity>unsafeCast(this));
        }
    }
}
