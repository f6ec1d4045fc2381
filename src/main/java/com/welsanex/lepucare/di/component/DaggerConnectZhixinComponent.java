/*
 * Sets up ConnectZhixinActivity with two presenters through Dagger. A Builder gathers a
 * ConnectZhixin view, a Main view and an AppComponent, and the component implementation creates
 * four lazily built providers that dispatch through one SwitchingProvider keyed by id. Each
 * provider is wrapped in DoubleCheck, so the ConnectZhixin model and presenter and the Main model
 * and presenter are each built at most once per component. inject() hands the two presenters to
 * the activity. Presenters get their model from the matching provider, and then every object
 * receives its framework fields from the AppComponent via members injectors.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.ConnectZhixinContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.model.ConnectZhixinModel;
import com.welsanex.lepucare.mvp.model.ConnectZhixinModel_Factory;
import com.welsanex.lepucare.mvp.model.ConnectZhixinModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.MainModel;
import com.welsanex.lepucare.mvp.model.MainModel_Factory;
import com.welsanex.lepucare.mvp.model.MainModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ConnectZhixinPresenter;
import com.welsanex.lepucare.mvp.presenter.ConnectZhixinPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ConnectZhixinPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.ConnectZhixinActivity;
import com.welsanex.lepucare.mvp.ui.activity.ConnectZhixinActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerConnectZhixinComponent {
  /**
   * The returned builder needs all three inputs set before build().
   */
  public static ConnectZhixinComponent.Builder builder() {
    return new Builder();
  }

  public static final class ConnectZhixinComponentImpl implements ConnectZhixinComponent {
    /**
     * Passed to each SwitchingProvider so that get() can reach the stored views, the AppComponent
     * and the other providers. It is initialised before the constructor body runs.
     */
    public final ConnectZhixinComponentImpl connectZhixinComponentImpl = this;

    public Provider<ConnectZhixinPresenter> connectZhixinPresenterProvider;

    /**
     * Keeps one ConnectZhixinModel per component, and the presenter recipe (id 0) reads its model
     * from here rather than building one directly.
     */
    public Provider<ConnectZhixinModel> connectZhixinModelProvider;

    public Provider<MainModel> mainModelProvider;

    public Provider<MainPresenter> mainPresenterProvider;

    private ConnectZhixinComponentImpl(AppComponent appComponentParam,
        ConnectZhixinContract.View viewParam, MainContract.View viewParam2) {
      // Must be stored before any provider's get() runs, since the recipes read these fields from
      // this instance.
      this.appComponent = appComponentParam;
      this.connectView = viewParam;
      this.mainView = viewParam2;
      initialize(appComponentParam, viewParam, viewParam2);

    }

    /**
     * Creates the providers without building anything. Ids map as 0 ConnectZhixinPresenter, 1
     * ConnectZhixinModel, 2 MainPresenter and 3 MainModel, and they must stay in step with the
     * switch in SwitchingProvider.get().
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final ConnectZhixinContract.View viewParam, final MainContract.View viewParam2) {
      this.connectZhixinModelProvider = DoubleCheck.provider(new SwitchingProvider<>(connectZhixinComponentImpl, 1));
      this.connectZhixinPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(connectZhixinComponentImpl, 0));
      this.mainModelProvider = DoubleCheck.provider(new SwitchingProvider<>(connectZhixinComponentImpl, 3));
      this.mainPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(connectZhixinComponentImpl, 2));
    }

    @Override
    public void inject(ConnectZhixinActivity activity) {
      injectConnectZhixinActivity(activity);
    }

    /**
     * Called after the factory has run the model constructor with the repository manager. It sets
     * Gson and Application and returns the same object; a null from the AppComponent throws
     * NullPointerException.
     */
    @CanIgnoreReturnValue
    public final ConnectZhixinModel injectConnectZhixinModel(ConnectZhixinModel instance) {
      ConnectZhixinModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ConnectZhixinModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Sets the error handler, Application, image loader and app manager on a presenter that
     * already holds its model and view.
     */
    @CanIgnoreReturnValue
    public final ConnectZhixinPresenter injectConnectZhixinPresenter(ConnectZhixinPresenter instance) {
      ConnectZhixinPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ConnectZhixinPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ConnectZhixinPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ConnectZhixinPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Example of the first call: provider 0 asks provider 1 for the model, builds the
     * ConnectZhixin presenter with connectView, and stores it. Provider 2 then asks provider 3 for
     * MainModel and builds MainPresenter with mainView. A second inject() on the same component
     * receives the same two presenters.
     */
    @CanIgnoreReturnValue
    public final ConnectZhixinActivity injectConnectZhixinActivity(ConnectZhixinActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, connectZhixinPresenterProvider.get());
      ConnectZhixinActivity_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
      return instance;
    }

    /**
     * Same two-step setup as the ConnectZhixin model: the factory runs first, then the field
     * injection.
     */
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
     * A single Provider type covers all four bindings by id. The unchecked cast is correct only
     * while each id is paired with a field of the matching Provider type.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ConnectZhixinComponentImpl connectZhixinComponentImpl;

      public final int id;

      public SwitchingProvider(ConnectZhixinComponentImpl connectZhixinComponentImpl, int id) {
        this.connectZhixinComponentImpl = connectZhixinComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id with no case throws AssertionError with the id as its message.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.ConnectZhixinPresenter 
          // Taking the model from provider 1 means the presenter and any other reader of
          // connectZhixinModelProvider share one instance.
          return (T) connectZhixinComponentImpl.injectConnectZhixinPresenter(ConnectZhixinPresenter_Factory.newInstance(connectZhixinComponentImpl.connectZhixinModelProvider.get(), connectZhixinComponentImpl.connectView));

          case 1: // com.welsanex.lepucare.mvp.model.ConnectZhixinModel 
          return (T) connectZhixinComponentImpl.injectConnectZhixinModel(ConnectZhixinModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(connectZhixinComponentImpl.appComponent.repositoryManager())));

          case 2: // com.welsanex.lepucare.mvp.presenter.MainPresenter 
          // Reads MainModel through provider 3, so the memoized model is reused.
          return (T) connectZhixinComponentImpl.injectMainPresenter(MainPresenter_Factory.newInstance(connectZhixinComponentImpl.mainModelProvider.get(), connectZhixinComponentImpl.mainView));

          case 3: // com.welsanex.lepucare.mvp.model.MainModel 
          return (T) connectZhixinComponentImpl.injectMainModel(MainModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(connectZhixinComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Supplies the repository manager and the framework objects; it is queried each time a model
     * or presenter is built.
     */
    public final AppComponent appComponent;

    public final ConnectZhixinContract.View connectView;

    public final MainContract.View mainView;
  }

  /**
   * Setters throw NullPointerException on null and return this for chaining. A repeated call
   * overwrites the earlier value.
   */
  public static final class Builder implements ConnectZhixinComponent.Builder {
    public ConnectZhixinContract.View viewView;

    public MainContract.View mainView;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(ConnectZhixinContract.View view) {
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
    public ConnectZhixinComponent build() {
      // Throws IllegalStateException naming the type that was never set.
      Preconditions.checkBuilderRequirement(viewView, ConnectZhixinContract.View.class);
      Preconditions.checkBuilderRequirement(mainView, MainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ConnectZhixinComponentImpl(appComponent, viewView, mainView);
    }
  }
}
