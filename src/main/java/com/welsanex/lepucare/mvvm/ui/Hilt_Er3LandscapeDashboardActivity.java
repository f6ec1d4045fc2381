/*
 * Gives Er3LandscapeDashboardActivity its own activity component and injects its members once.
 * componentManager and generatedComponent both delegate to componentManager_2, which builds the
 * manager lazily, so the first injection creates it. The constructor registers a context-available
 * listener that triggers injection, and the default ViewModel factory is Hilt's activity factory
 * wrapped around the superclass default.
 */
package com.welsanex.lepucare.mvvm.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.evvelor.lib.duoek.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for Er3LandscapeDashboardActivity over BaseActivity: builds the activity component lazily and injects once the context
 * is available.
 */
public abstract class Hilt_Er3LandscapeDashboardActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager_2 only ever sees a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_Er3LandscapeDashboardActivity() {
    _initHiltInternal();
  }

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public final ActivityComponentManager componentManager_2() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so threads that both passed the first check create just
        // one manager.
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

  /**
   * Overridable hook; within this class only componentManager_2 calls it, once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set first, so a failing injection is never retried.
      injected = true;
      ((Er3LandscapeDashboardActivity_GeneratedInjector) generatedComponent()).injectEr3LandscapeDashboardActivity(UnsafeCasts.<Er3LandscapeDashboardActivity>unsafeCast(this));
    }
  }
}
