/*
 * Fills the four public @Inject fields of an existing MarkDataPresent. injectMembers takes one
 * value from each provider and assigns it through a static per-field setter. It has to run after
 * construction, and it depends on the fields staying public because it writes them directly.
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
public final class MarkDataPresent_MembersInjector implements MembersInjector<MarkDataPresent> {
  // One provider for each injected field; each is asked once per injectMembers call.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public MarkDataPresent_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(MarkDataPresent instance) {
    // Order is error handler, app manager, image loader, application; if a provider throws, the
    // fields after it stay unset.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectApplication(instance, mApplicationProvider.get());
  }

  // The annotation records which field this static setter writes, so field names here must match
  // MarkDataPresent.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MarkDataPresent.mErrorHandler")
  public static void injectErrorHandler(MarkDataPresent instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MarkDataPresent.mAppManager")
  public static void injectAppManager(MarkDataPresent instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MarkDataPresent.mImageLoader")
  public static void injectImageLoader(MarkDataPresent instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MarkDataPresent.mApplication")
  public static void injectApplication(MarkDataPresent instance, Application application) {
    instance.mApplication = application;
  }
}
