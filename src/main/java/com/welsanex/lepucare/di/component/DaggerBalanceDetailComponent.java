/*
 * Wires the balance detail screen: a builder collects a view and an AppComponent, and the
 * component built from them gives BalanceDetailActivity one BalanceDetailPresenter. The presenter
 * and its model are made lazily by SwitchingProvider objects wrapped in DoubleCheck, so each is
 * created at most once per component instance and then reused. Building the presenter first pulls
 * the model from its provider, and both then get extra fields from the AppComponent. Both builder
 * setters must be called before build.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BalanceDetailContract;
import com.welsanex.lepucare.mvp.model.BalanceDetailModel;
import com.welsanex.lepucare.mvp.model.BalanceDetailModel_Factory;
import com.welsanex.lepucare.mvp.model.BalanceDetailModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BalanceDetailPresenter;
import com.welsanex.lepucare.mvp.presenter.BalanceDetailPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BalanceDetailPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BalanceDetailActivity;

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
public final class DaggerBalanceDetailComponent {
  // Returns a new Builder on each call, so each component built from it has its own presenter and
  // model.
  public static BalanceDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BalanceDetailComponent.Builder {
    /**
     * Stays null until view is called, and build rejects the builder while it is null.
     */
    public BalanceDetailContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BalanceDetailContract.View view) {
      // The value passes through Preconditions.checkNotNull before it is stored. The field stays unset until
      // this setter is called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent fails here with a NullPointerException rather than later, during
      // injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BalanceDetailComponent build() {
      // If either setter was skipped, Dagger's checkBuilderRequirement throws an
      // IllegalStateException that names the missing type.
      Preconditions.checkBuilderRequirement(view, BalanceDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new BalanceDetailComponentImpl(appComponent, view);
    }
  }

  public static final class BalanceDetailComponentImpl implements BalanceDetailComponent {
    /**
     * The field initializer sets this before the constructor body runs, so initialize can pass a
     * non-null reference to each SwitchingProvider.
     */
    public final BalanceDetailComponentImpl self = this;

    /**
     * Holds a DoubleCheck wrapper: the first get creates and injects the model, and later calls
     * return that same model.
     */
    public Provider<BalanceDetailModel> modelProvider;

    public Provider<BalanceDetailPresenter> presenterProvider;

    public final BalanceDetailContract.View view;

    public final AppComponent appComponent;

    private BalanceDetailComponentImpl(AppComponent appComponentParam,
        BalanceDetailContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // The fields are assigned before initialize, so the providers read a view and AppComponent
      // that are already set when they are later asked.
      initialize(appComponentParam, viewParam);

    }

    /**
     * Returns the raw Provider type; SwitchingProvider casts the provided object to the contract's
     * Model interface.
     */
    public static Provider getModelProvider(BalanceDetailComponentImpl impl) {
      return impl.modelProvider;
    }

    public static BalanceDetailContract.View getView(BalanceDetailComponentImpl impl) {
      return impl.view;
    }

    public static BalanceDetailPresenter doInjectPresenter(BalanceDetailComponentImpl impl,
        BalanceDetailPresenter presenter) {
      return impl.injectPresenter(presenter);
    }

    @CanIgnoreReturnValue
    public final BalanceDetailPresenter injectPresenter(BalanceDetailPresenter instance) {
      // checkNotNullFromComponent throws a NullPointerException if the AppComponent returns null
      // for any of these values.
      BalanceDetailPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BalanceDetailPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BalanceDetailPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BalanceDetailPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static AppComponent getAppComponent(BalanceDetailComponentImpl impl) {
      return impl.appComponent;
    }

    public static BalanceDetailModel doInjectModel(BalanceDetailComponentImpl impl,
        BalanceDetailModel model) {
      return impl.injectModel(model);
    }

    @CanIgnoreReturnValue
    public final BalanceDetailModel injectModel(BalanceDetailModel instance) {
      // Runs after BalanceDetailModel_Factory has built the model with the repository manager, and
      // adds Gson and the application as members.
      BalanceDetailModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BalanceDetailModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @Override
    public void inject(BalanceDetailActivity activity) {
      injectActivity(activity);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponentParam, final BalanceDetailContract.View viewParam) {
      // The id tells each SwitchingProvider what to build: 1 for the model, 0 for the presenter.
      // Nothing is built here, because DoubleCheck waits for the first get.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BalanceDetailModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BalanceDetailPresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    public final BalanceDetailActivity injectActivity(BalanceDetailActivity instance) {
      // The first call builds the model and presenter, and a second activity injected with the
      // same component gets the same presenter instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BalanceDetailComponentImpl component;

      public final int id;

      public SwitchingProvider(BalanceDetailComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: presenterProvider.get() reaches case 0, which calls modelProvider.get() and so
        // case 1. It then passes that model and the stored view to the presenter factory and
        // member-injects the result.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BalanceDetailPresenter
          return (T) doInjectPresenter(component, BalanceDetailPresenter_Factory.newInstance((BalanceDetailContract.Model) getModelProvider(component).get(), getView(component)));

          case 1: // com.welsanex.lepucare.mvp.model.BalanceDetailModel
          return (T) doInjectModel(component, BalanceDetailModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(getAppComponent(component).repositoryManager())));

          // Only reached for an id other than 0 or 1, and initialize passes only those two.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
