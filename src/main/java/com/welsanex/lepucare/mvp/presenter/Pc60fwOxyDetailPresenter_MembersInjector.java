/*
 * Fills the four injected fields of a Pc60fwOxyDetailPresenter after it has been constructed,
 * acting as a Dagger MembersInjector. The constructor, or create, stores one Provider per
 * dependency. injectMembers then asks each provider for a value and hands it to a matching static
 * setter, which assigns the presenter's field directly. The static setters can also be called
 * alone to set a single field. Nothing is cached here, so each injectMembers call takes whatever
 * the providers return at that moment.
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
public final class Pc60fwOxyDetailPresenter_MembersInjector implements MembersInjector<Pc60fwOxyDetailPresenter> {
  /**
   * Providers are held instead of values, so every lookup is put off until injectMembers runs.
   */
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public Pc60fwOxyDetailPresenter_MembersInjector(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<Pc60fwOxyDetailPresenter> create(Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new Pc60fwOxyDetailPresenter_MembersInjector(mAppManagerProvider, mApplicationProvider, mErrorHandlerProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(Pc60fwOxyDetailPresenter instance) {
    // The order is fixed: AppManager, Application, error handler, image loader. A null instance
    // throws NullPointerException inside the first setter, after the AppManager provider has
    // already been queried.
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwOxyDetailPresenter.mAppManager")
  public static void injectMAppManager(Pc60fwOxyDetailPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwOxyDetailPresenter.mApplication")
  public static void injectMApplication(Pc60fwOxyDetailPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * This setter is named injectErrorHandler rather than injectMErrorHandler, yet it writes the
   * mErrorHandler field.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwOxyDetailPresenter.mErrorHandler")
  public static void injectErrorHandler(Pc60fwOxyDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.Pc60fwOxyDetailPresenter.mImageLoader")
  public static void injectMImageLoader(Pc60fwOxyDetailPresenter instance,
      ImageLoader mImageLoader) {
    // Assigning overwrites any earlier value, so a second injectMembers call replaces all four
    // fields.
    instance.mImageLoader = mImageLoader;
  }
}
