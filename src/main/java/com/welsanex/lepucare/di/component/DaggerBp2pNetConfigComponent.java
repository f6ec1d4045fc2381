/*
 * Builds the object graph for Bp2pNetConfigActivity from an AppComponent and a Bp2pNetConfigModule
 * that the Builder collects. build() creates the implementation, which sets up four memoized
 * providers through one SwitchingProvider keyed by an integer id. Injecting the activity asks for
 * the presenter. The presenter pulls the contract model, which the module produces from a
 * Bp2pNetConfigModel built on the app's repository manager, and the contract view, which the
 * module supplies. App-level values such as Gson and Application are fetched and null-checked only
 * when an object is first built.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.di.module.Bp2pNetConfigModule;
import com.welsanex.lepucare.di.module.Bp2pNetConfigModule_ProvideBp2wNetConfigModelFactory;
import com.welsanex.lepucare.di.module.Bp2pNetConfigModule_ProvideBp2wNetConfigViewFactory;
import com.welsanex.lepucare.mvp.contract.Bp2pNetConfigContract;
import com.welsanex.lepucare.mvp.model.Bp2pNetConfigModel;
import com.welsanex.lepucare.mvp.model.Bp2pNetConfigModel_Factory;
import com.welsanex.lepucare.mvp.model.Bp2pNetConfigModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Bp2pNetConfigPresenter;
import com.welsanex.lepucare.mvp.presenter.Bp2pNetConfigPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Bp2pNetConfigPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Bp2pNetConfigActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBp2pNetConfigComponent {
  /**
   * Returns a new, empty Builder; both setters must be called before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AppComponent appComponent;

    public Bp2pNetConfigModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Preconditions.checkNotNull throws a NullPointerException here, so a null argument fails at
      // the setter call rather than later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder bp2pNetConfigModule(Bp2pNetConfigModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Bp2pNetConfigComponent build() {
      // The module is checked before the app component, so when both are missing the
      // IllegalStateException names Bp2pNetConfigModule.
      Preconditions.checkBuilderRequirement(module, Bp2pNetConfigModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Bp2pNetConfigComponentImpl(module, appComponent);
    }
  }

  public static final class Bp2pNetConfigComponentImpl implements Bp2pNetConfigComponent {
    public final AppComponent appComponent;

    public final Bp2pNetConfigModule module;

    /**
     * Self-reference handed to every SwitchingProvider so that get() can read this component's
     * provider fields and call its inject methods.
     */
    public final Bp2pNetConfigComponentImpl componentImpl = this;

    public Provider<Bp2pNetConfigModel> modelProvider;

    public Provider<Bp2pNetConfigContract.Model> modelContractProvider;

    public Provider<Bp2pNetConfigContract.View> viewProvider;

    public Provider<Bp2pNetConfigPresenter> presenterProvider;

    private Bp2pNetConfigComponentImpl(Bp2pNetConfigModule moduleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.module = moduleParam;
      initialize(moduleParam, appComponentParam);
    }

    /**
     * Each DoubleCheck wrapper builds its object on the first get() and returns that same instance
     * afterwards, so one component yields one presenter, one model and one view. Assignment order
     * here is free, because a SwitchingProvider reads the other fields only when get() runs, and
     * that happens after the constructor has finished.
     */
    public final void initialize(final Bp2pNetConfigModule moduleParam,
        final AppComponent appComponentParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 2));
      this.modelContractProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
      this.viewProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 3));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
    }

    @Override
    public void inject(Bp2pNetConfigActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final Bp2pNetConfigActivity injectActivity(Bp2pNetConfigActivity instance) {
      // The first call builds the whole chain: presenter (id 0) needs the contract model (id 1),
      // which needs the concrete model (id 2), and then the view (id 3). A second activity
      // injected by the same component receives the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final Bp2pNetConfigModel injectModelMembers(Bp2pNetConfigModel instance) {
      // checkNotNullFromComponent throws a NullPointerException if AppComponent returns null from
      // gson() or application().
      Bp2pNetConfigModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Bp2pNetConfigModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Bp2pNetConfigPresenter injectPresenterMembers(Bp2pNetConfigPresenter instance) {
      // These four values are set on the presenter after its constructor has run, so they are not
      // yet available inside that constructor.
      Bp2pNetConfigPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Bp2pNetConfigPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Bp2pNetConfigPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Bp2pNetConfigPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Bp2pNetConfigComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(Bp2pNetConfigComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // The casts to T are unchecked, so each id must be paired in initialize with the provider
        // field of the matching type; any id other than 0 to 3 throws AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Bp2pNetConfigPresenter 
          return (T) componentImpl.injectPresenterMembers(Bp2pNetConfigPresenter_Factory.newBp2pNetConfigPresenter(componentImpl.modelContractProvider.get(), componentImpl.viewProvider.get()));

          case 1: // com.welsanex.lepucare.mvp.contract.Bp2pNetConfigContract.Model 
          // The module method receives the memoized concrete model from id 2, so the contract
          // model and modelProvider share one Bp2pNetConfigModel.
          return (T) Bp2pNetConfigModule_ProvideBp2wNetConfigModelFactory.provideBp2wNetConfigModel(componentImpl.module, componentImpl.modelProvider.get());

          case 2: // com.welsanex.lepucare.mvp.model.Bp2pNetConfigModel 
          return (T) componentImpl.injectModelMembers(Bp2pNetConfigModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          case 3: // com.welsanex.lepucare.mvp.contract.Bp2pNetConfigContract.View 
          // Needs nothing from the app component; the view comes only from the module passed to
          // the Builder.
          return (T) Bp2pNetConfigModule_ProvideBp2wNetConfigViewFactory.provideBp2wNetConfigView(componentImpl.module);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
