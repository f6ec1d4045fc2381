/*
 * Static setters filling BabyO2SettingPresenter's errorHandler, appManager, application and
 * imageLoader fields, the same four that its onDestroy nulls out. injectMembers writes nothing, so
 * until a caller uses these setters the fields stay null.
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
public final class BabyO2SettingPresenter_MembersInjector implements MembersInjector<BabyO2SettingPresenter> {
  /**
   * Receives no providers; calling it neither reads nor changes the presenter.
   */
  @Override
  public void injectMembers(BabyO2SettingPresenter instance) {
  }

  /**
   * The setters differ only in their target field. Each is a single assignment that accepts null
   * and does no other work.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BabyO2SettingPresenter.mErrorHandler")
  public static void injectErrorHandler(BabyO2SettingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BabyO2SettingPresenter.mAppManager")
  public static void injectAppManager(BabyO2SettingPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BabyO2SettingPresenter.mApplication")
  public static void injectApplication(BabyO2SettingPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BabyO2SettingPresenter.mImageLoader")
  public static void injectImageLoader(BabyO2SettingPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }
}
