/*
 * Wires up AllFhrListFragment. Instead of taking a view, the Builder takes an AllFhrListModule,
 * and that module supplies both the contract View and the contract Model. Four DoubleCheck-wrapped
 * SwitchingProviders are kept: the concrete AllFhrListModel (id 2), the module's contract Model
 * made from it (id 1), the module's View (id 3) and the presenter (id 0). inject(fragment) asks
 * for the presenter, which resolves id 1, and through it id 2, and then id 3. Each object is
 * therefore built once per component, on first demand. Both the module and AppComponent are
 * required before build().
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.di.module.AllFhrListModule;
import com.welsanex.lepucare.di.module.AllFhrListModule_ProvideAllFhrListModelFactory;
import com.welsanex.lepucare.di.module.AllFhrListModule_ProvideAllFhrListViewFactory;
import com.welsanex.lepucare.mvp.contract.AllFhrListContract;
import com.welsanex.lepucare.mvp.model.AllFhrListModel;
import com.welsanex.lepucare.mvp.model.AllFhrListModel_Factory;
import com.welsanex.lepucare.mvp.model.AllFhrListModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.AllFhrListPresenter;
import com.welsanex.lepucare.mvp.presenter.AllFhrListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.AllFhrListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.AllFhrListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAllFhrListComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Supplies the view and adapts the concrete model; it is passed into both module-backed
     * provider cases.
     */
    public AllFhrListModule allFhrListModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public Builder allFhrListModule(AllFhrListModule allFhrListModule) {
      this.allFhrListModule = Preconditions.checkNotNull(allFhrListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AllFhrListComponent build() {
      // Throws IllegalStateException if either the module or AppComponent was never set.
      Preconditions.checkBuilderRequirement(allFhrListModule, AllFhrListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AllFhrListComponentImpl(allFhrListModule, appComponent);
    }
  }

  public static final class AllFhrListComponentImpl implements AllFhrListComponent {
    public final AllFhrListComponentImpl self = this;

    public Provider<AllFhrListModel> modelProvider;

    /**
     * Typed as the contract interface: the presenter receives this provider's result, never
     * modelProvider's directly.
     */
    public Provider<AllFhrListContract.Model> provideAllFhrListModelProvider;

    /**
     * The view comes only from the module; this component stores no view field of its own.
     */
    public Provider<AllFhrListContract.View> provideAllFhrListViewProvider;

    public Provider<AllFhrListPresenter> presenterProvider;

    public final AllFhrListModule allFhrListModule;

    public final AppComponent appComponent;

    private AllFhrListComponentImpl(AllFhrListModule allFhrListModuleParam,
        AppComponent appComponentParam) {

      this.allFhrListModule = allFhrListModuleParam;
      this.appComponent = appComponentParam;
      initialize(allFhrListModuleParam, appComponentParam);

    }


    @SuppressWarnings("unchecked")
    @CanIgnoreReturnValue
    public final AllFhrListPresenter injectPresenter(AllFhrListPresenter instance) {
      // Set after construction, so the presenter's constructor cannot use these four values.
      AllFhrListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      AllFhrListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      AllFhrListPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      AllFhrListPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final AllFhrListModel injectModel(AllFhrListModel instance) {
      AllFhrListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AllFhrListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AllFhrListModule allFhrListModuleParam,
        final AppComponent appComponentParam) {
      // Nothing is created here, because each field holds only a lazy provider. The ids need not
      // follow field order, and the assignment order does not matter as long as all four finish
      // before inject is called.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<AllFhrListModel>(self, 2));
      this.provideAllFhrListModelProvider = DoubleCheck.provider(new SwitchingProvider<AllFhrListContract.Model>(self, 1));
      this.provideAllFhrListViewProvider = DoubleCheck.provider(new SwitchingProvider<AllFhrListContract.View>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<AllFhrListPresenter>(self, 0));
    }

    @Override
    public void inject(AllFhrListFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final AllFhrListFragment injectFragment(AllFhrListFragment instance) {
      // The first call triggers the chain of ids 0, 1, 2 and 3; later injections through this
      // component reuse the cached presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AllFhrListComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(AllFhrListComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds one object. Dependencies are pulled through the other cached providers,
        // so creating the presenter may recursively resolve the other three ids.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.AllFhrListPresenter 
          // Evaluates id 1 before id 3, so the model chain, including the repository manager
          // lookup, runs before the module is asked for the view.
          return (T) componentImpl.injectPresenter(AllFhrListPresenter_Factory.newInstance(componentImpl.provideAllFhrListModelProvider.get(), componentImpl.provideAllFhrListViewProvider.get()));

          case 1: // com.welsanex.lepucare.mvp.contract.AllFhrListContract.Model 
          // The module receives the cached concrete model, so repeated calls within one component
          // wrap the same AllFhrListModel.
          return (T) AllFhrListModule_ProvideAllFhrListModelFactory.provideAllFhrListModel(componentImpl.allFhrListModule, componentImpl.modelProvider.get());

          case 2: // com.welsanex.lepucare.mvp.model.AllFhrListModel 
          // The model is constructed from the repository manager and then gets gson and
          // application by field injection.
          return (T) componentImpl.injectModel(AllFhrListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          case 3: // com.welsanex.lepucare.mvp.contract.AllFhrListContract.View 
          return (T) AllFhrListModule_ProvideAllFhrListViewFactory.provideAllFhrListView(componentImpl.allFhrListModule);

          // Only ids 0 to 3 are assigned in initialize, so any other id ends here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
