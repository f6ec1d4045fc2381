/*
 * Wires a presenter into Pc102DashBoardFragment by building a small object graph from a
 * Pc102DashBoardModule and the app-wide AppComponent. Builder collects both inputs, and build()
 * creates Pc102DashBoardComponentImpl, whose initialize() installs four cached providers
 * distinguished by SwitchingProvider ids. Calling inject(fragment) asks presenterProvider for the
 * presenter. That request pulls the contract model, which wraps the concrete model made from the
 * repository manager, and pulls the view from the module, then fills the presenter's fields from
 * AppComponent. Every provider is wrapped in DoubleCheck, so each object is built once per
 * component instance and reused afterwards.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.di.module.Pc102DashBoardModule;
import com.welsanex.lepucare.di.module.Pc102DashBoardModule_ProvidePc102DashBoardModelFactory;
import com.welsanex.lepucare.di.module.Pc102DashBoardModule_ProvidePc102DashBoardViewFactory;
import com.welsanex.lepucare.mvp.contract.Pc102DashBoardContract;
import com.welsanex.lepucare.mvp.model.Pc102DashBoardModel;
import com.welsanex.lepucare.mvp.model.Pc102DashBoardModel_Factory;
import com.welsanex.lepucare.mvp.model.Pc102DashBoardModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Pc102DashBoardPresenter;
import com.welsanex.lepucare.mvp.presenter.Pc102DashBoardPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Pc102DashBoardPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.Pc102DashBoardFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerPc102DashBoardComponent {
  /**
   * Entry point for building the component; both pc102DashBoardModule(...) and appComponent(...)
   * must be called on the returned Builder before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public Pc102DashBoardModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Returns the same Builder so the two setters can be chained in either order.
     */
    public Builder pc102DashBoardModule(Pc102DashBoardModule module) {
      // Preconditions.checkNotNull rejects a null module here, so the failure points at the caller rather
      // than at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if either
     * setter was never called, so a half-filled builder never yields a component.
     */
    public Pc102DashBoardComponent build() {
      Preconditions.checkBuilderRequirement(module, Pc102DashBoardModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Pc102DashBoardComponentImpl(module, appComponent);
    }
  }

  public static final class Pc102DashBoardComponentImpl implements Pc102DashBoardComponent {
    /**
     * Self reference handed to each SwitchingProvider; as a field initializer it is assigned
     * before the constructor body calls initialize(), so no provider receives null.
     */
    public final Pc102DashBoardComponentImpl pc102DashBoardComponentImpl = this;

    public Provider<Pc102DashBoardContract.View> viewProvider;

    public Provider<Pc102DashBoardContract.Model> contractModelProvider;

    public Provider<Pc102DashBoardModel> modelProvider;

    public Provider<Pc102DashBoardPresenter> presenterProvider;

    public final Pc102DashBoardModule module;

    public final AppComponent appComponent;

    /**
     * module and appComponent are stored before initialize() because SwitchingProvider.get() later
     * reads them through getModule and getAppComponent.
     */
    private Pc102DashBoardComponentImpl(Pc102DashBoardModule module, AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
      initialize(module, appComponent);

    }

    /**
     * Nothing is constructed here: each SwitchingProvider only records an id, and work happens on
     * the first get(). The assignment order is therefore free, but all four fields must be set
     * before any get(), since id 0 reads the providers for ids 1 and 3, and id 1 reads the one for
     * id 2. DoubleCheck keeps the first result, so injecting two fragments with one component
     * gives both the same presenter.
     */
    public final void initialize(Pc102DashBoardModule module, AppComponent appComponent) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(pc102DashBoardComponentImpl, 2));
      this.contractModelProvider = DoubleCheck.provider(new SwitchingProvider<>(pc102DashBoardComponentImpl, 1));
      this.viewProvider = DoubleCheck.provider(new SwitchingProvider<>(pc102DashBoardComponentImpl, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(pc102DashBoardComponentImpl, 0));
    }

    /**
     * These static accessors let the nested SwitchingProvider reach the instance fields; they
     * return raw Provider, which is why get() casts each result to its contract type.
     */
    public static Provider getModelProvider(Pc102DashBoardComponentImpl instance) {
      return instance.modelProvider;
    }

    public static Provider getContractModelProvider(Pc102DashBoardComponentImpl instance) {
      return instance.contractModelProvider;
    }

    public static Provider getViewProvider(Pc102DashBoardComponentImpl instance) {
      return instance.viewProvider;
    }

    public static AppComponent getAppComponent(Pc102DashBoardComponentImpl instance) {
      return instance.appComponent;
    }

    public static Pc102DashBoardModule getModule(Pc102DashBoardComponentImpl instance) {
      return instance.module;
    }

    /**
     * Static bridges that let SwitchingProvider run member injection on a freshly constructed
     * object; they hand back that same object.
     */
    public static Pc102DashBoardModel injectModelWith(Pc102DashBoardComponentImpl instance, Pc102DashBoardModel model) {
      return instance.injectModel(model);
    }

    public static Pc102DashBoardPresenter injectPresenterWith(Pc102DashBoardComponentImpl instance,
        Pc102DashBoardPresenter presenter) {
      return instance.injectPresenter(presenter);
    }

    /**
     * The only field set on the fragment is mPresenter, through the BaseFragment member injector
     * from com.jess.arms.base.
     */
    @Override
    public void inject(Pc102DashBoardFragment pc102DashBoardFragment) {
      injectFragment(pc102DashBoardFragment);
    }

    @CanIgnoreReturnValue
    public final Pc102DashBoardModel injectModel(Pc102DashBoardModel instance) {
      // Gson and Application come from AppComponent; Preconditions.checkNotNullFromComponent throws if the AppComponent
      // returns null for either.
      Pc102DashBoardModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Pc102DashBoardModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Sets four presenter fields from AppComponent after the presenter is constructed;
     * checkNotNullFromComponent throws NullPointerException if any of those AppComponent methods
     * returns null. Returns the instance it received.
     */
    @CanIgnoreReturnValue
    public final Pc102DashBoardPresenter injectPresenter(Pc102DashBoardPresenter instance) {
      Pc102DashBoardPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Pc102DashBoardPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Pc102DashBoardPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Pc102DashBoardPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * On the first call presenterProvider.get() builds the whole graph; on later calls it returns
     * the cached presenter.
     */
    @CanIgnoreReturnValue
    public final Pc102DashBoardFragment injectFragment(Pc102DashBoardFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * A single class covers all four bindings; the id given in initialize() selects which branch
     * get() runs.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Pc102DashBoardComponentImpl pc102DashBoardComponentImpl;

      public final int id;

      public SwitchingProvider(Pc102DashBoardComponentImpl pc102DashBoardComponentImpl, int id) {
        this.pc102DashBoardComponentImpl = pc102DashBoardComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Trace of the first presenter request: case 0 asks the contract-model provider (case 1),
        // which asks the model provider (case 2) to build and inject the model. Case 1 passes that
        // model to the module's provideModel. Case 0 then fetches the view (case 3), constructs
        // the presenter with model and view, and injects its AppComponent fields.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Pc102DashBoardPresenter
          return (T) injectPresenterWith(pc102DashBoardComponentImpl, Pc102DashBoardPresenter_Factory.newInstance((Pc102DashBoardContract.Model) Pc102DashBoardComponentImpl.getContractModelProvider(pc102DashBoardComponentImpl).get(), (Pc102DashBoardContract.View) Pc102DashBoardComponentImpl.getViewProvider(pc102DashBoardComponentImpl).get()));
          case 1: // com.welsanex.lepucare.mvp.contract.Pc102DashBoardContract.Model
          return (T) Pc102DashBoardModule_ProvidePc102DashBoardModelFactory.provideModel(Pc102DashBoardComponentImpl.getModule(pc102DashBoardComponentImpl), (Pc102DashBoardModel) Pc102DashBoardComponentImpl.getModelProvider(pc102DashBoardComponentImpl).get());
          case 2: // com.welsanex.lepucare.mvp.model.Pc102DashBoardModel
          // The model is built from AppComponent.repositoryManager() and then receives its Gson and Application
          // fields before anyone sees it.
          return (T) injectModelWith(pc102DashBoardComponentImpl, Pc102DashBoardModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(Pc102DashBoardComponentImpl.getAppComponent(pc102DashBoardComponentImpl).repositoryManager())));
          case 3: // com.welsanex.lepucare.mvp.contract.Pc102DashBoardContract.View
          return (T) Pc102DashBoardModule_ProvidePc102DashBoardViewFactory.provideView(Pc102DashBoardComponentImpl.getModule(pc102DashBoardComponentImpl));
          // Reached only for an id outside 0 to 3, and initialize() creates providers with just
          // those four ids.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
