/*
 * Wires the O2Ring dashboard fragment to its presenter, model and view, taking an
 * O2RingDashboardModule and an AppComponent as its only inputs. A caller gets a Builder, sets both
 * inputs and calls build(), which constructs the component and sets up four providers that build
 * nothing until first asked. inject() asks presenterProvider for the presenter, which pulls in the
 * contract model and the view, and stores it in the fragment. All four providers share one
 * SwitchingProvider class that picks what to build by an integer id, and each is wrapped so it
 * builds its object at most once per component.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.di.module.O2RingDashboardModule;
import com.welsanex.lepucare.di.module.O2RingDashboardModule_ProvideO2RingDashboardModelFactory;
import com.welsanex.lepucare.di.module.O2RingDashboardModule_ProvideO2RingDashboardViewFactory;
import com.welsanex.lepucare.mvp.contract.O2RingDashboardContract.Model;
import com.welsanex.lepucare.mvp.contract.O2RingDashboardContract.View;
import com.welsanex.lepucare.mvp.contract.O2RingDashboardContract;
import com.welsanex.lepucare.mvp.model.O2RingDashboardModel;
import com.welsanex.lepucare.mvp.model.O2RingDashboardModel_Factory;
import com.welsanex.lepucare.mvp.model.O2RingDashboardModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.O2RingDashboardPresenter;
import com.welsanex.lepucare.mvp.presenter.O2RingDashboardPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.O2RingDashboardPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.O2RingDashboardFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerO2RingDashboardComponent {
  /**
   * Returns an empty Builder; build() fails unless both setters were called first.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public O2RingDashboardModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    public Builder o2RingDashboardModule(O2RingDashboardModule module) {
      // A null module is rejected here with a NullPointerException rather than at build(). Calling
      // the setter again replaces the earlier value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public O2RingDashboardComponent build() {
      // Throws IllegalStateException naming the missing class if a setter was skipped. The module
      // is checked first, so when both are missing the error names O2RingDashboardModule.
      Preconditions.checkBuilderRequirement(module, O2RingDashboardModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new O2RingDashboardComponentImpl(module, appComponent);
    }
  }

  public static final class O2RingDashboardComponentImpl implements O2RingDashboardComponent {
    public final O2RingDashboardModule module;

    public final AppComponent appComponent;

    /**
     * Self-reference handed to every SwitchingProvider, so a provider can reach the other
     * providers and the inject methods at the moment get() runs.
     */
    public final O2RingDashboardComponentImpl o2RingDashboardComponentImpl = this;

    public Provider<O2RingDashboardContract.Model> contractModelProvider;

    public Provider<O2RingDashboardContract.View> contractViewProvider;

    public Provider<O2RingDashboardModel> dashboardModelProvider;

    public Provider<O2RingDashboardPresenter> presenterProvider;

    private O2RingDashboardComponentImpl(O2RingDashboardModule module,
        AppComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;

      // Only creates the providers. No model, view or presenter exists until the first get().
      initialize(module, appComponent);
    }

    /**
     * Each call makes a new model from appComponent.repositoryManager() and then fills its Gson and Application
     * fields. Any caching comes only from the wrapper around dashboardModelProvider.
     */
    private O2RingDashboardModel getO2RingDashboardModel() {
      return injectO2RingDashboardModel(O2RingDashboardModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    public final void initialize(final O2RingDashboardModule module,
        final AppComponent appComponent) {
      // The order of these assignments does not matter because SwitchingProvider reads the other
      // providers only inside get(). All four must be set before the first get(), and the
      // constructor guarantees that. Trace of a first inject: presenterProvider (id 0) asks
      // contractModelProvider (id 1), which asks dashboardModelProvider (id 2), which calls
      // getO2RingDashboardModel(). Then id 0 asks contractViewProvider (id 3).
      this.dashboardModelProvider = DoubleCheck.provider(new SwitchingProvider<O2RingDashboardModel>(o2RingDashboardComponentImpl, 2));
      this.contractModelProvider = DoubleCheck.provider(new SwitchingProvider<O2RingDashboardContract.Model>(o2RingDashboardComponentImpl, 1));
      this.contractViewProvider = DoubleCheck.provider(new SwitchingProvider<O2RingDashboardContract.View>(o2RingDashboardComponentImpl, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<O2RingDashboardPresenter>(o2RingDashboardComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    public final O2RingDashboardModel injectO2RingDashboardModel(O2RingDashboardModel instance) {
      // The model's Gson and Application fields are filled after construction.
      // checkNotNullFromComponent throws if AppComponent returns null for either one.
      O2RingDashboardModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      O2RingDashboardModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final O2RingDashboardPresenter injectO2RingDashboardPresenter(
        O2RingDashboardPresenter instance) {
      // Four presenter fields come from AppComponent, each null-checked in the same way. These are
      // set only after the constructor has received the model and view.
      O2RingDashboardPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      O2RingDashboardPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      O2RingDashboardPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      O2RingDashboardPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final O2RingDashboardFragment injectO2RingDashboardFragment(
        O2RingDashboardFragment instance) {
      // presenterProvider caches its first result, so injecting two fragments through the same
      // component gives both the same presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(O2RingDashboardFragment o2RingDashboardFragment) {
      injectO2RingDashboardFragment(o2RingDashboardFragment);
    }

    /**
     * One provider class serves all four bindings. The id, from 0 to 3, fixes which object get()
     * builds.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final O2RingDashboardComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(O2RingDashboardComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // An id outside 0 to 3 throws AssertionError with that id.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.O2RingDashboardPresenter 
          // The cast to T is unchecked. It holds only because initialize() pairs each id with the
          // matching type argument.
          return (T) componentImpl.injectO2RingDashboardPresenter(O2RingDashboardPresenter_Factory.newInstance(componentImpl.contractModelProvider.get(), componentImpl.contractViewProvider.get()));

          case 1: // com.welsanex.lepucare.mvp.contract.O2RingDashboardContract.Model 
          // The contract model is whatever the module returns when given the cached concrete
          // model. The module and the concrete model therefore share one O2RingDashboardModel per
          // component.
          return (T) O2RingDashboardModule_ProvideO2RingDashboardModelFactory.provideO2RingDashboardModel(componentImpl.module, componentImpl.dashboardModelProvider.get());

          case 2: // com.welsanex.lepucare.mvp.model.O2RingDashboardModel 
          return (T) componentImpl.getO2RingDashboardModel();

          case 3: // com.welsanex.lepucare.mvp.contract.O2RingDashboardContract.View 
          return (T) O2RingDashboardModule_ProvideO2RingDashboardViewFactory.provideO2RingDashboardView(componentImpl.module);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
