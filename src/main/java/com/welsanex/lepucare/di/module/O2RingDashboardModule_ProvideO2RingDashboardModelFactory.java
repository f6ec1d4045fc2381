/*
 * Supplies O2RingDashboardContract.Model to Dagger: get() pulls an O2RingDashboardModel from its
 * provider, passes it to O2RingDashboardModule.provideO2RingDashboardModel and rejects a null
 * result. The scope metadata records FragmentScope.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.O2RingDashboardContract;
import com.welsanex.lepucare.mvp.model.O2RingDashboardModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class O2RingDashboardModule_ProvideO2RingDashboardModelFactory
    implements Factory<O2RingDashboardContract.Model> {
  private final O2RingDashboardModule module;

  /**
   * This provider is asked once per get() call, so whether the model is fresh or shared depends on
   * how the provider itself was built.
   */
  private final Provider<O2RingDashboardModel> modelProvider;

  public O2RingDashboardModule_ProvideO2RingDashboardModelFactory(O2RingDashboardModule module,
      Provider<O2RingDashboardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public O2RingDashboardContract.Model get() {
    return provideO2RingDashboardModel(module, modelProvider.get());
  }

  /**
   * Callable without a factory instance; when the module method returns null, NullPointerException
   * is thrown instead of a null model being injected.
   */
  public static O2RingDashboardContract.Model provideO2RingDashboardModel(
      O2RingDashboardModule instance, O2RingDashboardModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideO2RingDashboardModel(model));
  }
}
