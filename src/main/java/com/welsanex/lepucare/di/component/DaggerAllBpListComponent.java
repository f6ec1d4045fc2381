/*
 * Wires up AllBpListFragment from a BpmListContract.View and the shared AppComponent, both of
 * which the Builder requires. Only the presenter has a DoubleCheck provider. The BpmListModel has
 * no provider of its own and is made by createModel() at the moment the presenter is first built.
 * Calling inject(fragment) runs the whole chain: the repository manager goes into a new model,
 * gson and application are injected into it, the model and view go into the presenter, the error
 * handler is injected into the presenter, and the presenter is set on the fragment.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.model.BpmListModel;
import com.welsanex.lepucare.mvp.model.BpmListModel_Factory;
import com.welsanex.lepucare.mvp.model.BpmListModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.AllBpListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerAllBpListComponent {
  public static AllBpListComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements AllBpListComponent.Builder {
    public BpmListContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BpmListContract.View view) {
      // Null is rejected here with a NullPointerException instead of being stored.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AllBpListComponent build() {
      // build() throws IllegalStateException unless both view(...) and appComponent(...) were
      // called first.
      Preconditions.checkBuilderRequirement(view, BpmListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AllBpListComponentImpl(appComponent, view);
    }
  }

  public static final class AllBpListComponentImpl implements AllBpListComponent {
    public final AllBpListComponentImpl self = this;

    public Provider<BpmListPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final BpmListContract.View view;

    private AllBpListComponentImpl(AppComponent appComponent, BpmListContract.View viewParam) {

      this.appComponent = appComponent;
      this.view = viewParam;
      initialize(appComponent, viewParam);

    }


    @SuppressWarnings("unchecked")
    @CanIgnoreReturnValue
    public final BpmListPresenter injectPresenter(BpmListPresenter instance) {
      // This presenter receives only the error handler, while the other presenters in this package
      // also get application, image loader and app manager.
      BpmListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      return instance;
    }

    /**
     * Each call makes a new model. It is called only from the cached presenter branch, so one
     * component ends up with one model.
     */
    public final BpmListModel createModel() {
      return injectModel(BpmListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    @CanIgnoreReturnValue
    public final BpmListModel injectModel(BpmListModel instance) {
      BpmListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BpmListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final BpmListContract.View viewParam) {
      // Id 0 is the only id used, so the presenter is the single case handled in
      // SwitchingProvider.get().
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BpmListPresenter>(self, 0));
    }

    @Override
    public void inject(AllBpListFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final AllBpListFragment injectFragment(AllBpListFragment instance) {
      // The first call builds and caches the presenter, and later injections through the same
      // component reuse it.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AllBpListComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(AllBpListComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BpmListPresenter 
          // Builds a new model on the spot, constructs the presenter with it and the stored view,
          // then injects the error handler.
          return (T) componentImpl.injectPresenter(BpmListPresenter_Factory.newInstance(componentImpl.createModel(), componentImpl.view));

          // No id other than 0 is ever created, so reaching this line means a provider was built
          // with a wrong id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
