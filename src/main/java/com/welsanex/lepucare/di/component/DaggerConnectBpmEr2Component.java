/*
 * Sets up the objects behind ConnectBpmEr2Activity with Dagger. A Builder collects a ConnectBpmEr2
 * view, a Main view and an AppComponent, and the component implementation turns them into a
 * ConnectBpmEr2Presenter and a MainPresenter that inject() places on the activity. Each presenter
 * is built lazily by a SwitchingProvider, which picks its recipe by an integer id. DoubleCheck
 * then keeps the first instance for the life of the component. Factories construct models from the
 * AppComponent's repository manager and presenters from a model plus a view, and members injectors
 * then fill in framework fields such as Gson, Application and the error handler.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.ConnectBpmEr2Contract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.ConnectBpmEr2Model;
import com.welsanex.lepucare.mvp.model.ConnectBpmEr2Model_Factory;
import com.welsanex.lepucare.mvp.model.ConnectBpmEr2Model_MembersInjector;
import com.welsanex.lepucare.mvp.model.MainModel;
import com.welsanex.lepucare.mvp.model.MainModel_Factory;
import com.welsanex.lepucare.mvp.model.MainModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ConnectBpmEr2Presenter;
import com.welsanex.lepucare.mvp.presenter.ConnectBpmEr2Presenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ConnectBpmEr2Presenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.ConnectBpmEr2Activity;
import com.welsanex.lepucare.mvp.ui.activity.ConnectBpmEr2Activity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerConnectBpmEr2Component {
  /**
   * Callers must set view, mainView and appComponent on the returned builder before build(), or
   * build() throws.
   */
  public static ConnectBpmEr2Component.Builder builder() {
    return new Builder();
  }

  public static final class ConnectBpmEr2ComponentImpl implements ConnectBpmEr2Component {
    /**
     * Self reference handed to every SwitchingProvider. As a field initializer it is set before
     * the constructor body runs, so it is ready when initialize() uses it.
     */
    public final ConnectBpmEr2ComponentImpl connectBpmEr2ComponentImpl = this;

    public Provider<ConnectBpmEr2Presenter> connectBpmEr2PresenterProvider;

    public Provider<MainModel> mainModelProvider;

    public Provider<MainPresenter> mainPresenterProvider;

    private ConnectBpmEr2ComponentImpl(AppComponent appComponentParam,
        ConnectBpmEr2Contract.View viewParam, MainContract.View viewParam2) {
      // These three fields are read directly by SwitchingProvider.get(), so they must be assigned
      // before any provider is asked for a value.
      this.appComponent = appComponentParam;
      this.connectView = viewParam;
      this.mainView = viewParam2;
      initialize(appComponentParam, viewParam, viewParam2);

    }

    /**
     * Builds a new model on every call and caches nothing itself. It is reached only from provider
     * id 0, whose DoubleCheck wrapper limits it to one call per component. It throws
     * NullPointerException if the AppComponent returns a null repository manager, Gson or
     * Application.
     */
    @SuppressWarnings("unchecked")
    public final ConnectBpmEr2Model connectBpmEr2Model() {
      return injectConnectBpmEr2Model(ConnectBpmEr2Model_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    /**
     * Only creates the providers; nothing is built until get() is called. The ids must match the
     * switch in SwitchingProvider.get(): 0 is ConnectBpmEr2Presenter, 1 is MainPresenter and 2 is
     * MainModel.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final ConnectBpmEr2Contract.View viewParam, final MainContract.View viewParam2) {
      this.connectBpmEr2PresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(connectBpmEr2ComponentImpl, 0));
      // MainPresenter (id 1) pulls its model through this field, so the memoized MainModel is the
      // one it receives.
      this.mainModelProvider = DoubleCheck.provider(new SwitchingProvider<>(connectBpmEr2ComponentImpl, 2));
      this.mainPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(connectBpmEr2ComponentImpl, 1));
    }

    @Override
    public void inject(ConnectBpmEr2Activity activity) {
      injectConnectBpmEr2Activity(activity);
    }

    /**
     * The factory has already done constructor injection, so this step only sets the Gson and
     * Application fields and returns the same instance.
     */
    @CanIgnoreReturnValue
    public final ConnectBpmEr2Model injectConnectBpmEr2Model(ConnectBpmEr2Model instance) {
      ConnectBpmEr2Model_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ConnectBpmEr2Model_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Runs after the factory has given the presenter its model and view. A null from any
     * AppComponent accessor throws NullPointerException here, before the presenter reaches the
     * activity.
     */
    @CanIgnoreReturnValue
    public final ConnectBpmEr2Presenter injectConnectBpmEr2Presenter(ConnectBpmEr2Presenter instance) {
      ConnectBpmEr2Presenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ConnectBpmEr2Presenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ConnectBpmEr2Presenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ConnectBpmEr2Presenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * On the first call, provider 0 builds a model and a presenter bound to connectView. Provider
     * 1 then fetches MainModel through id 2 and builds a MainPresenter with mainView. Later calls
     * on the same component reuse these cached objects.
     */
    @CanIgnoreReturnValue
    public final ConnectBpmEr2Activity injectConnectBpmEr2Activity(ConnectBpmEr2Activity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, connectBpmEr2PresenterProvider.get());
      ConnectBpmEr2Activity_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MainModel injectMainModel(MainModel instance) {
      MainModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      MainModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MainPresenter injectMainPresenter(MainPresenter instance) {
      MainPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      MainPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      MainPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      MainPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * A single Provider class serves several types by id. The unchecked cast to T holds only when
     * each instance is stored in a Provider field of the type its id builds.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ConnectBpmEr2ComponentImpl connectBpmEr2ComponentImpl;

      public final int id;

      public SwitchingProvider(ConnectBpmEr2ComponentImpl connectBpmEr2ComponentImpl, int id) {
        this.connectBpmEr2ComponentImpl = connectBpmEr2ComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id without a case throws AssertionError carrying that id.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.ConnectBpmEr2Presenter 
          return (T) connectBpmEr2ComponentImpl.injectConnectBpmEr2Presenter(ConnectBpmEr2Presenter_Factory.newInstance(connectBpmEr2ComponentImpl.connectBpmEr2Model(), connectBpmEr2ComponentImpl.connectView));

          case 1: // com.welsanex.lepucare.mvp.presenter.MainPresenter 
          return (T) connectBpmEr2ComponentImpl.injectMainPresenter(MainPresenter_Factory.newInstance(connectBpmEr2ComponentImpl.mainModelProvider.get(), connectBpmEr2ComponentImpl.mainView));

          case 2: // com.welsanex.lepucare.mvp.model.MainModel 
          return (T) connectBpmEr2ComponentImpl.injectMainModel(MainModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(connectBpmEr2ComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Source of the repository manager, Gson, Application, error handler, image loader and app
     * manager; it is queried anew on each model or presenter build.
     */
    public final AppComponent appComponent;

    public final ConnectBpmEr2Contract.View connectView;

    public final MainContract.View mainView;
  }

  /**
   * Each setter rejects null with NullPointerException and returns the builder for chaining.
   * Calling a setter twice keeps the last value.
   */
  public static final class Builder implements ConnectBpmEr2Component.Builder {
    public ConnectBpmEr2Contract.View viewView;

    public MainContract.View mainView;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(ConnectBpmEr2Contract.View view) {
      this.viewView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder mainView(MainContract.View mainView) {
      this.mainView = Preconditions.checkNotNull(mainView);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ConnectBpmEr2Component build() {
      // Throws IllegalStateException naming the missing type if any of the three values was never
      // set.
      Preconditions.checkBuilderRequirement(viewView, ConnectBpmEr2Contract.View.class);
      Preconditions.checkBuilderRequirement(mainView, MainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ConnectBpmEr2ComponentImpl(appComponent, viewView, mainView);
    }
  }
}
