/*
 * Wires the body fat trend chart screen: a builder takes a view and an AppComponent, and the
 * component built from them gives BfTrendChartFragment a BfTrendChartPresenter. Two
 * SwitchingProvider instances wrapped in DoubleCheck create the model and presenter on first
 * request and reuse them afterwards. The presenter is constructed with the model and the view,
 * then receives application, image loader and app manager from the AppComponent. Unlike the
 * activity components, this one injects a fragment, through BaseFragment_MembersInjector.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.contract.BfTrendChartContract;
import com.welsanex.lepucare.mvp.model.BfTrendChartModel;
import com.welsanex.lepucare.mvp.model.BfTrendChartModel_Factory;
import com.welsanex.lepucare.mvp.model.BfTrendChartModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BfTrendChartPresenter;
import com.welsanex.lepucare.mvp.presenter.BfTrendChartPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.BfTrendChartPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.fragment.BfTrendChartFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBfTrendChartComponent {
  // Returns a new Builder each time, so separate fragments can have separate components.
  public static BfTrendChartComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements BfTrendChartComponent.Builder {
    public BfTrendChartContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BfTrendChartContract.View view) {
      // Stored only after passing through Preconditions.checkNotNull. build still checks that the setter was
      // called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Throws a NullPointerException on null, so a later build never sees a null AppComponent
      // that was passed in explicitly.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BfTrendChartComponent build() {
      // A skipped setter makes checkBuilderRequirement throw an IllegalStateException here, before
      // any component exists.
      Preconditions.checkBuilderRequirement(view, BfTrendChartContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new BfTrendChartComponentImpl(appComponent, view);
    }
  }

  public static final class BfTrendChartComponentImpl implements BfTrendChartComponent {
    public final BfTrendChartComponentImpl self = this;

    /**
     * Wrapped in DoubleCheck, so the model is built once per component and shared by every
     * presenter request.
     */
    public Provider<BfTrendChartModel> modelProvider;

    public Provider<BfTrendChartPresenter> presenterProvider;

    public final BfTrendChartContract.View view;

    public final AppComponent appComponent;

    private BfTrendChartComponentImpl(AppComponent appComponentParam,
        BfTrendChartContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Runs last, after the view and AppComponent fields are set, which the providers read on
      // their first get.
      initialize(appComponentParam, viewParam);

    }

    public static Provider getModelProvider(BfTrendChartComponentImpl impl) {
      return impl.modelProvider;
    }

    public static BfTrendChartContract.View getView(BfTrendChartComponentImpl impl) {
      return impl.view;
    }

    public static BfTrendChartPresenter doInjectPresenter(BfTrendChartComponentImpl impl,
        BfTrendChartPresenter presenter) {
      return impl.injectPresenter(presenter);
    }

    @CanIgnoreReturnValue
    public final BfTrendChartPresenter injectPresenter(BfTrendChartPresenter instance) {
      // Only three members are injected into this presenter; each value goes through
      // checkNotNullFromComponent, which throws a NullPointerException on null.
      BfTrendChartPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      BfTrendChartPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      BfTrendChartPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static AppComponent getAppComponent(BfTrendChartComponentImpl impl) {
      return impl.appComponent;
    }

    public static BfTrendChartModel doInjectModel(BfTrendChartComponentImpl impl,
        BfTrendChartModel model) {
      return impl.injectModel(model);
    }

    @CanIgnoreReturnValue
    public final BfTrendChartModel injectModel(BfTrendChartModel instance) {
      // The model already holds the repository manager from its factory, and this adds Gson and
      // the application.
      BfTrendChartModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      BfTrendChartModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @Override
    public void inject(BfTrendChartFragment fragment) {
      injectFragment(fragment);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponentParam, final BfTrendChartContract.View viewParam) {
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<BfTrendChartModel>(self, 1));
      // The model provider gets id 1 and the presenter provider id 0; these ids must match the
      // cases in SwitchingProvider.get.
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<BfTrendChartPresenter>(self, 0));
    }

    @CanIgnoreReturnValue
    public final BfTrendChartFragment injectFragment(BfTrendChartFragment instance) {
      // The first call makes both the model and the presenter, and repeated injection with the
      // same component reuses that presenter.
      BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final BfTrendChartComponentImpl component;

      public final int id;

      public SwitchingProvider(BfTrendChartComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: a first presenterProvider.get() enters case 0, which asks modelProvider for the
        // model (case 1, built once). It then builds the presenter with that model and the stored
        // view and member-injects it.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.BfTrendChartPresenter
          return (T) doInjectPresenter(component, BfTrendChartPresenter_Factory.newInstance((BfTrendChartContract.Model) getModelProvider(component).get(), getView(component)));

          case 1: // com.welsanex.lepucare.mvp.model.BfTrendChartModel
          return (T) doInjectModel(component, BfTrendChartModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(getAppComponent(component).repositoryManager())));

          // Any id other than 0 or 1 means the provider was built wrongly, so the code fails fast
          // with an AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
