/*
 * Supplies an ArticleDetailPresenter with its four field dependencies after construction: the
 * RxErrorHandler, the Application, the ImageLoader and the AppManager. injectMembers reads each
 * provider once and passes the value to a public static setter, which assigns the m-prefixed field
 * directly. The setters can also be called on their own. Their names drop the m prefix, but the
 * fields they write keep it.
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
public final class ArticleDetailPresenter_MembersInjector implements MembersInjector<ArticleDetailPresenter> {
  // Providers are held instead of values, so dependencies are resolved at injection time.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ArticleDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(ArticleDetailPresenter instance) {
    // mErrorHandler must be set before loadArticleDetail runs, because that method passes it to
    // ErrorHandleSubscriber.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  // Identifies ArticleDetailPresenter.mErrorHandler as the injected field for Dagger. The
  // assignment accepts null.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ArticleDetailPresenter.mErrorHandler")
  public static void injectErrorHandler(ArticleDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ArticleDetailPresenter.mApplication")
  public static void injectApplication(ArticleDetailPresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ArticleDetailPresenter.mImageLoader")
  public static void injectImageLoader(ArticleDetailPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.ArticleDetailPresenter.mAppManager")
  public static void injectAppManager(ArticleDetailPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
