/*
 * Wires the Pc80b settings activity to its presenter through Dagger. A caller gives the Builder a
 * Pc80bSettingModule and an AppComponent, calls build, then calls inject with the activity.
 * Injection asks the cached presenter provider for a presenter. On first use that provider builds
 * the concrete model from the app-wide repository manager, adapts it to the contract model through
 * the module, takes the view from the module, and then fills the presenter's fields from the
 * AppComponent. Each provider is wrapped in DoubleCheck, so one component instance hands out one
 * instance per binding.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.di.module.Pc80bSettingModule;
import com.welsanex.lepucare.di.module.Pc80bSettingModule_ProvidePc80bSettingModelFactory;
import com.welsanex.lepucare.di.module.Pc80bSettingModule_ProvidePc80bSettingViewFactory;
import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract.Model;
import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract.View;
import com.welsanex.lepucare.mvp.contract.Pc80bSettingContract;
import com.welsanex.lepucare.mvp.model.Pc80bSettingModel;
import com.welsanex.lepucare.mvp.model.Pc80bSettingModel_Factory;
import com.welsanex.lepucare.mvp.model.Pc80bSettingModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter;
import com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Pc80bSettingActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerPc80bSettingComponent {
  /**
   * Starts with both dependencies unset; both setters must be called before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public Pc80bSettingModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks for null at once and throws NullPointerException, so a null module fails here rather
     * than later in build.
     */
    public Builder pc80bSettingModule(Pc80bSettingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Pc80bSettingComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when a setter was
      // never called; the module is checked first, so if both are missing the message names the
      // module.
      Preconditions.checkBuilderRequirement(module, Pc80bSettingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Pc80bSettingComponentImpl(module, appComponent);
    }
  }

  /**
   * Holds the object graph for one screen. Its four providers share state only through this
   * instance, so a second build gives a separate set of model, view and presenter.
   */
  public static final class Pc80bSettingComponentImpl implements Pc80bSettingComponent {
    public final Pc80bSettingModule module;

    public final AppComponent appComponent;

    /**
     * A field initializer runs before the constructor body, so this is already non-null when
     * initialize hands it to each provider.
     */
    public final Pc80bSettingComponentImpl self = this;

    public Provider<Pc80bSettingModel> modelProvider;

    public Provider<Pc80bSettingContract.Model> contractModelProvider;

    public Provider<Pc80bSettingContract.View> viewProvider;

    public Provider<Pc80bSettingPresenter> presenterProvider;

    private Pc80bSettingComponentImpl(Pc80bSettingModule moduleParam, AppComponent appComponentParam) {

      this.module = moduleParam;
      this.appComponent = appComponentParam;
      initialize(moduleParam, appComponentParam);

    }

    /**
     * Creates a new concrete model from the repository manager, then sets its Gson and Application
     * fields. It is reached only through modelProvider, which caches the result.
     */
    private Pc80bSettingModel getPc80bSettingModel() {
      return injectModelMembers(Pc80bSettingModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final Pc80bSettingModule moduleParam,
        final AppComponent appComponentParam) {
      // A SwitchingProvider stores only an index, so the four can be created in any order:
      // dependencies are read from this component's fields when get runs, by which time all four
      // are assigned. Each index must match the type its case in get returns, or the unchecked
      // cast fails where the value is used.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<Pc80bSettingModel>(self, 2));
      this.contractModelProvider = DoubleCheck.provider(new SwitchingProvider<Pc80bSettingContract.Model>(self, 1));
      this.viewProvider = DoubleCheck.provider(new SwitchingProvider<Pc80bSettingContract.View>(self, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<Pc80bSettingPresenter>(self, 0));
    }

    @Override
    public void inject(Pc80bSettingActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final Pc80bSettingActivity injectActivity(Pc80bSettingActivity instance) {
      // The first call builds the whole graph: presenter, then contract model, then concrete
      // model, then view. Later calls on this component return the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final Pc80bSettingModel injectModelMembers(Pc80bSettingModel instance) {
      // checkNotNullFromComponent throws NullPointerException if the AppComponent returns null for
      // one of these bindings.
      Pc80bSettingModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Pc80bSettingModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Pc80bSettingPresenter injectPresenterMembers(Pc80bSettingPresenter instance) {
      // These fields are set after the presenter's constructor has returned, so the constructor
      // cannot use them yet.
      Pc80bSettingPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Pc80bSettingPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Pc80bSettingPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Pc80bSettingPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Pc80bSettingComponentImpl componentImpl;

      public final int index;

      public SwitchingProvider(Pc80bSettingComponentImpl componentImpl, int index) {
        this.componentImpl = componentImpl;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on the index fixed at construction; the DoubleCheck wrapper around each
        // provider keeps the first value returned here.
        switch (index) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Pc80bSettingPresenter 
          // The contract model and view come through their cached providers, so the presenter
          // shares the same instances as any other consumer of this component.
          return (T) componentImpl.injectPresenterMembers(Pc80bSettingPresenter_Factory.newInstance(componentImpl.contractModelProvider.get(), componentImpl.viewProvider.get()));

          case 1: // com.welsanex.lepucare.mvp.contract.Pc80bSettingContract.Model 
          // Passes the cached concrete model, so resolving the contract model never creates a
          // second concrete model.
          return (T) Pc80bSettingModule_ProvidePc80bSettingModelFactory.provideModel(componentImpl.module, componentImpl.modelProvider.get());

          case 2: // com.welsanex.lepucare.mvp.model.Pc80bSettingModel 
          return (T) componentImpl.getPc80bSettingModel();

          case 3: // com.welsanex.lepucare.mvp.contract.Pc80bSettingContract.View 
          return (T) Pc80bSettingModule_ProvidePc80bSettingViewFactory.provideView(componentImpl.module);

          // Only indices 0 to 3 are created in initialize, so reaching this line means an index
          // was added without a matching case.
          default: throw new AssertionError(index);
        }
      }
    }
  }
}
