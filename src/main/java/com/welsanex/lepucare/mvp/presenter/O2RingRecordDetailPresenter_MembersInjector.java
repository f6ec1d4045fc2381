/*
 * Assigns the injectable fields of O2RingRecordDetailPresenter. injectMembers has an empty body,
 * so each field is set only by its own static method. Each method writes the given value directly
 * into the public field named in its InjectedFieldSignature.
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
public final class O2RingRecordDetailPresenter_MembersInjector implements MembersInjector<O2RingRecordDetailPresenter> {
  /**
   * No field is touched here.
   */
  @Override
  public void injectMembers(O2RingRecordDetailPresenter instance) {
  }

  /**
   * Direct assignment: null is stored as given, and a repeated call replaces the earlier value.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingRecordDetailPresenter.mErrorHandler")
  public static void injectMErrorHandler(O2RingRecordDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingRecordDetailPresenter.mApplication")
  public static void injectMApplication(O2RingRecordDetailPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingRecordDetailPresenter.mImageLoader")
  public static void injectMImageLoader(O2RingRecordDetailPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.O2RingRecordDetailPresenter.mAppManager")
  public static void injectMAppManager(O2RingRecordDetailPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
