/*
 * Supplies the scan contract's View to Dagger from the module's bindView method, and throws a
 * NullPointerException if that method returns null.
 */
package com.welsanex.lepucare.di.module;

import com.welsanex.lepucare.mvp.contract.ScanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanModule_ProvideScanViewFactory implements Factory<ScanContract.View> {
  private ScanModule module;

  public ScanModule_ProvideScanViewFactory(ScanModule module) { this.module = module; }

  public static ScanModule_ProvideScanViewFactory create(ScanModule module) {
    return new ScanModule_ProvideScanViewFactory(module);
  }

  public static ScanContract.View provideScanView(ScanModule module) {
    return Preconditions.checkNotNullFromProvides(module.bindView());
  }

  @Override
  public ScanContract.View get() {
    // Delegates to the static form, so both ways of getting the view go through the same null
    // check.
    return provideScanView(module);
  }
}
