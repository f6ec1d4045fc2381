/*
 * Supplies the BP2A dashboard fragment with two presenters, one for the dashboard and one for the
 * reading list. The Builder needs a dashboard view, a list view and the AppComponent before
 * build() succeeds. On injection, the fragment's base presenter field gets a dashboard presenter
 * that is built new on every inject call with its own new dashboard model. The list presenter
 * comes from a DoubleCheck provider and is made at most once per component. Both models take the
 * AppComponent's repository manager, but only the list model is also given Gson and the
 * Application.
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
import com.welsanex.lepucare.mvp.ui.fragment.BpmBp2ADashboardFragment;
import com.welsanex.lepucare.mvp.ui.fragment.BpmBp2ADashboardFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBp2AEr2DashboardComponent {
  public static Bp2AEr2DashboardComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Bp2AEr2DashboardComponent.Builder {
    public BpmEr2DashboardContract.View dashboardView;

    public BpmListContract.View listView;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder dashboardView(BpmEr2DashboardContract.View dashboardView) {
      // Dagger's checkNotNull throws NullPointerException right away on a null view.
      this.dashboardView = Preconditions.checkNotNull(dashboardView);
      return this;
    }

    @Override
    public Builder listView(BpmListContract.View listView) {
      this.listView = Preconditions.checkNotNull(listView);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Bp2AEr2DashboardComponent build() {
      // All three inputs are required; a missing one throws IllegalStateException naming its type,
      // checked in order dashboard view, list view, AppComponent.
      Preconditions.checkBuilderRequirement(dashboardView, BpmEr2DashboardContract.View.class);
      Preconditions.checkBuilderRequirement(listView, BpmListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Bp2AEr2DashboardComponentImpl(appComponent, dashboardView, listView);
    }
  }

  public static final class Bp2AEr2DashboardComponentImpl implements Bp2AEr2DashboardComponent {
    public final AppComponent appComponent;

    /**
     * Self-reference given to the SwitchingProvider so it can reach listView and the list helper
     * methods.
     */
    public final Bp2AEr2DashboardComponentImpl bp2AEr2DashboardComponentImpl = this;

    public final BpmEr2DashboardContract.View dashboardView;

    public final BpmListContract.View listView;

    public Provider<BpmListPresenter> presenterProvider;

    private Bp2AEr2DashboardComponentImpl(AppComponent appComponentParam,
        BpmEr2DashboardContract.View dashboardViewParam,
        BpmListContract.View listViewParam) {
      this.appComponent = appComponentParam;
      this.dashboardView = dashboardViewParam;
      this.listView = listViewParam;
      initialize(appComponentParam, dashboardViewParam, listViewParam);
    }

    @SuppressWarnings("unchecked")
    public final BpmEr2DashboardModel getBpmEr2DashboardModel() {
      // Made directly with the repository manager and no field injection; every call returns a new
      // model.
      return new BpmEr2DashboardModel(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager()));
    }

    @SuppressWarnings("unchecked")
    public final BpmListModel getBpmListModel() {
      // Every call builds a new list model and injects Gson and the Application. In this class it
      // is reached only through SwitchingProvider case 0, whose result DoubleCheck caches, so a
      // component makes at most one list model.
      return injectBpmListModel(BpmListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    @SuppressWarnings("unchecked")
    public final BpmEr2DashboardPresenter getBpmEr2DashboardPresenter() {
      // Has no cache: each call builds a new model and presenter, so injecting twice with one
      // component yields two different dashboard presenters.
      return new BpmEr2DashboardPresenter(getBpmEr2DashboardModel(), dashboardView);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponentParam,
        BpmEr2DashboardContract.View dashboardViewParam, BpmListContract.View listViewParam) {
      // Only the list presenter gets a cached provider; the dashboard presenter is built on demand
      // by getBpmEr2DashboardPresenter().
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(bp2AEr2DashboardComponentImpl, 0));
    }

    @Override
    public void inject(BpmBp2ADashboardFragment fragment) {
      injectBpmBp2ADashboardFragment(fragment);
    }

    @CanIgnoreReturnValue
    public final BpmBp2ADashboardFragment injectBpmBp2ADashboardFragment(
        BpmBp2ADashboardFragment instance) {
      // The dashboard presenter goes into the presenter field inherited from BaseFragment and is
      // created first; the list presenter goes into the fragment's own field and is reused on
      // later inject calls.
      BaseFragment_MembersInjector.injectPresenter(instance, getBpmEr2DashboardPresenter());
      BpmBp2ADashboardFragment_MembersInjector.injectBpmListPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpmListModel injectBpmListModel(BpmListModel instance) {
      BpmListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BpmListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpmListPresenter injectBpmListPresenter(BpmListPresenter instance) {
      // Only the RxErrorHandler is set as a field; the model and list view arrive through the
      // constructor.
      BpmListPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Bp2AEr2DashboardComponentImpl bp2AEr2DashboardComponentImpl;

      public final int switchingId;

      public SwitchingProvider(Bp2AEr2DashboardComponentImpl bp2AEr2DashboardComponentImpl,
          int switchingId) {
        this.bp2AEr2DashboardComponentImpl = bp2AEr2DashboardComponentImpl;
        this.switchingId = switchingId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (switchingId) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BpmListPresenter 
          // The list presenter is paired with listView, not dashboardView, and receives a new list
          // model from getBpmListModel(); DoubleCheck keeps the result, so this branch runs once
          // per component.
          return (T) bp2AEr2DashboardComponentImpl.injectBpmListPresenter(BpmListPresenter_Factory.newInstance(bp2AEr2DashboardComponentImpl.getBpmListModel(), bp2AEr2DashboardComponentImpl.listView));

          // Only id 0 is created by initialize(); any other id throws AssertionError with that id.
          default: throw new AssertionError(switchingId);
        }
      }
    }
  }
}
