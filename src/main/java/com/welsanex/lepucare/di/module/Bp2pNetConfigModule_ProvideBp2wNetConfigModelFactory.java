/*
 * Supplies Bp2pNetConfigContract.Model to Dagger: get() takes a Bp2pNetConfigModel from its
 * provider, passes it to Bp2pNetConfigModule.provideBp2wNetConfigModel and refuses a null result.
 * The scope metadata records ActivityScope.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.Bp2pNetConfigContract;
import com.welsanex.lepucare.mvp.model.Bp2pNetConfigModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class Bp2pNetConfigModule_ProvideBp2wNetConfigModelFactory
    implements Factory<Bp2pNetConfigContract.Model> {
  private final Bp2pNetConfigModule module;

  /**
   * Queried once on every get() call, so whether the model is new or shared is decided by how this
   * provider was built.
   */
  private final Provider<Bp2pNetConfigModel> modelProvider;

  public Bp2pNetConfigModule_ProvideBp2wNetConfigModelFactory(Bp2pNetConfigModule module,
      Provider<Bp2pNetConfigModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Bp2pNetConfigContract.Model get() {
    return provideBp2wNetConfigModel(module, modelProvider.get());
  }

  /**
   * Usable without a factory instance; if the module method returns null, NullPointerException is
   * thrown rather than null being injected.
   */
  public static Bp2pNetConfigContract.Model provideBp2wNetConfigModel(Bp2pNetConfigModule instance,
      Bp2pNetConfigModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideBp2wNetConfigModel(model));
  }
}
