/*
 * Wires up SportItemMapFragment: the builder takes the fragment's view contract and the app-wide
 * AppComponent. The component it returns lazily creates one SportItemMapModel and one
 * SportItemMapPresenter per component instance. The model is built from the AppComponent's
 * repository manager and then handed Gson and the Application. The presenter is built from that
 * model plus the view and then handed the error handler, Application, image loader and app
 * manager. Calling inject pulls the presenter from its cached provider, which in turn pulls the
 * model, and stores the presenter in the fragment's presenter field.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.SportItemMapContract;
import com.welsanex.lepucare.mvp.model.SportItemMapModel;
import com.welsanex.lepucare.mvp.model.SportItemMapModel_Factory;
import com.welsanex.lepucare.mvp.model.SportItemMapModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SportItemMapPresenter;
import com.welsanex.lepucare.mvp.presenter.SportItemMapPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.SportItemMapPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.SportItemMapFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSportItemMapComponent {
  public static SportItemMapComponent.Builder builder() {
    return new Builder();
  }

  // Each setter fails at once on a null argument, and build() fails if either setter was never
  // called, so an incomplete builder is caught before any component exists.
  public static final class Builder implements SportItemMapComponent.Builder {
    public SportItemMapContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(SportItemMapContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SportItemMapComponent build() {
      // The view is checked before the AppComponent, so a builder given only view(...) fails here
      // on the AppComponent check with an IllegalStateException.
      Preconditions.checkBuilderRequirement(view, SportItemMapContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SportItemMapComponentImpl(appComponent, view);
    }
  }

  public static final class SportItemMapComponentImpl implements SportItemMapComponent {
    /**
     * Given to every SwitchingProvider so its get() can read this component's providers, view and
     * AppComponent.
     */
    public final SportItemMapComponentImpl self = this;

    public Provider<SportItemMapModel> modelProvider;

    public Provider<SportItemMapPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final SportItemMapContract.View view;

    private SportItemMapComponentImpl(AppComponent appComponentParam,
        SportItemMapContract.View viewParam) {

      appComponent = appComponentParam;
      view = viewParam;
      // initialize only sets up providers; no model or presenter exists until the first get() on
      // one of them.
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final SportItemMapContract.View viewParam) {
      // DoubleCheck caches the first result, so every later get() returns the same model or
      // presenter for this component's life. Ids 1 and 0 pick the branch in
      // SwitchingProvider.get().
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<SportItemMapModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<SportItemMapPresenter>(self, 0));
    }

    @Override
    public void inject(SportItemMapFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final SportItemMapModel injectModel(SportItemMapModel instance) {
      // Each app-level dependency is passed through Preconditions.checkNotNullFromComponent, so a null from the
      // AppComponent fails here instead of leaving an empty field in the model.
      SportItemMapModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      SportItemMapModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportItemMapPresenter injectPresenter(SportItemMapPresenter instance) {
      SportItemMapPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      SportItemMapPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SportItemMapPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      SportItemMapPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportItemMapFragment injectFragment(SportItemMapFragment instance) {
      // The first call builds the presenter and, through it, the model; any later inject on this
      // component reuses both cached instances.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * One provider class serves both bindings: switchId picks what get() builds, and any id other
     * than 0 or 1 throws AssertionError with that id.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SportItemMapComponentImpl componentImpl;

      public final int switchId;

      public SwitchingProvider(SportItemMapComponentImpl componentImpl, int switchId) {
        this.componentImpl = componentImpl;
        this.switchId = switchId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchId) {
          case 0: // com.welsanex.lepucare.mvp.presenter.SportItemMapPresenter 
          // Asking modelProvider here means the presenter always receives the component's single
          // cached model, which is built on demand if needed.
          return (T) componentImpl.injectPresenter(SportItemMapPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.SportItemMapModel 
          // The repository manager goes into the model's constructor; Gson and the Application are
          // set afterwards by injectModel.
          return (T) componentImpl.injectModel(SportItemMapModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(switchId);
        }
      }
    }
  }
}
