/*
 * Puts together a presenter of the Special type, with its model, for the mall fragment and injects
 * it there. A builder collects the app component and a SpecialContract view, build() checks both
 * are present, and inject hands the presenter to the fragment. Model and presenter are produced on
 * demand by an id-switched provider and cached per component. The presenter is made from the
 * cached model and the view, then gets app-level services as fields; the model is made from the
 * repository manager, then gets Gson and the application.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.SpecialContract.View;
import com.welsanex.lepucare.mvp.contract.SpecialContract;
import com.welsanex.lepucare.mvp.model.SpecialModel;
import com.welsanex.lepucare.mvp.model.SpecialModel_Factory;
import com.welsanex.lepucare.mvp.model.SpecialModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SpecialPresenter;
import com.welsanex.lepucare.mvp.presenter.SpecialPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.SpecialPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.MallFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMallComponent {
  /**
   * Returns a new builder each time, so a view set on one builder never leaks into another.
   */
  public static MallComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements MallComponent.Builder {
    public AppComponent appComponent;

    public SpecialContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A later call replaces the stored app component; build() uses whichever was set last.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SpecialContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MallComponent build() {
      // Both requirements are checked, view first, so with neither supplied the failure names
      // SpecialContract.View.
      Preconditions.checkBuilderRequirement(view, SpecialContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new MallComponentImpl(appComponent, view);
    }
  }

  /**
   * Owns one cached model provider and one cached presenter provider; the fragment, the presenter
   * and the model all draw from this single instance's app component and view.
   */
  public static final class MallComponentImpl implements MallComponent {
    public Provider<SpecialModel> modelProvider;

    public Provider<SpecialPresenter> presenterProvider;

    /**
     * Self-reference given to the providers; set by a field initializer, so it exists before
     * initialize runs in the constructor.
     */
    public final MallComponentImpl mallComponentImpl = this;

    public final AppComponent appComponent;

    public final SpecialContract.View view;

    private MallComponentImpl(AppComponent appComponent, SpecialContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      initialize(appComponent, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final SpecialContract.View viewParam) {
      // Id 1 builds the model, id 0 the presenter; DoubleCheck memoizes each, so the model is
      // shared between the presenter and any other caller of modelProvider.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(mallComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(mallComponentImpl, 0));
    }

    @Override
    public void inject(MallFragment fragment) {
      injectMallFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final MallFragment injectMallFragment(MallFragment instance) {
      // Requests the cached presenter; the first request builds the model and then the presenter,
      // and later injections on the same component reuse them.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SpecialPresenter injectSpecialPresenter(SpecialPresenter instance) {
      // Preconditions.checkNotNullFromComponent turns a null from any app-level accessor into an immediate failure while
      // the presenter is being built.
      SpecialPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      SpecialPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SpecialPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      SpecialPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SpecialModel injectSpecialModel(SpecialModel instance) {
      SpecialModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      SpecialModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Selects what to build from the id given at creation: 0 for the presenter, 1 for the model.
     * The cast to T is unchecked, so each provider must be stored only where its id's type fits.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final MallComponentImpl mallComponentImpl;

      public final int id;

      public SwitchingProvider(MallComponentImpl mallComponentImpl, int id) {
        this.mallComponentImpl = mallComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.SpecialPresenter
          // The presenter's model argument comes through modelProvider, so it is the component's
          // single cached model rather than a fresh one.
          return (T) mallComponentImpl.injectSpecialPresenter(SpecialPresenter_Factory.newInstance(mallComponentImpl.modelProvider.get(), mallComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.SpecialModel
          // The repository manager is the model's only constructor argument; a null from the app
          // component fails before the model exists.
          return (T) mallComponentImpl.injectSpecialModel(SpecialModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(mallComponentImpl.appComponent.repositoryManager())));

          // initialize creates ids 0 and 1 only, so any other id signals a provider built
          // incorrectly.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
