/*
 * Fills the four public framework fields of an EcgDiagnosisPresenter (error handler, Application,
 * image loader and app manager) from providers held since construction. injectMembers takes one
 * value from each provider at call time and passes it to the matching static setter, in that
 * order. Each setter can also be used alone and overwrites the field's current value.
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
public final class EcgDiagnosisPresenter_MembersInjector implements MembersInjector<EcgDiagnosisPresenter> {
  /**
   * Providers are kept instead of resolved values, so every injectMembers call asks each provider
   * again.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EcgDiagnosisPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Must run before loadEcg, whose subscribers are built with mErrorHandler. Calling it again
   * replaces all four fields with fresh provider results.
   */
  @Override
  public void injectMembers(EcgDiagnosisPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation must name the exact field assigned below, so renaming the presenter field means
   * changing both places.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgDiagnosisPresenter.mErrorHandler")
  public static void injectMErrorHandler(EcgDiagnosisPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgDiagnosisPresenter.mApplication")
  public static void injectMApplication(EcgDiagnosisPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgDiagnosisPresenter.mImageLoader")
  public static void injectMImageLoader(EcgDiagnosisPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.EcgDiagnosisPresenter.mAppManager")
  public static void injectMAppManager(EcgDiagnosisPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
