/*
 * Supplies AllTempListContract.View by calling AllTempListModule.provideAllTemListFragmentView on
 * the stored module whenever get() runs; no other dependency is needed.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.AllTempListContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class AllTempListModule_ProvideAllTemListFragmentViewFactory
    implements Factory<AllTempListContract.View> {
  private final AllTempListModule module;

  public AllTempListModule_ProvideAllTemListFragmentViewFactory(AllTempListModule module) {
    this.module = module;
  }

  /**
   * No caching happens here, so any reuse across calls must come from the module or from a scoped
   * wrapper around this factory.
   */
  @Override
  public AllTempListContract.View get() {
    return provideAllTemListFragmentView(module);
  }

  /**
   * A null view from the module throws NullPointerException, so injection never hands out null.
   */
  public static AllTempListContract.View provideAllTemListFragmentView(AllTempListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllTemListFragmentView());
  }
}
