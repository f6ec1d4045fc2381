/*
 * Connects ForgetPwdActivity to its ForgetPwdPresenter. A builder takes the AppComponent and the
 * activity's view, checks both are present, and creates ForgetPwdComponentImpl, which holds them
 * and sets up two cached providers. inject() sets the activity's presenter; the presenter provider
 * builds a ForgetPwdModel through the model provider before calling the presenter factory, so one
 * model and one presenter exist per component.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.ForgetPwdContract.View;
import com.welsanex.lepucare.mvp.contract.ForgetPwdContract;
import com.welsanex.lepucare.mvp.model.ForgetPwdModel;
import com.welsanex.lepucare.mvp.model.ForgetPwdModel_Factory;
import com.welsanex.lepucare.mvp.model.ForgetPwdModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ForgetPwdPresenter;
import com.welsanex.lepucare.mvp.presenter.ForgetPwdPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ForgetPwdPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.ForgetPwdActivity;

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
public final class DaggerForgetPwdComponent {
  public static ForgetPwdComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements ForgetPwdComponent.Builder {
    public AppComponent appComponent;

    public ForgetPwdContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent throws NullPointerException here, so build() can rely on a non-null
      // value whenever the field is set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ForgetPwdContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ForgetPwdComponent build() {
      // The view is checked first, so when both setters were skipped the IllegalStateException
      // names the view.
      Preconditions.checkBuilderRequirement(view, ForgetPwdContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ForgetPwdComponentImpl(appComponent, view);
    }
  }

  public static final class ForgetPwdComponentImpl implements ForgetPwdComponent {
    public final AppComponent appComponent;

    public final ForgetPwdContract.View view;

    /**
     * Set by field initialization before the constructor body, so it is non-null when initialize()
     * hands it to both SwitchingProviders.
     */
    public final ForgetPwdComponentImpl self = this;

    public Provider<ForgetPwdModel> modelProvider;

    public Provider<ForgetPwdPresenter> presenterProvider;

    private ForgetPwdComponentImpl(AppComponent appComponent, ForgetPwdContract.View view) {
      this.appComponent = appComponent;
      this.view = view;

      // After this call both providers are ready; nothing builds a model or presenter until the
      // first get().
      initialize(appComponent, view);
    }

    @CanIgnoreReturnValue
    public final ForgetPwdModel injectModel(ForgetPwdModel instance) {
      // The model is first built by the factory with the repository manager, then gets these two
      // fields; a null from the AppComponent throws NullPointerException here.
      ForgetPwdModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ForgetPwdModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final ForgetPwdPresenter injectPresenter(ForgetPwdPresenter instance) {
      // Members injection happens after construction, so these four services are not available to
      // the presenter's constructor.
      ForgetPwdPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ForgetPwdPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ForgetPwdPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ForgetPwdPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public final void initialize(final AppComponent appComponent,
        final ForgetPwdContract.View viewParam) {
      // DoubleCheck ensures each provider's branch runs once per component even with concurrent
      // get() calls, and later calls return the cached object.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<ForgetPwdModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<ForgetPwdPresenter>(self, 0));
    }

    @Override
    public void inject(ForgetPwdActivity forgetPwdActivity) {
      injectActivityMembers(forgetPwdActivity);
    }

    @CanIgnoreReturnValue
    public final ForgetPwdActivity injectActivityMembers(ForgetPwdActivity instance) {
      // Calling inject() on a second activity with this component would give it the same
      // presenter, already bound to the view passed to the builder.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ForgetPwdComponentImpl component;

      public final int id;

      public SwitchingProvider(ForgetPwdComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.ForgetPwdPresenter 
          // Presenter construction first resolves the model through modelProvider, running case 1
          // on the first call, then pairs it with the view stored at build time.
          return (T) component.injectPresenter(ForgetPwdPresenter_Factory.newInstance(component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.ForgetPwdModel 
          return (T) component.injectModel(ForgetPwdModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // Any id other than 0 or 1 ends here with an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
