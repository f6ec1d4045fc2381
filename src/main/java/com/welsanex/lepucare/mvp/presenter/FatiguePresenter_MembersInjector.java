/*
 * Assigns the four injected fields of FatiguePresenter, one static method per field, for Dagger's
 * MembersInjector contract. Each method writes directly into a public field of the presenter, so
 * those fields must keep their names and types.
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
public final class FatiguePresenter_MembersInjector implements MembersInjector<FatiguePresenter> {
  @Override
  public void injectMembers(FatiguePresenter instance) {

  }

  /**
   * The string records the full path of the field being set; renaming mErrorHandler, or any field
   * targeted below, requires changing the matching string.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatiguePresenter.mErrorHandler")
  public static void injectErrorHandler(FatiguePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatiguePresenter.mApplication")
  public static void injectApplication(FatiguePresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatiguePresenter.mImageLoader")
  public static void injectImageLoader(FatiguePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.FatiguePresenter.mAppManager")
  public static void injectAppManager(FatiguePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
