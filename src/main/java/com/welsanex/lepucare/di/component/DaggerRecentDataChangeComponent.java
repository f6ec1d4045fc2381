/*
 * Creates and connects the objects behind the recent-data-change screen. The builder gathers the
 * screen's view and the AppComponent and checks that both are present. The component keeps them
 * and sets up two lazily created, cached providers, one for RecentDataChangeModel and one for
 * RecentDataChangePresenter. Injecting a RecentDataChangeActivity places the cached presenter in
 * the activity. The presenter request first obtains the model, whose constructor takes the
 * repository manager and which then receives Gson and Application, before the presenter is filled
 * with the error handler, application, image loader and app manager.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.RecentDataChangeContract;
import com.welsanex.lepucare.mvp.model.RecentDataChangeModel;
import com.welsanex.lepucare.mvp.model.RecentDataChangeModel_Factory;
import com.welsanex.lepucare.mvp.model.RecentDataChangeModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.RecentDataChangePresenter;
import com.welsanex.lepucare.mvp.presenter.RecentDataChangePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.RecentDataChangePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.RecentDataChangeActivity;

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
public final class DaggerRecentDataChangeComponent {
  // A new builder starts with both fields null and only becomes usable once both setters have been
  // called.
  public static RecentDataChangeComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements RecentDataChangeComponent.Builder {
    public RecentDataChangeContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(RecentDataChangeContract.View view) {
      // Passing null throws NullPointerException immediately, and the builder is returned so calls
      // can be chained.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RecentDataChangeComponent build() {
      // checkBuilderRequirement throws IllegalStateException if a value was never supplied, which
      // keeps the view and AppComponent non-null for every provider call afterwards.
      Preconditions.checkBuilderRequirement(view, RecentDataChangeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RecentDataChangeComponentImpl(appComponent, view);
    }
  }

  public static final class RecentDataChangeComponentImpl implements RecentDataChangeComponent {
    /**
     * Holds this same instance so that each SwitchingProvider, a static nested class, can reach
     * this component's members.
     */
    public final RecentDataChangeComponentImpl self = this;

    public final AppComponent appComponent;

    public final RecentDataChangeContract.View view;

    public Provider<RecentDataChangeModel> modelProvider;

    public Provider<RecentDataChangePresenter> presenterProvider;

    private RecentDataChangeComponentImpl(AppComponent appComponentParam,
        RecentDataChangeContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // initialize must run after the two fields above are assigned, because the providers it
      // creates later read appComponent and view through the component reference.
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final RecentDataChangeContract.View viewParam) {
      // The number passed to SwitchingProvider picks the branch in its get(): 1 builds the model
      // and 0 builds the presenter. DoubleCheck makes each branch run at most once for this
      // component.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<RecentDataChangeModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<RecentDataChangePresenter>(self, 0));
    }

    @Override
    public void inject(RecentDataChangeActivity activity) {
      injectRecentDataChangeActivity(activity);
    }

    @CanIgnoreReturnValue
    public final RecentDataChangeActivity injectRecentDataChangeActivity(RecentDataChangeActivity instance) {
      // Calling presenterProvider.get() creates the presenter and model the first time. Any later
      // activity injected through this same component receives the identical presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RecentDataChangeModel injectRecentDataChangeModel(RecentDataChangeModel instance) {
      // Gson and Application are injected after RecentDataChangeModel_Factory has created the
      // model, and a null from the AppComponent throws.
      RecentDataChangeModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      RecentDataChangeModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final RecentDataChangePresenter injectRecentDataChangePresenter(RecentDataChangePresenter instance) {
      // The presenter's fields are filled after its factory call, in this order, each value
      // checked for null on the way in.
      RecentDataChangePresenter_MembersInjector.setErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      RecentDataChangePresenter_MembersInjector.setApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      RecentDataChangePresenter_MembersInjector.setImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      RecentDataChangePresenter_MembersInjector.setAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final RecentDataChangeComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(RecentDataChangeComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Tracing a first presenter request: id 0 calls modelProvider.get(), which runs id 1 once
        // and caches the model, then passes that model and the stored view to
        // RecentDataChangePresenter_Factory and fills the new presenter.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.RecentDataChangePresenter 
          return (T) componentImpl.injectRecentDataChangePresenter(RecentDataChangePresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.RecentDataChangeModel 
          return (T) componentImpl.injectRecentDataChangeModel(RecentDataChangeModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are created in initialize. Any other id throws an AssertionError
          // carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
