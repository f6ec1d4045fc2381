/*
 * Supplies Pc60fwDashboardContract.View objects. The static provideView returns the view that a
 * Pc60fwDashboardModule supplies. Calling get() on an instance always throws.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.Pc60fwDashboardContract.View;
import com.welsanex.lepucare.mvp.contract.Pc60fwDashboardContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is recorded in the fragment scope and carries no qualifier.
 */
@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Pc60fwDashboardModule_ProvidePc60fwDashboardViewFactory implements Factory<Pc60fwDashboardContract.View> {
  // This never returns, because each call throws a RuntimeException with the null-provider
  // message.
  @Override
  public Pc60fwDashboardContract.View get() {
    throw new RuntimeException("Cannot return null from a non-@Nullable @Provides method");
  }

  public static Pc60fwDashboardContract.View provideView(Pc60fwDashboardModule instance) {
    // Wraps the module's view in Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
