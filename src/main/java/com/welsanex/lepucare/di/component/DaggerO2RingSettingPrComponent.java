/*
 * Assembles the presenter for the O2Ring PR setting activity from a view and an AppComponent set
 * on the Builder. build() refuses to proceed unless both are present and then creates a component
 * with two providers that build lazily and at most once. Id 1 constructs the model and gives it
 * Gson and Application. Id 0 constructs the presenter from the cached model and the stored view
 * and injects error handler, Application, image loader and app manager. inject() places that
 * presenter in the activity via BaseActivity_MembersInjector.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.O2RingSettingPrContract.View;
import com.welsanex.lepucare.mvp.contract.O2RingSettingPrContract;
import com.welsanex.lepucare.mvp.model.O2RingSettingPrModel;
import com.welsanex.lepucare.mvp.model.O2RingSettingPrModel_Factory;
import com.welsanex.lepucare.mvp.model.O2RingSettingPrModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.O2RingSettingPrPresenter;
import com.welsanex.lepucare.mvp.presenter.O2RingSettingPrPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.O2RingSettingPrPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingPrActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerO2RingSettingPrComponent {
  /**
   * Hands out a fresh Builder through the component's Builder interface. Nothing is set until
   * view() and appComponent() are called.
   */
  public static O2RingSettingPrComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements O2RingSettingPrComponent.Builder {
    public O2RingSettingPrContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(O2RingSettingPrContract.View view) {
      // Rejects a null view at once with a NullPointerException. The last non-null value wins.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public O2RingSettingPrComponent build() {
      // Checks the view first, then appComponent. The first one missing triggers an
      // IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(view, O2RingSettingPrContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new O2RingSettingPrComponentImpl(appComponent, view);
    }
  }

  public static final class O2RingSettingPrComponentImpl implements O2RingSettingPrComponent {
    /**
     * Passed to each SwitchingProvider so get() can later read the providers, the view and the
     * inject methods.
     */
    public final O2RingSettingPrComponentImpl o2RingSettingPrComponentImpl = this;

    public Provider<O2RingSettingPrModel> modelProvider;

    public Provider<O2RingSettingPrPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final O2RingSettingPrContract.View view;

    private O2RingSettingPrComponentImpl(AppComponent appComponent, O2RingSettingPrContract.View view) {
      this.appComponent = appComponent;
      this.view = view;

      // Sets up the providers only. The model and the presenter are first built on
      // presenterProvider.get().
      initialize(appComponent, view);
    }

    /**
     * Creates a model from appComponent.repositoryManager(), then sets its Gson and Application fields. Reuse
     * relies only on the wrapper around modelProvider.
     */
    private O2RingSettingPrModel getO2RingSettingPrModel() {
      return injectO2RingSettingPrModel(O2RingSettingPrModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    public final void initialize(final AppComponent appComponent, final O2RingSettingPrContract.View view) {
      // The ids here must match the switch in SwitchingProvider.get(): 1 yields the model and 0
      // yields the presenter. The providers are looked up only when get() runs, so setting
      // modelProvider first is not required for correctness.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<O2RingSettingPrModel>(o2RingSettingPrComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<O2RingSettingPrPresenter>(o2RingSettingPrComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    public final O2RingSettingPrModel injectO2RingSettingPrModel(O2RingSettingPrModel instance) {
      // Fills Gson and Application after construction. A null from either AppComponent getter
      // makes checkNotNullFromComponent throw.
      O2RingSettingPrModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      O2RingSettingPrModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final O2RingSettingPrPresenter injectO2RingSettingPrPresenter(
        O2RingSettingPrPresenter instance) {
      // Four AppComponent services are set on the already constructed presenter, each rejected if
      // null.
      O2RingSettingPrPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      O2RingSettingPrPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      O2RingSettingPrPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      O2RingSettingPrPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final O2RingSettingPrActivity injectO2RingSettingPrActivity(
        O2RingSettingPrActivity instance) {
      // The cached presenter is reused if inject runs more than once on the same component.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(O2RingSettingPrActivity o2RingSettingPrActivity) {
      injectO2RingSettingPrActivity(o2RingSettingPrActivity);
    }

    /**
     * A single provider class for both bindings, selected by id.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final O2RingSettingPrComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(O2RingSettingPrComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // An id other than 0 or 1 ends in AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.O2RingSettingPrPresenter 
          // modelProvider.get() returns the same cached model every time, so the presenter always
          // receives the model built by id 1 together with the builder's view.
          return (T) componentImpl.injectO2RingSettingPrPresenter(O2RingSettingPrPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.O2RingSettingPrModel 
          return (T) componentImpl.getO2RingSettingPrModel();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
