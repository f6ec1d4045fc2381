/*
 * Fills the four injected fields of an already built RemindPresenter, with one static method per
 * field, each a plain assignment to the public field. The InjectedFieldSignature string on each
 * method names the field it targets, so renaming a field in RemindPresenter must be matched here.
 * The calls may come in any order, because no method reads another field.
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

@DaggerGenerated
@QualifierMetadata
public final class RemindPresenter_MembersInjector implements MembersInjector<RemindPresenter> {

  // Fields are only set through the static inject methods.
  @Override
  public void injectMembers(RemindPresenter instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * Nothing checks the argument, so passing null leaves the field null.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RemindPresenter.mAppManager")
  public static void injectMAppManager(RemindPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RemindPresenter.mApplication")
  public static void injectMApplication(RemindPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RemindPresenter.mErrorHandler")
  public static void injectMErrorHandler(RemindPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.RemindPresenter.mImageLoader")
  public static void injectMImageLoader(RemindPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
