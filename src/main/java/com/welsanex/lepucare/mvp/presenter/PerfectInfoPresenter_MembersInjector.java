/*
 * Sets the four @Inject fields of a PerfectInfoPresenter after construction, acting as a Dagger
 * MembersInjector. The constructor keeps one Provider for each dependency. injectMembers asks each
 * provider for a value and passes it to a static setter that writes the presenter's field
 * directly. The static setters also work alone when only one field needs setting.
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
public final class PerfectInfoPresenter_MembersInjector implements MembersInjector<PerfectInfoPresenter> {
  /**
   * Keeping providers rather than values means the objects are looked up at injection time, and
   * repeated calls may receive different ones.
   */
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public PerfectInfoPresenter_MembersInjector(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<PerfectInfoPresenter> create(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new PerfectInfoPresenter_MembersInjector(mAppManagerProvider, mApplicationProvider, mErrorHandlerProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(PerfectInfoPresenter instance) {
    // The order is AppManager, Application, error handler, image loader. A null instance raises
    // NullPointerException in the first setter, after the AppManager provider has already been
    // queried.
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter.mAppManager")
  public static void injectMAppManager(PerfectInfoPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter.mApplication")
  public static void injectMApplication(PerfectInfoPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter.mErrorHandler")
  public static void injectMErrorHandler(PerfectInfoPresenter instance,
      RxErrorHandler mErrorHandler) {
    // This is the handler that updateUserInfo passes to its ErrorHandleSubscriber.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter.mImageLoader")
  public static void injectMImageLoader(PerfectInfoPresenter instance,
      ImageLoader mImageLoader) {
    // Plain assignment, so another injectMembers call overwrites all four fields.
    instance.mImageLoader = mImageLoader;
  }
}
