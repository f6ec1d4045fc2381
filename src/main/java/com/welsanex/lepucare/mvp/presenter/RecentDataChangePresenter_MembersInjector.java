/*
 * Assigns RecentDataChangePresenter's injected fields through four static setters, one each for
 * the error handler, app manager, image loader and application. Every setter takes the target
 * presenter and a value and writes the value to the public field directly, with no null check. The
 * setters share no state, so they can be called in any order, and a repeated call replaces the
 * earlier value.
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
public final class RecentDataChangePresenter_MembersInjector implements MembersInjector<RecentDataChangePresenter> {
  @Override
  public void injectMembers(RecentDataChangePresenter instance) {
  }

  /**
   * The annotation names the exact field that this setter writes.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RecentDataChangePresenter.mErrorHandler")
  public static void setErrorHandler(RecentDataChangePresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RecentDataChangePresenter.mAppManager")
  public static void setAppManager(RecentDataChangePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RecentDataChangePresenter.mImageLoader")
  public static void setImageLoader(RecentDataChangePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RecentDataChangePresenter.mApplication")
  public static void setApplication(RecentDataChangePresenter instance, Application application) {
    instance.mApplication = application;
  }
}
