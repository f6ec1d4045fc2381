/*
 * Uses the Dagger library to set up InformationActivity with its presenter. Values flow from the
 * builder, which needs the activity's view and the AppComponent, into a component that lazily
 * creates a single InformationModel and a single InformationPresenter and caches both. The first
 * inject call pulls the presenter. That first builds the model with the repository manager, then
 * the presenter with the model and view, and injects error handler, application, image loader, app
 * manager, Gson and application from AppComponent. The presenter is then set on the activity
 * through BaseActivity_MembersInjector.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.InformationContract.View;
import com.welsanex.lepucare.mvp.contract.InformationContract;
import com.welsanex.lepucare.mvp.model.InformationModel;
import com.welsanex.lepucare.mvp.model.InformationModel_Factory;
import com.welsanex.lepucare.mvp.model.InformationModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.InformationPresenter;
import com.welsanex.lepucare.mvp.presenter.InformationPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.InformationPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.InformationActivity;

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
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerInformationComponent {
  // Each call gives a fresh builder; two components built from separate builders hold separate
  // models and presenters.
  public static InformationComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements InformationComponent.Builder {
    public InformationContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException on a null argument. A value that is still null at build() was
     * therefore never passed in.
     */
    @Override
    public Builder view(InformationContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Preconditions.checkBuilderRequirement is applied to each supplied value before the component is constructed. The
     * references are then fixed in final fields.
     */
    @Override
    public InformationComponent build() {
      // With both values missing, this first check fails, so the IllegalStateException names
      // InformationContract.View.
      Preconditions.checkBuilderRequirement(view, InformationContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new InformationComponentImpl(appComponent, view);
    }
  }

  // The presenter is cached per instance, so several activities injected by one instance would
  // share a presenter tied to the first view.
  public static final class InformationComponentImpl implements InformationComponent {
    /**
     * Lets each SwitchingProvider reach this instance's providers, view and appComponent when its
     * get() runs.
     */
    public final InformationComponentImpl informationComponentImpl = this;

    public final AppComponent appComponent;

    public final InformationContract.View view;

    /**
     * Non-final because initialize sets them after the constructor body has assigned the inputs.
     * The presenter branch needs modelProvider set before any get().
     */
    public Provider<InformationModel> modelProvider;

    public Provider<InformationPresenter> presenterProvider;

    private InformationComponentImpl(AppComponent appComponent,
        InformationContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      // Creates only provider wrappers here; the model and presenter are built later, on the first
      // inject.
      initialize(appComponent, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponent, final InformationContract.View viewParam) {
      // DoubleCheck caches the first result, so every get() after it returns the same object. Id 1
      // builds the model and id 0 the presenter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<InformationModel>(informationComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<InformationPresenter>(informationComponentImpl, 0));
    }

    @Override
    public void inject(InformationActivity activity) {
      injectInformationActivity(activity);
    }

    @CanIgnoreReturnValue
    public final InformationActivity injectInformationActivity(InformationActivity instance) {
      // The first call builds the model, then the presenter. Any later call returns the cached
      // presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, (InformationPresenter) presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final InformationPresenter injectInformationPresenter(InformationPresenter instance) {
      // These fields are set after construction, so the presenter's constructor sees them unset. A
      // null from any AppComponent getter raises NullPointerException.
      InformationPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      InformationPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      InformationPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      InformationPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final InformationModel injectInformationModel(InformationModel instance) {
      // Applied after the constructor has taken the repository manager. Each value is null-checked
      // as it is fetched.
      InformationModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      InformationModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    /**
     * Switches on id to build either the presenter (0) or the model (1). With the DoubleCheck
     * wrapping, each branch runs once per component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final InformationComponentImpl informationComponentImpl;

      public final int id;

      public SwitchingProvider(InformationComponentImpl informationComponentImpl, int id) {
        this.informationComponentImpl = informationComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.InformationPresenter 
          // Fetching through modelProvider ensures the presenter gets the component's one cached
          // model.
          return (T) informationComponentImpl.injectInformationPresenter(InformationPresenter_Factory.newInstance(informationComponentImpl.modelProvider.get(), informationComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.InformationModel 
          // appComponent.repositoryManager() is passed to the model's constructor, and member injection follows in
          // injectInformationModel.
          return (T) informationComponentImpl.injectInformationModel(InformationModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(informationComponentImpl.appComponent.repositoryManager())));

          // Thrown for any id that is neither 0 nor 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
