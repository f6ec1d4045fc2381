/*
 * Builds the object graph that injects Er1EcgListActivity with its presenter. The Builder takes a
 * view and an AppComponent, and initialize wires the Provider fields. The presenter is constructed
 * from the model and view through Er1EcgListPresenter_Factory.newInstance, then receives four more
 * services by field injection before anyone gets it. Model and presenter are each wrapped in
 * Dagger's DoubleCheck, so the first get() builds them and later calls return the same object for
 * this component.
 */
package com.welsanex.lepucare.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welsanex.lepucare.mvp.contract.Er1EcgListContract;
import com.welsanex.lepucare.mvp.model.Er1EcgListModel;
import com.welsanex.lepucare.mvp.model.Er1EcgListModel_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Er1EcgListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEr1EcgListComponent implements Er1EcgListComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<Er1EcgListModel> er1EcgListModelProvider;

  public Provider<Er1EcgListContract.View> er1EcgListViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<Er1EcgListPresenter> er1EcgListPresenterProvider;

  private DaggerEr1EcgListComponent(AppComponent appComponentParam, Er1EcgListContract.View viewParam) {
    // No AppComponent reference is kept; every later lookup goes through the adapter providers
    // that initialize creates.
    initialize(appComponentParam, viewParam);
  }

  public static Er1EcgListComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam,
      final Er1EcgListContract.View viewParam) {
    // The model factory captures the repository, Gson and Application providers when it is
    // created, so these three fields must be assigned before that line.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // A lazily built model, with one instance per component.
    this.er1EcgListModelProvider = DoubleCheck.provider(Er1EcgListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the builder's view on every get().
    this.er1EcgListViewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The lambda reads the provider fields when it first runs, not when it is created, and
    // DoubleCheck runs it once. The presenter is constructed from model and view, then
    // member-injected by injectEr1EcgListPresenter, so it is fully filled before DoubleCheck hands
    // it out.
    this.er1EcgListPresenterProvider = DoubleCheck.provider((Provider<Er1EcgListPresenter>) () -> injectEr1EcgListPresenter(Er1EcgListPresenter_Factory.newInstance(er1EcgListModelProvider.get(), er1EcgListViewProvider.get())));
  }

  // The presenter's injected fields are filled from the AppComponent providers.
  public final Er1EcgListPresenter injectEr1EcgListPresenter(Er1EcgListPresenter instance) {
    // These providers are not cached, so each call asks AppComponent again. This method is reached
    // only from the DoubleCheck-wrapped lambda, so it runs once per component.
    Er1EcgListPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    Er1EcgListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    Er1EcgListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    Er1EcgListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public void injectActivity(Er1EcgListActivity activity) {
    injectActivity2(activity);
  }

  public final Er1EcgListActivity injectActivity2(Er1EcgListActivity instance) {
    // Sets the presenter field of the activity's base class through BaseActivity's injector. The
    // first call here triggers construction of the model and presenter, and later activities
    // injected by the same component share that presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, er1EcgListPresenterProvider.get());
    return instance;
  }

  // Holds the two required inputs. Setters reject null at once, and build() throws
  // IllegalStateException naming whichever of view or appComponent was never set.
  private static final class Builder implements Er1EcgListComponent.Builder {
    public AppComponent appComponent;

    public Er1EcgListContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(Er1EcgListContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Er1EcgListComponent build() {
      Preconditions.checkBuilderRequirement(view, Er1EcgListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor wires every provider before returning, so the component is usable as soon
      // as build() returns.
      return new DaggerEr1EcgListComponent(appComponent, view);
    }
  }

  // Each adapter of this kind turns one AppComponent method into a Provider. The Provider asks the
  // method again on every get() and throws NullPointerException with the message when it returns
  // null.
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
