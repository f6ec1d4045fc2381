/*
 * Builds the object graph for a UserInfoActivity. The builder takes a view and an AppComponent,
 * build() creates the component, and inject() hands the activity its presenter. On first request
 * the presenter is made from a model and the given view. The model is built from the
 * AppComponent's repository manager and then given its gson and application. The presenter then
 * receives an error handler, application, image loader and app manager from the AppComponent.
 * Model and presenter are each cached per component instance, so every inject call on one
 * component shares the same pair.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.UserInfoContract;
import com.welsanex.lepucare.mvp.model.UserInfoModel;
import com.welsanex.lepucare.mvp.model.UserInfoModel_Factory;
import com.welsanex.lepucare.mvp.model.UserInfoModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.UserInfoPresenter;
import com.welsanex.lepucare.mvp.presenter.UserInfoPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.UserInfoPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.UserInfoActivity;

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
public final class DaggerUserInfoComponent {
  public static UserInfoComponent.Builder builder() {
    return new Builder();
  }

  // Collects the two required inputs. Each setter rejects null at once, and a second call replaces
  // the earlier value.
  public static final class Builder implements UserInfoComponent.Builder {
    public UserInfoContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(UserInfoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserInfoComponent build() {
      // Throws an exception naming the missing type if view() or appComponent() was never called,
      // so a half-filled component cannot be built.
      Preconditions.checkBuilderRequirement(view, UserInfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UserInfoComponentImpl(appComponent, view);
    }
  }

  public static final class UserInfoComponentImpl implements UserInfoComponent {
    public final AppComponent appComponent;

    public final UserInfoContract.View view;

    /**
     * Field initializers run before the constructor body, so this is already set when initialize()
     * passes it to the providers.
     */
    public final UserInfoComponentImpl userInfoComponentImpl = this;

    public Provider<UserInfoModel> userInfoModelProvider;

    public Provider<UserInfoPresenter> userInfoPresenterProvider;

    private UserInfoComponentImpl(AppComponent appComponentParam,
        UserInfoContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Must run here, because inject() reads the provider fields, which stay null until this
      // call.
      initialize(appComponentParam, viewParam);


    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final UserInfoContract.View viewParam) {
      // DoubleCheck makes each provider create its instance on the first get() and return that
      // same instance afterwards. The presenter provider reads the model provider field only
      // inside get(), so the order of these two assignments does not matter.
      this.userInfoModelProvider = DoubleCheck.provider(new SwitchingProvider<UserInfoModel>(userInfoComponentImpl, 1));
      this.userInfoPresenterProvider = DoubleCheck.provider(new SwitchingProvider<UserInfoPresenter>(userInfoComponentImpl, 0));
    }

    @Override
    public void inject(UserInfoActivity userInfoActivity) {
      injectUserInfoActivity(userInfoActivity);
    }

    @CanIgnoreReturnValue
    public final UserInfoPresenter injectUserInfoPresenter(UserInfoPresenter instance) {
      // These four values are set after the constructor returns. A null from any AppComponent
      // method throws here instead of being stored.
      UserInfoPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      UserInfoPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      UserInfoPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      UserInfoPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final UserInfoModel injectUserInfoModel(UserInfoModel instance) {
      UserInfoModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      UserInfoModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
      // The first call builds the model and then the presenter. Later calls on this component,
      // even for a different activity, reuse the cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
      return instance;
    }

    /**
     * Turns an id into one binding: 0 yields the presenter and 1 yields the model. Any other id
     * throws AssertionError, and initialize() only ever creates ids 0 and 1.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final UserInfoComponentImpl userInfoComponentImpl;

      public final int id;

      public SwitchingProvider(UserInfoComponentImpl userInfoComponentImpl, int id) {
        this.userInfoComponentImpl = userInfoComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.UserInfoPresenter 
          // The model is fetched through its cached provider before the constructor runs, so
          // presenter and model share one model instance per component.
          return (T) userInfoComponentImpl.injectUserInfoPresenter(UserInfoPresenter_Factory.newInstance(userInfoComponentImpl.userInfoModelProvider.get(), userInfoComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.UserInfoModel 
          return (T) userInfoComponentImpl.injectUserInfoModel(UserInfoModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(userInfoComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
