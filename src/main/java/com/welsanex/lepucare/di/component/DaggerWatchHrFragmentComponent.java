/*
 * Builds the object graph for a WatchHrFragment. A builder takes the fragment's view and an
 * AppComponent, and the resulting component injects one presenter into the fragment. That
 * presenter is built on demand from a model and the view, then given its error handler,
 * application, image loader and app manager. The model comes from the AppComponent's repository
 * manager and then gets gson and application. Both objects are cached inside the component, so
 * repeated inject calls share them.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.WatchHrFragmentContract;
import com.welsanex.lepucare.mvp.model.WatchHrFragmentModel;
import com.welsanex.lepucare.mvp.model.WatchHrFragmentModel_Factory;
import com.welsanex.lepucare.mvp.model.WatchHrFragmentModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.WatchHrFragmentPresenter;
import com.welsanex.lepucare.mvp.presenter.WatchHrFragmentPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.WatchHrFragmentPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.WatchHrFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerWatchHrFragmentComponent {
  public static WatchHrFragmentComponent.Builder builder() {
    return new Builder();
  }

  // The component needs both a view and an AppComponent. Each setter throws on null and returns
  // the builder for chaining.
  public static final class Builder implements WatchHrFragmentComponent.Builder {
    public WatchHrFragmentContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(WatchHrFragmentContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WatchHrFragmentComponent build() {
      // Stops build() with an exception naming the type of any input that was never supplied.
      Preconditions.checkBuilderRequirement(view, WatchHrFragmentContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WatchHrFragmentComponentImpl(appComponent, view);
    }
  }

  public static final class WatchHrFragmentComponentImpl implements WatchHrFragmentComponent {
    public final AppComponent appComponent;

    public final WatchHrFragmentContract.View view;

    /**
     * Initialized before the constructor body, so the providers created in initialize() already
     * receive a non-null reference.
     */
    public final WatchHrFragmentComponentImpl watchHrFragmentComponentImpl = this;

    public Provider<WatchHrFragmentModel> watchHrFragmentModelProvider;

    public Provider<WatchHrFragmentPresenter> watchHrFragmentPresenterProvider;

    private WatchHrFragmentComponentImpl(AppComponent appComponentParam,
        WatchHrFragmentContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Must finish before inject() is used, since inject() dereferences the presenter provider
      // set here.
      initialize(appComponentParam, viewParam);


    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final WatchHrFragmentContract.View viewParam) {
      // DoubleCheck caches the first value from each SwitchingProvider, making model and presenter
      // single instances per component. The ids chosen here must match the cases in
      // SwitchingProvider.get().
      this.watchHrFragmentModelProvider = DoubleCheck.provider(new SwitchingProvider<WatchHrFragmentModel>(watchHrFragmentComponentImpl, 1));
      this.watchHrFragmentPresenterProvider = DoubleCheck.provider(new SwitchingProvider<WatchHrFragmentPresenter>(watchHrFragmentComponentImpl, 0));
    }

    @Override
    public void inject(WatchHrFragment watchHrFragment) {
      injectWatchHrFragment(watchHrFragment);
    }

    @CanIgnoreReturnValue
    public final WatchHrFragmentPresenter injectWatchHrFragmentPresenter(
        WatchHrFragmentPresenter instance) {
      // These are field injections that run after construction, so the presenter's constructor
      // cannot see these four values yet. Any null from the AppComponent throws instead.
      WatchHrFragmentPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      WatchHrFragmentPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      WatchHrFragmentPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      WatchHrFragmentPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final WatchHrFragmentModel injectWatchHrFragmentModel(WatchHrFragmentModel instance) {
      // Sets gson and application after the model is constructed from the repository manager. A
      // null from either AppComponent method throws here.
      WatchHrFragmentModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      WatchHrFragmentModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final WatchHrFragment injectWatchHrFragment(WatchHrFragment instance) {
      // On the first call this creates the model and then the presenter. Every later call on the
      // same component passes in the same presenter instance.
      BaseFragment_MembersInjector.injectMPresenter(instance, watchHrFragmentPresenterProvider.get());
      return instance;
    }

    /**
     * One provider class serves both bindings, chosen by id: 0 for the presenter, 1 for the model,
     * and AssertionError for anything else.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final WatchHrFragmentComponentImpl watchHrFragmentComponentImpl;

      public final int id;

      public SwitchingProvider(WatchHrFragmentComponentImpl watchHrFragmentComponentImpl, int id) {
        this.watchHrFragmentComponentImpl = watchHrFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.WatchHrFragmentPresenter 
          // Getting the model through its cached provider ensures the presenter receives the
          // component's single model together with the stored view.
          return (T) watchHrFragmentComponentImpl.injectWatchHrFragmentPresenter(WatchHrFragmentPresenter_Factory.newInstance(watchHrFragmentComponentImpl.watchHrFragmentModelProvider.get(), watchHrFragmentComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.WatchHrFragmentModel 
          return (T) watchHrFragmentComponentImpl.injectWatchHrFragmentModel(WatchHrFragmentModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(watchHrFragmentComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
