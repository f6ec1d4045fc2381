/*
 * Assigns the four injected objects of a BpDetectionPlanPresenter, one static method per field,
 * each writing its argument straight into the public field. The methods share no state, so call
 * order is free.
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
public final class BpDetectionPlanPresenter_MembersInjector implements MembersInjector<BpDetectionPlanPresenter> {
  @Override
  public void injectMembers(BpDetectionPlanPresenter instance) {
  }

  /**
   * A null instance throws NullPointerException; a null handler is stored unchanged.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpDetectionPlanPresenter.mErrorHandler")
  public static void injectErrorHandler(BpDetectionPlanPresenter instance, RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpDetectionPlanPresenter.mAppManager")
  public static void injectAppManager(BpDetectionPlanPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpDetectionPlanPresenter.mImageLoader")
  public static void injectImageLoader(BpDetectionPlanPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  /**
   * Overwrites any application reference set before.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BpDetectionPlanPresenter.mApplication")
  public static void injectApplication(BpDetectionPlanPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }
}
