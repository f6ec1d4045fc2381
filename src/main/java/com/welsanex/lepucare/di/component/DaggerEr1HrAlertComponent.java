/*
 * Builds and wires the objects Er1HrAlertActivity needs. A Builder collects the app-wide
 * AppComponent and the screen's view. build() checks that both were set and creates
 * Er1HrAlertComponentImpl, whose inject() hands the activity a presenter. On first request, a
 * SwitchingProvider gets the model, which is built from the AppComponent's repository manager and
 * then given Gson and the Application. It pairs that model with the stored view, then fills in the
 * presenter's error handler, application, image loader and app manager. Both providers are wrapped
 * in DoubleCheck, so each component instance creates at most one model and one presenter and
 * returns them on later requests.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Er1HrAlertContract;
import com.welsanex.lepucare.mvp.model.Er1HrAlertModel;
import com.welsanex.lepucare.mvp.model.Er1HrAlertModel_Factory;
import com.welsanex.lepucare.mvp.model.Er1HrAlertModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1HrAlertPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1HrAlertPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1HrAlertPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.Er1HrAlertActivity;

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
public final class DaggerEr1HrAlertComponent {
  // Callers must set both appComponent and view on the returned builder before build(); neither
  // has a default.
  public static Er1HrAlertComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements Er1HrAlertComponent.Builder {
    public AppComponent appComponent;

    public Er1HrAlertContract.View view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException on a null argument, so a null field at build time
      // can only mean the setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(Er1HrAlertContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Er1HrAlertComponent build() {
      // A missing requirement throws IllegalStateException naming the type; the view is checked
      // first, so if both are missing the error names the view.
      Preconditions.checkBuilderRequirement(view, Er1HrAlertContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new Er1HrAlertComponentImpl(appComponent, view);
    }
  }

  public static final class Er1HrAlertComponentImpl implements Er1HrAlertComponent {
    public final AppComponent appComponent;

    public final Er1HrAlertContract.View view;

    /**
     * Handed to each SwitchingProvider so it can reach this component's fields and inject methods.
     */
    public final Er1HrAlertComponentImpl er1HrAlertComponentImpl = this;

    public Provider<Er1HrAlertModel> modelProvider;

    public Provider<Er1HrAlertPresenter> presenterProvider;

    private Er1HrAlertComponentImpl(AppComponent appComponentParam,
        Er1HrAlertContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final Er1HrAlertContract.View viewParam) {
      // Creating the providers runs no factory code; nothing is built until the first
      // presenterProvider.get(). DoubleCheck caches the first result, so this component returns
      // one model and one presenter for its whole life.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(er1HrAlertComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(er1HrAlertComponentImpl, 0));
    }

    @Override
    public void inject(Er1HrAlertActivity activity) {
      injectErActivity(activity);
    }

    @CanIgnoreReturnValue
    public final Er1HrAlertActivity injectErActivity(Er1HrAlertActivity instance) {
      // Every inject call on the same component gets the cached presenter, not a fresh one.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1HrAlertModel injectErModel(Er1HrAlertModel instance) {
      Er1HrAlertModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er1HrAlertModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1HrAlertPresenter injectErPresenter(Er1HrAlertPresenter instance) {
      Er1HrAlertPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er1HrAlertPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er1HrAlertPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er1HrAlertPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final Er1HrAlertComponentImpl er1HrAlertComponentImpl;

      public final int id;

      public SwitchingProvider(Er1HrAlertComponentImpl er1HrAlertComponentImpl, int id) {
        this.er1HrAlertComponentImpl = er1HrAlertComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // id picks the binding: 0 is the presenter, 1 the model, and anything else throws
        // AssertionError. For example, the first presenterProvider.get() runs case 0, which calls
        // modelProvider.get() to run case 1. It then passes that model and the stored view to the
        // presenter factory and field-injects the result.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.Er1HrAlertPresenter 
          return (T) er1HrAlertComponentImpl.injectErPresenter(Er1HrAlertPresenter_Factory.newEr1HrAlertPresenter(er1HrAlertComponentImpl.modelProvider.get(), er1HrAlertComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.Er1HrAlertModel 
          return (T) er1HrAlertComponentImpl.injectErModel(Er1HrAlertModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(er1HrAlertComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
