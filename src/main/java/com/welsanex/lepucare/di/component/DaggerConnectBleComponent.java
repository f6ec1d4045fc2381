/*
 * Equips a ConnectBleActivity with two presenters, each backed by its own model. The Builder needs
 * three inputs: the ConnectBle view, the Main view and the AppComponent. ConnectBleComponentImpl
 * stores them and creates four memoizing providers, with ids 0–3 selecting branches in
 * SwitchingProvider. inject() first fetches the ConnectBle presenter into the base-class presenter
 * field, then the Main presenter into the activity's own field. Fetching each presenter builds its
 * model first from the repository manager. Every object is created at most once per component.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.ConnectBleContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.ConnectBleModel;
import com.welsanex.lepucare.mvp.model.ConnectBleModel_Factory;
import com.welsanex.lepucare.mvp.model.ConnectBleModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.MainModel;
import com.welsanex.lepucare.mvp.model.MainModel_Factory;
import com.welsanex.lepucare.mvp.model.MainModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ConnectBlePresenter;
import com.welsanex.lepucare.mvp.presenter.ConnectBlePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ConnectBlePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.ConnectBleActivity;
import com.welsanex.lepucare.mvp.ui.activity.ConnectBleActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerConnectBleComponent {
  public static ConnectBleComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements ConnectBleComponent.Builder {
    /**
     * Holds the value passed to view(); the setter name and the field name differ, but only this
     * field feeds the ConnectBle presenter.
     */
    public ConnectBleContract.View connectBleView;

    /**
     * Holds the value passed to mainView(); only the MainPresenter branch reads it.
     */
    public MainContract.View mainView;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(ConnectBleContract.View view) {
      this.connectBleView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder mainView(MainContract.View view) {
      // A null Main view throws immediately, so a caller that passes null learns it here rather
      // than when MainPresenter is built.
      this.mainView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ConnectBleComponent build() {
      // All three inputs are mandatory; skipping any setter makes build() fail instead of
      // producing a component with a null view or AppComponent.
      Preconditions.checkBuilderRequirement(connectBleView, ConnectBleContract.View.class);
      Preconditions.checkBuilderRequirement(mainView, MainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      // The argument order here must match the constructor: AppComponent first, then the
      // ConnectBle view, then the Main view.
      return new ConnectBleComponentImpl(appComponent, connectBleView, mainView);
    }
  }

  public static final class ConnectBleComponentImpl implements ConnectBleComponent {
    public final ConnectBleContract.View connectBleView;

    public final MainContract.View mainView;

    public final AppComponent appComponent;

    /**
     * The same object as this; each SwitchingProvider keeps it to read views and sibling providers
     * when get() runs.
     */
    public final ConnectBleComponentImpl self;

    public Provider<ConnectBleModel> connectBleModelProvider;

    public Provider<ConnectBlePresenter> connectBlePresenterProvider;

    public Provider<MainModel> mainModelProvider;

    public Provider<MainPresenter> mainPresenterProvider;

    private ConnectBleComponentImpl(AppComponent appComponentParam, ConnectBleContract.View connectBleViewParam,
        MainContract.View mainViewParam) {
      this.self = this;
      this.connectBleView = connectBleViewParam;
      this.appComponent = appComponentParam;
      this.mainView = mainViewParam;
      // Runs within the constructor, so all four providers exist before inject() can be reached.
      initialize(appComponentParam, connectBleViewParam, mainViewParam);
    }

    @CanIgnoreReturnValue
    public final ConnectBleModel injectConnectBleModel(ConnectBleModel instance) {
      // Each dependency passes through checkNotNullFromComponent, so a null from the AppComponent
      // fails here rather than leaving the model half set up.
      ConnectBleModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ConnectBleModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final ConnectBlePresenter injectConnectBlePresenter(ConnectBlePresenter instance) {
      ConnectBlePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ConnectBlePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ConnectBlePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ConnectBlePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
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
      // The same four app-level fields as the ConnectBle presenter, injected after construction,
      // so MainPresenter's constructor cannot rely on them.
      MainPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      MainPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      MainPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      MainPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final ConnectBleContract.View connectBleViewParam, final MainContract.View mainViewParam) {
      // Ids map as follows: 0 is the ConnectBle presenter, 1 its model, 2 the Main presenter and 3
      // its model. DoubleCheck makes each one a single cached instance for this component. Each
      // presenter branch reads its model provider only when called, so the order of these lines
      // has no effect.
      this.connectBleModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.connectBlePresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
      this.mainModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
      this.mainPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
    }

    @Override
    public void inject(ConnectBleActivity activity) {
      injectConnectBleActivity(activity);
    }

    @CanIgnoreReturnValue
    public final ConnectBleActivity injectConnectBleActivity(ConnectBleActivity instance) {
      // Fills the base-class presenter slot with the ConnectBle presenter; this get() also builds
      // the ConnectBle model (id 1) if it does not exist yet.
      BaseActivity_MembersInjector.injectMPresenter(instance, connectBlePresenterProvider.get());
      // The second presenter is for the Main contract and goes into a field declared on the
      // activity itself. Its get() builds MainModel (id 3) first. Swapping these two lines only
      // changes which pair is built first.
      ConnectBleActivity_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ConnectBleComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(ConnectBleComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.ConnectBlePresenter
          // Trace of the first inject(): id 0 calls connectBleModelProvider (id 1), which builds
          // and caches the model. The presenter is then created from that model and
          // connectBleView, and gets its app-level fields.
          return (T) componentImpl.injectConnectBlePresenter(ConnectBlePresenter_Factory.newInstance(componentImpl.connectBleModelProvider.get(), componentImpl.connectBleView));

          case 1: // com.welsanex.lepucare.mvp.model.ConnectBleModel
          return (T) componentImpl.injectConnectBleModel(ConnectBleModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          case 2: // com.welsanex.lepucare.mvp.presenter.MainPresenter
          // Mirrors case 0 for the Main pair. It pairs MainModel with mainView, never with
          // connectBleView, so the two presenters share no model or view.
          return (T) componentImpl.injectMainPresenter(MainPresenter_Factory.newInstance(componentImpl.mainModelProvider.get(), componentImpl.mainView));

          case 3: // com.welsanex.lepucare.mvp.model.MainModel
          // Makes its own call to repositoryManager() from the AppComponent, separate from the
          // ConnectBle model's call in case 1.
          return (T) componentImpl.injectMainModel(MainModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          // Only ids 0–3 are assigned in initialize(); any other value means broken wiring and
          // fails immediately.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
