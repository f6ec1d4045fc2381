/*
 * Wires the objects behind WXEntryActivity on top of an application-wide AppComponent. A caller
 * passes the view and AppComponent to Builder, and build() creates WXEntryComponentImpl, whose
 * constructor installs one cached provider for the model and one for the presenter. The first
 * inject call creates the presenter, which first creates the model. Every other dependency is read
 * from the AppComponent and must not be null.
 */
package com.welsanex.lepucare.wxapi.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.wxapi.WXEntryActivity;
import com.welsanex.lepucare.wxapi.mvp.contract.WXEntryContract;
import com.welsanex.lepucare.wxapi.mvp.model.WXEntryModel;
import com.welsanex.lepucare.wxapi.mvp.model.WXEntryModel_Factory;
import com.welsanex.lepucare.wxapi.mvp.model.WXEntryModel_MembersInjector;
import com.welsanex.lepucare.wxapi.mvp.presenter.WXEntryPresenter;
import com.welsanex.lepucare.wxapi.mvp.presenter.WXEntryPresenter_Factory;
import com.welsanex.lepucare.wxapi.mvp.presenter.WXEntryPresenter_MembersInjector;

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
public final class DaggerWXEntryComponent {
  // Returns a fresh, empty Builder, and both setters must be called before build().
  public static WXEntryComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements WXEntryComponent.Builder {
    public WXEntryContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(WXEntryContract.View view) {
      // Null is rejected here with a NullPointerException, not later at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WXEntryComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a setter was never called, so a
      // missing view or AppComponent fails at build time instead of during injection.
      Preconditions.checkBuilderRequirement(view, WXEntryContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WXEntryComponentImpl(appComponent, view);
    }
  }

  public static final class WXEntryComponentImpl implements WXEntryComponent {
    /**
     * Set before the constructor body runs, so initialize() can hand this instance to each
     * SwitchingProvider.
     */
    public final WXEntryComponentImpl wXEntryComponentImpl = this;

    public final AppComponent appComponent;

    public final WXEntryContract.View view;

    public Provider<WXEntryModel> modelProvider;

    public Provider<WXEntryPresenter> wXEntryPresenterProvider;

    private WXEntryComponentImpl(AppComponent appComponent, WXEntryContract.View viewParam) {
      this.appComponent = appComponent;
      this.view = viewParam;
      initialize(appComponent, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent,
        final WXEntryContract.View viewParam) {
      // DoubleCheck caches the first result, so each component creates at most one model and one
      // presenter. The ids 1 and 0 pick the branch in SwitchingProvider.get().
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<WXEntryModel>(wXEntryComponentImpl, 1));
      // The presenter branch reads modelProvider only when get() runs, which works because both
      // fields are set in the constructor before any inject call.
      this.wXEntryPresenterProvider = DoubleCheck.provider(new SwitchingProvider<WXEntryPresenter>(wXEntryComponentImpl, 0));
    }

    @Override
    public void inject(WXEntryActivity activity) {
      injectWXEntryActivity(activity);
    }

    @CanIgnoreReturnValue
    public final WXEntryActivity injectWXEntryActivity(WXEntryActivity instance) {
      // The first call builds the presenter, and through it the model. Later calls receive the
      // same cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, wXEntryPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final WXEntryModel injectModel(WXEntryModel instance) {
      // checkNotNullFromComponent throws NullPointerException when the AppComponent returns null.
      WXEntryModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      WXEntryModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final WXEntryPresenter injectWXEntryPresenter(WXEntryPresenter instance) {
      WXEntryPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      WXEntryPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      WXEntryPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      WXEntryPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final WXEntryComponentImpl wXEntryComponentImpl;

      public final int id;

      public SwitchingProvider(WXEntryComponentImpl wXEntryComponentImpl, int id) {
        this.wXEntryComponentImpl = wXEntryComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first wXEntryPresenterProvider.get() reaches case 0, which calls
        // modelProvider.get() and so reaches case 1. Both results are then cached by their
        // DoubleCheck wrappers.
        switch (id) {
          case 0: // com.welsanex.lepucare.wxapi.mvp.presenter.WXEntryPresenter 
          return (T) wXEntryComponentImpl.injectWXEntryPresenter(WXEntryPresenter_Factory.newWXEntryPresenter(wXEntryComponentImpl.modelProvider.get(), wXEntryComponentImpl.view));

          case 1: // com.welsanex.lepucare.wxapi.mvp.model.WXEntryModel 
          return (T) wXEntryComponentImpl.injectModel(WXEntryModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(wXEntryComponentImpl.appComponent.repositoryManager())));

          // Only ids 0 and 1 are assigned in initialize().
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
