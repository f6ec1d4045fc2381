/*
 * Supplies EcgDiagnosisActivity with a ready EcgDiagnosisPresenter through Dagger. A caller sets
 * the view and AppComponent on the Builder, calls build(), then inject(activity). Injection pulls
 * the presenter from a cached provider, which first obtains the cached EcgDiagnosisModel and
 * passes it with the view to the presenter's factory. Both objects receive extra fields from
 * AppComponent after construction, and each exists at most once per built component.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.EcgDiagnosisContract.View;
import com.welsanex.lepucare.mvp.contract.EcgDiagnosisContract;
import com.welsanex.lepucare.mvp.model.EcgDiagnosisModel;
import com.welsanex.lepucare.mvp.model.EcgDiagnosisModel_Factory;
import com.welsanex.lepucare.mvp.model.EcgDiagnosisModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.EcgDiagnosisPresenter;
import com.welsanex.lepucare.mvp.presenter.EcgDiagnosisPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.EcgDiagnosisPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.EcgDiagnosisActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEcgDiagnosisComponent {
  public static EcgDiagnosisComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements EcgDiagnosisComponent.Builder {
    public EcgDiagnosisContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(EcgDiagnosisContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected immediately with NullPointerException; the stored AppComponent later
      // provides the repository manager and every field injected into the model and presenter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EcgDiagnosisComponent build() {
      Preconditions.checkBuilderRequirement(view, EcgDiagnosisContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EcgDiagnosisComponentImpl(appComponent, view);
    }
  }

  // Holds the two providers and the inputs they draw on; the SwitchingProviders reach the view,
  // AppComponent and modelProvider through the reference each holds to this object.
  public static final class EcgDiagnosisComponentImpl implements EcgDiagnosisComponent {
    public final AppComponent appComponent;

    public final EcgDiagnosisContract.View view;

    public final EcgDiagnosisComponentImpl ecgDiagnosisComponentImpl = this;

    public Provider<EcgDiagnosisModel> modelProvider;

    public Provider<EcgDiagnosisPresenter> presenterProvider;

    private EcgDiagnosisComponentImpl(AppComponent appComponentParam,
        EcgDiagnosisContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponentParam, EcgDiagnosisContract.View viewParam) {
      // The model provider is set first, though the order is not required: the presenter branch
      // only reads modelProvider when its own get() runs, after construction.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<EcgDiagnosisModel>(ecgDiagnosisComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<EcgDiagnosisPresenter>(ecgDiagnosisComponentImpl, 0));
    }

    @Override
    public void inject(EcgDiagnosisActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final EcgDiagnosisActivity injectActivity(EcgDiagnosisActivity instance) {
      // presenterProvider.get() returns the cached presenter if one exists; otherwise it builds
      // the model and presenter now. The presenter is then set on the activity through the base
      // activity's injector.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final EcgDiagnosisModel injectModel(EcgDiagnosisModel instance) {
      EcgDiagnosisModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      EcgDiagnosisModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final EcgDiagnosisPresenter injectPresenter(EcgDiagnosisPresenter instance) {
      // Runs only after the factory has built the presenter from model and view. Each AppComponent
      // value passes checkNotNullFromComponent, which throws NullPointerException if AppComponent
      // returns null.
      EcgDiagnosisPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      EcgDiagnosisPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      EcgDiagnosisPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      EcgDiagnosisPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final EcgDiagnosisComponentImpl ecgDiagnosisComponentImpl;

      public final int id;

      public SwitchingProvider(EcgDiagnosisComponentImpl ecgDiagnosisComponentImpl, int id) {
        this.ecgDiagnosisComponentImpl = ecgDiagnosisComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.EcgDiagnosisPresenter
          // The presenter cannot be built until modelProvider.get() returns the model, so the
          // first presenter request also creates the model; later requests hit the DoubleCheck
          // cache and skip this branch entirely.
          return (T) ecgDiagnosisComponentImpl.injectPresenter(EcgDiagnosisPresenter_Factory.createEcgDiagnosisPresenter(ecgDiagnosisComponentImpl.modelProvider.get(), ecgDiagnosisComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.EcgDiagnosisModel
          return (T) ecgDiagnosisComponentImpl.injectModel(EcgDiagnosisModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgDiagnosisComponentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are assigned in initialize(), so this branch is reached only if a
          // provider is created with another id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
