/*
 * Wires the birthday-setting screen. A builder takes a BirthdaySetModule and the app-wide
 * component, and the component fills a BirthdaySettingActivity's presenter. The view is not passed
 * in directly: it comes from a provide method on the module. The contract-level model also comes
 * from the module, which receives a concrete model built from the app component's repository
 * manager. Four cached providers form the chain presenter → contract model → concrete model, plus
 * presenter → view, and each object is built at most once per component.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.di.module.BirthdaySetModule;
import com.welsanex.lepucare.di.module.BirthdaySetModule_ProvideBirthdaySetModelFactory;
import com.welsanex.lepucare.di.module.BirthdaySetModule_ProvideBirthdaySetViewFactory;
import com.welsanex.lepucare.mvp.contract.BirthdaySetContract;
import com.welsanex.lepucare.mvp.model.BirthdaySetModel;
import com.welsanex.lepucare.mvp.model.BirthdaySetModel_Factory;
import com.welsanex.lepucare.mvp.model.BirthdaySetModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BirthdaySetPresenter;
import com.welsanex.lepucare.mvp.presenter.BirthdaySetPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BirthdaySetPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BirthdaySettingActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBirthdaySetComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class BirthdaySetComponentImpl implements BirthdaySetComponent {
    /**
     * Kept so the view and contract-model branches of the switch can call the module's provide
     * methods on demand.
     */
    private final BirthdaySetModule module;

    private final AppComponent appComponent;

    private final BirthdaySetComponentImpl birthdaySetComponentImpl = this;

    private Provider<BirthdaySetModel> modelProvider;

    /**
     * Holds the contract-typed model that the presenter receives. The concrete model behind it is
     * held by modelProvider.
     */
    private Provider<BirthdaySetContract.Model> provideBirthdaySetModelProvider;

    private Provider<BirthdaySetContract.View> provideBirthdaySetViewProvider;

    private Provider<BirthdaySetPresenter> birthdaySetPresenterProvider;

    private BirthdaySetComponentImpl(BirthdaySetModule birthdaySetModuleParam,
        AppComponent appComponentParam) {
      this.module = birthdaySetModuleParam;
      this.appComponent = appComponentParam;
      initialize(birthdaySetModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BirthdaySetModule birthdaySetModuleParam,
        final AppComponent appComponentParam) {
      // The ids map to switch cases: 2 is the concrete model, 1 the module-provided contract
      // model, 3 the module-provided view and 0 the presenter. DoubleCheck makes each module
      // provide method run at most once per component.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BirthdaySetModel>(birthdaySetComponentImpl, 2));
      this.provideBirthdaySetModelProvider = DoubleCheck.provider(new SwitchingProvider<BirthdaySetContract.Model>(birthdaySetComponentImpl, 1));
      this.provideBirthdaySetViewProvider = DoubleCheck.provider(new SwitchingProvider<BirthdaySetContract.View>(birthdaySetComponentImpl, 3));
      this.birthdaySetPresenterProvider = DoubleCheck.provider(new SwitchingProvider<BirthdaySetPresenter>(birthdaySetComponentImpl, 0));
    }

    @Override
    public void inject(BirthdaySettingActivity activity) {
      injectBirthdaySettingActivity(activity);
    }

    @CanIgnoreReturnValue
    private BirthdaySetModel injectBirthdaySetModel(BirthdaySetModel instance) {
      BirthdaySetModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BirthdaySetModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    private BirthdaySetPresenter injectBirthdaySetPresenter(BirthdaySetPresenter instance) {
      BirthdaySetPresenter_MembersInjector.setErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BirthdaySetPresenter_MembersInjector.setApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BirthdaySetPresenter_MembersInjector.setImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BirthdaySetPresenter_MembersInjector.setAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    private BirthdaySettingActivity injectBirthdaySettingActivity(
        BirthdaySettingActivity instance) {
      // The first call builds the whole chain. Case 0 asks for the contract model (case 1, which
      // in turn asks for the concrete model, case 2) and for the view (case 3). It then constructs
      // the presenter and field-injects it.
      BaseActivity_MembersInjector.injectMPresenter(instance, birthdaySetPresenterProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BirthdaySetComponentImpl birthdaySetComponentImpl;

      private final int id;

      SwitchingProvider(BirthdaySetComponentImpl birthdaySetComponentImpl, int id) {
        this.birthdaySetComponentImpl = birthdaySetComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BirthdaySetPresenter 
          // Java evaluates arguments left to right, so the model is obtained before the view. A
          // failure in the repository manager or in model injection therefore surfaces before the
          // module's view method is called.
          return (T) birthdaySetComponentImpl.injectBirthdaySetPresenter(BirthdaySetPresenter_Factory.newInstance(birthdaySetComponentImpl.provideBirthdaySetModelProvider.get(), birthdaySetComponentImpl.provideBirthdaySetViewProvider.get()));

          case 1: // com.welsanex.lepucare.mvp.contract.BirthdaySetContract.Model 
          // The module receives the concrete model only after injectBirthdaySetModel has set its
          // Gson and Application, because modelProvider returns it only at that point.
          return (T) BirthdaySetModule_ProvideBirthdaySetModelFactory.provideBirthdaySetModel(birthdaySetComponentImpl.module, birthdaySetComponentImpl.modelProvider.get());

          case 2: // com.welsanex.lepucare.mvp.model.BirthdaySetModel 
          return (T) birthdaySetComponentImpl.injectBirthdaySetModel(BirthdaySetModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(birthdaySetComponentImpl.appComponent.repositoryManager())));

          case 3: // com.welsanex.lepucare.mvp.contract.BirthdaySetContract.View 
          return (T) BirthdaySetModule_ProvideBirthdaySetViewFactory.provideBirthdaySetView(birthdaySetComponentImpl.module);

          // An id without a case means a provider in initialize was given a number this switch
          // does not handle.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Public and implementing no interface, so callers use this concrete Builder type directly. Both
   * setters must be called before build.
   */
  public static final class Builder {
    private BirthdaySetModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder birthdaySetModule(BirthdaySetModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BirthdaySetComponent build() {
      // A missing module or app component throws IllegalStateException here. A null passed to
      // either setter has already thrown NullPointerException.
      Preconditions.checkBuilderRequirement(module, BirthdaySetModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BirthdaySetComponentImpl(module, appComponent);
    }
  }
}
