/*
 * Wires the BLE binding screen with two independent presenter graphs, one for the binding contract
 * and one for the main contract, both injected into the same BleBfsBindJActivity. The builder
 * requires three inputs: the two views and the app component. Each presenter gets its own model,
 * built from the app component's repository manager and then given Gson and Application, plus its
 * own view. Four cached providers keep each model and each presenter to one instance per
 * component. The two graphs draw on the same app component for services but never share a model or
 * a view.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BleBfsBindJContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.BleBfsBindJModel;
import com.welsanex.lepucare.mvp.model.BleBfsBindJModel_Factory;
import com.welsanex.lepucare.mvp.model.BleBfsBindJModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.MainModel;
import com.welsanex.lepucare.mvp.model.MainModel_Factory;
import com.welsanex.lepucare.mvp.model.MainModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BleBfsBindJPresenter;
import com.welsanex.lepucare.mvp.presenter.BleBfsBindJPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BleBfsBindJPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BleBfsBindJActivity;
import com.welsanex.lepucare.mvp.ui.activity.BleBfsBindJActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBleBfsBindJComponent {
  public static BleBfsBindJComponent.Builder builder() {
    return new Builder();
  }

  private static final class BleBfsBindJComponentImpl implements BleBfsBindJComponent {
    private final AppComponent appComponent;

    private final BleBfsBindJContract.View view;

    /**
     * The second view, handed only to MainPresenter. The view field above goes only to
     * BleBfsBindJPresenter.
     */
    private final MainContract.View mainView;

    private final BleBfsBindJComponentImpl bleBfsBindJComponentImpl = this;

    private Provider<BleBfsBindJModel> modelProvider;

    private Provider<BleBfsBindJPresenter> presenterProvider;

    private Provider<MainModel> mainModelProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private BleBfsBindJComponentImpl(AppComponent appComponentParam,
        BleBfsBindJContract.View viewParam, MainContract.View mainViewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      this.mainView = mainViewParam;
      initialize(appComponentParam, viewParam, mainViewParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final BleBfsBindJContract.View viewParam, final MainContract.View mainViewParam) {
      // Ids 1 and 0 form the binding pair (model, presenter), and ids 3 and 2 form the main pair.
      // Each presenter case reads only its own model provider, so one model instance is never
      // given to both presenters.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BleBfsBindJModel>(bleBfsBindJComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BleBfsBindJPresenter>(bleBfsBindJComponentImpl, 0));
      this.mainModelProvider = DoubleCheck.provider(new SwitchingProvider<MainModel>(bleBfsBindJComponentImpl, 3));
      this.mainPresenterProvider = DoubleCheck.provider(new SwitchingProvider<MainPresenter>(bleBfsBindJComponentImpl, 2));
    }

    @CanIgnoreReturnValue
    private BleBfsBindJModel injectBleBfsBindJModel(BleBfsBindJModel instance) {
      BleBfsBindJModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BleBfsBindJModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * This method and injectMainPresenter take the same four services from the one app component.
     * The binding presenter receives them through set* methods, the main presenter through inject*
     * methods.
     */
    @CanIgnoreReturnValue
    private BleBfsBindJPresenter injectBleBfsBindJPresenter(BleBfsBindJPresenter instance) {
      BleBfsBindJPresenter_MembersInjector.setErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BleBfsBindJPresenter_MembersInjector.setApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BleBfsBindJPresenter_MembersInjector.setImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BleBfsBindJPresenter_MembersInjector.setAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    private MainModel injectMainModel(MainModel instance) {
      MainModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      MainModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    private MainPresenter injectMainPresenter(MainPresenter instance) {
      MainPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      MainPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      MainPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      MainPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    private BleBfsBindJActivity injectBleBfsBindJActivity(BleBfsBindJActivity instance) {
      // The binding presenter is resolved and stored first. If building the main graph then
      // throws, mPresenter has already been set on the activity.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      // This second presenter field is filled only by this component, with the MainPresenter built
      // from mainModelProvider and mainView.
      BleBfsBindJActivity_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(BleBfsBindJActivity ble) {
      injectBleBfsBindJActivity(ble);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final BleBfsBindJComponentImpl bleBfsBindJComponentImpl;

      private final int id;

      SwitchingProvider(BleBfsBindJComponentImpl bleBfsBindJComponentImpl, int id) {
        this.bleBfsBindJComponentImpl = bleBfsBindJComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BleBfsBindJPresenter
          // A first call to case 0 calls modelProvider.get (case 1), which creates
          // BleBfsBindJModel from the repository manager and sets its Gson and Application. That
          // model and view are then passed into the presenter. Case 2 does the same thing with
          // case 3 and mainView.
          return (T) bleBfsBindJComponentImpl.injectBleBfsBindJPresenter(BleBfsBindJPresenter_Factory.newInstance(bleBfsBindJComponentImpl.modelProvider.get(), bleBfsBindJComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.BleBfsBindJModel
          return (T) bleBfsBindJComponentImpl.injectBleBfsBindJModel(BleBfsBindJModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(bleBfsBindJComponentImpl.appComponent.repositoryManager())));

          case 2: // com.welsanex.lepucare.mvp.presenter.MainPresenter
          return (T) bleBfsBindJComponentImpl.injectMainPresenter(MainPresenter_Factory.newInstance(bleBfsBindJComponentImpl.mainModelProvider.get(), bleBfsBindJComponentImpl.mainView));

          case 3: // com.welsanex.lepucare.mvp.model.MainModel
          return (T) bleBfsBindJComponentImpl.injectMainModel(MainModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(bleBfsBindJComponentImpl.appComponent.repositoryManager())));

          // Reached only if initialize creates a provider with an id this switch does not handle.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Private, so callers reach it only through builder(), typed as BleBfsBindJComponent.Builder.
   */
  private static final class Builder implements BleBfsBindJComponent.Builder {
    private BleBfsBindJContract.View view;

    private MainContract.View mainView;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder bleBfsBindJView(BleBfsBindJContract.View view) {
      // A null argument to any setter throws NullPointerException immediately, instead of leaving
      // the field unset.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder mainView(MainContract.View view) {
      this.mainView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BleBfsBindJComponent build() {
      // All three inputs are required. They are checked in this order, and the first missing one
      // throws IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(view, BleBfsBindJContract.View.class);
      Preconditions.checkBuilderRequirement(mainView, MainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BleBfsBindJComponentImpl(appComponent, view, mainView);
    }
  }
}
