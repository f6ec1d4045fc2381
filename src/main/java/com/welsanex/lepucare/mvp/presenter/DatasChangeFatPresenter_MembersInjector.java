/*
 * Fills the four public injected fields of an existing DatasChangeFatPresenter: errorHandler,
 * appManager, imageLoader and application. The constructor keeps one provider per field.
 * injectMembers pulls a value from each provider and passes it to a static setter that assigns the
 * field directly. The setters can also be used alone to set one field without the others.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@QualifierMetadata
@DaggerGenerated
public final class DatasChangeFatPresenter_MembersInjector
    implements MembersInjector<DatasChangeFatPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Application> applicationProvider;

  public DatasChangeFatPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<Application> applicationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(DatasChangeFatPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DatasChangeFatPresenter.mErrorHandler")
  public static void injectErrorHandler(DatasChangeFatPresenter instance,
      RxErrorHandler mErrorHandler) {
    // The parameter carries an m prefix, but the value lands in the public errorHandler field; the
    // same holds for the three setters below.
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DatasChangeFatPresenter.mAppManager")
  public static void injectAppManager(DatasChangeFatPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DatasChangeFatPresenter.mImageLoader")
  public static void injectImageLoader(DatasChangeFatPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.DatasChangeFatPresenter.mApplication")
  public static void injectApplication(DatasChangeFatPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }
}
