/*
 * Sets up Hilt injection for PrimaryUserInfoActivity: the constructor registers a
 * context-available callback that runs inject(), and inject() pulls the generated component from
 * this activity and injects through PrimaryUserInfoActivity_GeneratedInjector.
 */
package com.welsanex.lepucare.mvvm.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welsanex.lepucare.mvvm.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base over BaseActivity, which already holds the activity component; this class only adds the
 * injection of PrimaryUserInfoActivity's own members once a context is available.
 */
public abstract class Hilt_PrimaryUserInfoActivity extends BaseActivity {
    /**
     * Per-instance guard: inject() runs the injector only while this is false.
     */
    private boolean injected = false;

    public Hilt_PrimaryUserInfoActivity() {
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
            // Set before the injector call, so a nested inject() during injection returns at once.
            injected = true;
            ((PrimaryUserInfoActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPrimaryUserInfoActivity(UnsafeCasts.<PrimaryUserInfoActivity>unsafeCast(this));
        }
    }
}
