/*
 * Sets the four injectable fields of NewPdfViewerActivityPresenter. injectMembers leaves the
 * instance unchanged, so each field is filled only by its own static method, which assigns the
 * given value straight to the public field. The InjectedFieldSignature annotation on each method
 * names the field it writes.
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
public final class NewPdfViewerActivityPresenter_MembersInjector implements MembersInjector<NewPdfViewerActivityPresenter> {
  /**
   * The body is empty; the presenter is unchanged by this call.
   */
  @Override
  public void injectMembers(NewPdfViewerActivityPresenter instance) {
  }

  /**
   * Plain assignment: passing null stores null, and a second call overwrites the earlier value.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.NewPdfViewerActivityPresenter.mErrorHandler")
  public static void injectMErrorHandler(NewPdfViewerActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.NewPdfViewerActivityPresenter.mApplication")
  public static void injectMApplication(NewPdfViewerActivityPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.NewPdfViewerActivityPresenter.mImageLoader")
  public static void injectMImageLoader(NewPdfViewerActivityPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.NewPdfViewerActivityPresenter.mAppManager")
  public static void injectMAppManager(NewPdfViewerActivityPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
