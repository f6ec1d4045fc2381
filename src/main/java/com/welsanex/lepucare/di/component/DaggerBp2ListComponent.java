/*
 * Supplies the BP2 list fragment with a BpmListPresenter. The Builder requires the list view and
 * the AppComponent, and build() hands both to the component. inject() places the presenter in the
 * presenter field the fragment inherits from BaseFragment. The presenter is created on the first
 * inject call from a new BpmListModel and the view, then held by DoubleCheck so later inject calls
 * on the same component return the same presenter.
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
import com.welsanex.lepucare.mvp.ui.fragment.Bp2ListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBp2ListComponent {
  public static Bp2ListComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Bp2ListComponent.Builder {
    public BpmListContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BpmListContract.View view) {
      // A null view throws NullPointerException here at once rather than failing later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Bp2ListComponent build() {
      // Throws IllegalStateException naming the missing type if view() or appComponent() was
      // skipped; the view is checked first.
      Preconditions.checkBuilderRequirement(view, BpmListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Bp2ListComponentImpl(appComponent, view);
    }
  }

  public static final class Bp2ListComponentImpl implements Bp2ListComponent {
    public final AppComponent appComponent;

    /**
     * Self-reference the SwitchingProvider uses to reach the view and the model and presenter
     * helpers.
     */
    public final Bp2ListComponentImpl bp2ListComponentImpl = this;

    public final BpmListContract.View view;

    public Provider<BpmListPresenter> presenterProvider;

    private Bp2ListComponentImpl(AppComponent appComponentParam, BpmListContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Runs after both fields are set, since the provider it creates will later read view and
      // appComponent.
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final BpmListModel getBpmListModel() {
      // Builds a new model from the repository manager, then injects Gson and the Application; it
      // is reached only through the cached presenter provider, so once per component.
      return injectBpmListModel(BpmListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponentParam, BpmListContract.View viewParam) {
      // Id 0 is the only branch SwitchingProvider has; DoubleCheck makes the presenter a single
      // instance per component.
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(bp2ListComponentImpl, 0));
    }

    @Override
    public void inject(Bp2ListFragment fragment) {
      injectBp2ListFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final BpmListModel injectBpmListModel(BpmListModel instance) {
      BpmListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BpmListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpmListPresenter injectBpmListPresenter(BpmListPresenter instance) {
      // Only the RxErrorHandler is set as a field; the constructor has already taken the model and
      // view.
      BpmListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Bp2ListFragment injectBp2ListFragment(Bp2ListFragment instance) {
      // The first get() creates the model and then the presenter; every later inject on this
      // component reuses that presenter.
      BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Bp2ListComponentImpl bp2ListComponentImpl;

      public final int switchingId;

      public SwitchingProvider(Bp2ListComponentImpl bp2ListComponentImpl, int switchingId) {
        this.bp2ListComponentImpl = bp2ListComponentImpl;
        this.switchingId = switchingId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id other than 0 throws AssertionError carrying the id, since no other provider is
        // created in initialize().
        switch (switchingId) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BpmListPresenter 
          return (T) bp2ListComponentImpl.injectBpmListPresenter(BpmListPresenter_Factory.newInstance(bp2ListComponentImpl.getBpmListModel(), bp2ListComponentImpl.view));

          default: throw new AssertionError(switchingId);
        }
      }
    }
  }
}
