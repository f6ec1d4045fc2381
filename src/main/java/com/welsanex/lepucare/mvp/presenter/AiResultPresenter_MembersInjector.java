/*
 * Dagger members injector for AiResultPresenter. Each static method writes one public @Inject
 * field directly, and each is tagged with the qualified name of that field. The error handler in
 * particular has to be set before loadArticle, updateEcgAiState or saveUserTags runs, because each
 * of them builds an ErrorHandleSubscriber from it.
 */
package com.welsanex.lepucare.mvp.presenter;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AiResultPresenter_MembersInjector implements MembersInjector<AiResultPresenter> {
  // Fields are injected through the static inject methods below.
  @Override
  public void injectMembers(AiResultPresenter instance) {
  }

  // Sets the handler that saveUserTags relies on for failures. The other two requests log their
  // errors instead.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AiResultPresenter.mErrorHandler")
  public static void injectMErrorHandler(AiResultPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  // Direct assignment depends on the fields staying public. Renaming a field also requires
  // updating the InjectedFieldSignature string.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AiResultPresenter.mAppManager")
  public static void injectMAppManager(AiResultPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AiResultPresenter.mImageLoader")
  public static void injectMImageLoader(AiResultPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AiResultPresenter.mApplication")
  public static void injectMApplication(AiResultPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
