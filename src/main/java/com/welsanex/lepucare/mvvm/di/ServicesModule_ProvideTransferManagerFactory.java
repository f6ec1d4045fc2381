/*
 * Dagger factory that supplies the TransferManager by delegating to the shared
 * ServicesModule.instance. It needs no other dependency.
 */
package com.welsanex.lepucare.mvvm.di;

import com.tencent.cos.xml.transfer.TransferManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServicesModule_ProvideTransferManagerFactory implements Factory<TransferManager> {
  @Override
  public TransferManager get() {
    return provideTransferManager();
  }

  /**
   * Calls the module on every call and keeps no cached copy. A null result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static TransferManager provideTransferManager() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.instance.provideTransferManager());
  }
}
