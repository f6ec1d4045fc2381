/*
 * Base application that builds the Hilt singleton component and injects BaseContext before
 * startup. When generatedComponent is first requested, the component manager calls the supplier to
 * build the component, with this application as its context module. onCreate triggers that through
 * injectIfNecessary, ahead of the superclass's onCreate.
 */
package com.welsanex.lepucare.app;

import androidx.annotation.CallSuper;

import com.jess.arms.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BaseContext extends BaseApplication implements GeneratedComponentManagerHolder {
  /**
   * Guards injectIfNecessary so fields are injected at most once, even if it is called again.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerBaseContext_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BaseContext.this)).build();
    }
  });

  public Hilt_BaseContext() {
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so injected fields are already set when
    // BaseApplication's startup code runs.
    injectIfNecessary();
    super.onCreate();
  }

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      // The component built by the supplier is cast to the injector interface that fills
      // BaseContext's fields.
      BaseContext_GeneratedInjector injector = ((BaseContext_GeneratedInjector) generatedComponent());
      BaseContext baseContext_Provided = UnsafeCasts.unsafeCast(this);
      injector.injectBaseContext(baseContext_Provided);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
