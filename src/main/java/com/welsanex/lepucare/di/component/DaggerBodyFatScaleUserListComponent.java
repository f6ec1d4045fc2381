/*
 * Builds and connects the model and presenter for the body-fat scale user list screen. Builder
 * takes the screen's view and the shared AppComponent, and build() throws unless both were
 * supplied. BodyFatScaleUserListComponentImpl keeps one DoubleCheck-wrapped SwitchingProvider for
 * the model and one for the presenter, so each is created lazily once and then reused. Requesting
 * the presenter builds the model first and passes it in with the view. Injecting the activity sets
 * its presenter, and every AppComponent value is null-checked when it is read.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatScaleUserListContract;
import com.welsanex.lepucare.mvp.model.BodyFatScaleUserListModel;
import com.welsanex.lepucare.mvp.model.BodyFatScaleUserListModel_Factory;
import com.welsanex.lepucare.mvp.model.BodyFatScaleUserListModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserListPresenter;
import com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleUserListActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBodyFatScaleUserListComponent {
  /**
   * Every call creates an independent builder whose two inputs start out null.
   */
  public static BodyFatScaleUserListComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BodyFatScaleUserListComponent.Builder {
    public BodyFatScaleUserListContract.View view;

    /**
     * Null until appComponent(...) is called, which build() checks.
     */
    public AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(BodyFatScaleUserListContract.View view) {
      // A null view fails here right away with NullPointerException rather than later during
      // build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BodyFatScaleUserListComponent build() {
      // If a setter was never called, build() throws IllegalStateException naming the missing
      // type; the view is checked before AppComponent.
      Preconditions.checkBuilderRequirement(view, com.welsanex.lepucare.mvp.contract.BodyFatScaleUserListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BodyFatScaleUserListComponentImpl(appComponent, view);
    }
  }

  public static final class BodyFatScaleUserListComponentImpl implements BodyFatScaleUserListComponent {
    /**
     * Self reference given to the providers so get() can use this component's fields and inject
     * methods.
     */
    public final BodyFatScaleUserListComponentImpl self = this;

    public final AppComponent appComponent;

    public final BodyFatScaleUserListContract.View view;

    /**
     * Assigned in initialize; case 0 dereferences it, so it must be set before the presenter is
     * first requested.
     */
    public Provider<BodyFatScaleUserListModel> modelProvider;

    public Provider<BodyFatScaleUserListPresenter> presenterProvider;

    private BodyFatScaleUserListComponentImpl(AppComponent appComponentParam,
        BodyFatScaleUserListContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;

      // Only wires the providers; the model and presenter are first created when inject asks for
      // the presenter.
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final BodyFatScaleUserListContract.View viewParam) {
      // Model and presenter use ids 1 and 0; DoubleCheck ensures each is built only once per
      // component.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BodyFatScaleUserListModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BodyFatScaleUserListPresenter>(self, 0));
    }

    @Override
    public void inject(BodyFatScaleUserListActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BodyFatScaleUserListActivity injectActivity(BodyFatScaleUserListActivity instance) {
      // The first get() builds the model and then the presenter; later injections through this
      // component receive the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatScaleUserListModel injectBodyFatScaleUserListModel(
        BodyFatScaleUserListModel instance) {
      // Runs after the model's constructor, which received the repository manager in case 1.
      BodyFatScaleUserListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BodyFatScaleUserListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BodyFatScaleUserListPresenter injectBodyFatScaleUserListPresenter(
        BodyFatScaleUserListPresenter instance) {
      // All four values are set after construction, so the presenter's constructor runs without
      // them.
      BodyFatScaleUserListPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BodyFatScaleUserListPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BodyFatScaleUserListPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BodyFatScaleUserListPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BodyFatScaleUserListComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(BodyFatScaleUserListComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // 0 selects the presenter and 1 the model; any other id throws AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BodyFatScaleUserListPresenter 
          // Traced: id 0 fetches the model through modelProvider (case 1, built at most once),
          // constructs the presenter with that model and the view, then fills the four
          // AppComponent fields.
          return (T) componentImpl.injectBodyFatScaleUserListPresenter(BodyFatScaleUserListPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.BodyFatScaleUserListModel 
          return (T) componentImpl.injectBodyFatScaleUserListModel(BodyFatScaleUserListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
