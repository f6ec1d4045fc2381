/*
 * Builds the presenter for the ProtoBuf firmware update activity through Dagger. A Builder
 * collects the view and the AppComponent, and build checks that both were set. Calling inject on
 * the component asks a cached presenter provider for a presenter. That provider lazily creates the
 * model from the repository manager, gives the model Gson and Application, and constructs the
 * presenter from the model and the bound view. It then sets the presenter's error handler,
 * application, image loader and app manager. Both providers are wrapped in DoubleCheck, so each
 * component instance holds at most one model and one presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.ProtoBufFirmwareUpdateContract.View;
import com.welsanex.lepucare.mvp.contract.ProtoBufFirmwareUpdateContract;
import com.welsanex.lepucare.mvp.model.ProtoBufFirmwareUpdateModel;
import com.welsanex.lepucare.mvp.model.ProtoBufFirmwareUpdateModel_Factory;
import com.welsanex.lepucare.mvp.model.ProtoBufFirmwareUpdateModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ProtoBufFirmwareUpdatePresenter;
import com.welsanex.lepucare.mvp.presenter.ProtoBufFirmwareUpdatePresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ProtoBufFirmwareUpdatePresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.ProtoBufFirmwareUpdateActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerProtoBufFirmwareUpdateComponent {
  /**
   * Typed as the component's Builder interface, so only view, appComponent and build are reachable
   * by callers.
   */
  public static ProtoBufFirmwareUpdateComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements ProtoBufFirmwareUpdateComponent.Builder {
    public ProtoBufFirmwareUpdateContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * The argument is stored as-is and becomes the presenter's view; null fails here with
     * NullPointerException rather than in build.
     */
    @Override
    public Builder view(ProtoBufFirmwareUpdateContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ProtoBufFirmwareUpdateComponent build() {
      // build throws IllegalStateException when either setter was skipped, checking the view
      // first.
      Preconditions.checkBuilderRequirement(view, ProtoBufFirmwareUpdateContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ProtoBufFirmwareUpdateComponentImpl(appComponent, view);
    }
  }

  /**
   * Owns the two cached providers; they reach the view, the AppComponent and each other only
   * through this instance.
   */
  public static final class ProtoBufFirmwareUpdateComponentImpl implements ProtoBufFirmwareUpdateComponent {
    public final AppComponent appComponent;

    public final ProtoBufFirmwareUpdateContract.View view;

    /**
     * A field initializer runs before the constructor body, so this is non-null when initialize
     * uses it.
     */
    public final ProtoBufFirmwareUpdateComponentImpl self = this;

    public Provider<ProtoBufFirmwareUpdateModel> modelProvider;

    public Provider<ProtoBufFirmwareUpdatePresenter> presenterProvider;

    private ProtoBufFirmwareUpdateComponentImpl(AppComponent appComponentParam,
        ProtoBufFirmwareUpdateContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);

    }

    /**
     * Creates a new model from the repository manager, then sets Gson and Application through
     * injectModelMembers. It runs only via modelProvider, whose cache keeps the first model
     * returned.
     */
    private ProtoBufFirmwareUpdateModel getFirmwareUpdateModel() {
      return injectModelMembers(ProtoBufFirmwareUpdateModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final ProtoBufFirmwareUpdateContract.View viewParam) {
      // SwitchingProvider resolves its dependencies only when get is called, so assigning the
      // model provider before the presenter provider is not required. The indices 1 and 0 must
      // agree with the switch in get.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<ProtoBufFirmwareUpdateModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<ProtoBufFirmwareUpdatePresenter>(self, 0));
    }

    @Override
    public void inject(ProtoBufFirmwareUpdateActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final ProtoBufFirmwareUpdateActivity injectActivity(ProtoBufFirmwareUpdateActivity instance) {
      // The first injection builds the model and then the presenter; later injections through this
      // component reuse both.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ProtoBufFirmwareUpdateModel injectModelMembers(ProtoBufFirmwareUpdateModel instance) {
      ProtoBufFirmwareUpdateModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ProtoBufFirmwareUpdateModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final ProtoBufFirmwareUpdatePresenter injectPresenterMembers(
        ProtoBufFirmwareUpdatePresenter instance) {
      // This presenter's member injector uses set-prefixed methods rather than inject-prefixed
      // ones; each value is null-checked first and throws NullPointerException if the AppComponent
      // returns null.
      ProtoBufFirmwareUpdatePresenter_MembersInjector.setErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ProtoBufFirmwareUpdatePresenter_MembersInjector.setApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ProtoBufFirmwareUpdatePresenter_MembersInjector.setImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ProtoBufFirmwareUpdatePresenter_MembersInjector.setAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ProtoBufFirmwareUpdateComponentImpl componentImpl;

      public final int index;

      public SwitchingProvider(ProtoBufFirmwareUpdateComponentImpl componentImpl, int index) {
        this.componentImpl = componentImpl;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (index) {
          case 0: // com.welsanex.lepucare.mvp.presenter.ProtoBufFirmwareUpdatePresenter 
          // The model comes from its cached provider and the view from the bound field, so the
          // presenter always gets this component's single model and the builder's view.
          return (T) componentImpl.injectPresenterMembers(ProtoBufFirmwareUpdatePresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.ProtoBufFirmwareUpdateModel 
          return (T) componentImpl.getFirmwareUpdateModel();

          // Only indices 0 and 1 are assigned in initialize, so any other value indicates a
          // missing case.
          default: throw new AssertionError(index);
        }
      }
    }
  }
}
