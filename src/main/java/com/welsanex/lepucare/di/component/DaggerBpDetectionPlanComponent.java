/*
 * Builds the object graph for BpDetectionPlanActivity from an AppComponent and a view that the
 * Builder collects. build() creates BpDetectionPlanComponentImpl, which holds two memoized
 * providers served by one SwitchingProvider keyed by id. On injection the activity receives the
 * presenter. The presenter is built from the model and the stored view, and then receives the
 * error handler, Application, image loader and app manager. The model is built from the app's
 * repository manager and then receives Gson and Application. Each app-level value is null-checked
 * when it is fetched.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BpDetectionPlanContract;
import com.welsanex.lepucare.mvp.model.BpDetectionPlanModel;
import com.welsanex.lepucare.mvp.model.BpDetectionPlanModel_Factory;
import com.welsanex.lepucare.mvp.model.BpDetectionPlanModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BpDetectionPlanPresenter;
import com.welsanex.lepucare.mvp.presenter.BpDetectionPlanPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BpDetectionPlanPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BpDetectionPlanActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBpDetectionPlanComponent {
  /**
   * Returns a new, empty Builder; appComponent() and view() must both be called before build().
   */
  public static BpDetectionPlanComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BpDetectionPlanComponent.Builder {
    public AppComponent appComponent;

    public BpDetectionPlanContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with a NullPointerException instead of reaching the component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BpDetectionPlanContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BpDetectionPlanComponent build() {
      // The app component is checked before the view, so when both are missing the
      // IllegalStateException names AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, BpDetectionPlanContract.View.class);
      return new BpDetectionPlanComponentImpl(appComponent, view);
    }
  }

  public static final class BpDetectionPlanComponentImpl implements BpDetectionPlanComponent {
    public final AppComponent appComponent;

    public final BpDetectionPlanContract.View view;

    /**
     * Self-reference given to each SwitchingProvider so that get() can read modelProvider, view
     * and appComponent and call the inject methods.
     */
    public final BpDetectionPlanComponentImpl componentImpl = this;

    public Provider<BpDetectionPlanModel> modelProvider;

    public Provider<BpDetectionPlanPresenter> presenterProvider;

    private BpDetectionPlanComponentImpl(AppComponent appComponentParam,
        BpDetectionPlanContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    /**
     * DoubleCheck memoizes each provider: the first get() creates the object and later calls
     * return it. The order of these two assignments is free, because the presenter provider reads
     * modelProvider only when get() runs, and that happens after the constructor has returned.
     */
    public final void initialize(final AppComponent appComponentParam,
        final BpDetectionPlanContract.View viewParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
    }

    @Override
    public void inject(BpDetectionPlanActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BpDetectionPlanActivity injectActivity(BpDetectionPlanActivity instance) {
      // The first call builds the model and then the presenter; later injections through this
      // component reuse the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpDetectionPlanModel injectModelMembers(BpDetectionPlanModel instance) {
      // checkNotNullFromComponent throws a NullPointerException if the app component returns null
      // for gson() or application().
      BpDetectionPlanModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BpDetectionPlanModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpDetectionPlanPresenter injectPresenterMembers(BpDetectionPlanPresenter instance) {
      // These fields are filled after construction, so the presenter cannot use them inside its
      // own constructor.
      BpDetectionPlanPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BpDetectionPlanPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BpDetectionPlanPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BpDetectionPlanPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BpDetectionPlanComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(BpDetectionPlanComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Each id is mapped to one type; the casts are unchecked, so the ids in initialize must
        // match the provider field types, and an unknown id throws AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BpDetectionPlanPresenter 
          // The model comes from the memoized provider, so the presenter shares the model instance
          // that modelProvider returns.
          return (T) componentImpl.injectPresenterMembers(BpDetectionPlanPresenter_Factory.newBpDetectionPlanPresenter(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.BpDetectionPlanModel 
          // The repository manager is null-checked before the model is constructed, and the
          // model's Gson and Application are set only afterwards.
          return (T) componentImpl.injectModelMembers(BpDetectionPlanModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
