/*
 * Makes ProtoBufFirmwareUpdatePresenter objects for Dagger from a model provider and a view
 * provider. get() fetches one of each and passes both through newInstance to the presenter's
 * constructor. The ActivityScope annotation is stored as metadata only; this class remembers no
 * presenter, so each get() call constructs a new one.
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.contract.ProtoBufFirmwareUpdateContract.Model;
import com.welsanex.lepucare.mvp.contract.ProtoBufFirmwareUpdateContract.View;
import com.welsanex.lepucare.mvp.contract.ProtoBufFirmwareUpdateContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProtoBufFirmwareUpdatePresenter_Factory implements Factory<ProtoBufFirmwareUpdatePresenter> {
  private final Provider<ProtoBufFirmwareUpdateContract.Model> modelProvider;
  private final Provider<ProtoBufFirmwareUpdateContract.View> rootViewProvider;

  public ProtoBufFirmwareUpdatePresenter_Factory(Provider<ProtoBufFirmwareUpdateContract.Model> modelProvider, Provider<ProtoBufFirmwareUpdateContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ProtoBufFirmwareUpdatePresenter get() {
    // Both providers are queried on every call, model first, then view.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static ProtoBufFirmwareUpdatePresenter_Factory create(Provider<ProtoBufFirmwareUpdateContract.Model> modelProvider, Provider<ProtoBufFirmwareUpdateContract.View> rootViewProvider) {
    return new ProtoBufFirmwareUpdatePresenter_Factory(modelProvider, rootViewProvider);
  }

  public static ProtoBufFirmwareUpdatePresenter newInstance(ProtoBufFirmwareUpdateContract.Model model,
      ProtoBufFirmwareUpdateContract.View rootView) {
    return new ProtoBufFirmwareUpdatePresenter(model, rootView);
  }
}
