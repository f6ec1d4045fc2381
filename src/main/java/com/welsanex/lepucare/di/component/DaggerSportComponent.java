/*
 * Wires a SportFragment to a SportPresenter. The builder takes a SportContract.View and an
 * AppComponent, build() passes both to SportComponentImpl, and inject() sets the fragment's
 * mPresenter. SportModel and SportPresenter are built on first request by a SwitchingProvider
 * chosen by id. Each provider is wrapped in DoubleCheck, so one component instance holds at most
 * one of each. Building the presenter pulls in the model, and both take their remaining fields
 * from the AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.SportContract;
import com.welsanex.lepucare.mvp.model.SportModel;
import com.welsanex.lepucare.mvp.model.SportModel_Factory;
import com.welsanex.lepucare.mvp.model.SportModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SportPresenter;
import com.welsanex.lepucare.mvp.presenter.SportPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.SportPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.SportFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerSportComponent {
  public static SportComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements SportComponent.Builder {
    public SportContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(SportContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is refused here with a NullPointerException instead of being stored.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SportComponent build() {
      // Both fields must have been set. A skipped setter leaves null, and build() throws
      // IllegalStateException, so no half-built component is returned.
      Preconditions.checkBuilderRequirement(view, SportContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SportComponentImpl(appComponent, view);
    }
  }

  public static final class SportComponentImpl implements SportComponent {
    public final AppComponent appComponent;

    public final SportContract.View view;

    public final SportComponentImpl self = this;

    public Provider<SportModel> modelProvider;

    public Provider<SportPresenter> presenterProvider;

    private SportComponentImpl(AppComponent appComponent, SportContract.View viewParam) {

      // SwitchingProvider.get() reads appComponent and view through its owner whenever it first
      // builds an object, not when initialize() makes the providers.
      this.appComponent = appComponent;
      this.view = viewParam;
      initialize(appComponent, viewParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final SportContract.View viewParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<SportModel>(self, 1));
      // Wrapping in DoubleCheck caches the presenter after its first build; id 0 matches the
      // presenter case in SwitchingProvider.get().
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<SportPresenter>(self, 0));
    }

    @Override
    public void inject(SportFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final SportFragment injectFragment(SportFragment instance) {
      // The presenter is set through BaseFragment_MembersInjector. Calling inject twice on one
      // component hands both fragments the same cached presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportModel injectModelMembers(SportModel instance) {
      SportModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      SportModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final SportPresenter injectPresenterMembers(SportPresenter instance) {
      // These four values come from the AppComponent after the constructor has run; a null among
      // them makes checkNotNullFromComponent throw a NullPointerException.
      SportPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      SportPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SportPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      SportPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SportComponentImpl owner;

      public final int id;

      public SwitchingProvider(SportComponentImpl owner, int id) {
        this.owner = owner;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Example: the first presenterProvider.get() reaches case 0, which calls
        // modelProvider.get(). That reaches case 1 and builds the model before the presenter is
        // constructed.
        switch (id) {
          case 0: // SportPresenter

          return (T) owner.injectPresenterMembers(SportPresenter_Factory.newInstance(owner.modelProvider.get(), owner.view));

          case 1: // SportModel

          return (T) owner.injectModelMembers(SportModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(owner.appComponent.repositoryManager())));

          // Unreachable through initialize(), which only uses ids 0 and 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
