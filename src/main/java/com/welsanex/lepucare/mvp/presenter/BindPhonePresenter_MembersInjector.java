/*
 * Sets the four injectable fields of a BindPhonePresenter, errorHandler, appManager, imageLoader
 * and application, with one static method per field, under Dagger's MembersInjector type. Each
 * method assigns its argument directly and replaces any earlier value. A null argument leaves the
 * field null, and the presenter's onDestroy resets all four to null.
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
public final class BindPhonePresenter_MembersInjector implements MembersInjector<BindPhonePresenter> {
   @Override
  public void injectMembers(BindPhonePresenter instance) {
  
  }

  
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BindPhonePresenter.mErrorHandler")
 public static void injectErrorHandler(BindPhonePresenter instance, RxErrorHandler errorHandler) {
    // This is the handler that bindPhone2 and sendSms3 give to their subscribers, so it must be
    // set before either runs.
    instance.errorHandler = errorHandler;
  }

  
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BindPhonePresenter.mAppManager")
 public static void injectAppManager(BindPhonePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BindPhonePresenter.mImageLoader")
 public static void injectImageLoader(BindPhonePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BindPhonePresenter.mApplication")
 public static void injectApplication(BindPhonePresenter instance, Application application) {
    instance.application = application;
  }
}
