/*
 * Fills the four public @Inject fields of a built TrendGraphicsPresenter, each from its own
 * provider, completing an instance made by TrendGraphicsPresenter_Factory. injectMembers draws a
 * fresh value from every provider on each call and writes it through a static helper, and Dagger
 * can call any helper alone. The helpers are plain assignments because the fields are public.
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
public final class TrendGraphicsPresenter_MembersInjector implements MembersInjector<TrendGraphicsPresenter> {
  /**
   * Every provider is queried at each injectMembers call; whether the same object comes back each
   * time is decided by the provider's own binding.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TrendGraphicsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Sets error handler, application, image loader and app manager in that order; none reads
   * another, so reordering would not change the outcome.
   */
  @Override
  public void injectMembers(TrendGraphicsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation ties this helper to the exact field it writes, which is how Dagger matches
   * helpers to fields.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.TrendGraphicsPresenter.mErrorHandler")
  public static void injectMErrorHandler(TrendGraphicsPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Overwrites whatever handler is present, including one set by an earlier injection.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.TrendGraphicsPresenter.mApplication")
  public static void injectMApplication(TrendGraphicsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.TrendGraphicsPresenter.mImageLoader")
  public static void injectMImageLoader(TrendGraphicsPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.TrendGraphicsPresenter.mAppManager")
  public static void injectMAppManager(TrendGraphicsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
