/*
 * Builds DeviceInfoPresenter instances for Dagger. On each call, get() takes a model and a view
 * from the providers and passes them to the constructor through newInstance. @ScopeMetadata
 * records the activity scope. The injected fields are filled afterwards by the members injector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.DeviceInfoContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class DeviceInfoPresenter_Factory implements Factory<DeviceInfoPresenter> {
  private final Provider<DeviceInfoContract.Model> modelProvider;
  private final Provider<DeviceInfoContract.View> rootViewProvider;

  public DeviceInfoPresenter_Factory(Provider<DeviceInfoContract.Model> modelProvider,
      Provider<DeviceInfoContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DeviceInfoPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * This static method builds a presenter from values the caller already holds, without going
   * through the providers.
   */
  public static DeviceInfoPresenter newInstance(DeviceInfoContract.Model model, DeviceInfoContract.View rootView) {
    return new DeviceInfoPresenter(model, rootView);
  }
}
