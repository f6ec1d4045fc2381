/*
 * Writes the four injectable fields of an existing MedicalOrganizationPresenter. injectMembers
 * resolves each provider once and calls the matching static setter.
 * MedicalOrganizationPresenter_Factory calls the same setters right after constructing a
 * presenter, so a change to a setter affects both paths.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedicalOrganizationPresenter_MembersInjector implements MembersInjector<MedicalOrganizationPresenter> {
  /**
   * Held unresolved, so values are fetched only when injectMembers runs, once per field per call.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public MedicalOrganizationPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Equivalent to the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<MedicalOrganizationPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MedicalOrganizationPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Each call replaces all four fields with the providers' current values.
   */
  @Override
  public void injectMembers(MedicalOrganizationPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The setter name drops the m prefix, but the annotation string names the real field,
   * mErrorHandler, and should track the field if it is renamed. No null check is made.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MedicalOrganizationPresenter.mErrorHandler")
  public static void injectErrorHandler(MedicalOrganizationPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MedicalOrganizationPresenter.mApplication")
  public static void injectApplication(MedicalOrganizationPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MedicalOrganizationPresenter.mImageLoader")
  public static void injectImageLoader(MedicalOrganizationPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * The direct assignment needs the presenter's mAppManager to be accessible from this class.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.MedicalOrganizationPresenter.mAppManager")
  public static void injectAppManager(MedicalOrganizationPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
