/*
 * Builds the object graph for BpmRecordDetailActivity from an AppComponent and a
 * BpRecordDetailContract.View collected by the Builder. build() creates
 * BpRecordDetailComponentImpl, whose two memoized providers are served by one SwitchingProvider
 * keyed by id. Injecting the activity requests the presenter (id 0). The presenter is built from
 * the model (id 1) and the stored view, and the model is built from the app's repository manager.
 * Both objects then get app-level values set on them, each null-checked as it is fetched.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.BpRecordDetailContract;
import com.welsanex.lepucare.mvp.model.BpRecordDetailModel;
import com.welsanex.lepucare.mvp.model.BpRecordDetailModel_Factory;
import com.welsanex.lepucare.mvp.model.BpRecordDetailModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BpRecordDetailPresenter;
import com.welsanex.lepucare.mvp.presenter.BpRecordDetailPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BpRecordDetailPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.BpmRecordDetailActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerBpRecordDetailComponent {
  /**
   * Returns a new, empty Builder typed as the BpRecordDetailComponent.Builder interface; the view
   * and the app component are both required.
   */
  public static BpRecordDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BpRecordDetailComponent.Builder {
    public BpRecordDetailContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BpRecordDetailContract.View view) {
      // A null view is rejected at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BpRecordDetailComponent build() {
      // The view is checked first, so when neither value was set the IllegalStateException names
      // BpRecordDetailContract.View.
      Preconditions.checkBuilderRequirement(view, BpRecordDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The arguments are passed as appComponent then view, the reverse of the Builder's field
      // order, to match the constructor's parameters.
      return new BpRecordDetailComponentImpl(appComponent, view);
    }
  }

  public static final class BpRecordDetailComponentImpl implements BpRecordDetailComponent {
    public final AppComponent appComponent;

    public final BpRecordDetailContract.View view;

    /**
     * Self-reference handed to each SwitchingProvider so that get() can reach this component's
     * fields and inject methods.
     */
    public final BpRecordDetailComponentImpl componentImpl = this;

    public Provider<BpRecordDetailModel> modelProvider;

    public Provider<BpRecordDetailPresenter> presenterProvider;

    private BpRecordDetailComponentImpl(AppComponent appComponentParam,
        BpRecordDetailContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    /**
     * With DoubleCheck, the first get() on each provider builds its object and later calls return
     * it, so one component holds at most one model and one presenter. The assignments can come in
     * either order because no provider is read until get() runs after construction.
     */
    public final void initialize(final AppComponent appComponentParam,
        final BpRecordDetailContract.View viewParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
    }

    @Override
    public void inject(BpmRecordDetailActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final BpRecordDetailModel injectModelMembers(BpRecordDetailModel instance) {
      // checkNotNullFromComponent throws a NullPointerException if gson() or application() on the
      // app component returns null.
      BpRecordDetailModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BpRecordDetailModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpRecordDetailPresenter injectPresenterMembers(BpRecordDetailPresenter instance) {
      // These four values are set after the presenter's constructor has run, so they are not yet
      // available inside that constructor.
      BpRecordDetailPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      BpRecordDetailPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BpRecordDetailPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BpRecordDetailPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final BpmRecordDetailActivity injectActivity(BpmRecordDetailActivity instance) {
      // The first call builds the model, then the presenter with the stored view; a second
      // activity injected by this component gets the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BpRecordDetailComponentImpl componentImpl;

      public final int id;

      public SwitchingProvider(BpRecordDetailComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // The casts to T are unchecked, so each id in initialize must be paired with the provider
        // field of the matching type; any id other than 0 or 1 throws AssertionError.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BpRecordDetailPresenter 
          // The model comes through the memoized modelProvider, so repeated presenter requests
          // never create a second model.
          return (T) componentImpl.injectPresenterMembers(BpRecordDetailPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.BpRecordDetailModel 
          return (T) componentImpl.injectModelMembers(BpRecordDetailModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
