/*
 * Builds the dependency graph for the real-name screen. A builder collects the screen's view and
 * the shared AppComponent, and the resulting component creates a RealNameModel and a
 * RealNamePresenter, then hands the presenter to a RealNameActivity. Both objects come from one
 * SwitchingProvider class, told apart by an integer id and wrapped in DoubleCheck, so each is
 * built lazily on first request and then reused by that component instance. Asking for the
 * presenter pulls the model first, and both take their other dependencies from the AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.RealNameContract;
import com.welsanex.lepucare.mvp.model.RealNameModel;
import com.welsanex.lepucare.mvp.model.RealNameModel_Factory;
import com.welsanex.lepucare.mvp.model.RealNameModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.RealNamePresenter;
import com.welsanex.lepucare.mvp.presenter.RealNamePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.RealNamePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.RealNameActivity;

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
public final class DaggerRealNameComponent {
  // Each call returns a fresh, empty Builder, and view(...), appComponent(...) and build() must
  // then be called on it before any injection can happen.
  public static RealNameComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements RealNameComponent.Builder {
    public RealNameContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(RealNameContract.View view) {
      // A null view fails at once with a NullPointerException rather than later inside the
      // presenter.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RealNameComponent build() {
      // If either setter was never called, build() throws an IllegalStateException naming the
      // missing type, so the component never holds a null view or AppComponent.
      Preconditions.checkBuilderRequirement(view, RealNameContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RealNameComponentImpl(appComponent, view);
    }
  }

  public static final class RealNameComponentImpl implements RealNameComponent {
    /**
     * Passed to each SwitchingProvider so the provider can read this component's fields and call
     * its inject methods when asked for an object.
     */
    public final RealNameComponentImpl self = this;

    public final AppComponent appComponent;

    public final RealNameContract.View view;

    public Provider<RealNameModel> modelProvider;

    public Provider<RealNamePresenter> presenterProvider;

    private RealNameComponentImpl(AppComponent appComponentParam, RealNameContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final RealNameContract.View viewParam) {
      // Id 1 selects the model and id 0 the presenter in SwitchingProvider.get(). DoubleCheck
      // keeps the first result, so later get() calls on this component return the same instance.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<RealNameModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<RealNamePresenter>(self, 0));
    }

    @Override
    public void inject(RealNameActivity activity) {
      injectRealNameActivity(activity);
    }

    @CanIgnoreReturnValue
    public final RealNameActivity injectRealNameActivity(RealNameActivity instance) {
      // Reading the provider here is what triggers construction, so injecting two activities
      // through one component gives both the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RealNameModel injectRealNameModel(RealNameModel instance) {
      // checkNotNullFromComponent throws if the AppComponent returns null, so a missing Gson or
      // Application shows up when the model is created.
      RealNameModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      RealNameModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final RealNamePresenter injectRealNamePresenter(RealNamePresenter instance) {
      RealNamePresenter_MembersInjector.setErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      RealNamePresenter_MembersInjector.setApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      RealNamePresenter_MembersInjector.setImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      RealNamePresenter_MembersInjector.setAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final RealNameComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(RealNameComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The first presenterProvider.get() reaches case 0, which calls modelProvider.get() and so
        // case 1. The model is built from the repository manager and given Gson and Application,
        // then passed with the view to the presenter factory before the presenter's own fields are
        // filled.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.RealNamePresenter 
          return (T) componentImpl.injectRealNamePresenter(RealNamePresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.RealNameModel 
          return (T) componentImpl.injectRealNameModel(RealNameModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
