/*
 * Writes the injectable fields of O2RingDashboardPresenter. injectMembers does nothing, so the
 * four static methods are the only setters. Their names use m-prefixed names, but they write the
 * fields errorHandler, application, imageLoader and appManager, as the InjectedFieldSignature
 * values show.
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
public final class O2RingDashboardPresenter_MembersInjector implements MembersInjector<O2RingDashboardPresenter> {
  /**
   * The body is empty, so the instance comes back with its fields as they were.
   */
  @Override
  public void injectMembers(O2RingDashboardPresenter instance) {
  }

  /**
   * The parameter mErrorHandler is stored in the field errorHandler, without the m prefix; the
   * three methods below map their names the same way.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingDashboardPresenter.errorHandler")
  public static void injectMErrorHandler(O2RingDashboardPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingDashboardPresenter.application")
  public static void injectMApplication(O2RingDashboardPresenter instance,
      Application mApplication) {
    instance.application = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingDashboardPresenter.imageLoader")
  public static void injectMImageLoader(O2RingDashboardPresenter instance,
      ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingDashboardPresenter.appManager")
  public static void injectMAppManager(O2RingDashboardPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
