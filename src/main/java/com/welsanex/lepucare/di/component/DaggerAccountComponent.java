/*
 * Builds the AccountComponent that injects an AccountActivity: the Builder gathers an AppComponent
 * and an AccountContract.View, and build() creates AccountComponentImpl. That impl holds two
 * lazily created single instances per component, an AccountModel and an AccountPresenter, each
 * reached through a SwitchingProvider wrapped in DoubleCheck. Injecting the activity asks for the
 * presenter, which first asks for the model. The model is built from AppComponent's repository
 * manager and then given Gson and Application. The presenter is built from the model and the view,
 * then given its error handler, Application, image loader and app manager.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.AccountContract;
import com.welsanex.lepucare.mvp.model.AccountModel;
import com.welsanex.lepucare.mvp.model.AccountModel_Factory;
import com.welsanex.lepucare.mvp.model.AccountModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.AccountPresenter;
import com.welsanex.lepucare.mvp.presenter.AccountPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.AccountPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.AccountActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerAccountComponent {
  /**
   * Callers chain appComponent(...) and view(...) in either order, then call build().
   */
  public static AccountComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AccountComponent.Builder {
    private AppComponent appComponent;

    private AccountContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects a null argument at once, so a null dependency fails here rather than
      // later during injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(AccountContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AccountComponent build() {
      // A setter that was never called leaves its field null, and build() then throws an
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(view, AccountContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AccountComponentImpl(appComponent, view);
    }
  }

  private static final class AccountComponentImpl implements AccountComponent {
    private final AppComponent appComponent;

    private final AccountContract.View view;

    /**
     * Self-reference handed to each SwitchingProvider so the provider can call back into this
     * component's fields and inject methods.
     */
    private final AccountComponentImpl accountComponentImpl = this;

    private Provider<AccountModel> modelProvider;

    private Provider<AccountPresenter> presenterProvider;

    private AccountComponentImpl(AppComponent appComponent, AccountContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      initialize(appComponent, viewParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final AccountContract.View viewParam) {
      // Nothing is created here; DoubleCheck makes each provider build its object on the first
      // get() and return that same instance afterwards for this component. Id 1 selects the model
      // and id 0 the presenter in SwitchingProvider.get().
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<AccountModel>(accountComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<AccountPresenter>(accountComponentImpl, 0));
    }

    @Override
    public void inject(AccountActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    private AccountActivity injectActivity(AccountActivity instance) {
      // The first call creates the model and then the presenter; later inject calls on the same
      // component reuse both instances.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AccountModel injectModel(AccountModel instance) {
      // Fields are set after AccountModel_Factory has constructed the model, so the model's
      // constructor cannot yet use mGson or mApplication.
      AccountModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AccountModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    private AccountPresenter injectPresenter(AccountPresenter instance) {
      // Every AppComponent getter result passes checkNotNullFromComponent, so a null from
      // AppComponent throws here instead of leaving an empty field.
      AccountPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      AccountPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      AccountPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      AccountPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AccountComponentImpl accountComponentImpl;

      private final int id;

      SwitchingProvider(AccountComponentImpl accountComponentImpl, int id) {
        this.accountComponentImpl = accountComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.AccountPresenter 
          // Id 0 builds the presenter from the shared model, creating the model on first use, and
          // from the bound view, then fills the presenter's fields.
          return (T) accountComponentImpl.injectPresenter(AccountPresenter_Factory.newInstance(accountComponentImpl.modelProvider.get(), accountComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.AccountModel 
          // Id 1 constructs the model from AppComponent's repository manager and then injects its
          // fields.
          return (T) accountComponentImpl.injectModel(AccountModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(accountComponentImpl.appComponent.repositoryManager())));

          // initialize only hands out ids 0 and 1, so any other id throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
