/*
 * Builds the welcome screen's object graph from a WelcomeModule and the app-wide AppComponent. The
 * module supplies the view and decides which model contract is used, the concrete model is created
 * from AppComponent's repository manager, and the presenter is assembled from the contract model
 * and the view before being placed in the activity. Four cached providers share one switching
 * class keyed by ids 0 to 3, so each component instance builds at most one of each object. On the
 * first presenter request they are built in dependency order: concrete model, contract model,
 * view, then presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.di.module.WelcomeModule;
import com.welsanex.lepucare.di.module.WelcomeModule_ProvideWelcomeModelFactory;
import com.welsanex.lepucare.di.module.WelcomeModule_ProvideWelcomeViewFactory;
import com.welsanex.lepucare.mvp.contract.WelcomeContract;
import com.welsanex.lepucare.mvp.model.WelcomeModel;
import com.welsanex.lepucare.mvp.model.WelcomeModel_Factory;
import com.welsanex.lepucare.mvp.model.WelcomeModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.WelcomePresenter;
import com.welsanex.lepucare.mvp.presenter.WelcomePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.WelcomePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.WelcomeActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerWelcomeActivityComponent {
  // setModule and setAppComponent must both be called on the returned builder before build(), in
  // any order.
  public static Builder builder() {
    return new Builder();
  }

  public static final class WelcomeActivityComponentImpl implements WelcomeActivityComponent {
    /**
     * Kept so that provider ids 1 and 3 can call back into the module for the model contract and
     * the view.
     */
    public final WelcomeModule welcomeModule;

    public final AppComponent appComponent;

    public final WelcomeActivityComponentImpl welcomeActivityComponentImpl = this;

    /**
     * All four providers are assigned in initialize() during construction, before inject() can be
     * reached.
     */
    public Provider<WelcomePresenter> presenterProvider;

    public Provider<WelcomeModel> modelProvider;

    public Provider<WelcomeContract.Model> modelContractProvider;

    public Provider<WelcomeContract.View> viewProvider;

    private WelcomeActivityComponentImpl(WelcomeModule welcomeModuleParam,
        AppComponent appComponentParam) {

      this.welcomeModule = welcomeModuleParam;
      this.appComponent = appComponentParam;
      initialize(welcomeModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final WelcomeModule welcomeModuleParam,
        final AppComponent appComponentParam) {
      // Each SwitchingProvider is wrapped in DoubleCheck, so repeated get() calls return the first
      // object built. Ids map as 0 presenter, 1 model contract, 2 concrete model, 3 view. The
      // assignment order here does not matter, because no provider reads another until its own
      // get() runs.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<WelcomeModel>(welcomeActivityComponentImpl, 2));
      this.modelContractProvider = DoubleCheck.provider(new SwitchingProvider<WelcomeContract.Model>(welcomeActivityComponentImpl, 1));
      this.viewProvider = DoubleCheck.provider(new SwitchingProvider<WelcomeContract.View>(welcomeActivityComponentImpl, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<WelcomePresenter>(welcomeActivityComponentImpl, 0));
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
      injectActivity(welcomeActivity);
    }

    @CanIgnoreReturnValue
    public final WelcomeActivity injectActivity(WelcomeActivity instance) {
      // On the first call this fetch triggers the whole chain: presenter, then contract model,
      // then concrete model, then view. Later calls return the cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final WelcomeModel injectModelMembers(WelcomeModel instance) {
      // Runs after the constructor has received the repository manager, so these two fields are
      // set only once construction is complete.
      WelcomeModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      WelcomeModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final WelcomePresenter injectPresenterMembers(WelcomePresenter instance) {
      // A null from any of these four AppComponent accessors throws NullPointerException before
      // the presenter is returned.
      WelcomePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      WelcomePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      WelcomePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      WelcomePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final WelcomeActivityComponentImpl welcomeActivityComponentImpl;

      public final int id;

      public SwitchingProvider(WelcomeActivityComponentImpl welcomeActivityComponentImpl, int id) {
        this.welcomeActivityComponentImpl = welcomeActivityComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id outside 0 to 3 throws AssertionError; initialize() uses exactly these four.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.WelcomePresenter 
          // The model argument is evaluated before the view, so on the first call both models
          // exist before the module is asked for the view.
          return (T) welcomeActivityComponentImpl.injectPresenterMembers(WelcomePresenter_Factory.newInstance(welcomeActivityComponentImpl.modelContractProvider.get(), welcomeActivityComponentImpl.viewProvider.get()));

          case 1: // com.welsanex.lepucare.mvp.contract.WelcomeContract.Model 
          // WelcomeModule decides which WelcomeContract.Model the presenter receives, given the
          // concrete WelcomeModel from provider 2.
          return (T) WelcomeModule_ProvideWelcomeModelFactory.provideModel(welcomeActivityComponentImpl.welcomeModule, welcomeActivityComponentImpl.modelProvider.get());

          case 2: // com.welsanex.lepucare.mvp.model.WelcomeModel 
          return (T) welcomeActivityComponentImpl.injectModelMembers(WelcomeModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(welcomeActivityComponentImpl.appComponent.repositoryManager())));

          case 3: // com.welsanex.lepucare.mvp.contract.WelcomeContract.View 
          // The view comes from the module itself, not from a builder-bound instance, and is
          // cached like the other three.
          return (T) WelcomeModule_ProvideWelcomeViewFactory.provideView(welcomeActivityComponentImpl.welcomeModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class Builder {
    public WelcomeModule welcomeModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public Builder setModule(WelcomeModule module) {
      // A null module throws NullPointerException here, before build() is reached.
      this.welcomeModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public WelcomeActivityComponent build() {
      // Throws IllegalStateException if setModule or setAppComponent was never called; the module
      // is checked first.
      Preconditions.checkBuilderRequirement(welcomeModule, WelcomeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WelcomeActivityComponentImpl(welcomeModule, appComponent);
    }
  }
}
