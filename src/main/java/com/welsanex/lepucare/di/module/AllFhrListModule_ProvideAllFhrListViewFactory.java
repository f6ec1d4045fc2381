/*
 * Supplies AllFhrListContract.View by calling AllFhrListModule.provideAllFhrListView on the stored
 * module each time get() runs; it needs no other dependencies.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.AllFhrListContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class AllFhrListModule_ProvideAllFhrListViewFactory
    implements Factory<AllFhrListContract.View> {
  private final AllFhrListModule module;

  public AllFhrListModule_ProvideAllFhrListViewFactory(AllFhrListModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so any reuse across calls comes from the module itself or from a
   * scoped wrapper around this factory.
   */
  @Override
  public AllFhrListContract.View get() {
    return provideAllFhrListView(module);
  }

  /**
   * A null view from the module throws NullPointerException, so the caller never receives null.
   */
  public static AllFhrListContract.View provideAllFhrListView(AllFhrListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllFhrListView());
  }
}
