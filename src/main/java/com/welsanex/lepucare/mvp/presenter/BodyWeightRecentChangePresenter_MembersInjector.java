/*
 * Sets the four injected fields of BodyWeightRecentChangePresenter, one static method per field,
 * each writing the given object straight into the presenter's public field. Order of the calls
 * does not matter, since no method reads another field.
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
public final class BodyWeightRecentChangePresenter_MembersInjector implements MembersInjector<BodyWeightRecentChangePresenter> {
  @Override
  public void injectMembers(BodyWeightRecentChangePresenter instance) {
  }

  /**
   * A null instance throws NullPointerException; a null handler is stored as given and replaces
   * any earlier value.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyWeightRecentChangePresenter.mErrorHandler")
  public static void injectErrorHandler(BodyWeightRecentChangePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyWeightRecentChangePresenter.mAppManager")
  public static void injectAppManager(BodyWeightRecentChangePresenter instance,
      AppManager mAppManager) {
    // Plain assignment, so a second call simply overwrites the first.
    instance.appManager = mAppManager;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyWeightRecentChangePresenter.mImageLoader")
  public static void injectImageLoader(BodyWeightRecentChangePresenter instance,
      ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.presenter.BodyWeightRecentChangePresenter.mApplication")
  public static void injectApplication(BodyWeightRecentChangePresenter instance,
      Application mApplication) {
    // Stores the application object on the presenter with no further setup.
    instance.application = mApplication;
  }
}
