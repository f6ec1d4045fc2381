/*
 * Builds and wires the objects behind the O2Ring record fragment. A builder collects the
 * fragment's view and the app-wide AppComponent, the private constructor turns them into
 * providers, and inject hands the fragment its presenter. Shared services such as the repository
 * manager, Gson, Application, error handler, image loader and app manager are fetched from
 * AppComponent through small adapter providers. The model and presenter are memoized, so each
 * component instance makes at most one of each. Callers must go through builder(), set both inputs
 * and call build() before inject.
 */
package com.welsanex.lepucare.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welsanex.lepucare.mvp.contract.O2RingRecordContract;
import com.welsanex.lepucare.mvp.model.O2RingRecordModel;
import com.welsanex.lepucare.mvp.model.O2RingRecordModel_Factory;
import com.welsanex.lepucare.mvp.presenter.O2RingRecordPresenter;
import com.welsanex.lepucare.mvp.presenter.O2RingRecordPresenter_Factory;
import com.welsanex.lepucare.mvp.ui.fragment.O2RingRecordFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerO2RingRecordComponent implements O2RingRecordComponent {
  /**
   * Each provider field is null until initialize runs from the constructor, and is assigned once
   * there.
   */
  public Provider<IRepositoryManager> repositoryManager;

  public Provider<Gson> gson;

  public Provider<Application> application;

  /**
   * A memoizing provider: the first get() builds the model from the repository manager, Gson and
   * Application providers, and later calls return that same object.
   */
  public Provider<O2RingRecordModel> recordModel;

  /**
   * Always yields the exact view object that was given to the builder.
   */
  public Provider<O2RingRecordContract.View> view;

  public Provider<RxErrorHandler> rxErrorHandler;

  public Provider<ImageLoader> imageLoader;

  public Provider<AppManager> appManager;

  /**
   * Memoized like recordModel, so every injection through one component instance receives the same
   * presenter.
   */
  public Provider<O2RingRecordPresenter> presenter;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing view
   * or AppComponent.
   */
  private DaggerO2RingRecordComponent(AppComponent appComponentParam,
      O2RingRecordContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static O2RingRecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order matters. Each factory captures the provider fields as they stand when it is created,
   * so repositoryManager, gson and application must be assigned before recordModel, and all six
   * inputs before presenter. Moving a line below its user would hand null to that factory.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam,
      final O2RingRecordContract.View viewParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.recordModel =
        DoubleCheck.provider(
            O2RingRecordModel_Factory.create(repositoryManager, gson, application));
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // recordModel is passed as a raw Provider, so its type argument is not checked against the
    // factory's parameter. The unchecked warning this raises is the one the annotation on
    // initialize suppresses.
    this.presenter =
        DoubleCheck.provider(
            O2RingRecordPresenter_Factory.create(
                (Provider) recordModel, view, rxErrorHandler, application, imageLoader, appManager));
  }

  @Override
  public void inject(O2RingRecordFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The first presenter.get() builds the presenter, pulling the model through its provider. The
   * result is stored in the fragment's presenter field by the base fragment injector, and the same
   * fragment is returned.
   */
  public final O2RingRecordFragment injectFragment(O2RingRecordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Holds the two required inputs. Each setter throws NullPointerException on null at once and
   * returns the builder for chaining; calling a setter twice keeps the last value.
   */
  public static final class Builder implements O2RingRecordComponent.Builder {
    public O2RingRecordContract.View view;

    public AppComponent appComponent;

    private Builder() {}

    public Builder setView(O2RingRecordContract.View view) {
      Preconditions.checkNotNull(view);
      this.view = view;
      return this;
    }

    /**
     * Interface form of setView, returning the interface type so chained calls stay on
     * O2RingRecordComponent.Builder.
     */
    @Override
    public O2RingRecordComponent.Builder view(O2RingRecordContract.View view) {
      setView(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public O2RingRecordComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type. The view is checked first, so with
     * neither input set the view is the one reported.
     */
    @Override
    public O2RingRecordComponent build() {
      Preconditions.checkBuilderRequirement(view, O2RingRecordContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerO2RingRecordComponent(appComponent, view);
    }
  }

  /**
   * get() asks AppComponent again on every call and caches nothing, so whether the same AppManager
   * comes back depends on AppComponent. A null answer raises NullPointerException with the message
   * below.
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
   * Same pass-through pattern as AppManagerProvider, for the Application.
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
   * Same pass-through pattern, for the shared Gson.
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
   * Same pass-through pattern, for the repository manager the model is built from.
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
