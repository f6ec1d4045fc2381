/*
 * Sets the four @Inject fields of an Er1UserListPresenter once it has been constructed.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * method, which assigns the public field directly. The static methods can also be called alone to
 * set a single field, and each one names its target field in InjectedFieldSignature.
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
public final class Er1UserListPresenter_MembersInjector implements MembersInjector<Er1UserListPresenter> {
  // Providers are stored rather than values, so each injectMembers call asks them again for the
  // error handler, application, image loader and app manager.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public Er1UserListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1UserListPresenter.mAppManager")
  public static void injectAppManager(Er1UserListPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1UserListPresenter.mApplication")
  public static void injectApplication(Er1UserListPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1UserListPresenter.mErrorHandler")
  public static void injectErrorHandler(Er1UserListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1UserListPresenter.mImageLoader")
  public static void injectImageLoader(Er1UserListPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  // Fields are set in a fixed order: error handler, application, image loader, app manager.
  // Nothing here checks for null, so a null from a provider is stored as it is.
  @Override
  public void injectMembers(Er1UserListPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }
}
