/*
 * Sets the injectable fields of O2RingSettingPrPresenter. injectMembers does nothing, so each of
 * the four static methods assigns its argument directly to the public field named in its
 * InjectedFieldSignature.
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

@QualifierMetadata
@DaggerGenerated
public final class O2RingSettingPrPresenter_MembersInjector implements MembersInjector<O2RingSettingPrPresenter> {
  /**
   * An empty body: the instance is returned to the caller unchanged.
   */
  @Override
  public void injectMembers(O2RingSettingPrPresenter instance) {
  }

  /**
   * Stores the handler as given, including null; a later call overwrites it.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingSettingPrPresenter.mErrorHandler")
  public static void injectMErrorHandler(O2RingSettingPrPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingSettingPrPresenter.mApplication")
  public static void injectMApplication(O2RingSettingPrPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingSettingPrPresenter.mImageLoader")
  public static void injectMImageLoader(O2RingSettingPrPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingSettingPrPresenter.mAppManager")
  public static void injectMAppManager(O2RingSettingPrPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
