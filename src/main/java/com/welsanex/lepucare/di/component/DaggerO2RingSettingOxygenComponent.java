/*
 * Wires the objects behind the O2Ring oxygen-setting activity in the same way as the other
 * generated components. A builder takes the activity's view and AppComponent, and initialize
 * chains adapter providers for the AppComponent services into a memoized model provider, then into
 * a memoized presenter provider. inject routes the activity through injectActivity, which gives it
 * back without setting any field. Memoized providers create nothing until something first calls
 * their get(), so building this component creates neither a model nor a presenter.
 */
package com.welsanex.lepucare.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welsanex.lepucare.mvp.contract.O2RingSettingOxygenContract;
import com.welsanex.lepucare.mvp.model.O2RingSettingOxygenModel;
import com.welsanex.lepucare.mvp.model.O2RingSettingOxygenModel_Factory;
import com.welsanex.lepucare.mvp.presenter.O2RingSettingOxygenPresenter;
import com.welsanex.lepucare.mvp.presenter.O2RingSettingOxygenPresenter_Factory;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingOxygenActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerO2RingSettingOxygenComponent implements O2RingSettingOxygenComponent {
  /**
   * Filled in by initialize during construction; until then each provider field is null.
   */
  public Provider<IRepositoryManager> repositoryManager;

  public Provider<Gson> gson;

  public Provider<Application> application;

  /**
   * Memoized: the first get() constructs the model from the repository manager, Gson and
   * Application providers, and every later call returns that instance.
   */
  public Provider<O2RingSettingOxygenModel> settingOxygenModel;

  /**
   * Returns the view passed to the builder, unchanged, on every call.
   */
  public Provider<O2RingSettingOxygenContract.View> view;

  public Provider<RxErrorHandler> rxErrorHandler;

  public Provider<ImageLoader> imageLoader;

  public Provider<AppManager> appManager;

  /**
   * Memoized like settingOxygenModel; nothing is created until its first get().
   */
  public Provider<O2RingSettingOxygenPresenter> presenter;

  /**
   * Only Builder.build calls this, after confirming that both inputs are present.
   */
  private DaggerO2RingSettingOxygenComponent(AppComponent appComponentParam,
      O2RingSettingOxygenContract.View viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static O2RingSettingOxygenComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that read them. Each factory stores the provider
   * references it is given at creation, so a factory built ahead of its inputs would hold null.
   * The raw Provider cast on the model below produces the unchecked warning suppressed here.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam,
      final O2RingSettingOxygenContract.View viewParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.gson = new GsonProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.settingOxygenModel =
        DoubleCheck.provider(
            O2RingSettingOxygenModel_Factory.create(repositoryManager, gson, application));
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.presenter =
        DoubleCheck.provider(
            O2RingSettingOxygenPresenter_Factory.create(
                (Provider) settingOxygenModel,
                view,
                rxErrorHandler,
                application,
                imageLoader,
                appManager));
  }

  @Override
  public void inject(O2RingSettingOxygenActivity activity) {
    // Delegates to injectActivity; the activity passed in is not changed.
    injectActivity(activity);
  }

  public final O2RingSettingOxygenActivity injectActivity(O2RingSettingOxygenActivity instance) {
    // The activity does not extend BaseActivity<P> and has no presenter field, so no presenter is injected.
    return instance;
  }

  /**
   * Collects view and appComponent. Each setter throws NullPointerException on null immediately,
   * returns the builder for chaining, and overwrites any earlier value.
   */
  public static final class Builder implements O2RingSettingOxygenComponent.Builder {
    public O2RingSettingOxygenContract.View view;

    public AppComponent appComponent;

    private Builder() {}

    public Builder setView(O2RingSettingOxygenContract.View view) {
      Preconditions.checkNotNull(view);
      this.view = view;
      return this;
    }

    /**
     * Bridges the interface's builder method to setView, keeping the interface return type for
     * chaining.
     */
    @Override
    public O2RingSettingOxygenComponent.Builder view(O2RingSettingOxygenContract.View view) {
      setView(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public O2RingSettingOxygenComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    /**
     * Reports a missing input with IllegalStateException; the view is checked before appComponent,
     * so with both missing the view is named. Both inputs are handed to the private constructor.
     */
    @Override
    public O2RingSettingOxygenComponent build() {
      Preconditions.checkBuilderRequirement(view, O2RingSettingOxygenContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerO2RingSettingOxygenComponent(appComponent, view);
    }
  }

  /**
   * get() fetches from AppComponent on every call rather than caching here. A null result is
   * turned into a NullPointerException carrying the message below.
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
   * Identical pass-through pattern for the Application.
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
   * Identical pass-through pattern for Gson.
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
   * Identical pass-through pattern for the image loader.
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
   * Identical pass-through pattern for the repository manager.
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
   * Identical pass-through pattern for the RxErrorHandler.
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
