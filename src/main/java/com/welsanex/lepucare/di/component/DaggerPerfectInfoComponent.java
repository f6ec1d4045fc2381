/*
 * Supplies the profile-completion activity with a presenter through Dagger. The Builder takes the
 * view and the AppComponent. Calling build creates a component whose inject method pulls a
 * presenter from a cached provider. On first use that provider builds the model from the
 * repository manager, sets the model's Gson and Application, constructs the presenter from that
 * model and the bound view, and fills the presenter's remaining fields from the AppComponent.
 * Later injections through the same component receive the same presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract.View;
import com.welsanex.lepucare.mvp.contract.PerfectInfoContract;
import com.welsanex.lepucare.mvp.model.PerfectInfoModel;
import com.welsanex.lepucare.mvp.model.PerfectInfoModel_Factory;
import com.welsanex.lepucare.mvp.model.PerfectInfoModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter;
import com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.PerfectInfoActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerPerfectInfoComponent {
  /**
   * The builder is exposed only through the component's Builder interface.
   */
  public static PerfectInfoComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements PerfectInfoComponent.Builder {
    public PerfectInfoContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately with NullPointerException; the stored object becomes the
     * presenter's view as-is.
     */
    @Override
    public Builder view(PerfectInfoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PerfectInfoComponent build() {
      // A setter that was never called makes build throw IllegalStateException; the view is
      // checked before the AppComponent.
      Preconditions.checkBuilderRequirement(view, PerfectInfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PerfectInfoComponentImpl(appComponent, view);
    }
  }

  /**
   * Each build produces an independent graph; nothing here is shared between two components except
   * what the AppComponent itself returns.
   */
  public static final class PerfectInfoComponentImpl implements PerfectInfoComponent {
    public final AppComponent appComponent;

    public final PerfectInfoContract.View view;

    /**
     * Set by a field initializer before the constructor body, so initialize never hands a null
     * owner to a provider.
     */
    public final PerfectInfoComponentImpl self = this;

    public Provider<PerfectInfoModel> modelProvider;

    public Provider<PerfectInfoPresenter> presenterProvider;

    private PerfectInfoComponentImpl(AppComponent appComponentParam,
        PerfectInfoContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);

    }

    /**
     * Makes a fresh model from the repository manager and completes it with Gson and Application;
     * the caching provider ensures this runs at most once per component once it has returned a
     * value.
     */
    private PerfectInfoModel getPerfectInfoModel() {
      return injectModelMembers(PerfectInfoModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final PerfectInfoContract.View viewParam) {
      // The indices must match the cases in SwitchingProvider.get: 1 for the model, 0 for the
      // presenter. A mismatch surfaces as a ClassCastException where the value is used.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<PerfectInfoModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<PerfectInfoPresenter>(self, 0));
    }

    @Override
    public void inject(PerfectInfoActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final PerfectInfoActivity injectActivity(PerfectInfoActivity instance) {
      // Forces the lazy graph on the first call; the activity receives the presenter only after
      // its members have been injected.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PerfectInfoModel injectModelMembers(PerfectInfoModel instance) {
      PerfectInfoModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      PerfectInfoModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final PerfectInfoPresenter injectPresenterMembers(PerfectInfoPresenter instance) {
      // The presenter is constructed before these four setters run, so these fields are not
      // available inside its constructor.
      PerfectInfoPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      PerfectInfoPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      PerfectInfoPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      PerfectInfoPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final PerfectInfoComponentImpl componentImpl;

      public final int index;

      public SwitchingProvider(PerfectInfoComponentImpl componentImpl, int index) {
        this.componentImpl = componentImpl;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (index) {
          case 0: // com.welsanex.lepucare.mvp.presenter.PerfectInfoPresenter 
          // Fetching the model through modelProvider keeps the model a single instance even if the
          // presenter case were resolved again.
          return (T) componentImpl.injectPresenterMembers(PerfectInfoPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.PerfectInfoModel 
          return (T) componentImpl.getPerfectInfoModel();

          // Indices other than 0 and 1 are never created by initialize.
          default: throw new AssertionError(index);
        }
      }
    }
  }
}
