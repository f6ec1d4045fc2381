/*
 * Assigns the four injected fields of FhrDashPresenter, one static method per field, for Dagger's
 * MembersInjector contract. Each method writes directly into a public field of the presenter, so
 * those fields must keep these names and types.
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
public final class FhrDashPresenter_MembersInjector implements MembersInjector<FhrDashPresenter> {
  @Override
  public void injectMembers(FhrDashPresenter instance) {

  }

  /**
   * The string gives the full path of mErrorHandler; it and the strings on the methods below must
   * change along with any rename of their fields.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FhrDashPresenter.mErrorHandler")
  public static void injectErrorHandler(FhrDashPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FhrDashPresenter.mApplication")
  public static void injectApplication(FhrDashPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FhrDashPresenter.mImageLoader")
  public static void injectImageLoader(FhrDashPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FhrDashPresenter.mAppManager")
  public static void injectAppManager(FhrDashPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
