/*
 * Builds the injection graph for EcgDetailActivity with Dagger. The Builder collects a view and
 * the AppComponent, build() checks both and creates an EcgDetailComponentImpl, and inject() sets
 * the activity's presenter. The presenter and its model are built lazily on the first injection.
 * The model is built first because the presenter factory takes it, and each is cached for the life
 * of the component. AppComponent supplies the repository manager, Gson, application, error
 * handler, image loader and app manager placed into these objects.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.EcgDetailContract.View;
import com.welsanex.lepucare.mvp.contract.EcgDetailContract;
import com.welsanex.lepucare.mvp.model.EcgDetailModel;
import com.welsanex.lepucare.mvp.model.EcgDetailModel_Factory;
import com.welsanex.lepucare.mvp.model.EcgDetailModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.EcgDatiailPresenter;
import com.welsanex.lepucare.mvp.presenter.EcgDatiailPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.EcgDatiailPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.EcgDetailActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEcgDetailComponent {
  public static EcgDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements EcgDetailComponent.Builder {
    public EcgDetailContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(EcgDetailContract.View view) {
      // checkNotNull throws NullPointerException on null, so a missing view fails at this call
      // rather than later inside the presenter.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EcgDetailComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the type if its setter was
      // never called, so an Impl is never built with a null view or AppComponent; the order of
      // setter calls does not matter.
      Preconditions.checkBuilderRequirement(view, EcgDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EcgDetailComponentImpl(appComponent, view);
    }
  }

  public static final class EcgDetailComponentImpl implements EcgDetailComponent {
    public final AppComponent appComponent;

    public final EcgDetailContract.View view;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize() passes it to each SwitchingProvider.
     */
    public final EcgDetailComponentImpl ecgDetailComponentImpl = this;

    public Provider<EcgDetailModel> modelProvider;

    public Provider<EcgDatiailPresenter> presenterProvider;

    private EcgDetailComponentImpl(AppComponent appComponentParam,
        EcgDetailContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponentParam, EcgDetailContract.View viewParam) {
      // Nothing is built here. DoubleCheck makes each SwitchingProvider run once on its first
      // get() and return the cached object afterwards, under a lock; id 1 picks the model branch
      // and id 0 the presenter branch.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<EcgDetailModel>(ecgDetailComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<EcgDatiailPresenter>(ecgDetailComponentImpl, 0));
    }

    @Override
    public void inject(EcgDetailActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final EcgDatiailPresenter injectPresenter(EcgDatiailPresenter instance) {
      EcgDatiailPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      EcgDatiailPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      EcgDatiailPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      EcgDatiailPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final EcgDetailActivity injectActivity(EcgDetailActivity instance) {
      // The first call runs the whole chain. The presenter branch asks modelProvider for the
      // model, which is constructed with the repository manager and field-injected; then the
      // presenter is constructed with model and view and field-injected. Injecting a second
      // activity through this component reuses that presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final EcgDetailModel injectModel(EcgDetailModel instance) {
      EcgDetailModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      EcgDetailModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final EcgDetailComponentImpl ecgDetailComponentImpl;

      public final int id;

      public SwitchingProvider(EcgDetailComponentImpl ecgDetailComponentImpl, int id) {
        this.ecgDetailComponentImpl = ecgDetailComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.EcgDatiailPresenter
          // modelProvider is read when get() runs, not when this provider was made, so the
          // assignment order in initialize() is harmless as long as no get() happens before
          // initialize() finishes.
          return (T) ecgDetailComponentImpl.injectPresenter(EcgDatiailPresenter_Factory.createEcgDatiailPresenter(ecgDetailComponentImpl.modelProvider.get(), ecgDetailComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.EcgDetailModel
          return (T) ecgDetailComponentImpl.injectModel(EcgDetailModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgDetailComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
