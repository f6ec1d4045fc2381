/*
 * Builds the object graph for the scan screen, which uses three presenter/model pairs at once:
 * scan, main and Er1 info. The builder gathers one view per pair plus the AppComponent, and
 * build() will not proceed unless all four were supplied. Each model is made from the app
 * component's repository manager, and each presenter from its own model and its own view. All six
 * objects are cached behind memoizing providers selected by id. Injecting a ScanActivity takes the
 * main and Er1 info presenters from those caches, building them on first use.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.contract.MainContract;
import com.welsanex.lepucare.mvp.contract.ScanContract;
import com.welsanex.lepucare.mvp.model.MainModel;
import com.welsanex.lepucare.mvp.model.MainModel_Factory;
import com.welsanex.lepucare.mvp.model.MainModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.ScanModel;
import com.welsanex.lepucare.mvp.model.ScanModel_Factory;
import com.welsanex.lepucare.mvp.model.ScanModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel_Factory;
import com.welsanex.lepucare.mvp.model.entity.Er1InfoModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.MainPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ScanPresenter;
import com.welsanex.lepucare.mvp.presenter.ScanPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ScanPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity;
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity_MembersInjector;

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
public final class DaggerScanComponent {
  // Each call returns a fresh builder; separate builds give separate components with independent
  // caches of all six objects.
  public static ScanComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements ScanComponent.Builder {
    /**
     * Each view feeds exactly one presenter: scanView the scan presenter, mainView the main
     * presenter, er1InfoView the Er1 info presenter.
     */
    public ScanContract.View scanView;

    public MainContract.View mainView;

    public Er1InfoContract.View er1InfoView;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder scanView(ScanContract.View view) {
      // Like the other three setters, this throws NullPointerException at once on null and
      // overwrites any earlier value when called again.
      this.scanView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder mainView(MainContract.View view) {
      this.mainView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder er1InfoView(Er1InfoContract.View view) {
      this.er1InfoView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ScanComponent build() {
      // All four values are required. The checks run in this order, and the first unset value
      // throws IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(scanView, ScanContract.View.class);
      Preconditions.checkBuilderRequirement(mainView, MainContract.View.class);
      Preconditions.checkBuilderRequirement(er1InfoView, Er1InfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor takes the app component first, then the scan, main and Er1 info views. The
      // three views have different contract types, so a mixed-up order would not compile.
      return new ScanComponentImpl(appComponent, scanView, mainView, er1InfoView);
    }
  }

  public static final class ScanComponentImpl implements ScanComponent {
    public final AppComponent appComponent;

    public final MainContract.View mainView;

    public final Er1InfoContract.View er1InfoView;

    public final ScanContract.View scanView;

    /**
     * The field initializer runs before the constructor body, so this self-reference is set when
     * initialize() passes it to the six providers.
     */
    public final ScanComponentImpl scanComponentImpl = this;

    /**
     * Provider fields come in model/presenter pairs, and each presenter branch reads its paired
     * model provider when get() runs.
     */
    public Provider<ScanModel> scanModelProvider;

    public Provider<ScanPresenter> scanPresenterProvider;

    public Provider<MainModel> mainModelProvider;

    public Provider<MainPresenter> mainPresenterProvider;

    public Provider<Er1InfoModel> er1InfoModelProvider;

    public Provider<Er1InfoPresenter> er1InfoPresenterProvider;

    private ScanComponentImpl(AppComponent appComponentParam, ScanContract.View scanViewParam,
        MainContract.View mainViewParam, Er1InfoContract.View er1InfoViewParam) {
      this.appComponent = appComponentParam;
      this.scanView = scanViewParam;
      this.mainView = mainViewParam;
      this.er1InfoView = er1InfoViewParam;

      // Must come after all four fields are stored, because the provider branches read
      // appComponent and the views on their first get().
      initialize(appComponentParam, scanViewParam, mainViewParam, er1InfoViewParam);
    }

    public final void initialize(AppComponent appComponentParam, final ScanContract.View scanViewParam,
        final MainContract.View mainViewParam, final Er1InfoContract.View er1InfoViewParam) {
      // Ids pair up as presenter n and model n + 1: scan 0/1, main 2/3, Er1 info 4/5. Each
      // provider is wrapped in DoubleCheck, so per component each model and presenter is built at
      // most once.
      this.scanModelProvider = DoubleCheck.provider(new SwitchingProvider<>(scanComponentImpl, 1));
      this.scanPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(scanComponentImpl, 0));
      // Model and presenter providers are created as a pair here and for Er1 info below.
      // Assignment order does not matter, because a presenter branch looks up its model provider
      // only inside get().
      this.mainModelProvider = DoubleCheck.provider(new SwitchingProvider<>(scanComponentImpl, 3));
      this.mainPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(scanComponentImpl, 2));
      this.er1InfoModelProvider = DoubleCheck.provider(new SwitchingProvider<>(scanComponentImpl, 5));
      this.er1InfoPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(scanComponentImpl, 4));
    }

    @Override
    public void inject(ScanActivity activity) {
      // The public inject entry point just forwards to injectActivity.
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final ScanActivity injectActivity(ScanActivity instance) {
      // The scan presenter goes into the base activity field, while the main and Er1 info
      // presenters go into fields of ScanActivity itself.
      // The activity does not extend BaseActivity<P> and has no presenter field, so no presenter is injected.
      // Each get() here first builds that presenter's model, so the first injection creates six
      // objects and later injections reuse them.
      ScanActivity_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
      // On a fresh component this builds the Er1 info model (id 5) before its presenter (id 4). A
      // later injection by the same component gets the already cached presenter.
      ScanActivity_MembersInjector.injectEr1InfoPresenter(instance, er1InfoPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ScanModel injectScanModel(ScanModel instance) {
      ScanModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ScanModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final ScanPresenter injectScanPresenter(ScanPresenter instance) {
      ScanPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ScanPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ScanPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ScanPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MainModel injectMainModel(MainModel instance) {
      MainModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      MainModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final MainPresenter injectMainPresenter(MainPresenter instance) {
      MainPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      MainPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      MainPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      MainPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1InfoModel injectEr1InfoModel(Er1InfoModel instance) {
      Er1InfoModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      Er1InfoModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final Er1InfoPresenter injectEr1InfoPresenter(Er1InfoPresenter instance) {
      Er1InfoPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      Er1InfoPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      Er1InfoPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      Er1InfoPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * A single provider class covers all six bindings by switching on id. The DoubleCheck wrapper
     * around each instance ensures each branch runs at most once per component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ScanComponentImpl scanComponentImpl;

      public final int id;

      public SwitchingProvider(ScanComponentImpl scanComponentImpl, int id) {
        this.scanComponentImpl = scanComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked path for a first main presenter request: id 2 calls mainModelProvider.get(),
        // which runs id 3 once to build and inject MainModel. MainPresenter is then built from
        // that model and mainView, injected and cached. The scan and Er1 info branches follow the
        // same presenter-then-model pattern with their own ids.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.ScanPresenter
          // The scan presenter is built with scanView and with the cached model from id 1.
          return (T) scanComponentImpl.injectScanPresenter(ScanPresenter_Factory.newPresenter(scanComponentImpl.scanModelProvider.get(), scanComponentImpl.scanView));

          case 1: // com.welsanex.lepucare.mvp.model.ScanModel
          return (T) scanComponentImpl.injectScanModel(ScanModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(scanComponentImpl.appComponent.repositoryManager())));

          case 2: // com.welsanex.lepucare.mvp.presenter.MainPresenter
          // The main presenter factory method is newInstance, while the scan and Er1 info
          // factories use differently named methods.
          return (T) scanComponentImpl.injectMainPresenter(MainPresenter_Factory.newInstance(scanComponentImpl.mainModelProvider.get(), scanComponentImpl.mainView));

          case 3: // com.welsanex.lepucare.mvp.model.MainModel
          return (T) scanComponentImpl.injectMainModel(MainModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(scanComponentImpl.appComponent.repositoryManager())));

          case 4: // com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter
          // Built from the Er1 info model (id 5) and er1InfoView, then given its four injected
          // fields.
          return (T) scanComponentImpl.injectEr1InfoPresenter(Er1InfoPresenter_Factory.newEr1InfoPresenter(scanComponentImpl.er1InfoModelProvider.get(), scanComponentImpl.er1InfoView));

          case 5: // com.welsanex.lepucare.mvp.model.entity.Er1InfoModel
          return (T) scanComponentImpl.injectEr1InfoModel(Er1InfoModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(scanComponentImpl.appComponent.repositoryManager())));

          // Reached for any id outside 0 to 5; the AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
