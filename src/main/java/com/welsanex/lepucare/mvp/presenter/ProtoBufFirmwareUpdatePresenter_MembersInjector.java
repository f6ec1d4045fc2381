/*
 * Writes each of ProtoBufFirmwareUpdatePresenter's four injected fields (error handler, app
 * manager, image loader and application) through one static setter per field. Each setter takes
 * the target presenter and a value and assigns the value straight to the public field, with no
 * check, so a null is stored as null. The setters share no state and do not depend on each other,
 * so they may run in any order, and a repeated call keeps the last value.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
@QualifierMetadata
public final class ProtoBufFirmwareUpdatePresenter_MembersInjector implements MembersInjector<ProtoBufFirmwareUpdatePresenter> {
  @Override
  public void injectMembers(ProtoBufFirmwareUpdatePresenter instance) {
  }

  /**
   * The annotation string names the exact field that this setter writes, which ties the setter to
   * that member.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ProtoBufFirmwareUpdatePresenter.mErrorHandler")
  public static void setErrorHandler(ProtoBufFirmwareUpdatePresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ProtoBufFirmwareUpdatePresenter.mAppManager")
  public static void setAppManager(ProtoBufFirmwareUpdatePresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ProtoBufFirmwareUpdatePresenter.mImageLoader")
  public static void setImageLoader(ProtoBufFirmwareUpdatePresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ProtoBufFirmwareUpdatePresenter.mApplication")
  public static void setApplication(ProtoBufFirmwareUpdatePresenter instance,
      Application application) {
    instance.mApplication = application;
  }
}
