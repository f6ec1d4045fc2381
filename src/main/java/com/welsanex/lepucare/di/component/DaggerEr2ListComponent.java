/*
 * Assembles the objects behind the Er2ListFragment screen. The Builder collects the AppComponent
 * and three view callbacks, and build() refuses to continue until all four are set.
 * Er2ListComponentImpl then keeps them and wires four lazily created, cached providers. inject()
 * fills the fragment with three presenters: a new Er2ListPresenter on every call, plus an ECG-list
 * presenter and a base-health presenter that are created on first use and then reused by this
 * component. Each model and presenter is built from the AppComponent's repository manager and
 * view, then gets shared app services set on its fields.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.Er1BaseHealthContract;
import com.welsanex.lepucare.mvp.contract.Er2EcgListContract;
import com.welsanex.lepucare.mvp.contract.Er2ListContract;
import com.welsanex.lepucare.mvp.model.Er1BaseHealthModel;
import com.welsanex.lepucare.mvp.model.Er1BaseHealthModel_Factory;
import com.welsanex.lepucare.mvp.model.Er1BaseHealthModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.Er2EcgListModel;
import com.welsanex.lepucare.mvp.model.Er2EcgListModel_Factory;
import com.welsanex.lepucare.mvp.model.Er2EcgListModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.Er2ListModel;
import com.welsanex.lepucare.mvp.model.Er2ListModel_Factory;
import com.welsanex.lepucare.mvp.model.Er2ListModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er2ListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2ListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er2ListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.Er2ListFragment;
import com.welsanex.lepucare.mvp.ui.fragment.Er2ListFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEr2ListComponent {
  // Returns a new empty builder on each call, so separate screens get separate graphs and separate
  // cached presenters.
  public static Er2ListComponent.Builder builder() {
    return new Builder();
  }

  // Values stay here only until build(). Calling a setter again replaces the earlier value.
  public static final class Builder implements Er2ListComponent.Builder {
    public Er2ListContract.View er2ListView;

    public Er2EcgListContract.View ecgListView;

    public Er1BaseHealthContract.View baseHealthView;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException at once, so a null never reaches build() or the
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder er2ListView(Er2ListContract.View view) {
      this.er2ListView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder er1BaseHealthView(Er1BaseHealthContract.View view) {
      this.baseHealthView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder er2EcgListView(Er2EcgListContract.View view) {
      this.ecgListView = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * The four checks run before anything is constructed. A setter that was never called makes
     * checkBuilderRequirement throw IllegalStateException naming the missing type, and no
     * component is returned.
     */
    @Override
    public Er2ListComponent build() {
      Preconditions.checkBuilderRequirement(er2ListView, Er2ListContract.View.class);
      Preconditions.checkBuilderRequirement(ecgListView, Er2EcgListContract.View.class);
      Preconditions.checkBuilderRequirement(baseHealthView, Er1BaseHealthContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The argument order matches the constructor: the app component first, then the Er2List,
      // ECG-list and base-health views.
      return new Er2ListComponentImpl(appComponent, er2ListView, ecgListView, baseHealthView);
    }
  }

  public static final class Er2ListComponentImpl implements Er2ListComponent {
    public final AppComponent appComponent;

    public final Er2ListContract.View er2ListView;

    public final Er2EcgListContract.View ecgListView;

    public final Er1BaseHealthContract.View baseHealthView;

    /**
     * The component passes itself to every SwitchingProvider, so each provider can read the stored
     * views and call the inject helpers below.
     */
    public final Er2ListComponentImpl er2ListComponentImpl = this;

    /**
     * This field and the next three are assigned only in initialize(). Each one holds a
     * DoubleCheck wrapper, so its first get() creates the object and later calls return that same
     * instance.
     */
    public Provider<Er2EcgListModel> ecgListModelProvider;

    public Provider<Er2EcgListPresenter> ecgListPresenterProvider;

    public Provider<Er1BaseHealthModel> baseHealthModelProvider;

    public Provider<Er1BaseHealthPresenter> baseHealthPresenterProvider;

    private Er2ListComponentImpl(AppComponent appComponentParam,
        Er2ListContract.View er2ListViewParam, Er2EcgListContract.View ecgListViewParam,
        Er1BaseHealthContract.View baseHealthViewParam) {
      this.appComponent = appComponentParam;
      this.er2ListView = er2ListViewParam;
      this.ecgListView = ecgListViewParam;
      this.baseHealthView = baseHealthViewParam;
      // initialize runs after the four fields are set. Even so, no object is built until a
      // provider's get() is first called.
      initialize(appComponentParam, er2ListViewParam, ecgListViewParam, baseHealthViewParam);
    }

    /**
     * Not cached: each call builds a new model from the repository manager, then sets Gson and
     * Application. checkNotNullFromComponent throws if the AppComponent returns null for any of
     * these.
     */
    public final Er2ListModel er2ListModel() {
      return injectEr2ListModel(Er2ListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    /**
     * Also not cached: each call pairs a fresh Er2ListModel with the stored Er2List view, then
     * sets four fields from the AppComponent.
     */
    public final Er2ListPresenter er2ListPresenter() {
      return injectEr2ListPresenter(Er2ListPresenter_Factory.newInstance(er2ListModel(), er2ListView));
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final Er2ListContract.View er2ListViewParam, final Er2EcgListContract.View ecgListViewParam,
        final Er1BaseHealthContract.View baseHealthViewParam) {
      // Each id chooses a case in SwitchingProvider.get(): 1 is the ECG-list model, 0 its
      // presenter, 3 the base-health model, 2 its presenter. Assignment order does not matter,
      // because provider 0 reads ecgListModelProvider only when get() first runs, and by then all
      // four fields are set.
      this.ecgListModelProvider = DoubleCheck.provider(new SwitchingProvider<Er2EcgListModel>(er2ListComponentImpl, 1));
      this.ecgListPresenterProvider = DoubleCheck.provider(new SwitchingProvider<Er2EcgListPresenter>(er2ListComponentImpl, 0));
      this.baseHealthModelProvider = DoubleCheck.provider(new SwitchingProvider<Er1BaseHealthModel>(er2ListComponentImpl, 3));
      this.baseHealthPresenterProvider = DoubleCheck.provider(new SwitchingProvider<Er1BaseHealthPresenter>(er2ListComponentImpl, 2));
    }

    @Override
    public void inject(Er2ListFragment fragment) {
      injectEr2ListFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final Er2ListFragment injectEr2ListFragment(Er2ListFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, er2ListPresenter());
      Er2ListFragment_MembersInjector.injectEr2EcgListPresenter(instance, ecgListPresenterProvider.get());
      Er2ListFragment_MembersInjector.injectEr1BaseHealthPresenter(instance, baseHealthPresenterProvider.get());
      return instance;
    }

    /**
     * Field injection happens after construction, so the model's constructor cannot yet see Gson
     * or Application.
     */
    @CanIgnoreReturnValue
    public final Er2EcgListModel injectEr2EcgListModel(Er2EcgListModel instance) {
      Er2EcgListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er2EcgListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er2ListModel injectEr2ListModel(Er2ListModel instance) {
      Er2ListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er2ListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Sets the error handler, Application, image loader and app manager from the AppComponent. Any
     * null among them throws before the presenter is returned.
     */
    @CanIgnoreReturnValue
    public final Er2ListPresenter injectEr2ListPresenter(Er2ListPresenter instance) {
      Er2ListPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er2ListPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er2ListPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er2ListPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Runs only through SwitchingProvider case 0, so at most once per component because of the
     * DoubleCheck wrapper.
     */
    @CanIgnoreReturnValue
    public final Er2EcgListPresenter injectEr2EcgListPresenter(Er2EcgListPresenter instance) {
      Er2EcgListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er2EcgListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er2EcgListPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er2EcgListPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Reached only through case 3, so the base-health model is built once per component.
     */
    @CanIgnoreReturnValue
    public final Er1BaseHealthModel injectEr1BaseHealthModel(Er1BaseHealthModel instance) {
      Er1BaseHealthModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er1BaseHealthModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1BaseHealthPresenter injectEr1BaseHealthPresenter(Er1BaseHealthPresenter instance) {
      Er1BaseHealthPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er1BaseHealthPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er1BaseHealthPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er1BaseHealthPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * One provider class serves all four cached bindings and picks its work by the integer id
     * fixed at construction.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Er2ListComponentImpl er2ListComponentImpl;

      public final int id;

      public SwitchingProvider(Er2ListComponentImpl er2ListComponentImpl, int id) {
        this.er2ListComponentImpl = er2ListComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first ecgListPresenterProvider.get() goes through DoubleCheck to case 0.
        // That calls ecgListModelProvider.get(), which runs case 1 to build and cache the model.
        // The presenter is then created with that model and the ECG-list view, has its fields set,
        // and is cached.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter 
          // The cached model is cast to the contract's Model type because that is the type the
          // presenter factory takes.
          return (T) er2ListComponentImpl.injectEr2EcgListPresenter(Er2EcgListPresenter_Factory.newInstance((Er2EcgListContract.Model) er2ListComponentImpl.ecgListModelProvider.get(), er2ListComponentImpl.ecgListView));

          case 1: // com.welsanex.lepucare.mvp.model.Er2EcgListModel 
          return (T) er2ListComponentImpl.injectEr2EcgListModel(Er2EcgListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(er2ListComponentImpl.appComponent.repositoryManager())));

          case 2: // com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter 
          // This case relies on baseHealthModelProvider in the same way, so the base-health model
          // is built first and then shared.
          return (T) er2ListComponentImpl.injectEr1BaseHealthPresenter(Er1BaseHealthPresenter_Factory.newInstance((Er1BaseHealthContract.Model) er2ListComponentImpl.baseHealthModelProvider.get(), er2ListComponentImpl.baseHealthView));

          case 3: // com.welsanex.lepucare.mvp.model.Er1BaseHealthModel 
          return (T) er2ListComponentImpl.injectEr1BaseHealthModel(Er1BaseHealthModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(er2ListComponentImpl.appComponent.repositoryManager())));

          // initialize only uses ids 0 to 3. Any other id throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
