/*
 * Supplies BirthdaySetContract.Model to Dagger: get() pulls a BirthdaySetModel from its provider,
 * passes it to BirthdaySetModule.provideBirthdaySetModel and rejects a null result. The scope
 * metadata records ActivityScope.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.BirthdaySetContract;
import com.welsanex.lepucare.mvp.model.BirthdaySetModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BirthdaySetModule_ProvideBirthdaySetModelFactory
    implements Factory<BirthdaySetContract.Model> {
  private final BirthdaySetModule module;

  /**
   * Asked once per get() call, so whether the model is fresh or shared depends on how this
   * provider was built.
   */
  private final Provider<BirthdaySetModel> modelProvider;

  public BirthdaySetModule_ProvideBirthdaySetModelFactory(BirthdaySetModule module,
      Provider<BirthdaySetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BirthdaySetContract.Model get() {
    return provideBirthdaySetModel(module, modelProvider.get());
  }

  /**
   * Callable without a factory instance; a null return from the module method throws
   * NullPointerException instead of being injected.
   */
  public static BirthdaySetContract.Model provideBirthdaySetModel(BirthdaySetModule instance,
      BirthdaySetModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideBirthdaySetModel(model));
  }
}
