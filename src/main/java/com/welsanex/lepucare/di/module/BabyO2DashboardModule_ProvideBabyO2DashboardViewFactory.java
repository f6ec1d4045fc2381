/*
 * Supplies BabyO2DashboardContract.View by calling
 * BabyO2DashboardModule.provideBabyO2DashboardView on the stored module each time get() runs; no
 * other dependency is involved.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.BabyO2DashboardContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class BabyO2DashboardModule_ProvideBabyO2DashboardViewFactory
    implements Factory<BabyO2DashboardContract.View> {
  private final BabyO2DashboardModule module;

  public BabyO2DashboardModule_ProvideBabyO2DashboardViewFactory(BabyO2DashboardModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so repeated calls reuse a view only if the module or a scoped wrapper
   * around this factory does so.
   */
  @Override
  public BabyO2DashboardContract.View get() {
    return provideBabyO2DashboardView(module);
  }

  /**
   * A null view from the module throws NullPointerException, so the caller never receives null
   * from this factory.
   */
  public static BabyO2DashboardContract.View provideBabyO2DashboardView(
      BabyO2DashboardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBabyO2DashboardView());
  }
}
