/*
 * Builds the body-fat recent-change screen's model and presenter and hands the presenter to its
 * activity. Builder collects a view and the shared AppComponent, rejects either one being absent,
 * and passes both to BodyFatRecentChangeComponentImpl. The component's two providers are
 * SwitchingProvider instances wrapped in DoubleCheck, so each object is built lazily on the first
 * get() and reused afterwards. Building the presenter first asks the model provider, so the model
 * always exists before the presenter constructor runs. Every value read from AppComponent is
 * null-checked when it is used.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatRecentChangeContract;
import com.welsanex.lepucare.mvp.model.BodyFatRecentChangeModel;
import com.welsanex.lepucare.mvp.model.BodyFatRecentChangeModel_Factory;
import com.welsanex.lepucare.mvp.model.BodyFatRecentChangeModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BodyFatRecentChangePresenter;
import com.welsanex.lepucare.mvp.presenter.BodyFatRecentChangePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BodyFatRecentChangePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatRecentChangeActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBodyFatRecentChangeComponent {
  /**
   * Returns a new builder on every call; setters may run in any order, but build() only succeeds
   * once both have been called.
   */
  public static BodyFatRecentChangeComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BodyFatRecentChangeComponent.Builder {
    /**
     * Stays null until view(...) is called; build() checks it rather than the setter's caller.
     */
    public BodyFatRecentChangeContract.View view;

    public AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(BodyFatRecentChangeContract.View view) {
      // A null argument fails here at once with NullPointerException, so build() never sees a null
      // that was passed explicitly.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BodyFatRecentChangeComponent build() {
      // These checks catch setters that were never called: calling only view(...) and then build()
      // throws IllegalStateException naming AppComponent.
      Preconditions.checkBuilderRequirement(view, com.welsanex.lepucare.mvp.contract.BodyFatRecentChangeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BodyFatRecentChangeComponentImpl(appComponent, view);
    }
  }

  public static final class BodyFatRecentChangeComponentImpl implements BodyFatRecentChangeComponent {
    /**
     * Alias passed to each SwitchingProvider so it can reach this component's fields and inject
     * methods when get() runs.
     */
    public final BodyFatRecentChangeComponentImpl self = this;

    public final AppComponent appComponent;

    public final BodyFatRecentChangeContract.View view;

    /**
     * Not final because initialize assigns it after construction; case 0 of SwitchingProvider
     * reads it, so it must be set before the presenter is first requested.
     */
    public Provider<BodyFatRecentChangeModel> modelProvider;

    public Provider<BodyFatRecentChangePresenter> presenterProvider;

    private BodyFatRecentChangeComponentImpl(AppComponent appComponentParam,
        BodyFatRecentChangeContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;

      // Runs after both fields are assigned, although nothing is built here: the providers only
      // keep self and create objects on their first get().
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final BodyFatRecentChangeContract.View viewParam) {
      // Id 1 selects the model branch and id 0 the presenter branch; DoubleCheck memoizes each, so
      // repeated get() calls return the same instance for the life of this component.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BodyFatRecentChangeModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BodyFatRecentChangePresenter>(self, 0));
    }

    @Override
    public void inject(BodyFatRecentChangeActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BodyFatRecentChangeActivity injectActivity(BodyFatRecentChangeActivity instance) {
      // The first call builds the model, then the presenter; injecting a second activity through
      // the same component reuses that presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatRecentChangePresenter injectBodyFatRecentChangePresenter(
        BodyFatRecentChangePresenter instance) {
      // Field injection runs after the constructor, so these four fields are still unset while the
      // presenter's constructor executes.
      BodyFatRecentChangePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BodyFatRecentChangePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BodyFatRecentChangePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BodyFatRecentChangePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatRecentChangeModel injectBodyFatRecentChangeModel(
        BodyFatRecentChangeModel instance) {
      // Gson and Application are set after construction, while the repository manager comes
      // through the constructor in SwitchingProvider case 1.
      BodyFatRecentChangeModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BodyFatRecentChangeModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BodyFatRecentChangeComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(BodyFatRecentChangeComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // id picks the object to build: 0 builds the presenter, 1 builds the model, and any other
        // value throws AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BodyFatRecentChangePresenter 
          // Traced: get() with id 0 calls modelProvider.get(), which runs case 1 once, then passes
          // the model and the stored view to the constructor and injects the AppComponent fields.
          return (T) componentImpl.injectBodyFatRecentChangePresenter(BodyFatRecentChangePresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.BodyFatRecentChangeModel 
          return (T) componentImpl.injectBodyFatRecentChangeModel(BodyFatRecentChangeModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
