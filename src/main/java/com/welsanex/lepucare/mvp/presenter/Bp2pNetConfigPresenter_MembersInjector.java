/*
 * Writes the four injected objects into a Bp2pNetConfigPresenter through separate static methods,
 * each a single assignment to the matching field. None depends on another, so they can be called
 * in any order.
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
public final class Bp2pNetConfigPresenter_MembersInjector implements MembersInjector<Bp2pNetConfigPresenter> {
  @Override
  public void injectMembers(Bp2pNetConfigPresenter instance) {
  }

  /**
   * A null instance throws NullPointerException; a null handler is stored as given.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Bp2pNetConfigPresenter.mErrorHandler")
  public static void injectErrorHandler(Bp2pNetConfigPresenter instance, RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Bp2pNetConfigPresenter.mAppManager")
  public static void injectAppManager(Bp2pNetConfigPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Bp2pNetConfigPresenter.mImageLoader")
  public static void injectImageLoader(Bp2pNetConfigPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  /**
   * Replaces whatever application reference the presenter held before.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Bp2pNetConfigPresenter.mApplication")
  public static void injectApplication(Bp2pNetConfigPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }
}
