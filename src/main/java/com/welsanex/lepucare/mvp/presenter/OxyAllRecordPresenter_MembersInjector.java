/*
 * Fills the four @Inject fields of an OxyAllRecordPresenter that already exists. injectMembers
 * takes one value from each provider and assigns it through the matching static setter. Each
 * setter writes one public field directly and can be called alone, and its @InjectedFieldSignature
 * names the field it targets. Until injectMembers runs, the error handler, Application,
 * ImageLoader and AppManager fields of a freshly constructed presenter are null.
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
public final class OxyAllRecordPresenter_MembersInjector implements MembersInjector<OxyAllRecordPresenter> {
  // Providers are kept rather than values, so each injectMembers call reads fresh values from
  // them.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public OxyAllRecordPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(OxyAllRecordPresenter instance) {
    // Order is error handler, Application, ImageLoader, AppManager. Each call invokes get() once
    // on each provider. The presenter's subscribers read mErrorHandler, so it must be set before
    // any load or delete call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.OxyAllRecordPresenter.mErrorHandler")
  public static void injectMErrorHandler(OxyAllRecordPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.OxyAllRecordPresenter.mApplication")
  public static void injectMApplication(OxyAllRecordPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.OxyAllRecordPresenter.mImageLoader")
  public static void injectMImageLoader(OxyAllRecordPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.OxyAllRecordPresenter.mAppManager")
  public static void injectMAppManager(OxyAllRecordPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
