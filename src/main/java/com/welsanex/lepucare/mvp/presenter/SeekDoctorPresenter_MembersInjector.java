/*
 * Sets the four injected fields of a built SeekDoctorPresenter, with one static method per field,
 * each a plain assignment to the public field. The InjectedFieldSignature string names the field
 * each method targets, so the presenter's field names and public access must stay as they are. The
 * calls may run in any order, because no method reads another field.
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
public final class SeekDoctorPresenter_MembersInjector implements MembersInjector<SeekDoctorPresenter> {

  // Fields are only set through the static inject methods.
  @Override
  public void injectMembers(SeekDoctorPresenter instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * This runs after construction, so mAppManager is still null while the constructor executes.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SeekDoctorPresenter.mAppManager")
  public static void injectMAppManager(SeekDoctorPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SeekDoctorPresenter.mApplication")
  public static void injectMApplication(SeekDoctorPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SeekDoctorPresenter.mErrorHandler")
  public static void injectMErrorHandler(SeekDoctorPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.SeekDoctorPresenter.mImageLoader")
  public static void injectMImageLoader(SeekDoctorPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
