/*
 * Dagger factory that builds the Retrofit instance from an OkHttpClient supplied by another
 * provider. The build itself is done by HttpModule.instance.provideRetrofit.
 */
package com.welsanex.lepucare.mvvm.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HttpModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Fetches the client from the provider on every call, then hands it to the static method.
    return provideRetrofit(clientProvider.get());
  }

  /**
   * Can be called directly with any client, without a provider. A null result from the module
   * makes checkNotNullFromProvides throw NullPointerException.
   */
  public static Retrofit provideRetrofit(OkHttpClient caseOkHttpClient) {
    return Preconditions.checkNotNullFromProvides(HttpModule.instance.provideRetrofit(caseOkHttpClient));
  }
}
