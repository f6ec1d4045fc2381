/*
 * Supplies the scan contract's Model to Dagger by taking a ScanModel from its provider and passing
 * it through the module's bindModel method. A null result from bindModel makes
 * checkNotNullFromProvides throw a NullPointerException. The static methods let callers build the
 * factory, or get a model directly, without holding an instance.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.ScanContract;
import com.welsanex.lepucare.mvp.model.ScanModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanModule_ProvideScanModelFactory implements Factory<ScanContract.Model> {
  private final Provider<ScanModel> modelProvider;
  private ScanModule module;

  public ScanModule_ProvideScanModelFactory(ScanModule module, Provider<ScanModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ScanModule_ProvideScanModelFactory create(ScanModule module, Provider<ScanModel> modelProvider) {
    return new ScanModule_ProvideScanModelFactory(module, modelProvider);
  }

  public static ScanContract.Model provideScanModel(ScanModule module, ScanModel model) {
    return Preconditions.checkNotNullFromProvides(module.bindModel(model));
  }

  @Override
  public ScanContract.Model get() {
    // Asks the provider for a ScanModel on every call, so whether the same model comes back
    // depends on that provider.
    return provideScanModel(module, modelProvider.get());
  }
}
