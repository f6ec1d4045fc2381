/*
 * Supplies the registration screen with its presenter. Code builds a component by passing a view
 * and the AppComponent to the builder and calling build(), then calls inject on a
 * RegisterActivity. The component keeps one RegisterModel and one RegisterPresenter, each made on
 * first request by a SwitchingProvider and held by DoubleCheck. Building the presenter first
 * builds the model from the repository manager. Both objects then receive further values from the
 * AppComponent, each checked for null.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.RegisterContract;
import com.welsanex.lepucare.mvp.model.RegisterModel;
import com.welsanex.lepucare.mvp.model.RegisterModel_Factory;
import com.welsanex.lepucare.mvp.model.RegisterModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.RegisterPresenter;
import com.welsanex.lepucare.mvp.presenter.RegisterPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.RegisterPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.RegisterActivity;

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
public final class DaggerRegisterComponent {
  // Returns a new builder on each call, so separate activities can each get their own component
  // and their own presenter.
  public static RegisterComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements RegisterComponent.Builder {
    public RegisterContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(RegisterContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent throws NullPointerException here, and the builder is returned for
      // chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RegisterComponent build() {
      // build() fails with IllegalStateException when the view or the AppComponent was never set,
      // so RegisterComponentImpl always receives both values.
      Preconditions.checkBuilderRequirement(view, RegisterContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RegisterComponentImpl(appComponent, view);
    }
  }

  public static final class RegisterComponentImpl implements RegisterComponent {
    /**
     * Lets the static SwitchingProvider reach this component's appComponent, view and providers
     * without holding each value separately.
     */
    public final RegisterComponentImpl self = this;

    public final AppComponent appComponent;

    public final RegisterContract.View view;

    public Provider<RegisterModel> modelProvider;

    public Provider<RegisterPresenter> presenterProvider;

    private RegisterComponentImpl(AppComponent appComponentParam,
        RegisterContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final RegisterContract.View viewParam) {
      // Both providers are created and cached here without building anything. The model and
      // presenter appear only when presenterProvider.get() is first called.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<RegisterModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<RegisterPresenter>(self, 0));
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    @CanIgnoreReturnValue
    public final RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      // This is the point where the presenter and the model behind it are built. A second activity
      // injected through the same component gets the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final RegisterModel injectRegisterModel(RegisterModel instance) {
      // The model receives Gson and Application only after its factory call, so its constructor
      // sees the repository manager alone.
      RegisterModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      RegisterModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
      // The presenter's fields are set through methods named injectM... here, and each value is
      // checked for null as it leaves the AppComponent.
      RegisterPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      RegisterPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      RegisterPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      RegisterPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final RegisterComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(RegisterComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // On the first request for the presenter, id 0 fetches the model through modelProvider,
        // which runs id 1 once, and then builds the presenter with that model and the stored view.
        // Later requests are answered from the DoubleCheck cache.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.RegisterPresenter 
          return (T) componentImpl.injectRegisterPresenter(RegisterPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.RegisterModel 
          // checkNotNullFromComponent throws if the repository manager is null, so a broken
          // AppComponent shows up when the model is first created.
          return (T) componentImpl.injectRegisterModel(RegisterModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
