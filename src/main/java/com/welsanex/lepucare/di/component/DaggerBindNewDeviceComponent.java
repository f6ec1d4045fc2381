/*
 * Wires BindNewDeviceActivity to an Er1InfoPresenter: the builder takes an Er1InfoContract.View
 * and an AppComponent, and the component supplies the presenter through injectActivity. An
 * Er1InfoModel and the presenter come from two SwitchingProvider instances wrapped in DoubleCheck,
 * so each is built on first request and cached for that component. The model is built with the
 * AppComponent's repository manager, and the presenter with that model and the stored view. After
 * construction, each gets more members from the AppComponent.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel_Factory;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BindNewDeviceActivity;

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
public final class DaggerBindNewDeviceComponent {
  // Each call returns an independent Builder.
  public static BindNewDeviceComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BindNewDeviceComponent.Builder {
    /**
     * Null until the view setter runs; build rejects the builder if it is still null.
     */
    public Er1InfoContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(Er1InfoContract.View view) {
      // The value is kept only after passing through Preconditions.checkNotNull. build verifies that it was
      // set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BindNewDeviceComponent build() {
      // Both required values are checked; a missing one throws an IllegalStateException and no
      // component is created.
      Preconditions.checkBuilderRequirement(view, Er1InfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new BindNewDeviceComponentImpl(appComponent, view);
    }
  }

  public static final class BindNewDeviceComponentImpl implements BindNewDeviceComponent {
    public final BindNewDeviceComponentImpl self = this;

    /**
     * Holds the Er1InfoModel provider behind DoubleCheck, so the presenter and any other caller
     * share one model per component.
     */
    public Provider<Er1InfoModel> modelProvider;

    public Provider<Er1InfoPresenter> presenterProvider;

    public final Er1InfoContract.View view;

    public final AppComponent appComponent;

    private BindNewDeviceComponentImpl(AppComponent appComponentParam,
        Er1InfoContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // The view and AppComponent are assigned first, because the providers created in initialize
      // read them when get is first called.
      initialize(appComponentParam, viewParam);

    }

    public static Provider getModelProvider(BindNewDeviceComponentImpl impl) {
      return impl.modelProvider;
    }

    public static Er1InfoContract.View getView(BindNewDeviceComponentImpl impl) {
      return impl.view;
    }

    public static Er1InfoPresenter doInjectPresenter(BindNewDeviceComponentImpl impl,
        Er1InfoPresenter presenter) {
      return impl.injectPresenter(presenter);
    }

    @CanIgnoreReturnValue
    public final Er1InfoPresenter injectPresenter(Er1InfoPresenter instance) {
      // These four presenter members come from the AppComponent; if any of them is null,
      // checkNotNullFromComponent throws a NullPointerException.
      Er1InfoPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er1InfoPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er1InfoPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er1InfoPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static AppComponent getAppComponent(BindNewDeviceComponentImpl impl) {
      return impl.appComponent;
    }

    /**
     * Static bridge used by SwitchingProvider case 1 to reach the instance method injectModel.
     */
    public static Er1InfoModel doInjectModel(BindNewDeviceComponentImpl impl, Er1InfoModel model) {
      return impl.injectModel(model);
    }

    @CanIgnoreReturnValue
    public final Er1InfoModel injectModel(Er1InfoModel instance) {
      // Adds Gson and the application after Er1InfoModel_Factory has built the model with the
      // repository manager.
      Er1InfoModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er1InfoModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @Override
    public void inject(BindNewDeviceActivity activity) {
      injectActivity(activity);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponentParam, final Er1InfoContract.View viewParam) {
      // Nothing is constructed yet: id 1 marks the model provider and id 0 the presenter provider,
      // and DoubleCheck delays each build until its first get.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<Er1InfoModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<Er1InfoPresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    public final BindNewDeviceActivity injectActivity(BindNewDeviceActivity instance) {
      // The first injection triggers building the model and then the presenter, and later
      // injections with this component get the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BindNewDeviceComponentImpl component;

      public final int id;

      public SwitchingProvider(BindNewDeviceComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter
          // This presenter factory uses newEr1InfoPresenter rather than newInstance. The model
          // from the cached provider is cast to Er1InfoContract.Model, and the stored view is
          // passed alongside it.
          return (T) doInjectPresenter(component, Er1InfoPresenter_Factory.newEr1InfoPresenter((Er1InfoContract.Model) getModelProvider(component).get(), getView(component)));

          case 1: // com.welsanex.lepucare.mvp.model.entity.Er1InfoModel
          return (T) doInjectModel(component, Er1InfoModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(getAppComponent(component).repositoryManager())));

          // Only ids 0 and 1 are handed out in initialize, so any other id throws an
          // AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
