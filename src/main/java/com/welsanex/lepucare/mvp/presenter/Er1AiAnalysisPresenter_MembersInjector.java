/*
 * Fills the four injectable framework fields of an Er1AiAnalysisPresenter once it has been
 * constructed: the error handler, app manager, image loader and Application. injectMembers pulls
 * one value from each held Provider and passes it to the matching static setter, which writes the
 * presenter field directly. A factory can also call the public static setters on their own to set
 * up a presenter it has just built.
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
public final class Er1AiAnalysisPresenter_MembersInjector implements MembersInjector<Er1AiAnalysisPresenter> {
  /**
   * Providers are held rather than values, so every injectMembers call asks them again. Whether
   * that returns a new object or a shared one depends on how each Provider is scoped.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public Er1AiAnalysisPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(Er1AiAnalysisPresenter instance) {
    // The four assignments can run in any order because each one writes a separate field and none
    // of them reads another.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes. The field has to be
   * visible to this package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1AiAnalysisPresenter.mErrorHandler")
  public static void injectMErrorHandler(Er1AiAnalysisPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1AiAnalysisPresenter.mAppManager")
  public static void injectMAppManager(Er1AiAnalysisPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1AiAnalysisPresenter.mImageLoader")
  public static void injectMImageLoader(Er1AiAnalysisPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Er1AiAnalysisPresenter.mApplication")
  public static void injectMApplication(Er1AiAnalysisPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
