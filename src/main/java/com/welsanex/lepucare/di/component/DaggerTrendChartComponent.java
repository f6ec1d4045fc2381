/*
 * Wires up TrendChartActivity with a TrendChartPresenter and a TrendChartModel, using the
 * activity's TrendChartContract view and the app-wide AppComponent supplied to the builder. Both
 * objects come from DoubleCheck-wrapped providers, so each is made once per component and only on
 * first request. The model is built from the repository manager, and the presenter from the model
 * and the view. After construction, the model and the presenter each receive only the Application.
 * Injection stores the presenter in the activity through the BaseActivity injector.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.TrendChartContract;
import com.welsanex.lepucare.mvp.model.TrendChartModel;
import com.welsanex.lepucare.mvp.model.TrendChartModel_Factory;
import com.welsanex.lepucare.mvp.model.TrendChartModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.TrendChartPresenter;
import com.welsanex.lepucare.mvp.presenter.TrendChartPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.TrendChartPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.TrendChartActivity;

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
public final class DaggerTrendChartComponent {
  public static TrendChartComponent.Builder builder() {
    return new Builder();
  }

  // Each setter throws on null, and build() throws if either one was never set.
  public static final class Builder implements TrendChartComponent.Builder {
    public TrendChartContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(TrendChartContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TrendChartComponent build() {
      // The checks run in order, view first and then AppComponent, so the first missing one is the
      // one reported.
      Preconditions.checkBuilderRequirement(view, TrendChartContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TrendChartComponentImpl(appComponent, view);
    }
  }

  public static final class TrendChartComponentImpl implements TrendChartComponent {
    /**
     * Lets each SwitchingProvider reach back into this component for its providers, view and
     * AppComponent.
     */
    public final TrendChartComponentImpl self = this;

    public Provider<TrendChartModel> modelProvider;

    public Provider<TrendChartPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final TrendChartContract.View view;

    private TrendChartComponentImpl(AppComponent appComponentParam,
        TrendChartContract.View viewParam) {

      appComponent = appComponentParam;
      view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final TrendChartContract.View viewParam) {
      // The model provider is set up with id 1 and the presenter provider with id 0; DoubleCheck
      // keeps the first value each returns.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<TrendChartModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<TrendChartPresenter>(self, 0));
    }

    @Override
    public void inject(TrendChartActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final TrendChartModel injectModel(TrendChartModel instance) {
      // The model here receives only the application, with a null check through Preconditions.checkNotNullFromComponent.
      TrendChartModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final TrendChartPresenter injectPresenter(TrendChartPresenter instance) {
      // As with the model, the Application is the presenter's only injected member; the model and
      // view arrive through its constructor.
      TrendChartPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final TrendChartActivity injectActivity(TrendChartActivity instance) {
      // Obtaining the presenter here also creates the model on first use, since the presenter
      // branch asks modelProvider.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * switchId selects which object get() builds, and an unknown id throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final TrendChartComponentImpl componentImpl;

      public final int switchId;

      public SwitchingProvider(TrendChartComponentImpl componentImpl, int switchId) {
        this.componentImpl = componentImpl;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0: // com.welsanex.lepucare.mvp.presenter.TrendChartPresenter 
          // The view is the one given to the builder, and the model is the component's cached
          // instance.
          return (T) componentImpl.injectPresenter(TrendChartPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.TrendChartModel 
          // The repository manager is passed to the factory, and injectModel then adds only the
          // Application.
          return (T) componentImpl.injectModel(TrendChartModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(switchId);
        }
      }
    }
  }
}
