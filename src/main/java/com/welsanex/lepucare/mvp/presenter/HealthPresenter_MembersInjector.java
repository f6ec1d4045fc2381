/*
 * Static helpers that each assign one injected field of a HealthPresenter: the error handler, the
 * application, the image loader and the app manager. The class holds no providers, so callers must
 * supply every value themselves.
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
public final class HealthPresenter_MembersInjector implements MembersInjector<HealthPresenter> {

  /**
   * Takes no providers and assigns nothing, so a HealthPresenter passed here keeps whatever field
   * values it already has; setting them takes the static inject methods below.
   */
  @Override
  public void injectMembers(HealthPresenter instance) {
  }

  /**
   * Each static method here is a plain assignment with no null check, so passing null clears the
   * field.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.HealthPresenter.mErrorHandler")
  public static void injectErrorHandler(HealthPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.HealthPresenter.mApplication")
  public static void injectApplication(HealthPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.HealthPresenter.mImageLoader")
  public static void injectImageLoader(HealthPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.HealthPresenter.mAppManager")
  public static void injectAppManager(HealthPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
