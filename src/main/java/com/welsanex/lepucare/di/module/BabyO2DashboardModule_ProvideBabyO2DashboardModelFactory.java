/*
 * Supplies BabyO2DashboardContract.Model to Dagger: get() pulls a BabyO2DashboardModel from its
 * provider, passes it to BabyO2DashboardModule.provideBabyO2DashboardModel and rejects a null
 * result. The scope metadata records FragmentScope.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.BabyO2DashboardContract;
import com.welsanex.lepucare.mvp.model.BabyO2DashboardModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class BabyO2DashboardModule_ProvideBabyO2DashboardModelFactory
    implements Factory<BabyO2DashboardContract.Model> {
  private final BabyO2DashboardModule module;

  /**
   * This provider is asked once per get() call, so whether the model is fresh or shared depends on
   * how the provider itself was built.
   */
  private final Provider<BabyO2DashboardModel> modelProvider;

  public BabyO2DashboardModule_ProvideBabyO2DashboardModelFactory(BabyO2DashboardModule module,
      Provider<BabyO2DashboardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BabyO2DashboardContract.Model get() {
    return provideBabyO2DashboardModel(module, modelProvider.get());
  }

  /**
   * Callable without a factory instance; when the module method returns null, NullPointerException
   * is thrown instead of a null model being injected.
   */
  public static BabyO2DashboardContract.Model provideBabyO2DashboardModel(
      BabyO2DashboardModule instance, BabyO2DashboardModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideBabyO2DashboardModel(model));
  }
}
