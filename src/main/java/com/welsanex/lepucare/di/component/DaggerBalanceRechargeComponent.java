/*
 * Wires the balance recharge screen: the builder takes a view and an AppComponent, and the
 * component supplies a BalanceRechargePresenter to BalanceRechargeActivity through injectActivity.
 * The model and presenter come from two SwitchingProvider instances behind DoubleCheck, so each is
 * built on first request and cached for the life of that component. The presenter depends on the
 * model, which depends on the AppComponent's repository manager. Both of these objects also get
 * further members from the AppComponent after they are constructed.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BalanceRechargeContract;
import com.welsanex.lepucare.mvp.model.BalanceRechargeModel;
import com.welsanex.lepucare.mvp.model.BalanceRechargeModel_Factory;
import com.welsanex.lepucare.mvp.model.BalanceRechargeModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BalanceRechargePresenter;
import com.welsanex.lepucare.mvp.presenter.BalanceRechargePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BalanceRechargePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BalanceRechargeActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBalanceRechargeComponent {
  // Each call gives a separate Builder with no shared state.
  public static BalanceRechargeComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BalanceRechargeComponent.Builder {
    public BalanceRechargeContract.View view;

    /**
     * Null until appComponent is called; build refuses to run while it is null.
     */
    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BalanceRechargeContract.View view) {
      // The view passes through Preconditions.checkNotNull before it is stored. build checks later that this
      // setter was called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws a NullPointerException here, so the builder never stores a null
      // AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BalanceRechargeComponent build() {
      // Checks the view before the AppComponent; the first missing one stops the build with an
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(view, BalanceRechargeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new BalanceRechargeComponentImpl(appComponent, view);
    }
  }

  public static final class BalanceRechargeComponentImpl implements BalanceRechargeComponent {
    /**
     * Passed to the SwitchingProviders so they can reach the component's fields and its static
     * helper methods.
     */
    public final BalanceRechargeComponentImpl self = this;

    public Provider<BalanceRechargeModel> modelProvider;

    /**
     * Cached by DoubleCheck: every get on the same component returns the one presenter created
     * first.
     */
    public Provider<BalanceRechargePresenter> presenterProvider;

    public final BalanceRechargeContract.View view;

    public final AppComponent appComponent;

    private BalanceRechargeComponentImpl(AppComponent appComponentParam,
        BalanceRechargeContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // initialize must run after both fields are set, because the providers it creates later read
      // them through getView and getAppComponent.
      initialize(appComponentParam, viewParam);

    }

    public static Provider getModelProvider(BalanceRechargeComponentImpl impl) {
      return impl.modelProvider;
    }

    public static BalanceRechargeContract.View getView(BalanceRechargeComponentImpl impl) {
      return impl.view;
    }

    /**
     * Static bridge that lets SwitchingProvider call the instance method injectPresenter on the
     * component it holds.
     */
    public static BalanceRechargePresenter doInjectPresenter(BalanceRechargeComponentImpl impl,
        BalanceRechargePresenter presenter) {
      return impl.injectPresenter(presenter);
    }

    @CanIgnoreReturnValue
    public final BalanceRechargePresenter injectPresenter(BalanceRechargePresenter instance) {
      // The error handler, application, image loader and app manager are all read from the
      // AppComponent, and a null from any of them throws a NullPointerException.
      BalanceRechargePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BalanceRechargePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BalanceRechargePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BalanceRechargePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static AppComponent getAppComponent(BalanceRechargeComponentImpl impl) {
      return impl.appComponent;
    }

    public static BalanceRechargeModel doInjectModel(BalanceRechargeComponentImpl impl,
        BalanceRechargeModel model) {
      return impl.injectModel(model);
    }

    @CanIgnoreReturnValue
    public final BalanceRechargeModel injectModel(BalanceRechargeModel instance) {
      // The model gets its members only after the factory creates it. The factory itself receives
      // the value from AppComponent.repositoryManager().
      BalanceRechargeModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BalanceRechargeModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @Override
    public void inject(BalanceRechargeActivity activity) {
      injectActivity(activity);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponentParam,
        final BalanceRechargeContract.View viewParam) {
      // Only the providers are set up here; with DoubleCheck, no model or presenter exists until
      // something calls get.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BalanceRechargeModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BalanceRechargePresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    public final BalanceRechargeActivity injectActivity(BalanceRechargeActivity instance) {
      // presenterProvider.get() builds the model first and then the presenter, so on a first call
      // the repository manager is fetched before the activity gets its presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BalanceRechargeComponentImpl component;

      public final int id;

      public SwitchingProvider(BalanceRechargeComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id chosen in initialize picks the branch: 0 builds the presenter from the cached
        // model and stored view, and 1 builds the model from the repository manager.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BalanceRechargePresenter
          // getModelProvider returns a raw Provider, so its result is cast to
          // BalanceRechargeContract.Model before it reaches the factory.
          return (T) doInjectPresenter(component, BalanceRechargePresenter_Factory.newInstance((BalanceRechargeContract.Model) getModelProvider(component).get(), getView(component)));

          case 1: // com.welsanex.lepucare.mvp.model.BalanceRechargeModel
          return (T) doInjectModel(component, BalanceRechargeModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(getAppComponent(component).repositoryManager())));

          // Only ids 0 and 1 are ever created, so any other value is treated as an impossible
          // state.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
