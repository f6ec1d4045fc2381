/*
 * Builds the object graph that injects Er1BaseHealthFragment with two presenters and the
 * Application. A caller takes the Builder, supplies both MVP views and an AppComponent, and
 * build() creates the component, whose initialize wires Provider fields in dependency order.
 * injectFragment then pulls values from those providers into the fragment. AppComponent-backed
 * providers look up their value on each get(), while models and presenters are wrapped in Dagger's
 * DoubleCheck, so each is built once per component and shared by every later injection.
 */
package com.welsanex.lepucare.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.model.Er1BaseHealthModel;
import com.welsanex.lepucare.mvp.model.Er1BaseHealthModel_Factory;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter_Factory;
import com.welsanex.lepucare.mvp.ui.fragment.Er1BaseHealthFragment;
import com.welsanex.lepucare.mvp.ui.fragment.Er1BaseHealthFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEr1BaseHealthComponent implements Er1BaseHealthComponent {
  // Kept so injectFragment2 can read the Application directly; every other AppComponent lookup
  // goes through the adapter providers.
  public final AppComponent appComponent;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<Er1BaseHealthModel> er1BaseHealthModelProvider;

  public Provider<Er1BaseHealthContract.View> er1BaseHealthViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<Er1BaseHealthPresenter> er1BaseHealthPresenterProvider;

  public Provider<Er1InfoModel> er1InfoModelProvider;

  public Provider<Er1InfoContract.View> er1InfoViewProvider;

  public Provider<Er1InfoPresenter> er1InfoPresenterProvider;

  private DaggerEr1BaseHealthComponent(AppComponent appComponentParam,
      Er1BaseHealthContract.View viewParam, Er1InfoContract.View infoViewParam) {
    this.appComponent = appComponentParam;
    // Wiring happens inside the constructor, so the component is complete before build() returns
    // it.
    initialize(appComponentParam, viewParam, infoViewParam);
  }

  public static Er1BaseHealthComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam,
      final Er1BaseHealthContract.View viewParam, final Er1InfoContract.View infoViewParam) {
    // Order matters here: each factory captures the provider fields handed to it when it is
    // created, so every provider must be assigned before a later line passes it on, or the factory
    // would hold null.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck makes this a lazy single instance per component, built on the first get() from
    // the repository manager, Gson and Application.
    this.er1BaseHealthModelProvider = DoubleCheck.provider(Er1BaseHealthModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the view given to the builder, unchanged, on every get().
    this.er1BaseHealthViewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The raw (Provider) cast turns off the generic type check on the model provider. The
    // presenter also receives the view and four AppComponent services, and DoubleCheck builds it
    // only once.
    this.er1BaseHealthPresenterProvider = DoubleCheck.provider(Er1BaseHealthPresenter_Factory.create((Provider) er1BaseHealthModelProvider, er1BaseHealthViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.er1InfoModelProvider = DoubleCheck.provider(Er1InfoModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.er1InfoViewProvider = InstanceFactory.create(infoViewParam);
    // The info presenter is wired the same way, but from its own model and from infoView. The two
    // presenters therefore share services while keeping separate models.
    this.er1InfoPresenterProvider = DoubleCheck.provider(Er1InfoPresenter_Factory.create((Provider) er1InfoModelProvider, er1InfoViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void injectFragment(Er1BaseHealthFragment fragment) {
    injectFragment2(fragment);
  }

  public final Er1BaseHealthFragment injectFragment2(Er1BaseHealthFragment instance) {
    // The first presenter goes into the field of the fragment's base class through BaseFragment's
    // injector, and the info presenter goes into the fragment's own field. Both are cached, so a
    // second fragment injected by this component gets the same instances.
    BaseFragment_MembersInjector.injectPresenter(instance, er1BaseHealthPresenterProvider.get());
    Er1BaseHealthFragment_MembersInjector.injectInfoPresenter(instance, er1InfoPresenterProvider.get());
    // The Application is fetched from AppComponent at this point rather than through
    // applicationProvider; a null result throws NullPointerException with the given message.
    Er1BaseHealthFragment_MembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Collects the three required inputs. Each setter rejects null immediately through checkNotNull,
  // and build() checks that all three were set.
  private static final class Builder implements Er1BaseHealthComponent.Builder {
    public AppComponent appComponent;

    public Er1BaseHealthContract.View view;

    public Er1InfoContract.View infoView;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(Er1BaseHealthContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder infoView(Er1InfoContract.View view) {
      this.infoView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Er1BaseHealthComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type, so a skipped
      // setter call fails here rather than later during injection.
      Preconditions.checkBuilderRequirement(view, Er1BaseHealthContract.View.class);
      Preconditions.checkBuilderRequirement(infoView, Er1InfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEr1BaseHealthComponent(appComponent, view, infoView);
    }
  }

  // Each adapter of this kind wraps one AppComponent method as a Provider. Its get() calls the
  // method every time, caches nothing, and throws NullPointerException with the message if the
  // method returns null.
  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
