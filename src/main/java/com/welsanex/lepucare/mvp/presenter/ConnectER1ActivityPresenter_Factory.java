/*
 * Builds ConnectER1ActivityPresenter for injection. get constructs it through newInstance with the
 * model and view, then sets the four field dependencies through the static setters of
 * ConnectER1ActivityPresenter_MembersInjector. The fields are set inline instead of through
 * injectMembers, so both classes must keep the same setter names and parameter types.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.ConnectEr1Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConnectER1ActivityPresenter_Factory implements Factory<ConnectER1ActivityPresenter> {
  /**
   * All six providers stay unresolved until get, which calls each one once per presenter.
   */
  private final Provider<ConnectEr1Contract.Model> modelProvider;
  private final Provider<ConnectEr1Contract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public ConnectER1ActivityPresenter_Factory(Provider<ConnectEr1Contract.Model> modelProvider,
      Provider<ConnectEr1Contract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static ConnectER1ActivityPresenter_Factory create(Provider<ConnectEr1Contract.Model> modelProvider,
      Provider<ConnectEr1Contract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ConnectER1ActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without the four fields; only get fills them.
   */
  public static ConnectER1ActivityPresenter newInstance(ConnectEr1Contract.Model model, ConnectEr1Contract.View rootView) {
    return new ConnectER1ActivityPresenter(model, rootView);
  }

  @Override
  public ConnectER1ActivityPresenter get() {
    // The constructor runs first, so the four fields are still unset inside it; after this line
    // they are written one by one.
    ConnectER1ActivityPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Renaming a setter in ConnectER1ActivityPresenter_MembersInjector breaks these calls.
    ConnectER1ActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ConnectER1ActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ConnectER1ActivityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ConnectER1ActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // A new presenter comes back on every call; the factory keeps no instance, so keeping one per
    // activity falls to its caller.
    return instance;
  }
}
