/*
 * Sets four injected fields on an existing WatchHrFragmentPresenter. injectMembers takes one value
 * from each stored provider and passes it to a static setter. The setters keep the injectM names,
 * but they store into fields without the m prefix: errorHandler, application, imageLoader and
 * appManager, as each signature annotation records. Each setter can also be used on its own with a
 * ready value.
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
public final class WatchHrFragmentPresenter_MembersInjector implements MembersInjector<WatchHrFragmentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WatchHrFragmentPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Fields are filled in a fixed order, error handler first and app manager last. Each provider is
   * asked exactly once per injected presenter, so shared instances depend on what the providers
   * return.
   */
  @Override
  public void injectMembers(WatchHrFragmentPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The value is written without a check, so a null from the provider ends up in the field. The
   * annotation string must name the field this method actually writes.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WatchHrFragmentPresenter.errorHandler")
  public static void injectMErrorHandler(WatchHrFragmentPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WatchHrFragmentPresenter.application")
  public static void injectMApplication(WatchHrFragmentPresenter instance,
      Application mApplication) {
    instance.application = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WatchHrFragmentPresenter.imageLoader")
  public static void injectMImageLoader(WatchHrFragmentPresenter instance,
      ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.WatchHrFragmentPresenter.appManager")
  public static void injectMAppManager(WatchHrFragmentPresenter instance,
      AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
