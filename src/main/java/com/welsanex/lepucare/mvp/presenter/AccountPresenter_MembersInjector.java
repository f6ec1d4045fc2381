/*
 * Dagger members injector for AccountPresenter's public @Inject fields. Each static method writes
 * one field directly, and each is tagged with the fully qualified name of the field it sets. These
 * methods must run on a constructed presenter before any code reads those fields.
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
public final class AccountPresenter_MembersInjector implements MembersInjector<AccountPresenter> {
  // Fields are injected through the static inject methods below.
  @Override
  public void injectMembers(AccountPresenter instance) {
  }

  // Direct assignment works only because the field is public. Making it private would break this
  // generated class. The same holds for the three methods below.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AccountPresenter.mErrorHandler")
  public static void injectMErrorHandler(AccountPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  // The InjectedFieldSignature value must stay equal to the field's qualified name, or Dagger's
  // metadata no longer matches the field it sets.
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AccountPresenter.mAppManager")
  public static void injectMAppManager(AccountPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AccountPresenter.mImageLoader")
  public static void injectMImageLoader(AccountPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.AccountPresenter.mApplication")
  public static void injectMApplication(AccountPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
