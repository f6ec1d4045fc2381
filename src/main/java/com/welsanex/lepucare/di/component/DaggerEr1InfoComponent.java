/*
 * Supplies presenters to two screens, Er1InfoActivity and Bp2InfoActivity, from one component
 * type. The Builder takes the AppComponent and the Er1InfoContract view, and build() refuses to
 * continue unless both were given; Er1InfoComponentImpl then holds them. A presenter is created
 * lazily on the first injection. A SwitchingProvider builds the model from the AppComponent's
 * repository manager and fills in its Gson and Application. It then constructs the presenter with
 * that model and the view and sets its error handler, application, image loader and app manager.
 * DoubleCheck keeps one model and one presenter per component instance.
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
import com.welsanex.lepucare.mvp.ui.activity.Bp2InfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.Er1InfoActivity;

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
public final class DaggerEr1InfoComponent {
  public static Er1InfoComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Er1InfoComponent.Builder {
    public AppComponent appComponent;

    public Er1InfoContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(Er1InfoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Er1InfoComponent build() {
      // Both requirements are checked here rather than in the setters, because the setters can be
      // called in any order or skipped.
      Preconditions.checkBuilderRequirement(view, Er1InfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Er1InfoComponentImpl(appComponent, view);
    }
  }

  public static final class Er1InfoComponentImpl implements Er1InfoComponent {
    public final AppComponent appComponent;

    public final Er1InfoContract.View view;

    public final Er1InfoComponentImpl er1InfoComponentImpl = this;

    public Provider<Er1InfoModel> modelProvider;

    public Provider<Er1InfoPresenter> presenterProvider;

    private Er1InfoComponentImpl(AppComponent appComponentParam, Er1InfoContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final Er1InfoContract.View viewParam) {
      // Only wiring happens here; the model and presenter are created on the first get(), and
      // DoubleCheck returns that same instance on every later call.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(er1InfoComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(er1InfoComponentImpl, 0));
    }

    @Override
    public void inject(Er1InfoActivity activity) {
      injectErActivity(activity);
    }

    @Override
    public void inject(Bp2InfoActivity activity) {
      // Bp2InfoActivity receives an Er1InfoPresenter through the same provider, so one component
      // instance injecting both screens hands them the same presenter object.
      injectBp2InfoActivity(activity);
    }

    @CanIgnoreReturnValue
    public final Bp2InfoActivity injectBp2InfoActivity(Bp2InfoActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1InfoActivity injectErActivity(Er1InfoActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1InfoModel injectErModel(Er1InfoModel instance) {
      // checkNotNullFromComponent throws NullPointerException if the AppComponent returns null for
      // Gson or the Application.
      Er1InfoModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er1InfoModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1InfoPresenter injectErPresenter(Er1InfoPresenter instance) {
      // These setters run after the presenter's constructor, so the error handler and the other
      // fields are still unset inside that constructor.
      Er1InfoPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er1InfoPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er1InfoPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er1InfoPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Er1InfoComponentImpl er1InfoComponentImpl;

      public final int id;

      public SwitchingProvider(Er1InfoComponentImpl er1InfoComponentImpl, int id) {
        this.er1InfoComponentImpl = er1InfoComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Case 0 depends on case 1: building the presenter first calls modelProvider.get(), which
        // on first use constructs and field-injects the model, so requesting the presenter is
        // enough to create both. An unknown id throws AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter 
          return (T) er1InfoComponentImpl.injectErPresenter(Er1InfoPresenter_Factory.newEr1InfoPresenter(er1InfoComponentImpl.modelProvider.get(), er1InfoComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.entity.Er1InfoModel 
          return (T) er1InfoComponentImpl.injectErModel(Er1InfoModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(er1InfoComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
