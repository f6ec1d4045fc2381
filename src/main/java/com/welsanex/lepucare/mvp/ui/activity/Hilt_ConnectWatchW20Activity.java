/*
 * Hilt base for ConnectWatchW20Activity: a listener added in the constructor calls inject() once a
 * context exists, and inject() hands the activity to the component's
 * injectConnectWatchW20Activity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welsanex.lepucare.mvvm.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConnectWatchW20Activity extends BaseActivity {
    /**
     * Set to true before injecting, so each instance is injected once at most.
     */
    private boolean injected = false;

    public Hilt_ConnectWatchW20Activity() {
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
            ((ConnectWatchW20Activity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectConnectWatchW20Activity(UnsafeCasts.unsafeCast(this));
        }
    }
}
