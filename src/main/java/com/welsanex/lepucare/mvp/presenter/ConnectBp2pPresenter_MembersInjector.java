/*
 * Static setters writing ConnectBp2pPresenter's errorHandler, appManager, application and
 * imageLoader fields. injectMembers is empty, so these fields hold values only after a caller
 * invokes the matching setters.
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
public final class ConnectBp2pPresenter_MembersInjector implements MembersInjector<ConnectBp2pPresenter> {
  /**
   * Takes no providers and performs no writes; the presenter keeps whatever the four fields
   * already held.
   */
  @Override
  public void injectMembers(ConnectBp2pPresenter instance) {
  }

  /**
   * Each setter is one assignment into the field without the m prefix; a null argument is stored
   * as given.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ConnectBp2pPresenter.mErrorHandler")
  public static void injectErrorHandler(ConnectBp2pPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ConnectBp2pPresenter.mAppManager")
  public static void injectAppManager(ConnectBp2pPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ConnectBp2pPresenter.mApplication")
  public static void injectApplication(ConnectBp2pPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ConnectBp2pPresenter.mImageLoader")
  public static void injectImageLoader(ConnectBp2pPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }
}
