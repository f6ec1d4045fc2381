/*
 * Gives TestActivity its own Hilt activity component, created on first demand. It injects the
 * activity once its context becomes available and routes default ViewModel creation through Hilt's
 * activity factory.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for TestActivity over AppCompatActivity: builds the activity component lazily and injects once the context
 * is available.
 */
public abstract class Hilt_TestActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that the unlocked first check in componentManager_2 sees a fully built manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_TestActivity() {
    _initHiltInternal();
  }

  public Hilt_TestActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public final ActivityComponentManager componentManager_2() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check keeps two racing threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory takes over the ViewModels it provides and leaves the others to the default
    // factory passed in.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Runs once per instance; generatedComponent() builds the component on first use if nothing has
   * built it yet.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((TestActivity_GeneratedInjector) generatedComponent()).injectTestActivity(UnsafeCasts.<TestActivity>unsafeCast(this));
    }
  }
}
