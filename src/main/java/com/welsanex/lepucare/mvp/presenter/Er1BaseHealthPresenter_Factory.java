/*
 * Builds Er1BaseHealthPresenter instances for the activity scope. get and newInstance only
 * construct the presenter from the model and view providers and leave its injected fields for a
 * members injector. create instead returns a factory that also fills all four injected fields
 * through the static setters of Er1BaseHealthPresenter_MembersInjector, so the presenter comes
 * back fully set up in one step.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
public final class Er1BaseHealthPresenter_Factory implements Factory<Er1BaseHealthPresenter> {
  private final Provider<Er1BaseHealthContract.Model> modelProvider;

  private final Provider<Er1BaseHealthContract.View> rootViewProvider;

  public Er1BaseHealthPresenter_Factory(Provider<Er1BaseHealthContract.Model> modelProvider,
      Provider<Er1BaseHealthContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public Er1BaseHealthPresenter get() {
    // Each call asks both providers again, so whether the same presenter is reused depends on the
    // component's scoping, not on this class.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static Er1BaseHealthPresenter newInstance(Er1BaseHealthContract.Model model,
      Er1BaseHealthContract.View rootView) {
    return new Er1BaseHealthPresenter(model, rootView);
  }

  public static Factory<Er1BaseHealthPresenter> create(Provider<Er1BaseHealthContract.Model> modelProvider,
      Provider<Er1BaseHealthContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The lambda runs on every get(). It pulls a fresh value from each provider per call and
    // injects the error handler, Application, image loader and app manager in that order; the
    // order does not matter because the fields are independent.
    return () -> {
      Er1BaseHealthPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
      Er1BaseHealthPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      Er1BaseHealthPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
      Er1BaseHealthPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      Er1BaseHealthPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
      return instance;
    };
  }
}
