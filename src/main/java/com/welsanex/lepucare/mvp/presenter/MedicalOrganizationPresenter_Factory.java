/*
 * Builds MedicalOrganizationPresenter for injection. get constructs it with the model and view,
 * then fills its four field dependencies through the static setters of
 * MedicalOrganizationPresenter_MembersInjector. Those setters are named injectErrorHandler,
 * injectApplication, injectImageLoader and injectAppManager while writing the m-prefixed fields,
 * so the calls here must use those exact names.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.MedicalOrganizationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedicalOrganizationPresenter_Factory implements Factory<MedicalOrganizationPresenter> {
  /**
   * None of the six providers is resolved until get, and each get asks every one of them once.
   */
  private final Provider<MedicalOrganizationContract.Model> modelProvider;
  private final Provider<MedicalOrganizationContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public MedicalOrganizationPresenter_Factory(Provider<MedicalOrganizationContract.Model> modelProvider,
      Provider<MedicalOrganizationContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MedicalOrganizationPresenter_Factory create(Provider<MedicalOrganizationContract.Model> modelProvider,
      Provider<MedicalOrganizationContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MedicalOrganizationPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the constructor only, so the four fields stay unset unless the caller injects them.
   */
  public static MedicalOrganizationPresenter newInstance(MedicalOrganizationContract.Model model, MedicalOrganizationContract.View rootView) {
    return new MedicalOrganizationPresenter(model, rootView);
  }

  @Override
  public MedicalOrganizationPresenter get() {
    // The presenter exists before any field is written, so its constructor cannot use the error
    // handler, application, image loader or app manager.
    MedicalOrganizationPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Field writes go through the injector's static setters, so there is one definition of how
    // each field is set.
    MedicalOrganizationPresenter_MembersInjector.injectErrorHandler(instance, mErrorHandlerProvider.get());
    MedicalOrganizationPresenter_MembersInjector.injectApplication(instance, mApplicationProvider.get());
    MedicalOrganizationPresenter_MembersInjector.injectImageLoader(instance, mImageLoaderProvider.get());
    MedicalOrganizationPresenter_MembersInjector.injectAppManager(instance, mAppManagerProvider.get());
    // Always returns a new instance; any single instance per activity has to be kept by the caller
    // of this factory.
    return instance;
  }
}
