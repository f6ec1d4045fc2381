/*
 * Supplies BodyFatDataShareActivity with its presenter. A builder collects the activity's view and
 * the AppComponent, and the component then assembles a model from the repository manager and a
 * presenter from that model plus the view. Both objects receive extra fields from the AppComponent
 * after construction. Each is produced lazily on first request and reused on every later request
 * to the same component instance.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatDataShareContract;
import com.welsanex.lepucare.mvp.model.BodyFatDataShareModel;
import com.welsanex.lepucare.mvp.model.BodyFatDataShareModel_Factory;
import com.welsanex.lepucare.mvp.model.BodyFatDataShareModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BodyFatDataSharePresenter;
import com.welsanex.lepucare.mvp.presenter.BodyFatDataSharePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BodyFatDataSharePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatDataShareActivity;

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
public final class DaggerBodyFatDataShareComponent {
  // Returns a new builder per call; separate builds never share a model or presenter.
  public static BodyFatDataShareComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BodyFatDataShareComponent.Builder {
    public BodyFatDataShareContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BodyFatDataShareContract.View view) {
      // A null view fails immediately here with a NullPointerException, not later when the
      // presenter uses it.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BodyFatDataShareComponent build() {
      // If either setter was skipped, the matching field is still null and an
      // IllegalStateException names the missing type; nothing is constructed in that case.
      Preconditions.checkBuilderRequirement(view, BodyFatDataShareContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BodyFatDataShareComponentImpl(appComponent, view);
    }
  }

  public static final class BodyFatDataShareComponentImpl implements BodyFatDataShareComponent {
    public final AppComponent appComponent;

    public final BodyFatDataShareContract.View view;

    /**
     * Already assigned before the constructor body runs, because field initializers execute first;
     * initialize() depends on this.
     */
    public final BodyFatDataShareComponentImpl self = this;

    public Provider<BodyFatDataShareModel> modelProvider;

    public Provider<BodyFatDataSharePresenter> presenterProvider;

    private BodyFatDataShareComponentImpl(AppComponent appComponentParam,
        BodyFatDataShareContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;

      initialize(appComponentParam, viewParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final BodyFatDataShareContract.View viewParam) {
      // DoubleCheck makes each provider lazy and memoizing: the first get() builds the object and
      // later calls return that same object. The ids refer to the switch branches below: 1 is the
      // model and 0 is the presenter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BodyFatDataShareModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BodyFatDataSharePresenter>(self, 0));
    }

    @Override
    public void inject(BodyFatDataShareActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BodyFatDataShareModel injectModelMembers(BodyFatDataShareModel instance) {
      // Gson and the application are injected into the model only after
      // BodyFatDataShareModel_Factory has created it with the repository manager.
      BodyFatDataShareModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BodyFatDataShareModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatDataSharePresenter injectPresenterMembers(BodyFatDataSharePresenter instance) {
      // checkNotNullFromComponent turns a null returned by any AppComponent method into a
      // NullPointerException at this point instead of injecting null.
      BodyFatDataSharePresenter_MembersInjector.setErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BodyFatDataSharePresenter_MembersInjector.setApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BodyFatDataSharePresenter_MembersInjector.setImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BodyFatDataSharePresenter_MembersInjector.setAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatDataShareActivity injectActivity(BodyFatDataShareActivity instance) {
      // presenterProvider.get() builds the presenter, and through it the model, on the first call
      // only; injecting a second activity with the same component hands both activities one shared
      // presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BodyFatDataShareComponentImpl component;

      public final int id;

      public SwitchingProvider(BodyFatDataShareComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Any id besides 0 or 1 cannot be served and ends in an AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BodyFatDataSharePresenter
          // The cached model comes from modelProvider, which is looked up on the component when
          // this runs, and it is cast to the contract's Model type for the factory.
          return (T) component.injectPresenterMembers(BodyFatDataSharePresenter_Factory.newInstance((BodyFatDataShareContract.Model) component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.BodyFatDataShareModel
          return (T) component.injectModelMembers(BodyFatDataShareModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
