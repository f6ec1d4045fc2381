/*
 * Supplies O2RingDashboardContract.View by calling
 * O2RingDashboardModule.provideO2RingDashboardView on the stored module each time get() runs; no
 * other dependency is involved.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.O2RingDashboardContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class O2RingDashboardModule_ProvideO2RingDashboardViewFactory
    implements Factory<O2RingDashboardContract.View> {
  private final O2RingDashboardModule module;

  public O2RingDashboardModule_ProvideO2RingDashboardViewFactory(O2RingDashboardModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so repeated calls reuse a view only if the module or a scoped wrapper
   * around this factory does so.
   */
  @Override
  public O2RingDashboardContract.View get() {
    return provideO2RingDashboardView(module);
  }

  /**
   * A null view from the module throws NullPointerException, so the caller never receives null
   * from this factory.
   */
  public static O2RingDashboardContract.View provideO2RingDashboardView(
      O2RingDashboardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideO2RingDashboardView());
  }
}
