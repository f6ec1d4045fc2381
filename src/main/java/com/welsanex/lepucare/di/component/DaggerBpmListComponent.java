/*
 * Wires a BpmListFragment to its presenter. The Builder requires an AppComponent and a view, and
 * build() creates BpmListComponentImpl, which sets up a single DoubleCheck-cached presenter
 * provider. On the first inject, that provider builds a list model (factory, then gson and
 * application), passes it with the view to the presenter factory, and sets the error handler.
 * Later injections by the same component reuse that presenter, and with it the one model.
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
import com.welsanex.lepucare.mvp.ui.fragment.BpmListFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerBpmListComponent {
  public static BpmListComponent.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Setters reject null through checkNotNull and return the Builder; calling one twice keeps the
   * last value.
   */
  public static final class Builder implements BpmListComponent.Builder {
    public AppComponent appComponent;

    public BpmListContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent builder) {
      this.appComponent = Preconditions.checkNotNull(builder);
      return this;
    }

    @Override
    public Builder view(BpmListContract.View builder) {
      this.view = Preconditions.checkNotNull(builder);
      return this;
    }

    @Override
    public BpmListComponent build() {
      // The view is checked before appComponent, so when both are missing the failure names the
      // view type.
      Preconditions.checkBuilderRequirement(view, BpmListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BpmListComponentImpl(appComponent, view);
    }
  }

  public static final class BpmListComponentImpl implements BpmListComponent {
    /**
     * The field initializer runs ahead of the constructor body, so self is set before initialize
     * uses it.
     */
    public final BpmListComponentImpl self = this;

    public Provider<BpmListPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final BpmListContract.View view;

    private BpmListComponentImpl(AppComponent appComponentParam, BpmListContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    /**
     * Creates a new model and then sets gson and application on it. It is called only from
     * SwitchingProvider branch 0, whose result DoubleCheck caches, so one model is built per
     * component.
     */
    public final BpmListModel newListModel() {
      return injectListModelMembers(BpmListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    public final void initialize(AppComponent appComponentParam, final BpmListContract.View viewParam) {
      // With DoubleCheck, the first get() builds the presenter and every later get() returns the
      // same instance.
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BpmListPresenter>(self, 0));
    }

    @Override
    public void inject(BpmListFragment fragment) {
      injectFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final BpmListModel injectListModelMembers(BpmListModel instance) {
      BpmListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BpmListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpmListFragment injectFragment(BpmListFragment instance) {
      // Only the presenter field is set; it is created on the first inject and shared by later
      // ones.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpmListPresenter injectPresenterMembers(BpmListPresenter instance) {
      // Only the error handler is injected, after the factory has finished constructing the
      // presenter.
      BpmListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BpmListComponentImpl component;

      public final int id;

      public SwitchingProvider(BpmListComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 builds the presenter from a fresh list model and the stored view, then injects its
        // error handler. Any other id throws AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BpmListPresenter 
          return (T) component.injectPresenterMembers(
              BpmListPresenter_Factory.newInstance(component.newListModel(), component.view));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
