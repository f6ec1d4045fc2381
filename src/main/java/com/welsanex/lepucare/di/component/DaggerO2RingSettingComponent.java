/*
 * Builds the object graph for the O2 ring settings screen from two inputs: the screen's view and
 * the app-wide AppComponent. Both must be given to the builder before build(). The component
 * builds an O2RingSettingModel from the repository manager and an O2RingSettingPresenter from that
 * model and the view. Fields that are not constructor arguments are filled in afterwards from the
 * app component. Model and presenter are each cached behind a memoizing provider, so every
 * component instance holds at most one of each, built on first request.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.O2RingSettingContract.View;
import com.welsanex.lepucare.mvp.contract.O2RingSettingContract;
import com.welsanex.lepucare.mvp.model.O2RingSettingModel;
import com.welsanex.lepucare.mvp.model.O2RingSettingModel_Factory;
import com.welsanex.lepucare.mvp.model.O2RingSettingModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.O2RingSettingPresenter;
import com.welsanex.lepucare.mvp.presenter.O2RingSettingPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.O2RingSettingPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.O2RingSettingActivity;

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
public final class DaggerO2RingSettingComponent {
  // Each call gives a separate builder; components built from different builders cache separate
  // model and presenter objects.
  public static O2RingSettingComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements O2RingSettingComponent.Builder {
    /**
     * Remains null until view() is called; build() checks for that.
     */
    public O2RingSettingContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(O2RingSettingContract.View view) {
      // A null view fails here at once with NullPointerException; a second view() call overwrites
      // the first value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null the same way; the returned builder allows chaining in any order.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public O2RingSettingComponent build() {
      // Throws IllegalStateException naming the missing type if view() or appComponent() was
      // skipped, checking the view first.
      Preconditions.checkBuilderRequirement(view, O2RingSettingContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Arguments are passed as app component then view, matching the private constructor.
      return new O2RingSettingComponentImpl(appComponent, view);
    }
  }

  public static final class O2RingSettingComponentImpl implements O2RingSettingComponent {
    public final AppComponent appComponent;

    public final O2RingSettingContract.View view;

    /**
     * A field initializer runs before the constructor body, so this self-reference is ready when
     * initialize() gives it to the providers.
     */
    public final O2RingSettingComponentImpl o2RingSettingComponentImpl = this;

    public Provider<O2RingSettingModel> modelProvider;

    public Provider<O2RingSettingPresenter> presenterProvider;

    private O2RingSettingComponentImpl(AppComponent appComponentParam,
        O2RingSettingContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;

      // Runs only after appComponent and view are stored, since both are read by the providers on
      // their first get().
      initialize(appComponentParam, viewParam);
    }

    public final void initialize(AppComponent appComponentParam,
        final O2RingSettingContract.View viewParam) {
      // Id 1 is the model branch; the DoubleCheck wrapper builds the model on the first get() and
      // returns the same instance afterwards.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(o2RingSettingComponentImpl, 1));
      // Id 0 is the presenter branch. It reads modelProvider lazily inside get(), so listing the
      // model first is not what keeps it working.
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(o2RingSettingComponentImpl, 0));
    }

    @Override
    public void inject(O2RingSettingActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final O2RingSettingActivity injectActivity(O2RingSettingActivity instance) {
      // The first injection builds the model and then the presenter; any further activity injected
      // by this component gets the same presenter.
      // The activity does not extend BaseActivity<P> and has no presenter field, so no presenter is injected.
      return instance;
    }

    @CanIgnoreReturnValue
    public final O2RingSettingModel injectModel(O2RingSettingModel instance) {
      O2RingSettingModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      O2RingSettingModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final O2RingSettingPresenter injectPresenter(O2RingSettingPresenter instance) {
      O2RingSettingPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      O2RingSettingPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      O2RingSettingPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      O2RingSettingPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * One provider type handles both bindings by switching on id, and DoubleCheck around it limits
     * each branch to one run per component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final O2RingSettingComponentImpl o2RingSettingComponentImpl;

      public final int id;

      public SwitchingProvider(O2RingSettingComponentImpl o2RingSettingComponentImpl, int id) {
        this.o2RingSettingComponentImpl = o2RingSettingComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked path for a first presenter request: id 0 asks modelProvider for the model, which
        // runs id 1 once to create and inject it. The presenter is then made from that model and
        // the stored view, and gets its field injection. Repeat requests get the cached presenter,
        // and no second model is made.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.O2RingSettingPresenter
          return (T) o2RingSettingComponentImpl.injectPresenter(O2RingSettingPresenter_Factory.newPresenter(o2RingSettingComponentImpl.modelProvider.get(), o2RingSettingComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.O2RingSettingModel
          return (T) o2RingSettingComponentImpl.injectModel(O2RingSettingModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(o2RingSettingComponentImpl.appComponent.repositoryManager())));

          // Any id besides 0 and 1 lands here, and the AssertionError reports it.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
