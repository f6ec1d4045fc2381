/*
 * Wires a BpmManageActivity to its presenter and model. The Builder collects the activity's view
 * and the shared AppComponent, and build() creates BpmManageComponentImpl, whose initialize()
 * installs two memoizing providers. A single inject() call pulls the presenter, and the
 * presenter's branch pulls the model first. The model is built from the app's repository manager
 * and the presenter from that model plus the view; each then receives its app-level fields. Each
 * built component holds at most one model and one presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BpmManageContract;
import com.welsanex.lepucare.mvp.model.BpmManageModel;
import com.welsanex.lepucare.mvp.model.BpmManageModel_Factory;
import com.welsanex.lepucare.mvp.model.BpmManageModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BpmManagePresenter;
import com.welsanex.lepucare.mvp.presenter.BpmManagePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BpmManagePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BpmManageActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBpmManageComponent {
  public static BpmManageComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BpmManageComponent.Builder {
    public BpmManageContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BpmManageContract.View view) {
      // Null is rejected here, at the setter, rather than later when the presenter is first built.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BpmManageComponent build() {
      // Both inputs are mandatory: if view() or appComponent() was never called, build() fails
      // here instead of returning a component with a null field.
      Preconditions.checkBuilderRequirement(view, BpmManageContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new BpmManageComponentImpl(appComponent, view);
    }
  }

  public static final class BpmManageComponentImpl implements BpmManageComponent {
    public final BpmManageContract.View view;

    public final AppComponent appComponent;

    /**
     * Refers to this same object; it is handed to each SwitchingProvider so that get() can read
     * this component's providers and inputs.
     */
    public final BpmManageComponentImpl self;

    public Provider<BpmManageModel> modelProvider;

    public Provider<BpmManagePresenter> presenterProvider;

    private BpmManageComponentImpl(AppComponent appComponentParam,
        BpmManageContract.View viewParam) {
      this.self = this;
      this.view = viewParam;
      this.appComponent = appComponentParam;
      // initialize() runs inside the constructor, so both provider fields are set before any
      // caller can reach inject().
      initialize(appComponentParam, viewParam);
    }

    @CanIgnoreReturnValue
    public final BpmManageModel injectBpmManageModel(BpmManageModel instance) {
      // Gson and Application come from the shared app component. Preconditions.checkNotNullFromComponent guards against it
      // returning null for a binding that must be present.
      BpmManageModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BpmManageModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpmManagePresenter injectBpmManagePresenter(BpmManagePresenter instance) {
      // These fields are set only after the presenter's constructor has returned, so that
      // constructor cannot use any of them.
      BpmManagePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BpmManagePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BpmManagePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BpmManagePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam, final BpmManageContract.View viewParam) {
      // DoubleCheck memoizes: the first get() builds the object, and every later get() on this
      // component returns that same instance. The id picks the branch in SwitchingProvider.get():
      // 1 is the model and 0 the presenter. The presenter branch reads modelProvider only when it
      // runs, so the order of these two lines does not matter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(BpmManageActivity activity) {
      injectBpmManageActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BpmManageActivity injectBpmManageActivity(BpmManageActivity instance) {
      // This get() starts the whole chain. Id 0 asks modelProvider (id 1) first, so the model
      // exists before the presenter that receives it.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BpmManageComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(BpmManageComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BpmManagePresenter
          // Trace of the first inject(): modelProvider.get() builds and caches the model, then the
          // presenter is made from that model and the stored view and gets its four app-level
          // fields.
          return (T) componentImpl.injectBpmManagePresenter(BpmManagePresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.BpmManageModel
          return (T) componentImpl.injectBpmManageModel(BpmManageModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          // initialize() assigns only ids 0 and 1, so any other id means broken wiring and fails
          // at once.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
