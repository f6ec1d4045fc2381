/*
 * Wires the objects behind the service screen activity. The builder gathers the view and
 * AppComponent, and the private constructor runs initialize to chain AppComponent-backed providers
 * into a memoized model, then into a memoized presenter. inject sets the activity's presenter
 * field from that presenter. Because model and presenter are memoized per component instance,
 * building a new component yields fresh ones while repeated injections through one component share
 * them. Use builder(), supply both inputs and call build(), then inject.
 */
package com.welsanex.lepucare.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welsanex.lepucare.mvp.contract.ServiceGetContract;
import com.welsanex.lepucare.mvp.model.ServiceGetModel;
import com.welsanex.lepucare.mvp.model.ServiceGetModel_Factory;
import com.welsanex.lepucare.mvp.presenter.ServiceGetPresenter;
import com.welsanex.lepucare.mvp.presenter.ServiceGetPresenter_Factory;
import com.welsanex.lepucare.mvp.ui.activity.ServiceGetActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerServiceGetComponent implements ServiceGetComponent {
  /**
   * Set by initialize during construction and null before it.
   */
  public Provider<IRepositoryManager> repositoryManager;

  public Provider<Gson> gson;

  public Provider<Application> application;

  /**
   * Memoized: built once, on the first get(), from the repository manager, Gson and Application
   * providers.
   */
  public Provider<ServiceGetModel> serviceGetModel;

  /**
   * Wraps the builder's view so it can be fed to the presenter factory like any other provider.
   */
  public Provider<ServiceGetContract.View> view;

  public Provider<RxErrorHandler> rxErrorHandler;

  public Provider<ImageLoader> imageLoader;

  public Provider<AppManager> appManager;

  /**
   * Memoized, so all injections through one component instance share one presenter.
   */
  public Provider<ServiceGetPresenter> presenter;

  /**
   * Reached only from Builder.build, after both required inputs have been checked.
   */
  private DaggerServiceGetComponent(AppComponent appComponentParam,
      ServiceGetContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static ServiceGetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies. The three service providers come before the model
   * factory that captures them, and the model, view and remaining services come before the
   * presenter factory. Reordering would hand null providers to a factory. The raw cast below is
   * what triggers the suppressed unchecked warning.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam,
      final ServiceGetContract.View viewParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.serviceGetModel =
        DoubleCheck.provider(
            ServiceGetModel_Factory.create(repositoryManager, gson, application));
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.presenter =
        DoubleCheck.provider(
            ServiceGetPresenter_Factory.create(
                (Provider) serviceGetModel, view, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(ServiceGetActivity activity) {
    injectActivity(activity);
  }

  /**
   * presenter.get() creates the presenter on its first call, and with it the model through its
   * provider, then returns the cached one. The base activity injector stores it in the activity's
   * presenter field, and the same activity is returned.
   */
  public final ServiceGetActivity injectActivity(ServiceGetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Required inputs for build(). Setters throw NullPointerException on null, return the builder,
   * and keep only the latest value.
   */
  public static final class Builder implements ServiceGetComponent.Builder {
    public ServiceGetContract.View view;

    public AppComponent appComponent;

    private Builder() {}

    public Builder setView(ServiceGetContract.View view) {
      Preconditions.checkNotNull(view);
      this.view = view;
      return this;
    }

    /**
     * Interface-typed wrapper over setView so chains stay on ServiceGetComponent.Builder.
     */
    @Override
    public ServiceGetComponent.Builder view(ServiceGetContract.View view) {
      setView(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public ServiceGetComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for a missing input, checking view before appComponent.
     */
    @Override
    public ServiceGetComponent build() {
      Preconditions.checkBuilderRequirement(view, ServiceGetContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerServiceGetComponent(appComponent, view);
    }
  }

  /**
   * Delegates to AppComponent on each get() with no caching of its own. A null from AppComponent
   * becomes a NullPointerException with the message below.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation, for the Application.
   */
  public static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation, for Gson.
   */
  public static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation, for the image loader.
   */
  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation, for the repository manager.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation, for the RxErrorHandler.
   */
  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
