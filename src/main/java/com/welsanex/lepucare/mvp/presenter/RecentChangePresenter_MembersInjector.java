/*
 * Fills RecentChangePresenter's four injected fields (the error handler, app manager, image loader
 * and application) through one static setter per field. Each setter assigns its argument straight
 * to the public field of the given presenter without checking it, so a null value is stored as
 * null. The setters share no state, so their order does not matter.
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
public final class RecentChangePresenter_MembersInjector implements MembersInjector<RecentChangePresenter> {
  @Override
  public void injectMembers(RecentChangePresenter instance) {
  }

  /**
   * The annotation string names the field written below, which ties this setter to that member.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RecentChangePresenter.mErrorHandler")
  public static void setErrorHandler(RecentChangePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RecentChangePresenter.mAppManager")
  public static void setAppManager(RecentChangePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RecentChangePresenter.mImageLoader")
  public static void setImageLoader(RecentChangePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RecentChangePresenter.mApplication")
  public static void setApplication(RecentChangePresenter instance, Application application) {
    instance.mApplication = application;
  }
}
