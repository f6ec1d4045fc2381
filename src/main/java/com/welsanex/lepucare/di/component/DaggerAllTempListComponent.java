/*
 * Builds the object graph that hands AllTempListFragment its presenter. A Builder collects an
 * AllTempListModule and an AppComponent, and build() passes both to AllTempListComponentImpl,
 * whose constructor fills four memoizing providers through initialize. Injecting a fragment pulls
 * the presenter provider. That provider pulls the contract model, which wraps a concrete
 * AllTempListModel made from the repository manager, and pulls the contract view from the module.
 * Each component instance caches its own objects, so repeated injections through one component
 * share one presenter, while a new build() starts fresh.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.di.module.AllTempListModule;
import com.welsanex.lepucare.di.module.AllTempListModule_ProvideAllTemListFragmentModelFactory;
import com.welsanex.lepucare.di.module.AllTempListModule_ProvideAllTemListFragmentViewFactory;
import com.welsanex.lepucare.mvp.contract.AllTempListContract;
import com.welsanex.lepucare.mvp.model.AllTempListModel;
import com.welsanex.lepucare.mvp.model.AllTempListModel_Factory;
import com.welsanex.lepucare.mvp.model.AllTempListModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.AllTempListPresenter;
import com.welsanex.lepucare.mvp.presenter.AllTempListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.AllTempListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.AllTempListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAllTempListComponent {
  /**
   * Returns a new, empty Builder on each call; both setters must be called before build()
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AllTempListModule allTempListModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public Builder allTempListModule(AllTempListModule allTempListModule) {
      // A null argument throws NullPointerException here; a setter that is never called is caught
      // later, by build().
      this.allTempListModule = Preconditions.checkNotNull(allTempListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AllTempListComponent build() {
      // Each requirement check throws IllegalStateException naming the class whose setter was
      // never called. Because the setters also refuse null, a component is never created with a
      // null module or AppComponent.
      Preconditions.checkBuilderRequirement(allTempListModule, AllTempListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AllTempListComponentImpl(allTempListModule, appComponent);
    }
  }

  public static final class AllTempListComponentImpl implements AllTempListComponent {
    /**
     * Self reference passed to every SwitchingProvider, so a provider can read this component's
     * fields when its get() runs rather than when it is created.
     */
    public final AllTempListComponentImpl allTempListComponentImpl = this;

    public final AllTempListModule allTempListModule;

    public final AppComponent appComponent;

    public Provider<AllTempListModel> modelProvider;

    public Provider<AllTempListContract.Model> provideAllTemListFragmentModelProvider;

    public Provider<AllTempListContract.View> provideAllTemListFragmentViewProvider;

    public Provider<AllTempListPresenter> allTempListPresenterProvider;

    private AllTempListComponentImpl(AllTempListModule allTempListModuleParam,
        AppComponent appComponentParam) {
      this.allTempListModule = allTempListModuleParam;
      this.appComponent = appComponentParam;
      // Both fields are assigned before initialize runs, so they are in place by the time any
      // provider's get() reads them; initialize itself builds nothing yet.
      initialize(allTempListModuleParam, appComponentParam);
    }

    @CanIgnoreReturnValue
    public final AllTempListPresenter injectAllTempListPresenter(
        AllTempListPresenter instance) {
      // Fills the presenter's members from AppComponent. checkNotNullFromComponent throws
      // NullPointerException if AppComponent returns null for any of them, so a partly filled
      // presenter is never returned.
      AllTempListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      AllTempListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      AllTempListPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      AllTempListPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final AllTempListModel injectAllTempListModel(AllTempListModel instance) {
      // Runs on the model right after case 2 of SwitchingProvider constructs it with the
      // repository manager, adding the Gson and Application the constructor does not take.
      AllTempListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AllTempListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    public final void initialize(final AllTempListModule allTempListModuleParam,
        final AppComponent appComponentParam) {
      // Each id matches a branch of SwitchingProvider.get: 2 concrete model, 1 contract model, 3
      // view, 0 presenter. DoubleCheck makes each provider compute once and return the cached
      // object afterwards, so assignment order here does not matter as long as all four are set
      // before the first get().
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<AllTempListModel>(allTempListComponentImpl, 2));
      this.provideAllTemListFragmentModelProvider = DoubleCheck.provider(new SwitchingProvider<AllTempListContract.Model>(allTempListComponentImpl, 1));
      this.provideAllTemListFragmentViewProvider = DoubleCheck.provider(new SwitchingProvider<AllTempListContract.View>(allTempListComponentImpl, 3));
      this.allTempListPresenterProvider = DoubleCheck.provider(new SwitchingProvider<AllTempListPresenter>(allTempListComponentImpl, 0));
    }

    @Override
    public void inject(AllTempListFragment fragment) {
      injectAllTempListFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final AllTempListFragment injectAllTempListFragment(AllTempListFragment instance) {
      // The first call builds the whole chain: presenter, then contract model, concrete model and
      // view. Later calls on the same component reuse the cached presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, allTempListPresenterProvider.get());
      return instance;
    }

    // Creates the binding selected by id when first requested.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AllTempListComponentImpl allTempListComponentImpl;

      public final int id;

      public SwitchingProvider(AllTempListComponentImpl allTempListComponentImpl, int id) {
        this.allTempListComponentImpl = allTempListComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // The cast to T is unchecked and holds only because initialize pairs each id with the
        // matching type parameter. Any id outside 0 to 3 raises AssertionError.
        switch (id) {
          case 0:
            // Fetches the model and view through their memoized providers, so the presenter gets
            // the same instances that every other consumer in this component sees.
            return (T) allTempListComponentImpl.injectAllTempListPresenter(
                AllTempListPresenter_Factory.newInstance(
                    allTempListComponentImpl.provideAllTemListFragmentModelProvider.get(),
                    allTempListComponentImpl.provideAllTemListFragmentViewProvider.get()));
          case 1:
            // The module receives the concrete AllTempListModel from case 2 and returns it as the
            // contract type.
            return (T) AllTempListModule_ProvideAllTemListFragmentModelFactory.provideAllTemListFragmentModel(
                allTempListComponentImpl.allTempListModule, allTempListComponentImpl.modelProvider.get());
          case 2:
            // The repository manager is null-checked before construction; the new model is then
            // member-injected with Gson and Application.
            return (T) allTempListComponentImpl.injectAllTempListModel(
                AllTempListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(allTempListComponentImpl.appComponent.repositoryManager())));
          case 3:
            return (T) AllTempListModule_ProvideAllTemListFragmentViewFactory.provideAllTemListFragmentView(
                allTempListComponentImpl.allTempListModule);
          default:
            throw new AssertionError(id);
        }
      }
    }
  }
}
