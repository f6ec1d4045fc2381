/*
 * Sets the four injected fields of a built SeatPresenter, with one static method per field, each a
 * direct assignment to the public field. The InjectedFieldSignature string names the field each
 * method targets, so a renamed field in SeatPresenter must be renamed here too. The order of calls
 * does not matter, because no method reads another field.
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
public final class SeatPresenter_MembersInjector implements MembersInjector<SeatPresenter> {

  // Fields are only set through the static inject methods.
  @Override
  public void injectMembers(SeatPresenter instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * This runs after construction, so mAppManager is null inside the SeatPresenter constructor.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SeatPresenter.mAppManager")
  public static void injectMAppManager(SeatPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SeatPresenter.mApplication")
  public static void injectMApplication(SeatPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SeatPresenter.mErrorHandler")
  public static void injectMErrorHandler(SeatPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SeatPresenter.mImageLoader")
  public static void injectMImageLoader(SeatPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
