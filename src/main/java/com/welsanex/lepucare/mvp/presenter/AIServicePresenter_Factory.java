/*
 * Dagger factory for AIServicePresenter: it keeps one Provider per constructor argument and
 * injected field, and each get builds a fresh presenter. The model and view go to the constructor;
 * the four fields are then set through the members injector's static methods.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welsanex.lepucare.mvp.contract.AIServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AIServicePresenter_Factory implements Factory<AIServicePresenter> {
  /**
   * Providers are kept rather than resolved values, so every get asks each provider again.
   */
  private final Provider<AIServiceContract.Model> modelProvider;
  private final Provider<AIServiceContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public AIServicePresenter_Factory(Provider<AIServiceContract.Model> modelProvider,
      Provider<AIServiceContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static AIServicePresenter_Factory create(Provider<AIServiceContract.Model> modelProvider,
      Provider<AIServiceContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // create only wraps the constructor; it is the static entry a Dagger component calls.
    return new AIServicePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * newInstance only constructs, so the presenter it returns still has null injected fields.
   */
  public static AIServicePresenter newInstance(AIServiceContract.Model model, AIServiceContract.View rootView) {
    return new AIServicePresenter(model, rootView);
  }

  @Override
  public AIServicePresenter get() {
    AIServicePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Fields are set in a fixed order, error handler, application, image loader, app manager, all
    // after construction, so none is available in the presenter's constructor.
    AIServicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AIServicePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AIServicePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AIServicePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
