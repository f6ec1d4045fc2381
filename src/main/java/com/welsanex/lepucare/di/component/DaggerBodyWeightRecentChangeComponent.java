/*
 * Builds the objects for the screen that shows recent body weight changes. The Builder collects
 * the screen's view and the AppComponent, build() checks both were given, and the component's
 * inject() sets the activity's presenter. The presenter and its model are each created lazily on
 * the first inject call through SwitchingProvider and then held by DoubleCheck, so every inject on
 * one component shares them. The model takes the repository manager in its constructor and Gson
 * and the Application as fields; the presenter takes the model and view in its constructor and
 * four AppComponent services as fields.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BodyWeightRecentChangeContract;
import com.welsanex.lepucare.mvp.model.BodyWeightRecentChangeModel;
import com.welsanex.lepucare.mvp.model.BodyWeightRecentChangeModel_Factory;
import com.welsanex.lepucare.mvp.model.BodyWeightRecentChangeModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BodyWeightRecentChangePresenter;
import com.welsanex.lepucare.mvp.presenter.BodyWeightRecentChangePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BodyWeightRecentChangePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BodyWeightRecentChangeActivity;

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
public final class DaggerBodyWeightRecentChangeComponent {
  // A fresh Builder per call; the fields stay null until the matching setter runs.
  public static BodyWeightRecentChangeComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BodyWeightRecentChangeComponent.Builder {
    public BodyWeightRecentChangeContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BodyWeightRecentChangeContract.View view) {
      // Rejects a null view immediately with NullPointerException, so a null can never reach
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
    public BodyWeightRecentChangeComponent build() {
      // Throws IllegalStateException naming the first missing input, checking the view before the
      // AppComponent; no component is created in that case.
      Preconditions.checkBuilderRequirement(view, BodyWeightRecentChangeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BodyWeightRecentChangeComponentImpl(appComponent, view);
    }
  }

  public static final class BodyWeightRecentChangeComponentImpl implements BodyWeightRecentChangeComponent {
    public final AppComponent appComponent;

    public final BodyWeightRecentChangeContract.View view;

    /**
     * Passed to the SwitchingProviders so they can call back into this component for the view, the
     * AppComponent and the inject helpers.
     */
    public final BodyWeightRecentChangeComponentImpl bodyWeightRecentChangeComponentImpl = this;

    public Provider<BodyWeightRecentChangeModel> modelProvider;

    public Provider<BodyWeightRecentChangePresenter> presenterProvider;

    private BodyWeightRecentChangeComponentImpl(AppComponent appComponentParam,
        BodyWeightRecentChangeContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Called last in the constructor: the providers it creates capture this component and later
      // read appComponent and view, which must already be set.
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponentParam,
        BodyWeightRecentChangeContract.View viewParam) {
      // Id 1 is the model and id 0 the presenter. Wrapping each in DoubleCheck means a component
      // creates at most one model and one presenter no matter how many times inject is called.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(bodyWeightRecentChangeComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(bodyWeightRecentChangeComponentImpl, 0));
    }

    @Override
    public void inject(BodyWeightRecentChangeActivity activity) {
      injectBodyWeightRecentChangeActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BodyWeightRecentChangeModel injectBodyWeightRecentChangeModel(
        BodyWeightRecentChangeModel instance) {
      // If the AppComponent returns null for either service, checkNotNullFromComponent throws
      // NullPointerException instead of injecting it.
      BodyWeightRecentChangeModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BodyWeightRecentChangeModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyWeightRecentChangePresenter injectBodyWeightRecentChangePresenter(
        BodyWeightRecentChangePresenter instance) {
      // The presenter's constructor has already run when these four fields are set, so code in the
      // constructor cannot use them.
      BodyWeightRecentChangePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BodyWeightRecentChangePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BodyWeightRecentChangePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BodyWeightRecentChangePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyWeightRecentChangeActivity injectBodyWeightRecentChangeActivity(
        BodyWeightRecentChangeActivity instance) {
      // The first presenterProvider.get() creates the model, then the presenter with that model
      // and the view, then fills the presenter's fields; later calls on this component return the
      // same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BodyWeightRecentChangeComponentImpl bodyWeightRecentChangeComponentImpl;

      public final int switchingId;

      public SwitchingProvider(BodyWeightRecentChangeComponentImpl bodyWeightRecentChangeComponentImpl,
          int switchingId) {
        this.bodyWeightRecentChangeComponentImpl = bodyWeightRecentChangeComponentImpl;
        this.switchingId = switchingId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id is fixed when the provider is created; anything other than 0 or 1 throws
        // AssertionError with the id.
        switch (switchingId) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BodyWeightRecentChangePresenter 
          // modelProvider.get() is evaluated here, so the model (id 1) is built or fetched from
          // its cache before the presenter is constructed.
          return (T) bodyWeightRecentChangeComponentImpl.injectBodyWeightRecentChangePresenter(BodyWeightRecentChangePresenter_Factory.newBodyWeightRecentChangePresenter(bodyWeightRecentChangeComponentImpl.modelProvider.get(), bodyWeightRecentChangeComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.BodyWeightRecentChangeModel 
          // The repository manager must not be null or checkNotNullFromComponent throws; the new
          // model then gets Gson and the Application through injectBodyWeightRecentChangeModel.
          return (T) bodyWeightRecentChangeComponentImpl.injectBodyWeightRecentChangeModel(BodyWeightRecentChangeModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(bodyWeightRecentChangeComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(switchingId);
        }
      }
    }
  }
}
