/*
 * Supplies MedicalOrganizationActivity with its presenter. builder() returns a Builder that must
 * receive both the screen's view and the AppComponent before build() creates the component. On
 * inject, the activity's base-class presenter field is filled from a cached provider. The first
 * request constructs the model from AppComponent's repository manager and adds Gson and the
 * application. The presenter is then constructed from that model and the view, and receives the
 * error handler, application, image loader and app manager. Both objects live as long as this
 * component instance.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.MedicalOrganizationContract.Model;
import com.welsanex.lepucare.mvp.contract.MedicalOrganizationContract.View;
import com.welsanex.lepucare.mvp.contract.MedicalOrganizationContract;
import com.welsanex.lepucare.mvp.model.MedicalOrganizationModel;
import com.welsanex.lepucare.mvp.model.MedicalOrganizationModel_Factory;
import com.welsanex.lepucare.mvp.model.MedicalOrganizationModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MedicalOrganizationPresenter;
import com.welsanex.lepucare.mvp.presenter.MedicalOrganizationPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.MedicalOrganizationPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.MedicalOrganizationActivity;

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
public final class DaggerMedicalOrganizationComponent {
  // Each call returns a new Builder. Components built from different builders never share
  // presenter or model instances.
  public static MedicalOrganizationComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements MedicalOrganizationComponent.Builder {
    public MedicalOrganizationContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(MedicalOrganizationContract.View view) {
      // checkNotNull fails immediately on a null view, so the error points at the caller that
      // supplied it.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MedicalOrganizationComponent build() {
      // Throws if view or appComponent was never set, which keeps the component from holding a
      // null that would surface later during injection.
      Preconditions.checkBuilderRequirement(view, MedicalOrganizationContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MedicalOrganizationComponentImpl(appComponent, view);
    }
  }

  public static final class MedicalOrganizationComponentImpl implements MedicalOrganizationComponent {
    public final AppComponent appComponent;

    public final MedicalOrganizationContract.View view;

    /**
     * Reference to this component passed to each SwitchingProvider, which reads modelProvider,
     * view and appComponent through it when creating objects.
     */
    public final MedicalOrganizationComponentImpl self = this;

    public Provider<MedicalOrganizationModel> modelProvider;

    public Provider<MedicalOrganizationPresenter> presenterProvider;

    private MedicalOrganizationComponentImpl(AppComponent appComponentParam,
        MedicalOrganizationContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final MedicalOrganizationContract.View viewParam) {
      // Wrapping in DoubleCheck makes creation lazy and once-only per component. The first
      // presenter request also triggers the model's creation through modelProvider, and later
      // requests reuse both objects.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(MedicalOrganizationActivity activity) {
      injectMedicalOrganizationActivity(activity);
    }

    @CanIgnoreReturnValue
    public final MedicalOrganizationActivity injectMedicalOrganizationActivity(
        MedicalOrganizationActivity instance) {
      // Only the presenter field declared by the base activity is injected. The presenter comes
      // from the cached provider, so repeated inject calls on this component hand out the same
      // presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final MedicalOrganizationModel injectMedicalOrganizationModel(
        MedicalOrganizationModel instance) {
      // Gson and the application are set on the already-constructed model. A null from
      // AppComponent for either binding throws rather than leaving the field empty.
      MedicalOrganizationModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      MedicalOrganizationModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MedicalOrganizationPresenter injectMedicalOrganizationPresenter(
        MedicalOrganizationPresenter instance) {
      // Each AppComponent binding is null-checked before being set, so a missing app-level
      // dependency fails at presenter creation.
      MedicalOrganizationPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      MedicalOrganizationPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      MedicalOrganizationPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      MedicalOrganizationPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final MedicalOrganizationComponentImpl component;

      public final int id;

      public SwitchingProvider(MedicalOrganizationComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.MedicalOrganizationPresenter
          // The model comes from modelProvider rather than being built here, so the presenter
          // shares the component's single cached model. It is cast to the contract model interface
          // the factory accepts.
          return (T) component.injectMedicalOrganizationPresenter(MedicalOrganizationPresenter_Factory.newInstance((MedicalOrganizationContract.Model) component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.MedicalOrganizationModel
          // The repository manager is the only constructor argument. It is null-checked before the
          // model is created, and the model's remaining fields are filled afterwards.
          return (T) component.injectMedicalOrganizationModel(MedicalOrganizationModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // initialize creates only ids 0 and 1, so reaching this branch means a provider was
          // constructed with an unsupported id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
