/*
 * Connects a ServicePackActivity to its presenter and model through Dagger. The Builder collects a
 * non-null view and AppComponent, build() checks that both were given, and
 * ServicePackComponentImpl then serves inject(). The model is built lazily, at most once per
 * component, by a DoubleCheck-wrapped SwitchingProvider and takes its repository manager, Gson and
 * Application from the AppComponent. The presenter is not cached: each getServicePackPresenter
 * call builds a new one around the shared model and the stored view, then sets its error handler,
 * application, image loader and app manager fields.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.ServicePackContract;
import com.welsanex.lepucare.mvp.model.ServicePackModel;
import com.welsanex.lepucare.mvp.model.ServicePackModel_Factory;
import com.welsanex.lepucare.mvp.model.ServicePackModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ServicePackPresenter;
import com.welsanex.lepucare.mvp.presenter.ServicePackPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ServicePackPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.ServicePackActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerServicePackComponent {
  /**
   * The Builder constructor is private, so this method is the only way to get a Builder, and it
   * returns a new one on every call.
   */
  public static ServicePackComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both fields start as null. view and appComponent may be called in either order before build(),
   * and a second call to either one replaces the earlier value.
   */
  public static final class Builder implements ServicePackComponent.Builder {
    public ServicePackContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(ServicePackContract.View view) {
      // Rejects null here with a NullPointerException, so a bad argument fails at the call site
      // rather than later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ServicePackComponent build() {
      // Each check throws IllegalStateException naming the missing type if its setter was never
      // called, so a half-filled builder never yields a component.
      Preconditions.checkBuilderRequirement(view, ServicePackContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ServicePackComponentImpl(appComponent, view);
    }
  }

  public static final class ServicePackComponentImpl implements ServicePackComponent {
    /**
     * Field initializers run before the constructor body, so self is already set when initialize()
     * passes it to SwitchingProvider.
     */
    public final ServicePackComponentImpl self = this;

    /**
     * Assigned in initialize() rather than at declaration, which is why it is not final; it is
     * non-null once the constructor returns.
     */
    public Provider<ServicePackModel> modelProvider;

    public final AppComponent appComponent;

    public final ServicePackContract.View view;

    private ServicePackComponentImpl(AppComponent appComponentParam,
        ServicePackContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Runs after both fields are assigned, because the provider built here reads
      // impl.appComponent when it is first asked for a model.
      initialize(appComponentParam, viewParam);
    }

    public final void initialize(final AppComponent appComponentParam,
        final ServicePackContract.View viewParam) {
      // DoubleCheck keeps the first model that case 0 returns, so every presenter this component
      // creates shares one ServicePackModel.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<ServicePackModel>(self, 0));
    }

    @Override
    public void inject(ServicePackActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final ServicePackActivity injectActivity(ServicePackActivity instance) {
      // The presenter comes from getServicePackPresenter, so injecting the same activity twice
      // gives it a second presenter rather than reusing the first.
      BaseActivity_MembersInjector.injectMPresenter(instance, getServicePackPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ServicePackModel injectModel(ServicePackModel instance) {
      // The model is already constructed here. checkNotNullFromComponent throws if the
      // AppComponent returns null for Gson or the Application.
      ServicePackModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ServicePackModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final ServicePackPresenter injectServicePackPresenter(ServicePackPresenter instance) {
      // These four fields are set only after the presenter's constructor has run, so that
      // constructor cannot rely on any of them.
      ServicePackPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ServicePackPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ServicePackPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ServicePackPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public final ServicePackPresenter getServicePackPresenter() {
      // The model comes from the cached provider while the view is the one stored by the builder;
      // a new presenter object results each time.
      return injectServicePackPresenter(ServicePackPresenter_Factory.newInstance(modelProvider.get(), view));
    }

    /**
     * Selects a binding by integer id, so one class can back every provider of this component; the
     * only id used here is 0.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ServicePackComponentImpl impl;

      public final int id;

      public SwitchingProvider(ServicePackComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.model.ServicePackModel 
          // Builds the model from the AppComponent's repository manager, then hands it to
          // injectModel to receive Gson and the Application.
          return (T) impl.injectModel(ServicePackModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(impl.appComponent.repositoryManager())));

          // Any id other than 0 fails loudly with AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
