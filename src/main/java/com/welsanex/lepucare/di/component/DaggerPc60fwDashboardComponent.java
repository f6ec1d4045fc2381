/*
 * Provides Pc60fwDashboardFragment with a presenter built from a Pc60fwDashboardModule and the
 * application-wide AppComponent. Builder gathers the two inputs and constructs
 * Pc60fwDashboardComponentImpl, which in initialize() creates four providers, each a
 * SwitchingProvider wrapped in DoubleCheck. Injecting the fragment requests the presenter, and
 * that request pulls the contract model and the view. The contract model wraps the concrete model,
 * which was built from the repository manager and member-injected first. The presenter is then
 * filled with AppComponent services. All results are cached per component instance, so repeated
 * injections through one component share the same objects.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.di.module.Pc60fwDashboardModule;
import com.welsanex.lepucare.di.module.Pc60fwDashboardModule_ProvidePc60fwDashboardModelFactory;
import com.welsanex.lepucare.di.module.Pc60fwDashboardModule_ProvidePc60fwDashboardViewFactory;
import com.welsanex.lepucare.mvp.contract.Pc60fwDashboardContract;
import com.welsanex.lepucare.mvp.model.Pc60fwDashboardModel;
import com.welsanex.lepucare.mvp.model.Pc60fwDashboardModel_Factory;
import com.welsanex.lepucare.mvp.model.Pc60fwDashboardModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Pc60fwDashboardPresenter;
import com.welsanex.lepucare.mvp.presenter.Pc60fwDashboardPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Pc60fwDashboardPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.Pc60fwDashboardFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerPc60fwDashboardComponent {
  /**
   * Starting point for building the component; the Builder needs both the module and the
   * AppComponent before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public Pc60fwDashboardModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is refused immediately by checkNotNull; returning this lets calls be chained.
     */
    public Builder pc60fwDashboardModule(Pc60fwDashboardModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException for whichever input was left unset, so
     * no component exists without both.
     */
    public Pc60fwDashboardComponent build() {
      Preconditions.checkBuilderRequirement(module, Pc60fwDashboardModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Pc60fwDashboardComponentImpl(module, appComponent);
    }
  }

  public static final class Pc60fwDashboardComponentImpl implements Pc60fwDashboardComponent {
    /**
     * Self reference given to each SwitchingProvider; the field initializer runs before the
     * constructor body, so it is non-null when initialize() uses it.
     */
    public final Pc60fwDashboardComponentImpl pc60fwDashboardComponentImpl = this;

    public Provider<Pc60fwDashboardContract.View> viewProvider;

    public Provider<Pc60fwDashboardContract.Model> contractModelProvider;

    public Provider<Pc60fwDashboardModel> modelProvider;

    public Provider<Pc60fwDashboardPresenter> presenterProvider;

    public final Pc60fwDashboardModule module;

    public final AppComponent appComponent;

    /**
     * module and appComponent must be stored before initialize(), because the providers fetch them
     * later through getModule and getAppComponent.
     */
    private Pc60fwDashboardComponentImpl(Pc60fwDashboardModule module, AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
      initialize(module, appComponent);

    }

    /**
     * Creating the providers builds nothing yet; each SwitchingProvider stores only its id. The
     * lines can be reordered, but all four fields must be filled before any get(), since case 0
     * reads the providers for cases 1 and 3, and case 1 reads the one for case 2. DoubleCheck
     * keeps the first value, so for example a second inject() on the same component hands out the
     * presenter built by the first.
     */
    public final void initialize(Pc60fwDashboardModule module, AppComponent appComponent) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(pc60fwDashboardComponentImpl, 2));
      this.contractModelProvider = DoubleCheck.provider(new SwitchingProvider<>(pc60fwDashboardComponentImpl, 1));
      this.viewProvider = DoubleCheck.provider(new SwitchingProvider<>(pc60fwDashboardComponentImpl, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(pc60fwDashboardComponentImpl, 0));
    }

    /**
     * Static getters through which SwitchingProvider reads the component's fields; the raw
     * Provider type means get() must cast each value.
     */
    public static Provider getModelProvider(Pc60fwDashboardComponentImpl instance) {
      return instance.modelProvider;
    }

    public static Provider getContractModelProvider(Pc60fwDashboardComponentImpl instance) {
      return instance.contractModelProvider;
    }

    public static Provider getViewProvider(Pc60fwDashboardComponentImpl instance) {
      return instance.viewProvider;
    }

    public static AppComponent getAppComponent(Pc60fwDashboardComponentImpl instance) {
      return instance.appComponent;
    }

    public static Pc60fwDashboardModule getModule(Pc60fwDashboardComponentImpl instance) {
      return instance.module;
    }

    /**
     * Static entry points that let SwitchingProvider apply member injection to a new object and
     * return that same object.
     */
    public static Pc60fwDashboardModel injectModelWith(Pc60fwDashboardComponentImpl instance, Pc60fwDashboardModel model) {
      return instance.injectModel(model);
    }

    public static Pc60fwDashboardPresenter injectPresenterWith(Pc60fwDashboardComponentImpl instance,
        Pc60fwDashboardPresenter presenter) {
      return instance.injectPresenter(presenter);
    }

    /**
     * Only mPresenter is set on the fragment, using the BaseFragment member injector from
     * com.welsanex.lepucare.app rather than the one in com.jess.arms.base.
     */
    @Override
    public void inject(Pc60fwDashboardFragment pc60fwDashboardFragment) {
      injectFragment(pc60fwDashboardFragment);
    }

    @CanIgnoreReturnValue
    public final Pc60fwDashboardModel injectModel(Pc60fwDashboardModel instance) {
      // Preconditions.checkNotNullFromComponent fails fast if AppComponent returns null for Gson or Application.
      Pc60fwDashboardModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Pc60fwDashboardModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Four AppComponent services are set on an already-constructed presenter;
     * checkNotNullFromComponent throws NullPointerException if any of them comes back null.
     * Returns the instance it received.
     */
    @CanIgnoreReturnValue
    public final Pc60fwDashboardPresenter injectPresenter(Pc60fwDashboardPresenter instance) {
      Pc60fwDashboardPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Pc60fwDashboardPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Pc60fwDashboardPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Pc60fwDashboardPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * The first presenterProvider.get() assembles model, view and presenter; later calls return
     * the cached presenter.
     */
    @CanIgnoreReturnValue
    public final Pc60fwDashboardFragment injectFragment(Pc60fwDashboardFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * One provider class stands in for all four bindings; get() branches on the id assigned in
     * initialize().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Pc60fwDashboardComponentImpl pc60fwDashboardComponentImpl;

      public final int id;

      public SwitchingProvider(Pc60fwDashboardComponentImpl pc60fwDashboardComponentImpl, int id) {
        this.pc60fwDashboardComponentImpl = pc60fwDashboardComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // When the presenter is first requested: case 0 asks case 1, case 1 asks case 2 to
        // construct and inject the concrete model, and case 1 passes it to the module's
        // provideModel. Case 0 then obtains the view from case 3, creates the presenter with both,
        // and injects its AppComponent fields.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Pc60fwDashboardPresenter
          return (T) injectPresenterWith(pc60fwDashboardComponentImpl, Pc60fwDashboardPresenter_Factory.newInstance((Pc60fwDashboardContract.Model) Pc60fwDashboardComponentImpl.getContractModelProvider(pc60fwDashboardComponentImpl).get(), (Pc60fwDashboardContract.View) Pc60fwDashboardComponentImpl.getViewProvider(pc60fwDashboardComponentImpl).get()));
          case 1: // com.welsanex.lepucare.mvp.contract.Pc60fwDashboardContract.Model
          return (T) Pc60fwDashboardModule_ProvidePc60fwDashboardModelFactory.provideModel(Pc60fwDashboardComponentImpl.getModule(pc60fwDashboardComponentImpl), (Pc60fwDashboardModel) Pc60fwDashboardComponentImpl.getModelProvider(pc60fwDashboardComponentImpl).get());
          case 2: // com.welsanex.lepucare.mvp.model.Pc60fwDashboardModel
          // The model is created from AppComponent.repositoryManager() and gets Gson and Application injected
          // before the module wraps it.
          return (T) injectModelWith(pc60fwDashboardComponentImpl, Pc60fwDashboardModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(Pc60fwDashboardComponentImpl.getAppComponent(pc60fwDashboardComponentImpl).repositoryManager())));
          case 3: // com.welsanex.lepucare.mvp.contract.Pc60fwDashboardContract.View
          return (T) Pc60fwDashboardModule_ProvidePc60fwDashboardViewFactory.provideView(Pc60fwDashboardComponentImpl.getModule(pc60fwDashboardComponentImpl));
          // initialize() creates providers with only ids 0 through 3, so this branch is hit only
          // by an id outside that range.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
