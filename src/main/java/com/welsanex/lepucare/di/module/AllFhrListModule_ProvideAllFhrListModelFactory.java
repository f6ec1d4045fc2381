/*
 * Supplies AllFhrListContract.Model to Dagger: get() pulls an AllFhrListModel from its provider,
 * passes it to AllFhrListModule.provideAllFhrListModel and rejects a null result. The scope
 * metadata records FragmentScope.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.AllFhrListContract;
import com.welsanex.lepucare.mvp.model.AllFhrListModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class AllFhrListModule_ProvideAllFhrListModelFactory
    implements Factory<AllFhrListContract.Model> {
  private final AllFhrListModule module;

  /**
   * This provider is asked once per get() call, so whether the model is fresh or shared depends on
   * how this provider was built.
   */
  private final Provider<AllFhrListModel> modelProvider;

  public AllFhrListModule_ProvideAllFhrListModelFactory(AllFhrListModule module,
      Provider<AllFhrListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AllFhrListContract.Model get() {
    return provideAllFhrListModel(module, modelProvider.get());
  }

  /**
   * Callable without a factory instance; a null return from the module method throws
   * NullPointerException instead of being injected.
   */
  public static AllFhrListContract.Model provideAllFhrListModel(AllFhrListModule instance,
      AllFhrListModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllFhrListModel(model));
  }
}
