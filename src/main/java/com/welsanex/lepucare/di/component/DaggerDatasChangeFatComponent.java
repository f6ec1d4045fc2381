/*
 * Sets up DatasChangeFatFragment with its presenter through Dagger. A Builder takes a view and an
 * AppComponent, and the component implementation holds two DoubleCheck-wrapped SwitchingProviders,
 * one for the presenter and one for the model it needs. inject() places the presenter on the
 * fragment, which triggers the lazy chain that builds the model and then the presenter, each only
 * once per component.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.DatasChangeFatContract;
import com.welsanex.lepucare.mvp.model.DatasChangeFatModel;
import com.welsanex.lepucare.mvp.model.DatasChangeFatModel_Factory;
import com.welsanex.lepucare.mvp.model.DatasChangeFatModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.DatasChangeFatPresenter;
import com.welsanex.lepucare.mvp.presenter.DatasChangeFatPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.DatasChangeFatPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.DatasChangeFatFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerDatasChangeFatComponent {
  /**
   * Both the view and the AppComponent must be set on the returned builder before build().
   */
  public static DatasChangeFatComponent.Builder builder() {
    return new Builder();
  }

  public static final class DatasChangeFatComponentImpl implements DatasChangeFatComponent {
    /**
     * Self reference given to the SwitchingProviders, available before the constructor body runs.
     */
    public final DatasChangeFatComponentImpl datasChangeFatComponentImpl = this;

    /**
     * Holds the single presenter per component; the fragment's presenter field is filled from
     * here.
     */
    public Provider<DatasChangeFatPresenter> presenterProvider;

    public Provider<DatasChangeFatModel> modelProvider;

    private DatasChangeFatComponentImpl(AppComponent appComponentParam,
        DatasChangeFatContract.View viewParam) {
      // Assigned before initialize() and before any get(), because the provider recipes read
      // appComponent and view from this instance.
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);

    }

    /**
     * Nothing is built here. Id 0 builds the presenter and id 1 the model, matching the switch in
     * SwitchingProvider.get().
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final DatasChangeFatContract.View viewParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(datasChangeFatComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(datasChangeFatComponentImpl, 0));
    }

    @Override
    public void inject(DatasChangeFatFragment fragment) {
      injectDatasChangeFatFragment(fragment);
    }

    /**
     * The factory has already passed the repository manager to the constructor. This step sets
     * Gson and Application and throws NullPointerException if the AppComponent returns null for
     * either.
     */
    @CanIgnoreReturnValue
    public final DatasChangeFatModel injectDatasChangeFatModel(DatasChangeFatModel instance) {
      DatasChangeFatModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      DatasChangeFatModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Fills four framework fields on a presenter that already has its model and view from the
     * factory.
     */
    @CanIgnoreReturnValue
    public final DatasChangeFatPresenter injectDatasChangeFatPresenter(DatasChangeFatPresenter instance) {
      DatasChangeFatPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      DatasChangeFatPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      DatasChangeFatPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      DatasChangeFatPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Only the base fragment's presenter is set. The first call builds model id 1 and then
     * presenter id 0, and later calls reuse the cached presenter.
     */
    @CanIgnoreReturnValue
    public final DatasChangeFatFragment injectDatasChangeFatFragment(DatasChangeFatFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * One provider class serves both bindings by id. The unchecked cast holds only while each id
     * is stored in a field of the matching Provider type.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DatasChangeFatComponentImpl datasChangeFatComponentImpl;

      public final int id;

      public SwitchingProvider(DatasChangeFatComponentImpl datasChangeFatComponentImpl, int id) {
        this.datasChangeFatComponentImpl = datasChangeFatComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.DatasChangeFatPresenter 
          // The model comes from modelProvider, so the presenter receives the memoized model
          // rather than a fresh one.
          return (T) datasChangeFatComponentImpl.injectDatasChangeFatPresenter(DatasChangeFatPresenter_Factory.newInstance(datasChangeFatComponentImpl.modelProvider.get(), datasChangeFatComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.DatasChangeFatModel 
          return (T) datasChangeFatComponentImpl.injectDatasChangeFatModel(DatasChangeFatModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(datasChangeFatComponentImpl.appComponent.repositoryManager())));

          // Unknown ids throw AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }

    public final AppComponent appComponent;

    public final DatasChangeFatContract.View view;
  }

  /**
   * Each setter throws NullPointerException on null and returns the builder. Setting a value twice
   * keeps the latest.
   */
  public static final class Builder implements DatasChangeFatComponent.Builder {
    public DatasChangeFatContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(DatasChangeFatContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DatasChangeFatComponent build() {
      // Throws IllegalStateException naming the type if the view or the AppComponent was never
      // set.
      Preconditions.checkBuilderRequirement(view, DatasChangeFatContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DatasChangeFatComponentImpl(appComponent, view);
    }
  }
}
