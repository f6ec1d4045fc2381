/*
 * Assigns the four injected fields of FatScaleTestingPresenter, with one static method for each of
 * the error handler, Application, image loader and app manager. Each method writes directly into a
 * public presenter field, so those fields must keep these names and types.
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
public final class FatScaleTestingPresenter_MembersInjector implements MembersInjector<FatScaleTestingPresenter> {
  @Override
  public void injectMembers(FatScaleTestingPresenter instance) {

  }

  /**
   * The string holds the full path of the target field and must follow any rename of
   * mErrorHandler; the three later methods work the same way.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatScaleTestingPresenter.mErrorHandler")
  public static void injectErrorHandler(FatScaleTestingPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatScaleTestingPresenter.mApplication")
  public static void injectApplication(FatScaleTestingPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatScaleTestingPresenter.mImageLoader")
  public static void injectImageLoader(FatScaleTestingPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatScaleTestingPresenter.mAppManager")
  public static void injectAppManager(FatScaleTestingPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
