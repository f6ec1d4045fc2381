/*
 * Provides BodyFatEditUserNameActivity with a ready presenter. The builder's view and AppComponent
 * feed a component that creates the model from the repository manager, then the presenter from
 * that model and the view. It then fills in each object's remaining fields from the AppComponent.
 * Creation happens on the first inject(), and the two instances are then kept and reused by that
 * component.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatEditUserNameContract;
import com.welsanex.lepucare.mvp.model.BodyFatEditUserNameModel;
import com.welsanex.lepucare.mvp.model.BodyFatEditUserNameModel_Factory;
import com.welsanex.lepucare.mvp.model.BodyFatEditUserNameModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BodyFatEditUserNamePresenter;
import com.welsanex.lepucare.mvp.presenter.BodyFatEditUserNamePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BodyFatEditUserNamePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatEditUserNameActivity;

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
public final class DaggerBodyFatEditUserNameComponent {
  // A fresh builder every time, so cached instances are never shared across built components.
  public static BodyFatEditUserNameComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BodyFatEditUserNameComponent.Builder {
    public BodyFatEditUserNameContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BodyFatEditUserNameContract.View view) {
      // Null is refused on the spot with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BodyFatEditUserNameComponent build() {
      // A setter that was never called leaves its field null, so build() throws an
      // IllegalStateException for that type; the last value given to a setter wins.
      Preconditions.checkBuilderRequirement(view, BodyFatEditUserNameContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BodyFatEditUserNameComponentImpl(appComponent, view);
    }
  }

  public static final class BodyFatEditUserNameComponentImpl implements BodyFatEditUserNameComponent {
    public final AppComponent appComponent;

    public final BodyFatEditUserNameContract.View view;

    /**
     * Set during field initialization, which precedes the constructor body, so the
     * SwitchingProvider instances created in initialize() never see a null component.
     */
    public final BodyFatEditUserNameComponentImpl self = this;

    public Provider<BodyFatEditUserNameModel> modelProvider;

    public Provider<BodyFatEditUserNamePresenter> presenterProvider;

    private BodyFatEditUserNameComponentImpl(AppComponent appComponentParam,
        BodyFatEditUserNameContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;

      initialize(appComponentParam, viewParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final BodyFatEditUserNameContract.View viewParam) {
      // Only providers are created here; DoubleCheck defers construction to the first get() and
      // afterwards returns the same object on every call. Id 1 is the model and id 0 is the
      // presenter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BodyFatEditUserNameModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BodyFatEditUserNamePresenter>(self, 0));
    }

    @Override
    public void inject(BodyFatEditUserNameActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BodyFatEditUserNameModel injectModelMembers(BodyFatEditUserNameModel instance) {
      // Each AppComponent value is null-checked via checkNotNullFromComponent, which throws
      // NullPointerException rather than injecting a null gson or application.
      BodyFatEditUserNameModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BodyFatEditUserNameModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatEditUserNamePresenter injectPresenterMembers(BodyFatEditUserNamePresenter instance) {
      // The presenter exists before these four setters run, so anything its constructor does
      // cannot yet see these dependencies.
      BodyFatEditUserNamePresenter_MembersInjector.setErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BodyFatEditUserNamePresenter_MembersInjector.setApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BodyFatEditUserNamePresenter_MembersInjector.setImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BodyFatEditUserNamePresenter_MembersInjector.setAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatEditUserNameActivity injectActivity(BodyFatEditUserNameActivity instance) {
      // This is where the chain starts: presenter provider, model provider, repository manager.
      // Calling inject() twice on one component sets the same presenter instance both times.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BodyFatEditUserNameComponentImpl component;

      public final int id;

      public SwitchingProvider(BodyFatEditUserNameComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // The branch is chosen by the id given at construction; an unknown id throws
        // AssertionError instead of returning null.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BodyFatEditUserNamePresenter
          // The model is fetched through the component's modelProvider at call time and cast to
          // the contract's Model type, so the presenter always receives the one cached model.
          return (T) component.injectPresenterMembers(BodyFatEditUserNamePresenter_Factory.newInstance((BodyFatEditUserNameContract.Model) component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.BodyFatEditUserNameModel
          // The repository manager is null-checked before the model factory receives it; the
          // model's own field injection follows in injectModelMembers.
          return (T) component.injectModelMembers(BodyFatEditUserNameModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
