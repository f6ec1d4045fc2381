/*
 * Builds the object graph for BpActivity, taking the view directly through the Builder instead of
 * from a module. build() creates BpComponentImpl, which holds two memoized providers served by one
 * SwitchingProvider keyed by id. Injecting the activity asks for the presenter (id 0). The
 * presenter pulls the model (id 1), built from the app's repository manager and then given Gson
 * and Application, and receives the stored view as is. Every app-level value is null-checked when
 * it is fetched.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BpContract;
import com.welsanex.lepucare.mvp.model.BpModel;
import com.welsanex.lepucare.mvp.model.BpModel_Factory;
import com.welsanex.lepucare.mvp.model.BpModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BpPresenter;
import com.welsanex.lepucare.mvp.presenter.BpPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BpPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BpActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBpComponent {
  /**
   * Returns a new, empty Builder typed as the BpComponent.Builder interface; the view and the app
   * component must both be set before build().
   */
  public static BpComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BpComponent.Builder {
    public AppComponent appComponent;

    public BpContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BpContract.View view) {
      // A null view is rejected here with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BpComponent build() {
      // The view is checked first, so if neither value was set the IllegalStateException names
      // BpContract.View.
      Preconditions.checkBuilderRequirement(view, BpContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BpComponentImpl(appComponent, view);
    }
  }

  public static final class BpComponentImpl implements BpComponent {
    public final AppComponent appComponent;

    public final BpContract.View view;

    /**
     * Self-reference passed to each SwitchingProvider so that get() can reach this component's
     * fields and inject methods.
     */
    public final BpComponentImpl componentImpl = this;

    public Provider<BpModel> modelProvider;

    public Provider<BpPresenter> presenterProvider;

    private BpComponentImpl(AppComponent appComponentParam, BpContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    /**
     * DoubleCheck makes each provider build its object on the first get() and return that instance
     * afterwards, so one component holds at most one BpModel and one BpPresenter. The parameters
     * go unused here because the constructor has already stored them in fields.
     */
    public final void initialize(final AppComponent appComponentParam, final BpContract.View viewParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
    }

    @Override
    public void inject(BpActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BpActivity injectActivity(BpActivity instance) {
      // The presenter is created on the first injection; injecting another BpActivity with the
      // same component reuses that presenter and its view.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpModel injectModelMembers(BpModel instance) {
      // checkNotNullFromComponent throws a NullPointerException if the app component returns null
      // for gson() or application().
      BpModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BpModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpPresenter injectPresenterMembers(BpPresenter instance) {
      // These values are set after the presenter's constructor has run, so they are not yet
      // available inside it.
      BpPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BpPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BpPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BpPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BpComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(BpComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // The casts to T are unchecked, so the ids used in initialize must match the provider
        // field types; any id other than 0 or 1 throws AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BpPresenter 
          // The view is the instance given to the Builder, passed as it is rather than through a
          // provider.
          return (T) componentImpl.injectPresenterMembers(BpPresenter_Factory.newBpPresenter(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.BpModel 
          return (T) componentImpl.injectModelMembers(BpModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
