/*
 * Fills the four public @Inject fields of an already built SportPresenter, each from its own
 * provider, so that a presenter made by SportPresenter_Factory gains its error handler,
 * application, image loader and app manager. injectMembers fetches a fresh value from every
 * provider on each call and writes them through the static helpers, which Dagger can also call on
 * their own. Because the fields are public, each helper is a plain assignment and needs no
 * reflection.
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
public final class SportPresenter_MembersInjector implements MembersInjector<SportPresenter> {
  /**
   * Each provider is asked for a value at every injectMembers call, so whether instances are
   * shared depends on the provider's own scoping, not on this class.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SportPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Writes error handler, application, image loader and app manager in that order; none of them
   * reads another, so the order has no effect on the result.
   */
  @Override
  public void injectMembers(SportPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation names the exact field each static method writes, which lets Dagger match helper
   * to field.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportPresenter.mErrorHandler")
  public static void injectMErrorHandler(SportPresenter instance, RxErrorHandler mErrorHandler) {
    // A direct write works only because the presenter's field is public; it replaces any earlier
    // value without a check.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportPresenter.mApplication")
  public static void injectMApplication(SportPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportPresenter.mImageLoader")
  public static void injectMImageLoader(SportPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SportPresenter.mAppManager")
  public static void injectMAppManager(SportPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
