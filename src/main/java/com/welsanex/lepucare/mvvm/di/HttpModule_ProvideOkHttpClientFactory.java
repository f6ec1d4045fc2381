/*
 * Dagger factory that supplies the OkHttpClient by delegating to the shared HttpModule.instance.
 * It needs no other dependency.
 */
package com.welsanex.lepucare.mvvm.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  /**
   * Calls the module on every call and caches nothing. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(HttpModule.instance.provideOkHttpClient());
  }
}
