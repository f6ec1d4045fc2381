package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * These methods assign the setting presenter's public injected fields one by one. The order in
 * which they are applied does not matter.
 */
@QualifierMetadata
@DaggerGenerated
public final class Pc80bSettingPresenter_MembersInjector implements MembersInjector<Pc80bSettingPresenter> {
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter.mAppManager")
  public static void injectMAppManager(Pc80bSettingPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter.mApplication")
  public static void injectMApplication(Pc80bSettingPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * The name lacks the M prefix, but the method writes mErrorHandler.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter.mErrorHandler")
  public static void injectErrorHandler(Pc80bSettingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter.mImageLoader")
  public static void injectMImageLoader(Pc80bSettingPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
