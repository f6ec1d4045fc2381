/*
 * Builds the Dagger graph that gives DealDetailActivity its DealDetailPresenter, which in turn
 * holds a DealDetailModel. A Builder takes the AppComponent and the activity's view, and build()
 * creates DealDetailComponentImpl. The impl registers two DoubleCheck-cached SwitchingProviders.
 * Nothing is constructed until inject() asks for the presenter. That request creates the model
 * from the repository manager, creates the presenter from the model and view, and fills both with
 * app-level objects. Every later injection through the same component reuses that presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.DealDetailContract;
import com.welsanex.lepucare.mvp.model.DealDetailModel;
import com.welsanex.lepucare.mvp.model.DealDetailModel_Factory;
import com.welsanex.lepucare.mvp.model.DealDetailModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.DealDetailPresenter;
import com.welsanex.lepucare.mvp.presenter.DealDetailPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.DealDetailPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.DealDetailActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings("all")
public final class DaggerDealDetailComponent {
  /**
   * Gives a fresh Builder; setAppComponent and setView are both required before build().
   */
  public static DealDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class DealDetailComponentImpl implements DealDetailComponent {
    public final AppComponent appComponent;

    public final DealDetailContract.View view;

    /**
     * Assigned first in the constructor so that the providers created by initialize() refer to a
     * fully stored component.
     */
    public final DealDetailComponentImpl self;

    /**
     * DoubleCheck-backed, so all get() calls on this component yield one shared model.
     */
    public Provider<DealDetailModel> modelProvider;

    /**
     * DoubleCheck-backed; it is created on first get() and returned unchanged afterwards.
     */
    public Provider<DealDetailPresenter> presenterProvider;

    private DealDetailComponentImpl(AppComponent appComponentParam,
        DealDetailContract.View viewParam) {
      this.self = this;
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Called after the fields are set. The providers it creates read appComponent and view only
      // later, when get() is called.
      initialize(appComponentParam, viewParam);
    }

    // Provider ids: 0 builds the presenter, 1 builds the model; both are cached by DoubleCheck.
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final DealDetailContract.View viewParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<DealDetailModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<DealDetailPresenter>(self, 0));
    }

    @Override
    public void inject(DealDetailActivity activity) {
      // Injection runs through the cached presenter provider, so the first call here is where the
      // model and presenter get created.
      injectDealDetailActivity(activity);
    }

    @CanIgnoreReturnValue
    public final DealDetailPresenter injectDealDetailPresenter(DealDetailPresenter instance) {
      // A null from any app-level getter makes Preconditions.checkNotNullFromComponent fail before the presenter receives
      // it.
      DealDetailPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent( appComponent.rxErrorHandler()));
      DealDetailPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent( appComponent.application()));
      DealDetailPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      DealDetailPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final DealDetailModel injectDealDetailModel(DealDetailModel instance) {
      DealDetailModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      DealDetailModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final DealDetailActivity injectDealDetailActivity(DealDetailActivity instance) {
      // Sets the activity's presenter field to the single presenter this component holds.
      // Injecting a second activity with the same component would share it.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Chooses what to build by providerId instead of using one provider class per binding. In
     * initialize() each instance sits behind DoubleCheck, so get() here runs at most once per id.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DealDetailComponentImpl componentImpl;

      public final int providerId;

      public SwitchingProvider(DealDetailComponentImpl componentImpl, int providerId) {
        this.componentImpl = componentImpl;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (providerId) {
          case 0: {
            // Obtains the model through modelProvider, so the presenter and any other requester
            // see the same cached model. The view is the one passed to the Builder.
            return (T) componentImpl.injectDealDetailPresenter(DealDetailPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));
          }

          case 1: {
            // The model is built from appComponent.repositoryManager(), which must not be null, and then receives
            // its Gson and Application.
            return (T) componentImpl.injectDealDetailModel(DealDetailModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));
          }

          default: {
            // Reached only for an id other than 0 or 1. The id becomes the assertion message.
            throw new AssertionError(providerId);
          }
        }
      }
    }
  }

  /**
   * Stores the two inputs for build(). The setters may be called in any order, and a repeated call
   * overwrites the stored value.
   */
  public static final class Builder implements DealDetailComponent.Builder {
    public AppComponent appComponent;

    public DealDetailContract.View view;

    private Builder() {
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // Throws NullPointerException right away for a null argument, so the failure points at this
      // call.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setView(DealDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DealDetailComponent build() {
      // Checks the view before appComponent, so when both are missing, the IllegalStateException
      // names the view class.
      Preconditions.checkBuilderRequirement(view, DealDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DealDetailComponentImpl(appComponent, view);
    }
  }
}
