/*
 * Hilt base for BodyF2ProScaleTestActivity: the constructor registers a context-available listener
 * so members are injected through the activity component's injectBodyF2ProScaleTestActivity as
 * soon as the activity has a context.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welsanex.lepucare.mvvm.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BodyF2ProScaleTestActivity extends BaseActivity {
    /**
     * Set before the injector call, so repeated or re-entrant inject() calls do nothing.
     */
    private boolean injected = false;

    public Hilt_BodyF2ProScaleTestActivity() {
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
            ((BodyF2ProScaleTestActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBodyF2ProScaleTestActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
