/*
 * Builds a presenter and its model for a fragment from an app-wide component and a view, then
 * hands the presenter to the fragment. A caller gets a builder, supplies both the app component
 * and the view, calls build(), and then calls inject with the fragment. The built component keeps
 * one lazily created model and one lazily created presenter. The presenter is assembled from that
 * model plus the view, and then receives app-level services as fields. Both objects come from a
 * single provider class that chooses what to build by a numeric id.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.LifeContract;
import com.welsanex.lepucare.mvp.model.LifeModel;
import com.welsanex.lepucare.mvp.model.LifeModel_Factory;
import com.welsanex.lepucare.mvp.model.LifeModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.LifePresenter;
import com.welsanex.lepucare.mvp.presenter.LifePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.LifePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.LifeFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerLifeComponent {
  /**
   * Each call returns a fresh builder, so two builds never share partly set state.
   */
  public static LifeComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements LifeComponent.Builder {
    public AppComponent appComponent;

    public LifeContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Assigning overwrites any earlier value, so calling this setter twice keeps only the last
      // argument.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LifeContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LifeComponent build() {
      // build() fails if either dependency was never supplied; the view is checked first, so when
      // both are missing the error names the view type.
      Preconditions.checkBuilderRequirement(view, LifeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new LifeComponentImpl(appComponent, view);
    }
  }

  /**
   * Holds the app component and the view for its whole life and owns the two cached providers; all
   * construction goes through them, so one component object yields at most one model and one
   * presenter.
   */
  public static final class LifeComponentImpl implements LifeComponent {
    public Provider<LifeModel> modelProvider;

    public Provider<LifePresenter> presenterProvider;

    /**
     * Self-reference handed to the providers; as a field initializer it is set before the
     * constructor body runs, so it is non-null by the time initialize uses it.
     */
    public final LifeComponentImpl lifeComponentImpl = this;

    public final AppComponent appComponent;

    public final LifeContract.View view;

    private LifeComponentImpl(AppComponent appComponent, LifeContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      // The providers created here read appComponent and view from this object only when first
      // asked for a value, not during initialize itself.
      initialize(appComponent, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final LifeContract.View viewParam) {
      // DoubleCheck caches the first result, so id 1 builds the model once and every later get()
      // returns that same model; the presenter provider reads modelProvider only inside its own
      // get(), after both fields are assigned.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(lifeComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(lifeComponentImpl, 0));
    }

    @Override
    public void inject(LifeFragment fragment) {
      injectLifeFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final LifeFragment injectLifeFragment(LifeFragment instance) {
      // The first call builds the model and then the presenter; injecting a second fragment
      // through the same component gives it that same presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Used by the provider's id 0 branch right after the presenter's constructor has received the
     * model and view, so these values are added on top of an already constructed object.
     */
    @CanIgnoreReturnValue
    public final LifePresenter injectLifePresenter(LifePresenter instance) {
      // Each app-level dependency goes through Preconditions.checkNotNullFromComponent, so a null from the app component
      // fails at presenter creation instead of later inside the presenter.
      LifePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      LifePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      LifePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      LifePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Used by the provider's id 1 branch after the model is constructed from the repository
     * manager; Gson is set first, then the application.
     */
    @CanIgnoreReturnValue
    public final LifeModel injectLifeModel(LifeModel instance) {
      LifeModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      LifeModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Maps an id to one object to build: 0 for the presenter, 1 for the model. The id fixed at
     * creation decides every get() result, and the cast to T is unchecked, so a provider must sit
     * only where its id's type is expected.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final LifeComponentImpl lifeComponentImpl;

      public final int id;

      public SwitchingProvider(LifeComponentImpl lifeComponentImpl, int id) {
        this.lifeComponentImpl = lifeComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.LifePresenter
          // Going through modelProvider gives the presenter the component's cached model; for
          // example, a first presenterProvider.get() runs this line, which triggers case 1 once,
          // and a later modelProvider.get() returns that same model.
          return (T) lifeComponentImpl.injectLifePresenter(LifePresenter_Factory.newInstance(lifeComponentImpl.modelProvider.get(), lifeComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.LifeModel
          // The model is built from the app component's repositoryManager() value, then receives Gson and the
          // application as fields.
          return (T) lifeComponentImpl.injectLifeModel(LifeModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(lifeComponentImpl.appComponent.repositoryManager())));

          // initialize creates providers with ids 0 and 1 only, so reaching this branch means a
          // provider was made with some other id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
