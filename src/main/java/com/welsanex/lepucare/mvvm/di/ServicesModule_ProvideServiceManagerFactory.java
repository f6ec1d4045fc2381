/*
 * Dagger factory that supplies the ServiceManager. It takes a RequestService from its provider and
 * passes it to ServicesModule.instance, so the ServiceManager is built on top of whichever
 * RequestService that provider yields.
 */
package com.welsanex.lepucare.mvvm.di;

import com.welsanex.lepucare.mvp.model.api.service.ServiceManager;
import com.welsanex.lepucare.mvvm.http.RequestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServicesModule_ProvideServiceManagerFactory implements Factory<ServiceManager> {
  private final Provider<RequestService> requestServiceProvider;

  public ServicesModule_ProvideServiceManagerFactory(Provider<RequestService> requestServiceProvider) {
    this.requestServiceProvider = requestServiceProvider;
  }

  @Override
  public ServiceManager get() {
    // The RequestService is fetched anew from the provider on each get call, and then the static
    // method is called.
    return provideServiceManager(requestServiceProvider.get());
  }

  /**
   * Can be used without a provider by passing a RequestService directly. A null result from the
   * module makes checkNotNullFromProvides throw NullPointerException.
   */
  public static ServiceManager provideServiceManager(RequestService caseRequestService) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.instance.provideServiceManager(caseRequestService));
  }
}
