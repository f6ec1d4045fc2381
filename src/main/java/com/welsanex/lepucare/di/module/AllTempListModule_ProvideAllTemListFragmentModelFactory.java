/*
 * Supplies AllTempListContract.Model to Dagger: get() takes an AllTempListModel from its provider,
 * passes it to AllTempListModule.provideAllTemListFragmentModel and refuses a null result. The
 * scope metadata records FragmentScope.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.AllTempListContract;
import com.welsanex.lepucare.mvp.model.AllTempListModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class AllTempListModule_ProvideAllTemListFragmentModelFactory
    implements Factory<AllTempListContract.Model> {
  private final AllTempListModule module;

  /**
   * Queried once on every get() call, so whether the model is new or shared is decided by how this
   * provider was built.
   */
  private final Provider<AllTempListModel> modelProvider;

  public AllTempListModule_ProvideAllTemListFragmentModelFactory(AllTempListModule module,
      Provider<AllTempListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AllTempListContract.Model get() {
    return provideAllTemListFragmentModel(module, modelProvider.get());
  }

  /**
   * Usable without a factory instance; if the module method returns null, NullPointerException is
   * thrown rather than null being injected.
   */
  public static AllTempListContract.Model provideAllTemListFragmentModel(
      AllTempListModule instance, AllTempListModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllTemListFragmentModel(model));
  }
}
