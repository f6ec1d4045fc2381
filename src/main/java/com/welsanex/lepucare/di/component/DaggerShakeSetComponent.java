/*
 * Connects a ShakeSetActivity to its presenter and model through Dagger. The Builder takes a
 * non-null view and AppComponent, and build() verifies both before creating ShakeSetComponentImpl.
 * In that class, initialize() wraps two SwitchingProviders in DoubleCheck, so the model (id 1) and
 * the presenter (id 0) are each built once per component, on first request. inject() asks for the
 * presenter, and building the presenter pulls in the model, so the first call creates both and
 * later calls reuse them. Both objects then receive their other collaborators from the
 * AppComponent by field injection.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.ShakeSetContract;
import com.welsanex.lepucare.mvp.model.ShakeSetModel;
import com.welsanex.lepucare.mvp.model.ShakeSetModel_Factory;
import com.welsanex.lepucare.mvp.model.ShakeSetModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ShakeSetPresenter;
import com.welsanex.lepucare.mvp.presenter.ShakeSetPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ShakeSetPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.ShakeSetActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerShakeSetComponent {
  /**
   * The Builder constructor is private, so this method is the only way to obtain one, and it
   * returns a new Builder on every call.
   */
  public static ShakeSetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both fields start as null and must be set before build(), in either order; a repeated setter
   * call keeps only the last value.
   */
  public static final class Builder implements ShakeSetComponent.Builder {
    public ShakeSetContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(ShakeSetContract.View view) {
      // Throws NullPointerException at once for a null view instead of deferring the failure to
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
    public ShakeSetComponent build() {
      // Throws IllegalStateException naming the type if either setter was skipped, so a component
      // never exists without both inputs.
      Preconditions.checkBuilderRequirement(view, ShakeSetContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ShakeSetComponentImpl(appComponent, view);
    }
  }

  public static final class ShakeSetComponentImpl implements ShakeSetComponent {
    /**
     * Set by its field initializer before the constructor body runs, so it can be handed to the
     * providers in initialize().
     */
    public final ShakeSetComponentImpl self = this;

    public Provider<ShakeSetModel> modelProvider;

    /**
     * Because this is a DoubleCheck provider, repeated inject calls on this component hand every
     * activity the same presenter instance.
     */
    public Provider<ShakeSetPresenter> presenterProvider;

    public final AppComponent appComponent;

    public final ShakeSetContract.View view;

    private ShakeSetComponentImpl(AppComponent appComponentParam,
        ShakeSetContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Called last, after appComponent and view are stored, because the providers read both
      // through impl when first used.
      initialize(appComponentParam, viewParam);
    }

    public final void initialize(final AppComponent appComponentParam,
        final ShakeSetContract.View viewParam) {
      // The order of these two assignments has no effect on the result, because neither provider
      // does any work until get() is called; by then both fields are set.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<ShakeSetModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<ShakeSetPresenter>(self, 0));
    }

    @Override
    public void inject(ShakeSetActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final ShakeSetActivity injectActivity(ShakeSetActivity instance) {
      // The first call here triggers case 0, which in turn triggers case 1, so the model is built
      // before the presenter that receives it.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ShakeSetModel injectModel(ShakeSetModel instance) {
      // Fills the model's fields after construction; checkNotNullFromComponent throws if the
      // AppComponent supplies null for Gson or the Application.
      ShakeSetModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ShakeSetModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final ShakeSetPresenter injectShakeSetPresenter(ShakeSetPresenter instance) {
      // Field injection runs after the presenter's constructor, so the error handler, application,
      // image loader and app manager are unset while that constructor runs.
      ShakeSetPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ShakeSetPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ShakeSetPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ShakeSetPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Maps an integer id to one binding so that a single class serves both providers: 0 yields the
     * presenter and 1 yields the model.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ShakeSetComponentImpl impl;

      public final int id;

      public SwitchingProvider(ShakeSetComponentImpl impl, int id) {
        this.impl = impl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.ShakeSetPresenter 
          // Reads the model through impl.modelProvider, so the presenter receives the cached model
          // rather than a fresh one, together with the builder's view.
          return (T) impl.injectShakeSetPresenter(ShakeSetPresenter_Factory.newInstance(impl.modelProvider.get(), impl.view));

          case 1: // com.welsanex.lepucare.mvp.model.ShakeSetModel 
          // Builds the model from the AppComponent's repository manager, then passes it to
          // injectModel for Gson and the Application.
          return (T) impl.injectModel(ShakeSetModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(impl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are ever created by initialize(); any other id throws AssertionError
          // with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
