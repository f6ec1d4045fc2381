/*
 * Supplies a CaptureActivity with its presenter, building the model that presenter needs on the
 * way. The Builder requires the activity's view and the AppComponent, and CaptureComponentImpl
 * turns them into two lazily created, per-component singletons. inject() asks the presenter
 * provider, and its branch asks the model provider. So the model is built from the repository
 * manager, given Gson and the Application, and passed with the view into the presenter. The
 * component must be built before inject() is called.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.CaptureContract;
import com.welsanex.lepucare.mvp.model.CaptureModel;
import com.welsanex.lepucare.mvp.model.CaptureModel_Factory;
import com.welsanex.lepucare.mvp.model.CaptureModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.CapturePresenter;
import com.welsanex.lepucare.mvp.presenter.CapturePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.CapturePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.CaptureActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerCaptureComponent {
  public static CaptureComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements CaptureComponent.Builder {
    public CaptureContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(CaptureContract.View view) {
      // A null view throws immediately, so the failure points at the caller instead of surfacing
      // inside the presenter.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CaptureComponent build() {
      // Fails here if either setter was skipped, so a component never holds a null input.
      Preconditions.checkBuilderRequirement(view, CaptureContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new CaptureComponentImpl(appComponent, view);
    }
  }

  public static final class CaptureComponentImpl implements CaptureComponent {
    public final CaptureContract.View view;

    public final AppComponent appComponent;

    /**
     * Points back at this instance; SwitchingProvider uses it to reach view, appComponent and
     * modelProvider at get() time.
     */
    public final CaptureComponentImpl self;

    public Provider<CaptureModel> modelProvider;

    public Provider<CapturePresenter> presenterProvider;

    private CaptureComponentImpl(AppComponent appComponentParam, CaptureContract.View viewParam) {
      this.self = this;
      this.view = viewParam;
      this.appComponent = appComponentParam;
      initialize(appComponentParam, viewParam);
    }

    @CanIgnoreReturnValue
    public final CaptureModel injectCaptureModel(CaptureModel instance) {
      // Each app-level value passes through checkNotNullFromComponent, so a null from the
      // AppComponent stops construction here instead of leaving an unset field.
      CaptureModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      CaptureModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final CapturePresenter injectCapturePresenter(CapturePresenter instance) {
      // Runs after the presenter's constructor, so these four fields are not yet available inside
      // that constructor.
      CapturePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      CapturePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      CapturePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      CapturePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam, final CaptureContract.View viewParam) {
      // Wrapping in DoubleCheck makes the first get() build the object and every later get() on
      // this component return that same one. Id 1 selects the model branch and id 0 the presenter
      // branch.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(CaptureActivity activity) {
      injectCaptureActivity(activity);
    }

    @CanIgnoreReturnValue
    public final CaptureActivity injectCaptureActivity(CaptureActivity instance) {
      // Calling inject() twice on one component puts the same cached presenter into both
      // activities, because presenterProvider is memoized.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final CaptureComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(CaptureComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.CapturePresenter
          // The model comes from modelProvider, not a fresh factory call, so the presenter shares
          // the one cached model of this component.
          return (T) componentImpl.injectCapturePresenter(CapturePresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.CaptureModel
          return (T) componentImpl.injectCaptureModel(CaptureModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are created in initialize(); any other id is a wiring mistake.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
