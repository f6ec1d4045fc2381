/*
 * Completes a PdfViewerActivityPresenter by setting its four @Inject fields, acting as a Dagger
 * MembersInjector. The constructor keeps one Provider per dependency. injectMembers asks each
 * provider for a value and passes it to a static setter that assigns the public field.
 * saveFileToUri hands mErrorHandler to its subscriber, so this injection has to run before that
 * method is called.
 */
package com.welsanex.lepucare.mvp.presenter;

import javax.inject.Provider;
import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@QualifierMetadata
@DaggerGenerated
public final class PdfViewerActivityPresenter_MembersInjector implements MembersInjector<PdfViewerActivityPresenter> {
  /**
   * Providers are stored instead of values, so values are fetched only when injectMembers runs and
   * can differ between calls.
   */
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public PdfViewerActivityPresenter_MembersInjector(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<PdfViewerActivityPresenter> create(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new PdfViewerActivityPresenter_MembersInjector(mAppManagerProvider, mApplicationProvider, mErrorHandlerProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(PdfViewerActivityPresenter instance) {
    // The order is AppManager, Application, error handler, image loader. A null instance throws
    // NullPointerException in the first setter, after the AppManager provider has already been
    // called.
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter.mAppManager")
  public static void injectMAppManager(PdfViewerActivityPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter.mApplication")
  public static void injectMApplication(PdfViewerActivityPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter.mErrorHandler")
  public static void injectMErrorHandler(PdfViewerActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter.mImageLoader")
  public static void injectMImageLoader(PdfViewerActivityPresenter instance,
      ImageLoader mImageLoader) {
    // Any earlier value is overwritten, so a second injection replaces all four fields, including
    // ones cleared by the presenter's onDestroy.
    instance.mImageLoader = mImageLoader;
  }
}
