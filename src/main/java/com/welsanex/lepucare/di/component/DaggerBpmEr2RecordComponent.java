/*
 * Wires BpmEr2RecordFragment for Dagger. The builder collects an AppComponent and four contract
 * views, build() checks that all five are set, and initialize() turns them into providers.
 * inject() gives the fragment a new BpmEr2RecordPresenter plus three presenters from DoubleCheck
 * providers, each built once and then reused for every later fragment this component injects.
 * App-wide objects come from small adapter classes that call the AppComponent on each get() and
 * throw if it returns null.
 */
package com.welsanex.lepucare.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.BpmEr2RecordContract;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.model.BpmEr2RecordModel;
import com.welsanex.lepucare.mvp.model.BpmEr2RecordModel_Factory;
import com.welsanex.lepucare.mvp.model.BpmEr2RecordModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.BpmListModel;
import com.welsanex.lepucare.mvp.model.BpmListModel_Factory;
import com.welsanex.lepucare.mvp.model.Er1BaseHealthModel;
import com.welsanex.lepucare.mvp.model.Er1BaseHealthModel_Factory;
import com.welsanex.lepucare.mvp.model.Er2EcgListModel;
import com.welsanex.lepucare.mvp.model.Er2EcgListModel_Factory;
import com.welsanex.lepucare.mvp.presenter.BpmEr2RecordPresenter;
import com.welsanex.lepucare.mvp.presenter.BpmEr2RecordPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BpmEr2RecordPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BpmListPresent;
import com.welsanex.lepucare.mvp.presenter.BpmListPresent_Factory;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter_Factory;
import com.welsanex.lepucare.mvp.ui.fragment.BpmEr2RecordFragment;
import com.welsanex.lepucare.mvp.ui.fragment.BpmEr2RecordFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerBpmEr2RecordComponent implements BpmEr2RecordComponent {
  /**
   * Read directly by the BpmEr2Record model and presenter builders, and wrapped by the adapter
   * providers made in initialize.
   */
  public final AppComponent appComponent;

  /**
   * View for BpmEr2RecordPresenter; the other three views are held only inside their
   * InstanceFactory providers.
   */
  public final BpmEr2RecordContract.View view;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so one Er2EcgListModel is shared by everything this component builds.
   */
  public Provider<Er2EcgListModel> er2EcgListModelProvider;

  public Provider<Er2EcgListContract.View> er2EcgListViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<Er2EcgListPresenter> er2EcgListPresenterProvider;

  public Provider<Er1BaseHealthModel> er1BaseHealthModelProvider;

  public Provider<Er1BaseHealthContract.View> er1BaseHealthViewProvider;

  public Provider<Er1BaseHealthPresenter> er1BaseHealthPresenterProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() makes a new BpmListModel; only the cached
   * bpmListPresenterProvider calls it.
   */
  public Provider<BpmListModel> bpmListModelProvider;

  public Provider<BpmListContract.View> bpmListViewProvider;

  public Provider<BpmListPresenter> bpmListPresenterProvider;

  /**
   * Reached only from Builder.build(), after every argument has been checked as non-null.
   */
  private DaggerBpmEr2RecordComponent(AppComponent appComponent, BpmEr2RecordContract.View view,
      BpmListContract.View viewBpmList, Er2EcgListContract.View viewEr2List,
      Er1BaseHealthContract.View viewEr1Base) {
    this.appComponent = appComponent;
    this.view = view;
    initialize(appComponent, view, viewBpmList, viewEr2List, viewEr1Base);
  }

  public static BpmEr2RecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped, so each call builds a new model from the repository manager and then fills its Gson
   * and Application fields. A null from AppComponent throws NullPointerException with the shown
   * message.
   */
  public final BpmEr2RecordModel getBpmEr2RecordModel() {
    return injectBpmEr2RecordModel(BpmEr2RecordModel_Factory.newInstance(Preconditions.checkNotNull(
        appComponent.repositoryManager(),
        "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Each call pairs a new model with the stored view and then member-injects it, so every fragment
   * injection gets its own BpmEr2RecordPresenter.
   */
  public final BpmEr2RecordPresenter getBpmEr2RecordPresenter() {
    return injectBpmEr2RecordPresenter(
        BpmEr2RecordPresenter_Factory.newInstance(getBpmEr2RecordModel(), view));
  }

  /**
   * Each provider is assigned before a later line passes it to a factory, for example
   * repositoryManagerProvider, gsonProvider and applicationProvider before the Er2EcgList model.
   * The lambdas read fields only when get() runs.
   */
  public final void initialize(AppComponent appComponent, BpmEr2RecordContract.View view,
      BpmListContract.View viewBpmList, Er2EcgListContract.View viewEr2List,
      Er1BaseHealthContract.View viewEr1Base) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponent);
    this.er2EcgListModelProvider = DoubleCheck.provider(Er2EcgListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.er2EcgListViewProvider = InstanceFactory.create(viewEr2List);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponent);
    // The lambda builds the presenter from the cached model and the view, then member-injects four
    // app objects; DoubleCheck runs it once and returns the same instance afterwards.
    this.er2EcgListPresenterProvider = DoubleCheck.provider((Provider<Er2EcgListPresenter>) () -> injectEr2EcgListPresenter(Er2EcgListPresenter_Factory.newInstance(er2EcgListModelProvider.get(), er2EcgListViewProvider.get())));
    this.er1BaseHealthModelProvider = DoubleCheck.provider(Er1BaseHealthModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.er1BaseHealthViewProvider = InstanceFactory.create(viewEr1Base);
    // This presenter receives its model, view and four app objects as providers handed to its
    // factory rather than through a members injector.
    this.er1BaseHealthPresenterProvider = DoubleCheck.provider(Er1BaseHealthPresenter_Factory.create((Provider) er1BaseHealthModelProvider, er1BaseHealthViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.bpmListModelProvider = BpmListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider);
    this.bpmListViewProvider = InstanceFactory.create(viewBpmList);
    // Same pattern as the Er2EcgList presenter, but its model provider makes a fresh model the one
    // time the lambda runs.
    this.bpmListPresenterProvider = DoubleCheck.provider((Provider<BpmListPresenter>) () -> injectBpmListPresenter(BpmListPresenter_Factory.newInstance(bpmListModelProvider.get(), bpmListViewProvider.get())));
  }

  /**
   * Runs only from the lambda in initialize, after the constructor, and sets four fields from
   * their providers.
   */
  public final Er2EcgListPresenter injectEr2EcgListPresenter(Er2EcgListPresenter instance) {
    Er2EcgListPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    Er2EcgListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    Er2EcgListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    Er2EcgListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only the error handler is set by member injection for this presenter.
   */
  public final BpmListPresenter injectBpmListPresenter(BpmListPresenter instance) {
    BpmListPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * The base presenter is set first, then the three scoped presenters. The first get() on each
   * DoubleCheck builds its presenter, and later injections reuse it.
   */
  public final BpmEr2RecordFragment injectBpmEr2RecordFragment(BpmEr2RecordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getBpmEr2RecordPresenter());
    BpmEr2RecordFragment_MembersInjector.injectEr2EcgListPresenter(instance, er2EcgListPresenterProvider.get());
    BpmEr2RecordFragment_MembersInjector.injectEr1BaseHealthPresenter(instance, er1BaseHealthPresenterProvider.get());
    BpmEr2RecordFragment_MembersInjector.injectBpmListPresenter(instance, bpmListPresenterProvider.get());
    return instance;
  }

  /**
   * Reads AppComponent directly instead of going through the stored providers; a null result
   * throws with the shown message.
   */
  public final BpmEr2RecordModel injectBpmEr2RecordModel(BpmEr2RecordModel instance) {
    BpmEr2RecordModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(
        appComponent.gson(),
        "Cannot return null from a non-@Nullable component method"));
    BpmEr2RecordModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(
        appComponent.application(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same direct reads as the model, for four app objects; a null from any of them stops the
   * injection with NullPointerException.
   */
  public final BpmEr2RecordPresenter injectBpmEr2RecordPresenter(BpmEr2RecordPresenter instance) {
    BpmEr2RecordPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(
        appComponent.rxErrorHandler(),
        "Cannot return null from a non-@Nullable component method"));
    BpmEr2RecordPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(
        appComponent.application(),
        "Cannot return null from a non-@Nullable component method"));
    BpmEr2RecordPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(
        appComponent.imageLoader(),
        "Cannot return null from a non-@Nullable component method"));
    BpmEr2RecordPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(
        appComponent.appManager(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Entry point used by the fragment; delegates to the member injection above.
   */
  @Override
  public void inject(BpmEr2RecordFragment fragment) {
    injectBpmEr2RecordFragment(fragment);
  }

  /**
   * Setters reject null at once, and values never set are caught in build(). The interface methods
   * delegate to the set* methods and return the same builder.
   */
  public static final class Builder implements BpmEr2RecordComponent.Builder {
    public AppComponent appComponent;

    public BpmEr2RecordContract.View view;

    public Er2EcgListContract.View viewEr2List;

    public BpmListContract.View viewBpmList;

    public Er1BaseHealthContract.View viewEr1Base;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BpmEr2RecordComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    public Builder setView(BpmEr2RecordContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BpmEr2RecordComponent.Builder view(BpmEr2RecordContract.View view) {
      setView(view);
      return this;
    }

    public Builder setViewEr2List(Er2EcgListContract.View viewEr2List) {
      this.viewEr2List = Preconditions.checkNotNull(viewEr2List);
      return this;
    }

    @Override
    public BpmEr2RecordComponent.Builder viewEr2List(Er2EcgListContract.View viewEr2List) {
      setViewEr2List(viewEr2List);
      return this;
    }

    public Builder setViewBpmList(BpmListContract.View viewBpmList) {
      this.viewBpmList = Preconditions.checkNotNull(viewBpmList);
      return this;
    }

    @Override
    public BpmEr2RecordComponent.Builder viewBpmList(BpmListContract.View viewBpmList) {
      setViewBpmList(viewBpmList);
      return this;
    }

    public Builder setViewEr1Base(Er1BaseHealthContract.View viewEr1Base) {
      this.viewEr1Base = Preconditions.checkNotNull(viewEr1Base);
      return this;
    }

    @Override
    public BpmEr2RecordComponent.Builder viewEr1Base(Er1BaseHealthContract.View viewEr1Base) {
      setViewEr1Base(viewEr1Base);
      return this;
    }

    @Override
    public BpmEr2RecordComponent build() {
      // Checked in this order, so when several are missing the first one reported is
      // BpmEr2RecordContract.View. Each failed check throws IllegalStateException naming the
      // class.
      Preconditions.checkBuilderRequirement(view, BpmEr2RecordContract.View.class);
      Preconditions.checkBuilderRequirement(viewBpmList, BpmListContract.View.class);
      Preconditions.checkBuilderRequirement(viewEr2List, Er2EcgListContract.View.class);
      Preconditions.checkBuilderRequirement(viewEr1Base, Er1BaseHealthContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBpmEr2RecordComponent(appComponent, view, viewBpmList, viewEr2List, viewEr1Base);
    }
  }

  /**
   * Adapts one AppComponent method to a Provider. Each get() asks the AppComponent again, so
   * nothing is cached here, and a null result throws.
   */
  public static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppManager, used by the Er2EcgList and Er1BaseHealth presenters.
   */
  public static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for Gson, passed to the Er2EcgList, Er1BaseHealth and BpmList model factories.
   */
  public static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for ImageLoader, used only by the Er2EcgList and Er1BaseHealth presenters.
   */
  public static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for IRepositoryManager, the first dependency of each of the three model
   * factories.
   */
  public static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for RxErrorHandler, used by all three scoped presenters.
   */
  public static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    public com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), 
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
