/*
 * Wires a BpTestActivity to its presenter and model. A Builder collects a required AppComponent
 * and view, and build() checks both before creating BpTestComponentImpl, whose constructor sets up
 * two cached providers. When inject runs, the presenter provider builds the presenter on first use
 * and pulls the model from the model provider. Both objects are made through their factories and
 * then receive field values taken from the AppComponent. Because both providers are wrapped in
 * DoubleCheck, one component instance yields one model and one presenter, shared by every activity
 * it injects.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BpTestContract;
import com.welsanex.lepucare.mvp.model.BpTestModel;
import com.welsanex.lepucare.mvp.model.BpTestModel_Factory;
import com.welsanex.lepucare.mvp.model.BpTestModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BpTestPresenter;
import com.welsanex.lepucare.mvp.presenter.BpTestPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BpTestPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BpTestActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBpTestComponent {
  public static BpTestComponent.Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once through checkNotNull and returns the same Builder; calling a
   * setter again replaces the earlier value.
   */
  public static final class Builder implements BpTestComponent.Builder {
    public AppComponent appComponent;

    public BpTestContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent builder) {
      this.appComponent = Preconditions.checkNotNull(builder);
      return this;
    }

    @Override
    public Builder view(BpTestContract.View builder) {
      this.view = Preconditions.checkNotNull(builder);
      return this;
    }

    @Override
    public BpTestComponent build() {
      // Both values must have been set. The view is checked first, so if neither was set the
      // failure names the view type.
      Preconditions.checkBuilderRequirement(view, BpTestContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BpTestComponentImpl(appComponent, view);
    }
  }

  public static final class BpTestComponentImpl implements BpTestComponent {
    /**
     * A field initializer runs before the constructor body, so self is already set when initialize
     * hands it to the providers.
     */
    public final BpTestComponentImpl self = this;

    /**
     * The presenter branch of SwitchingProvider reads this field when it runs, so it must be
     * assigned before any presenter is requested; the constructor does this through initialize.
     */
    public Provider<BpTestModel> modelProvider;

    public Provider<BpTestPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final BpTestContract.View view;

    private BpTestComponentImpl(AppComponent appComponentParam, BpTestContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    /**
     * DoubleCheck makes the first get() build the object and every later get() return that same
     * instance; ids 1 and 0 select the model and presenter branches of SwitchingProvider.get.
     */
    public final void initialize(AppComponent appComponentParam, final BpTestContract.View viewParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BpTestModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BpTestPresenter>(self, 0));
    }

    @Override
    public void inject(BpTestActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BpTestActivity injectActivity(BpTestActivity instance) {
      // The presenter is built on the first inject call and reused on later ones, so two
      // activities injected by one component share a presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpTestModel injectModelMembers(BpTestModel instance) {
      // Every value taken from appComponent passes through Preconditions.checkNotNullFromComponent, so a null from the app
      // graph fails at once with an exception.
      BpTestModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BpTestModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpTestPresenter injectPresenterMembers(BpTestPresenter instance) {
      // These fields are set only after BpTestPresenter_Factory.newInstance returns, so the
      // presenter's constructor runs before mErrorHandler, mApplication, mImageLoader and
      // mAppManager hold values.
      BpTestPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BpTestPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BpTestPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BpTestPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Dispatches on id to build one of the component's objects, reading the component's fields
     * when get() runs rather than when the provider is made.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BpTestComponentImpl component;

      public final int id;

      public SwitchingProvider(BpTestComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Trace for id 0: modelProvider.get() returns the cached model, built on first use by
        // branch 1 from repositoryManager with gson and application then set. The presenter is
        // constructed from that model and the view, and its four fields are filled. Any id other
        // than 0 or 1 ends in AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BpTestPresenter 
          return (T) component.injectPresenterMembers(
              BpTestPresenter_Factory.newInstance(component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.BpTestModel 
          return (T) component.injectModelMembers(
              BpTestModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
