/*
 * Supplies MarkDataListActivity with its presenter. The Builder takes the screen's view and the
 * app-wide AppComponent, and build() creates a component whose inject call fills the activity. The
 * presenter and its model are each created on first request and then cached for that component
 * instance through DoubleCheck-wrapped SwitchingProviders. Building the presenter pulls the model
 * first, then fills the presenter's error handler, application, image loader and app manager from
 * AppComponent. The model receives Gson and the application in the same way.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.MarkDataContract;
import com.welsanex.lepucare.mvp.contract.MarkDataContract;
import com.welsanex.lepucare.mvp.model.MarkModel;
import com.welsanex.lepucare.mvp.model.MarkModel_Factory;
import com.welsanex.lepucare.mvp.model.MarkModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MarkDataPresent;
import com.welsanex.lepucare.mvp.presenter.MarkDataPresent_Factory;
import com.welsanex.lepucare.mvp.presenter.MarkDataPresent_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.MarkDataListActivity;
import com.welsanex.lepucare.mvp.ui.activity.MarkDataListActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMarkListComponent {
  // Each call returns a fresh Builder, and each component built from one has its own cached
  // presenter and model, so nothing is shared between two built components.
  public static MarkListComponent.Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder implements MarkListComponent.Builder {
    public MarkDataContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(MarkDataContract.View view) {
      // Null is rejected at once, so a missing view fails at the call that passed it rather than
      // later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MarkListComponent build() {
      // Both inputs are mandatory. If either setter was never called, build() throws instead of
      // producing a component that holds a null dependency.
      Preconditions.checkBuilderRequirement(view, MarkDataContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MarkListComponentImpl(appComponent, view);
    }
  }

  public static final class MarkListComponentImpl implements MarkListComponent {
    public final AppComponent appComponent;

    public final MarkDataContract.View view;

    /**
     * Alias of this that is handed to the SwitchingProviders so they can reach this component's
     * providers, view and AppComponent.
     */
    public final MarkListComponentImpl self = this;

    public Provider<MarkModel> modelProvider;

    public Provider<MarkDataPresent> presenterProvider;

    private MarkListComponentImpl(AppComponent appComponentParam,
        MarkDataContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final MarkDataContract.View viewParam) {
      // Provider id 1 builds the model and id 0 the presenter. DoubleCheck memoizes each, so
      // repeated get() calls return one object per component. The presenter case reads
      // modelProvider only when get() runs, so both fields just need to be assigned before inject
      // is called, which the constructor guarantees.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(MarkDataListActivity activity) {
      injectMarkDataListActivity(activity);
    }

    @CanIgnoreReturnValue
    public final MarkDataPresent injectMarkDataPresent(MarkDataPresent instance) {
      // Fields are filled after construction. checkNotNullFromComponent throws if AppComponent
      // returns null for any of these bindings.
      MarkDataPresent_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      MarkDataPresent_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      MarkDataPresent_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      MarkDataPresent_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MarkDataListActivity injectMarkDataListActivity(MarkDataListActivity instance) {
      // get() is called twice, but DoubleCheck returns the cached instance on the second call, so
      // mPresenter and the activity's MarkDataPresent field refer to the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      MarkDataListActivity_MembersInjector.injectMarkDataPresent(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MarkModel injectMarkModel(MarkModel instance) {
      MarkModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      MarkModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final MarkListComponentImpl component;

      public final int id;

      public SwitchingProvider(MarkListComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.MarkDataPresent
          // Resolves the cached model, creating it on first use, and casts it to the contract
          // model type the factory takes. It then pairs the model with the builder's view before
          // member injection.
          return (T) component.injectMarkDataPresent(MarkDataPresent_Factory.newInstance((MarkDataContract.Model) component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.MarkModel
          return (T) component.injectMarkModel(MarkModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // initialize creates providers with ids 0 and 1 only, so any other id indicates a
          // mis-wired provider.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
