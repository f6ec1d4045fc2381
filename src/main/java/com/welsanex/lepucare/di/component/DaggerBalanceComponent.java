/*
 * Supplies BalanceActivity with a presenter built from a BalanceModel and a view that the caller
 * hands to the Builder. build() requires both the view and an AppComponent and creates
 * BalanceComponentImpl, where initialize sets up two memoizing providers. When an activity is
 * injected, the presenter provider pulls the model provider first. The model is built from the
 * repository manager and then given Gson and Application, and the presenter then receives its
 * AppComponent members before it is placed in the activity.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BalanceContract;
import com.welsanex.lepucare.mvp.model.BalanceModel;
import com.welsanex.lepucare.mvp.model.BalanceModel_Factory;
import com.welsanex.lepucare.mvp.model.BalanceModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BalancePresenter;
import com.welsanex.lepucare.mvp.presenter.BalancePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BalancePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BalanceActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBalanceComponent {
  /**
   * Exposes only the BalanceComponent.Builder interface methods to callers.
   */
  public static BalanceComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BalanceComponent.Builder {
    public BalanceContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BalanceContract.View view) {
      // Null throws NullPointerException here; omitting the call altogether fails later, in
      // build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BalanceComponent build() {
      // Either check throws IllegalStateException when its value was never set, so the component
      // always gets a non-null view and AppComponent.
      Preconditions.checkBuilderRequirement(view, BalanceContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Arguments go in constructor order, AppComponent first, which is not the order of the
      // setters.
      return new BalanceComponentImpl(appComponent, view);
    }
  }

  public static final class BalanceComponentImpl implements BalanceComponent {
    public final BalanceComponentImpl balanceComponentImpl = this;

    public final AppComponent appComponent;

    /**
     * Passed unchanged to the presenter in SwitchingProvider case 0.
     */
    public final BalanceContract.View view;

    public Provider<BalanceModel> modelProvider;

    public Provider<BalancePresenter> balancePresenterProvider;

    private BalanceComponentImpl(AppComponent appComponentParam,
        BalanceContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @CanIgnoreReturnValue
    public final BalancePresenter injectBalancePresenter(
        BalancePresenter instance) {
      // Every value is null-checked as it is read from AppComponent; a null stops injection with
      // NullPointerException.
      BalancePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BalancePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BalancePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BalancePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BalanceModel injectBalanceModel(BalanceModel instance) {
      BalanceModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BalanceModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    public final void initialize(final AppComponent appComponentParam, final BalanceContract.View viewParam) {
      // Id 1 creates the model and id 0 the presenter. DoubleCheck caches both, so one component
      // makes at most one of each.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BalanceModel>(balanceComponentImpl, 1));
      this.balancePresenterProvider = DoubleCheck.provider(new SwitchingProvider<BalancePresenter>(balanceComponentImpl, 0));
    }

    @Override
    public void inject(BalanceActivity activity) {
      injectBalanceActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BalanceActivity injectBalanceActivity(BalanceActivity instance) {
      // The first injection builds the model and presenter; any later injection through this
      // component reuses them.
      BaseActivity_MembersInjector.injectMPresenter(instance, balancePresenterProvider.get());
      return instance;
    }

    // Creates the binding selected by id when first requested.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BalanceComponentImpl balanceComponentImpl;

      public final int id;

      public SwitchingProvider(BalanceComponentImpl balanceComponentImpl, int id) {
        this.balanceComponentImpl = balanceComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Cases 0 and 1 must stay paired with the ids used in initialize for the unchecked casts
        // to hold; anything else throws AssertionError.
        switch (id) {
          case 0:
            // The model comes through its cached provider, and the view comes straight from the
            // field.
            return (T) balanceComponentImpl.injectBalancePresenter(
                BalancePresenter_Factory.newInstance(
                    balanceComponentImpl.modelProvider.get(), balanceComponentImpl.view));
          case 1:
            // Builds the model from the null-checked repository manager, then adds Gson and
            // Application via injectBalanceModel.
            return (T) balanceComponentImpl.injectBalanceModel(
                BalanceModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(balanceComponentImpl.appComponent.repositoryManager())));
          default:
            throw new AssertionError(id);
        }
      }
    }
  }
}
