/*
 * Creates MainPresenter in two ways. get() and newInstance use only the constructor, taking the
 * Model and View from providers. create instead returns a Factory lambda that builds the presenter
 * and then also sets its four @Inject fields, using the static setters of
 * MainPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.MainContract;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> rootViewProvider;

  public MainPresenter_Factory(Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MainPresenter get() {
    // Every call builds a new presenter whose injected fields are still null until something else
    // fills them.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static MainPresenter newInstance(MainContract.Model model, MainContract.View rootView) {
    return new MainPresenter(model, rootView);
  }

  // Takes six providers; each call to the returned lambda fetches a fresh value from all of them
  // and builds a separate, fully injected presenter.
  public static Factory<MainPresenter> create(Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return () -> {
      MainPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
      // Fields are set in the order error handler, application, image loader, app manager, which
      // differs from the order in MainPresenter_MembersInjector.injectMembers; this matters only
      // if the providers depend on call order.
      MainPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      MainPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
      MainPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      MainPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
      return instance;
    };
  }
}
