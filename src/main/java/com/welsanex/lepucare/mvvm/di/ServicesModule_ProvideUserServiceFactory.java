/*
 * Dagger factory that supplies the RequestService. It takes a Retrofit instance from its provider
 * and passes it to ServicesModule.instance.provideRequestService.
 */
package com.welsanex.lepucare.mvvm.di;

import com.welsanex.lepucare.mvvm.http.RequestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServicesModule_ProvideUserServiceFactory implements Factory<RequestService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideUserServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RequestService get() {
    // The Retrofit instance is fetched from the provider on every call.
    return provideUserService(retrofitProvider.get());
  }

  /**
   * Despite its name, this forwards to the module's provideRequestService. A null result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static RequestService provideUserService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.instance.provideRequestService(retrofit));
  }
}
