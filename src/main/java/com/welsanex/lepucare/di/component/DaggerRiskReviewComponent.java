/*
 * Builds and caches the presenter and model behind the risk review activity for one component
 * instance. The builder demands a non-null view and AppComponent before it constructs
 * RiskReviewComponentImpl. The constructor creates memoizing providers for the model and the
 * presenter. Injecting the activity triggers the presenter provider, which pulls in the model,
 * constructs both, and then sets the fields they take from AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.RiskReviewContract;
import com.welsanex.lepucare.mvp.model.RiskReviewModel;
import com.welsanex.lepucare.mvp.model.RiskReviewModel_Factory;
import com.welsanex.lepucare.mvp.model.RiskReviewModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.RiskReViewPresenter;
import com.welsanex.lepucare.mvp.presenter.RiskReViewPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.RiskReViewPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.RiskReviewActivity;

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
public final class DaggerRiskReviewComponent {
  public static RiskReviewComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements RiskReviewComponent.Builder {
    public RiskReviewContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(RiskReviewContract.View view) {
      // A null argument throws NullPointerException here. appComponent() below applies the same
      // check to its argument.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RiskReviewComponent build() {
      // build() refuses to proceed until both setters have been called and throws
      // IllegalStateException for whichever input is still unset, checking the view first.
      Preconditions.checkBuilderRequirement(view, RiskReviewContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RiskReviewComponentImpl(appComponent, view);
    }
  }

  public static final class RiskReviewComponentImpl implements RiskReviewComponent {
    public final RiskReviewComponentImpl self = this;

    public Provider<RiskReviewModel> modelProvider;

    public Provider<RiskReViewPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final RiskReviewContract.View view;

    private RiskReviewComponentImpl(AppComponent appComponent, RiskReviewContract.View view) {
      this.appComponent = appComponent;
      this.view = view;

      // Each provider looks up the model provider and the view only when get() runs. The
      // constructor therefore only has to finish initialize before any inject() call.
      initialize(appComponent, view);
    }

    @CanIgnoreReturnValue
    public final RiskReViewPresenter injectPresenterMembers(RiskReViewPresenter instance) {
      // Members are injected after the constructor returns, so the presenter's constructor cannot
      // rely on these four fields yet. A null from any of these AppComponent methods throws
      // NullPointerException.
      RiskReViewPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      RiskReViewPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      RiskReViewPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      RiskReViewPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final RiskReviewContract.View view) {
      // Each switching provider is wrapped in DoubleCheck, so a given id builds its object at most
      // once per component. Id 1 builds the model and id 0 builds the presenter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<RiskReviewModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<RiskReViewPresenter>(self, 0));
    }

    @Override
    public void inject(RiskReviewActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final RiskReviewActivity injectActivity(RiskReviewActivity instance) {
      // The presenter goes into the base activity's presenter field. Repeated injections with this
      // component hand out the single cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RiskReviewModel injectModelMembers(RiskReviewModel instance) {
      RiskReviewModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      RiskReviewModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final RiskReviewComponentImpl component;

      public final int id;

      public SwitchingProvider(RiskReviewComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      public T get() {
        // Example: the first presenter request runs case 0. That case calls the model provider,
        // which runs case 1 once, builds the model from the repository manager, and caches it. The
        // presenter is then constructed from that model and the stored view.
        switch (id) {
          case 0: // RiskReViewPresenter
          return (T) component.injectPresenterMembers(RiskReViewPresenter_Factory.newInstance(component.modelProvider.get(), component.view));

          case 1: // RiskReviewModel
          return (T) component.injectModelMembers(RiskReviewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // Only ids 0 and 1 are created by initialize, so any other value ends in AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
