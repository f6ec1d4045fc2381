/*
 * Completes an AllEcgListPresenter after construction by writing its four @Inject fields: the
 * RxErrorHandler, the Application, the ImageLoader and the AppManager. injectMembers reads each
 * provider once and passes the value to a static setter for that field. The setters are public, so
 * the same writes can be made without an injector instance. Unlike
 * AlarmAddPresenter_MembersInjector, the helpers here drop the m prefix from their names, though
 * the fields they write keep it.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllEcgListPresenter_MembersInjector implements MembersInjector<AllEcgListPresenter> {
  // Kept as providers, not values, so each instance is looked up at injection time rather than
  // when the injector is built.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AllEcgListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(AllEcgListPresenter instance) {
    // Providers are read in the order shown. If one throws, the fields after it keep their
    // previous values.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  // The string ties this helper to AllEcgListPresenter.mErrorHandler for Dagger. The write is a
  // plain assignment, so passing null clears the field.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AllEcgListPresenter.mErrorHandler")
  public static void injectErrorHandler(AllEcgListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AllEcgListPresenter.mApplication")
  public static void injectApplication(AllEcgListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AllEcgListPresenter.mImageLoader")
  public static void injectImageLoader(AllEcgListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AllEcgListPresenter.mAppManager")
  public static void injectAppManager(AllEcgListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
