/*
 * Supplies BirthdaySetContract.View by calling BirthdaySetModule.provideBirthdaySetView on the
 * stored module every time get() runs; no other dependency is needed.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.BirthdaySetContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BirthdaySetModule_ProvideBirthdaySetViewFactory
    implements Factory<BirthdaySetContract.View> {
  private final BirthdaySetModule module;

  public BirthdaySetModule_ProvideBirthdaySetViewFactory(BirthdaySetModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so any reuse across calls comes from the module or from a scoped
   * wrapper around this factory.
   */
  @Override
  public BirthdaySetContract.View get() {
    return provideBirthdaySetView(module);
  }

  /**
   * A null view from the module throws NullPointerException, so injection never receives null.
   */
  public static BirthdaySetContract.View provideBirthdaySetView(BirthdaySetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBirthdaySetView());
  }
}
