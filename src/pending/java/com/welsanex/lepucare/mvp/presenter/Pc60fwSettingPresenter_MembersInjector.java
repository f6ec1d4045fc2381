package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@QualifierMetadata
@DaggerGenerated
public final class Pc60fwSettingPresenter_MembersInjector implements MembersInjector<Pc60fwSettingPresenter> {
  /**
   * The signature string names the target field, so it has to follow any rename of mAppManager.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwSettingPresenter.mAppManager")
  public static void injectMAppManager(Pc60fwSettingPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwSettingPresenter.mApplication")
  public static void injectMApplication(Pc60fwSettingPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * The method name lacks the M prefix used by the other methods, but it assigns mErrorHandler all
   * the same.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwSettingPresenter.mErrorHandler")
  public static void injectErrorHandler(Pc60fwSettingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwSettingPresenter.mImageLoader")
  public static void injectMImageLoader(Pc60fwSettingPresenter instance,
      ImageLoader mImageLoader) {
    // A later onDestroy sets this field back to null, so injection is only valid for one
    // lifecycle.
    instance.mImageLoader = mImageLoader;
  }
}
