/*
 * Assigns the four injected fields of FatScaleDetailInfoPresenter, which are the error handler,
 * Application, image loader and app manager, with one static method per field to serve Dagger's
 * MembersInjector contract. Each method writes directly into a non-private field of the presenter.
 * Those fields must therefore stay non-private and keep these names and types, or these
 * assignments stop compiling.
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
public final class FatScaleDetailInfoPresenter_MembersInjector implements MembersInjector<FatScaleDetailInfoPresenter> {
  @Override
  public void injectMembers(FatScaleDetailInfoPresenter instance) {

  }

  /**
   * The annotation string names the target field by its full path, so a rename of mErrorHandler
   * must be mirrored here, and likewise for the three methods below.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatScaleDetailInfoPresenter.mErrorHandler")
  public static void injectErrorHandler(FatScaleDetailInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatScaleDetailInfoPresenter.mApplication")
  public static void injectApplication(FatScaleDetailInfoPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatScaleDetailInfoPresenter.mImageLoader")
  public static void injectImageLoader(FatScaleDetailInfoPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatScaleDetailInfoPresenter.mAppManager")
  public static void injectAppManager(FatScaleDetailInfoPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
