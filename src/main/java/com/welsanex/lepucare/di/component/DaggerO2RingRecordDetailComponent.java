/*
 * Builds the presenter for the O2Ring record detail activity from a view and an AppComponent given
 * to the Builder. build() checks that both were supplied and then creates a component holding two
 * lazily built providers, each wrapped to build at most once. Id 1 creates the model and fills its
 * Gson and Application fields. Id 0 creates the presenter from that model and the stored view,
 * then injects four AppComponent services into it. inject() puts the presenter into the activity
 * through BaseActivity_MembersInjector. The view comes straight from the builder and is passed
 * unchanged to the presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.O2RingRecordDetailContract.View;
import com.welsanex.lepucare.mvp.contract.O2RingRecordDetailContract;
import com.welsanex.lepucare.mvp.model.O2RingRecordDetailModel;
import com.welsanex.lepucare.mvp.model.O2RingRecordDetailModel_Factory;
import com.welsanex.lepucare.mvp.model.O2RingRecordDetailModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.O2RingRecordDetailPresenter;
import com.welsanex.lepucare.mvp.presenter.O2RingRecordDetailPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.O2RingRecordDetailPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.O2RingRecordDetailActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerO2RingRecordDetailComponent {
  /**
   * Returns a Builder typed as the interface's Builder, so callers see only view(), appComponent()
   * and build().
   */
  public static O2RingRecordDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements O2RingRecordDetailComponent.Builder {
    public O2RingRecordDetailContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(O2RingRecordDetailContract.View view) {
      // A null view fails here with a NullPointerException. A repeated call overwrites the earlier
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public O2RingRecordDetailComponent build() {
      // The view is checked before appComponent, so when neither is set the IllegalStateException
      // names O2RingRecordDetailContract.View.
      Preconditions.checkBuilderRequirement(view, O2RingRecordDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new O2RingRecordDetailComponentImpl(appComponent, view);
    }
  }

  public static final class O2RingRecordDetailComponentImpl implements O2RingRecordDetailComponent {
    /**
     * Lets SwitchingProvider instances, created in initialize(), call back into this component
     * when get() runs.
     */
    public final O2RingRecordDetailComponentImpl o2RingRecordDetailComponentImpl = this;

    public Provider<O2RingRecordDetailModel> modelProvider;

    public Provider<O2RingRecordDetailPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final O2RingRecordDetailContract.View view;

    private O2RingRecordDetailComponentImpl(AppComponent appComponent, O2RingRecordDetailContract.View view) {
      this.appComponent = appComponent;
      this.view = view;

      // Both fields are assigned before the providers exist, although the providers read them only
      // on their first get().
      initialize(appComponent, view);
    }

    /**
     * Each call creates a model from appComponent.repositoryManager() and injects its Gson and Application fields.
     * Any reuse depends on the wrapper in initialize().
     */
    private O2RingRecordDetailModel getO2RingRecordDetailModel() {
      return injectO2RingRecordDetailModel(O2RingRecordDetailModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    public final void initialize(final AppComponent appComponent, final O2RingRecordDetailContract.View view) {
      // The model provider gets id 1 and the presenter provider gets id 0. Assignment order is
      // free because id 0 looks up modelProvider only inside get(). The first
      // presenterProvider.get() builds the model once, then the presenter, and caches both.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<O2RingRecordDetailModel>(o2RingRecordDetailComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<O2RingRecordDetailPresenter>(o2RingRecordDetailComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    public final O2RingRecordDetailModel injectO2RingRecordDetailModel(
        O2RingRecordDetailModel instance) {
      // Each value from AppComponent must be non-null, or checkNotNullFromComponent throws during
      // model creation.
      O2RingRecordDetailModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      O2RingRecordDetailModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final O2RingRecordDetailPresenter injectO2RingRecordDetailPresenter(
        O2RingRecordDetailPresenter instance) {
      // These field injections run after the presenter is constructed with the model and view. Any
      // of the four AppComponent getters returning null aborts the build.
      O2RingRecordDetailPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      O2RingRecordDetailPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      O2RingRecordDetailPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      O2RingRecordDetailPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final O2RingRecordDetailActivity injectO2RingRecordDetailActivity(
        O2RingRecordDetailActivity instance) {
      // The presenter is cached, so repeated inject calls on one component reuse one presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(O2RingRecordDetailActivity o2RingRecordDetailActivity) {
      injectO2RingRecordDetailActivity(o2RingRecordDetailActivity);
    }

    /**
     * Shared provider type for both bindings. The id chooses between the presenter (0) and the
     * model (1).
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final O2RingRecordDetailComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(O2RingRecordDetailComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Any other id throws AssertionError carrying the bad id.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.O2RingRecordDetailPresenter 
          // The view is read from the field rather than from a provider, so the presenter receives
          // exactly the object passed to the builder.
          return (T) componentImpl.injectO2RingRecordDetailPresenter(O2RingRecordDetailPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.O2RingRecordDetailModel 
          return (T) componentImpl.getO2RingRecordDetailModel();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
