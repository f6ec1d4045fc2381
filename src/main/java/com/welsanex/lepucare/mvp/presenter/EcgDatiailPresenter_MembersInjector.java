/*
 * Fills the four public framework fields of an EcgDatiailPresenter (error handler, Application,
 * image loader and app manager) from providers held since construction. injectMembers takes one
 * value from each provider at call time and passes it to the matching static setter, in that
 * order. The static setters also work alone for one field, and each one overwrites the field's
 * current value.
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
public final class EcgDatiailPresenter_MembersInjector implements MembersInjector<EcgDatiailPresenter> {
  /**
   * Providers rather than values are stored, so each injectMembers call asks every provider again.
   * Shared versus fresh instances depend on the provider's binding.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EcgDatiailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Works on a presenter whose constructor already ran and does not touch its model or view.
   * Running it again replaces all four fields.
   */
  @Override
  public void injectMembers(EcgDatiailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation string must name the exact field assigned below; a rename of the presenter
   * field has to change both.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgDatiailPresenter.mErrorHandler")
  public static void injectMErrorHandler(EcgDatiailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgDatiailPresenter.mApplication")
  public static void injectMApplication(EcgDatiailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgDatiailPresenter.mImageLoader")
  public static void injectMImageLoader(EcgDatiailPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgDatiailPresenter.mAppManager")
  public static void injectMAppManager(EcgDatiailPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
