/*
 * Assigns the four injected fields of FatScaleTestPresenter, one static method per field, for
 * Dagger's MembersInjector contract. Each method writes directly into a public field of the
 * presenter, so those fields must keep their names and types for these assignments to compile.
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
public final class FatScaleTestPresenter_MembersInjector implements MembersInjector<FatScaleTestPresenter> {
  @Override
  public void injectMembers(FatScaleTestPresenter instance) {

  }

  /**
   * The signature string spells out the full field path, so renaming mErrorHandler, or any of the
   * fields targeted below, means updating the matching string.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatScaleTestPresenter.mErrorHandler")
  public static void injectErrorHandler(FatScaleTestPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatScaleTestPresenter.mApplication")
  public static void injectApplication(FatScaleTestPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatScaleTestPresenter.mImageLoader")
  public static void injectImageLoader(FatScaleTestPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatScaleTestPresenter.mAppManager")
  public static void injectAppManager(FatScaleTestPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
