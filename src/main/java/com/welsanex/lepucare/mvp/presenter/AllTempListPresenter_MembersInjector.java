/*
 * Fills the four injected fields of a constructed AllTempListPresenter: the error handler, the
 * application, the image loader and the app manager. injectMembers takes one value from each
 * stored provider and passes it to a matching public static setter, which assigns the field
 * directly. As in AllFhrListPresenter_MembersInjector, the fields written are errorHandler,
 * application, imageLoader and appManager. They lack the m prefix that the provider fields carry.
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
public final class AllTempListPresenter_MembersInjector implements MembersInjector<AllTempListPresenter> {
  // Holding providers defers the lookup of each dependency until injectMembers runs.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AllTempListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(AllTempListPresenter instance) {
    // The four reads happen in order, with one get() each. If a provider throws, the fields after
    // it are left as they were.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  // The annotation records AllTempListPresenter.errorHandler as the target field. Any value, null
  // included, is stored as given.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AllTempListPresenter.errorHandler")
  public static void injectErrorHandler(AllTempListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AllTempListPresenter.application")
  public static void injectApplication(AllTempListPresenter instance, Application application) {
    instance.application = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AllTempListPresenter.imageLoader")
  public static void injectImageLoader(AllTempListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AllTempListPresenter.appManager")
  public static void injectAppManager(AllTempListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
