/*
 * Wires a BpmEr2DashboardFragment to two presenters, one for the dashboard view and one for the
 * list view. The Builder requires an AppComponent and both views, and build() creates
 * BpmEr2DashboardComponentImpl. On inject, the dashboard presenter and its model are made fresh
 * through plain constructors. The list presenter comes from a DoubleCheck-cached provider that, on
 * first use, builds a list model, passes it with the list view to the presenter factory, and then
 * sets the presenter's error handler. As a result, each inject gets a new dashboard presenter but
 * the same list presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.BpmEr2DashboardContract;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.model.BpmEr2DashboardModel;
import com.welsanex.lepucare.mvp.model.BpmListModel;
import com.welsanex.lepucare.mvp.model.BpmListModel_Factory;
import com.welsanex.lepucare.mvp.model.BpmListModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BpmEr2DashboardPresenter;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.BpmEr2DashboardFragment;
import com.welsanex.lepucare.mvp.ui.fragment.BpmEr2DashboardFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerBpmEr2DashboardComponent {
  public static BpmEr2DashboardComponent.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each setter rejects null through checkNotNull; view stores the dashboard view and bpmListView
   * the list view, and a repeated call replaces the earlier value.
   */
  public static final class Builder implements BpmEr2DashboardComponent.Builder {
    public AppComponent appComponent;

    public BpmEr2DashboardContract.View dashboardView;

    public BpmListContract.View listView;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent builder) {
      this.appComponent = Preconditions.checkNotNull(builder);
      return this;
    }

    @Override
    public Builder view(BpmEr2DashboardContract.View builder) {
      this.dashboardView = Preconditions.checkNotNull(builder);
      return this;
    }

    @Override
    public Builder bpmListView(BpmListContract.View builder) {
      this.listView = Preconditions.checkNotNull(builder);
      return this;
    }

    @Override
    public BpmEr2DashboardComponent build() {
      // All three values are required and checked in this order: dashboard view, list view, then
      // appComponent. The first missing one is the one reported.
      Preconditions.checkBuilderRequirement(dashboardView, BpmEr2DashboardContract.View.class);
      Preconditions.checkBuilderRequirement(listView, BpmListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BpmEr2DashboardComponentImpl(appComponent, dashboardView, listView);
    }
  }

  public static final class BpmEr2DashboardComponentImpl implements BpmEr2DashboardComponent {
    /**
     * Initialized before the constructor body, so it is non-null when initialize passes it to
     * SwitchingProvider.
     */
    public final BpmEr2DashboardComponentImpl self = this;

    /**
     * Holds the cached list presenter. No provider exists for the dashboard presenter, which is
     * rebuilt each time.
     */
    public Provider<BpmListPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final BpmEr2DashboardContract.View dashboardView;

    public final BpmListContract.View listView;

    private BpmEr2DashboardComponentImpl(AppComponent appComponentParam,
        BpmEr2DashboardContract.View dashboardViewParam, BpmListContract.View listViewParam) {
      this.appComponent = appComponentParam;
      this.dashboardView = dashboardViewParam;
      this.listView = listViewParam;
      initialize(appComponentParam, dashboardViewParam, listViewParam);
    }

    /**
     * Builds a new list model and then sets its gson and application fields. Its only caller is
     * branch 0 of SwitchingProvider, whose result is cached, so in practice one list model exists
     * per component.
     */
    public final BpmListModel newListModel() {
      return injectListModelMembers(BpmListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    /**
     * The dashboard model is made by its constructor and gets no field injection, unlike the list
     * model.
     */
    public final BpmEr2DashboardModel newDashboardModel() {
      return new BpmEr2DashboardModel(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager()));
    }

    /**
     * Each call makes a new model and a new presenter; nothing here is cached.
     */
    public final BpmEr2DashboardPresenter newDashboardPresenter() {
      return new BpmEr2DashboardPresenter(newDashboardModel(), dashboardView);
    }

    public final void initialize(AppComponent appComponentParam, final BpmEr2DashboardContract.View dashboardViewParam,
        final BpmListContract.View listViewParam) {
      // DoubleCheck makes the first get() build the list presenter and every later get() return
      // it.
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BpmListPresenter>(self, 0));
    }

    @Override
    public void inject(BpmEr2DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final BpmListModel injectListModelMembers(BpmListModel instance) {
      BpmListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BpmListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpmEr2DashboardFragment injectDashboardFragment(BpmEr2DashboardFragment instance) {
      // The dashboard presenter is built first and the cached list presenter second. Injecting the
      // same fragment twice therefore replaces the dashboard presenter with a new one but supplies
      // the same list presenter again.
      BaseFragment_MembersInjector.injectMPresenter(instance, newDashboardPresenter());
      BpmEr2DashboardFragment_MembersInjector.injectBpmListPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpmListPresenter injectListPresenterMembers(BpmListPresenter instance) {
      // The list presenter receives only the error handler, set after its factory has constructed
      // it.
      BpmListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BpmEr2DashboardComponentImpl component;

      public final int id;

      public SwitchingProvider(BpmEr2DashboardComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is handled: a fresh list model and the list view go to the factory, then the
        // error handler is injected. Any other id throws AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BpmListPresenter 
          return (T) component.injectListPresenterMembers(
              BpmListPresenter_Factory.newInstance(component.newListModel(), component.listView));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
