/*
 * Dagger factory for ServicePackPresenter. create wraps the model and view providers, and each
 * get() asks both providers for a value and passes them to the constructor through newInstance.
 * @ScopeMetadata names no scope here, and get() caches nothing, so every call builds a new
 * presenter. get() sets none of the @Inject fields; ServicePackPresenter_MembersInjector fills
 * those.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.ServicePackContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicePackPresenter_Factory
    implements Factory<ServicePackPresenter> {
  @Override
  public ServicePackPresenter get() {
    return newInstance(servicePackModelProvider.get(), servicePackViewProvider.get());
  }

  public static ServicePackPresenter_Factory create(Provider<ServicePackContract.Model> servicePackModelProvider,
      Provider<ServicePackContract.View> servicePackViewProvider) {
    return new ServicePackPresenter_Factory(servicePackModelProvider, servicePackViewProvider);
  }

  /**
   * Static so a caller that already holds a model and view can build the presenter without
   * providers.
   */
  public static ServicePackPresenter newInstance(ServicePackContract.Model servicePackModel,
      ServicePackContract.View servicePackView) {
    return new ServicePackPresenter(servicePackModel, servicePackView);
  }

  private final Provider<ServicePackContract.Model> servicePackModelProvider;

  private final Provider<ServicePackContract.View> servicePackViewProvider;

  private ServicePackPresenter_Factory(Provider<ServicePackContract.Model> servicePackModelProvider,
      Provider<ServicePackContract.View> servicePackViewProvider) {
    this.servicePackModelProvider = servicePackModelProvider;
    this.servicePackViewProvider = servicePackViewProvider;
  }
}
