/*
 * Builds the objects for the body-fat scale state screen: its own model and presenter plus a
 * MainModel/MainPresenter pair, and injects both presenters into BodyFatScaleStateActivity.
 * Builder needs three inputs (the state view, the main view and AppComponent), and build() fails
 * if any setter was skipped. BodyFatScaleStateComponentImpl holds four DoubleCheck-wrapped
 * SwitchingProviders, so each of the four objects is created once, on first request. Each
 * presenter's branch first fetches its matching model provider. Both presenters are built when the
 * activity is injected, and each one gets its own view.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleStateContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.BodyFatScaleStateModel;
import com.welsanex.lepucare.mvp.model.BodyFatScaleStateModel_Factory;
import com.welsanex.lepucare.mvp.model.BodyFatScaleStateModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.MainModel;
import com.welsanex.lepucare.mvp.model.MainModel_Factory;
import com.welsanex.lepucare.mvp.model.MainModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BodyFatScaleStatePresenter;
import com.welsanex.lepucare.mvp.presenter.BodyFatScaleStatePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BodyFatScaleStatePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleStateActivity;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleStateActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBodyFatScaleStateComponent {
  /**
   * Each call returns a separate builder with all three inputs unset.
   */
  public static BodyFatScaleStateComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BodyFatScaleStateComponent.Builder {
    public BodyFatScaleStateContract.View view;

    public AppComponent appComponent;

    /**
     * Second view, handed only to MainPresenter; the state presenter receives the view field
     * instead.
     */
    public MainContract.View mainView;

    private Builder() {}

    @Override
    public Builder view(BodyFatScaleStateContract.View view) {
      // checkNotNull rejects a null view immediately with NullPointerException, before build() is
      // reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder mainView(MainContract.View mainView) {
      // Required just like the other two inputs; leaving it out makes build() throw.
      this.mainView = Preconditions.checkNotNull(mainView);
      return this;
    }

    @Override
    public BodyFatScaleStateComponent build() {
      // The checks run in this order, so a builder missing both views reports the
      // BodyFatScaleStateContract.View type first.
      Preconditions.checkBuilderRequirement(view, com.welsanex.lepucare.mvp.contract.BodyFatScaleStateContract.View.class);
      Preconditions.checkBuilderRequirement(mainView, com.welsanex.lepucare.mvp.contract.MainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BodyFatScaleStateComponentImpl(appComponent, view, mainView);
    }
  }

  public static final class BodyFatScaleStateComponentImpl implements BodyFatScaleStateComponent {
    /**
     * Passed to every SwitchingProvider so that get() can read the views, AppComponent and the
     * other providers.
     */
    public final BodyFatScaleStateComponentImpl self = this;

    public final AppComponent appComponent;

    public final BodyFatScaleStateContract.View view;

    /**
     * Read only by SwitchingProvider case 2 when it builds MainPresenter.
     */
    public final MainContract.View mainView;

    /**
     * Case 0 reads this provider, so it must be assigned before presenterProvider.get() is first
     * called.
     */
    public Provider<BodyFatScaleStateModel> modelProvider;

    public Provider<BodyFatScaleStatePresenter> presenterProvider;

    /**
     * Case 2 reads this provider in the same way that case 0 reads modelProvider.
     */
    public Provider<MainModel> mainModelProvider;

    public Provider<MainPresenter> mainPresenterProvider;

    private BodyFatScaleStateComponentImpl(AppComponent appComponentParam,
        BodyFatScaleStateContract.View viewParam, MainContract.View mainViewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      this.mainView = mainViewParam;

      // The providers built here keep only self, so no model or presenter exists until injection
      // asks for one.
      initialize(appComponentParam, viewParam, mainViewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final BodyFatScaleStateContract.View viewParam, final MainContract.View mainViewParam) {
      // Ids pair up by role: 1 and 3 are the models, 0 and 2 the presenters; DoubleCheck caches
      // each result for this component's lifetime.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BodyFatScaleStateModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BodyFatScaleStatePresenter>(self, 0));
      this.mainModelProvider = DoubleCheck.provider(new SwitchingProvider<MainModel>(self, 3));
      this.mainPresenterProvider = DoubleCheck.provider(new SwitchingProvider<MainPresenter>(self, 2));
    }

    @Override
    public void inject(BodyFatScaleStateActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BodyFatScaleStateActivity injectActivity(BodyFatScaleStateActivity instance) {
      // The state presenter is built first, then the main presenter; each get() builds its own
      // model first, so four objects exist after the first inject.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      // The activity-specific injector sets the main presenter field, while the shared base
      // injector only sets the state presenter.
      BodyFatScaleStateActivity_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatScaleStatePresenter injectBodyFatScaleStatePresenter(
        BodyFatScaleStatePresenter instance) {
      // These four fields are filled after the presenter's constructor returns, so they are not
      // set while the constructor runs.
      BodyFatScaleStatePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BodyFatScaleStatePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BodyFatScaleStatePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BodyFatScaleStatePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatScaleStateModel injectBodyFatScaleStateModel(BodyFatScaleStateModel instance) {
      // The repository manager goes into the constructor in case 1, and Gson and Application are
      // injected here afterwards.
      BodyFatScaleStateModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BodyFatScaleStateModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MainPresenter injectMainPresenter(MainPresenter instance) {
      // MainPresenter's injector uses setter names without the m prefix but fills the same four
      // AppComponent values as the state presenter.
      MainPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      MainPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      MainPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      MainPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MainModel injectMainModel(MainModel instance) {
      // Same two fields as the state model, taken from the same AppComponent.
      MainModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      MainModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BodyFatScaleStateComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(BodyFatScaleStateComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // id maps to one of four objects (0 to 3), and any id outside that range throws
        // AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BodyFatScaleStatePresenter 
          // Traced: id 0 calls modelProvider.get(), which runs case 1 once, builds the presenter
          // with that model and the state view, then injects its fields.
          return (T) componentImpl.injectBodyFatScaleStatePresenter(BodyFatScaleStatePresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.BodyFatScaleStateModel 
          return (T) componentImpl.injectBodyFatScaleStateModel(BodyFatScaleStateModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          case 2: // com.welsanex.lepucare.mvp.presenter.MainPresenter 
          // Mirrors case 0 but uses mainModelProvider (case 3) and mainView, so the two presenter
          // chains share no model instance.
          return (T) componentImpl.injectMainPresenter(MainPresenter_Factory.newInstance(componentImpl.mainModelProvider.get(), componentImpl.mainView));

          case 3: // com.welsanex.lepucare.mvp.model.MainModel 
          // Takes the same repository manager that case 1 uses, because both read it from
          // AppComponent.
          return (T) componentImpl.injectMainModel(MainModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
