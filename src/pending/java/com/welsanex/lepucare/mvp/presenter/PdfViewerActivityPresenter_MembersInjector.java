package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * These methods assign the PDF viewer presenter's public injected fields. Each signature string
 * must match the field it targets.
 */
@QualifierMetadata
@DaggerGenerated
public final class PdfViewerActivityPresenter_MembersInjector implements MembersInjector<PdfViewerActivityPresenter> {
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter.mAppManager")
  public static void injectMAppManager(PdfViewerActivityPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter.mApplication")
  public static void injectMApplication(PdfViewerActivityPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter.mErrorHandler")
  public static void injectMErrorHandler(PdfViewerActivityPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter.mImageLoader")
  public static void injectMImageLoader(PdfViewerActivityPresenter instance,
      ImageLoader mImageLoader) {
    // This is a direct assignment. onDestroy later sets the field back to null.
    instance.mImageLoader = mImageLoader;
  }
}
