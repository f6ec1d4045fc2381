/*
 * Supplies WelcomeContract.View objects. The static provideView returns the view that a
 * WelcomeModule supplies. Calling get() on an instance always throws.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.WelcomeContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is recorded in the activity scope and carries no qualifier.
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeModule_ProvideWelcomeViewFactory implements Factory<WelcomeContract.View> {
  // This never returns, because each call throws a RuntimeException.
  @Override
  public WelcomeContract.View get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides method");
  }

  public static WelcomeContract.View provideView(WelcomeModule instance) {
    // The module's view is checked by Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
