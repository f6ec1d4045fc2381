/*
 * Static setters placing an RxErrorHandler, AppManager, Application and ImageLoader into an
 * O2RingSettingPresenter. injectMembers writes nothing, so these fields receive values only when a
 * caller invokes each setter directly.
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
public final class O2RingSettingPresenter_MembersInjector implements MembersInjector<O2RingSettingPresenter> {
  /**
   * Does nothing with the presenter passed in; its fields stay exactly as they were.
   */
  @Override
  public void injectMembers(O2RingSettingPresenter instance) {
  }

  /**
   * The setters share one pattern: a direct assignment of the argument, which may be null, to one
   * field and no other side effect.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingSettingPresenter.mErrorHandler")
  public static void injectErrorHandler(O2RingSettingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingSettingPresenter.mAppManager")
  public static void injectAppManager(O2RingSettingPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingSettingPresenter.mApplication")
  public static void injectApplication(O2RingSettingPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingSettingPresenter.mImageLoader")
  public static void injectImageLoader(O2RingSettingPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
