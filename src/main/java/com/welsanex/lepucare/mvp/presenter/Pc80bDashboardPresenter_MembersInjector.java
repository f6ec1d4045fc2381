/*
 * Fills the four @Inject fields of a Pc80bDashboardPresenter, which the constructor path leaves
 * null, acting as a Dagger MembersInjector. Providers are stored at construction. injectMembers
 * queries each one and passes its value to a static setter that assigns the matching public field.
 * The presenter's own onDestroy later sets all four back to null, so injecting again after that
 * would be needed before reuse.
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
public final class Pc80bDashboardPresenter_MembersInjector implements MembersInjector<Pc80bDashboardPresenter> {
  /**
   * Providers are kept instead of values, so each injectMembers call fetches values at that time.
   * Whether these are shared instances depends on the provider.
   */
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public Pc80bDashboardPresenter_MembersInjector(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<Pc80bDashboardPresenter> create(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new Pc80bDashboardPresenter_MembersInjector(mAppManagerProvider, mApplicationProvider, mErrorHandlerProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(Pc80bDashboardPresenter instance) {
    // The order is AppManager, Application, error handler, image loader. A null instance fails
    // with NullPointerException in the first setter, after one provider call.
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter.mAppManager")
  public static void injectMAppManager(Pc80bDashboardPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter.mApplication")
  public static void injectMApplication(Pc80bDashboardPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Unlike the Pc60fw and Pc80b setting injectors, this setter is named injectMErrorHandler.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter.mErrorHandler")
  public static void injectMErrorHandler(Pc80bDashboardPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Overwrites any value already in mImageLoader, so calling injectMembers twice simply replaces
   * all four fields.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter.mImageLoader")
  public static void injectMImageLoader(Pc80bDashboardPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
