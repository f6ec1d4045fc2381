/*
 * Injects ScaleEcgDetailActivity with an EcgListPresenter through Dagger, using a view of type
 * EcgListContract.View. The Builder stores the view and AppComponent, build() verifies both and
 * creates EcgHealthListComponentImpl, and inject() asks a cached provider for the presenter. On
 * the first request that provider builds an EcgListModel from AppComponent's repository manager
 * and field-injects it, then builds and field-injects the presenter. Later requests return the
 * same presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.EcgListContract.View;
import com.welsanex.lepucare.mvp.contract.EcgListContract;
import com.welsanex.lepucare.mvp.model.EcgListModel;
import com.welsanex.lepucare.mvp.model.EcgListModel_Factory;
import com.welsanex.lepucare.mvp.model.EcgListModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.ScaleEcgDetailActivity;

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
public final class DaggerEcgHealthListComponent {
  public static EcgHealthListComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements EcgHealthListComponent.Builder {
    public EcgListContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(EcgListContract.View view) {
      // The view has to implement EcgListContract.View. Calling this again replaces the earlier
      // value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EcgHealthListComponent build() {
      // A setter that was skipped leaves its field null, which this check reports with
      // IllegalStateException before any object is created.
      Preconditions.checkBuilderRequirement(view, EcgListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EcgHealthListComponentImpl(appComponent, view);
    }
  }

  public static final class EcgHealthListComponentImpl implements EcgHealthListComponent {
    public final AppComponent appComponent;

    public final EcgListContract.View view;

    /**
     * Assigned before the constructor body runs, so the providers created in initialize() receive
     * a non-null component.
     */
    public final EcgHealthListComponentImpl ecgHealthListComponentImpl = this;

    public Provider<EcgListModel> modelProvider;

    public Provider<EcgListPresenter> presenterProvider;

    private EcgHealthListComponentImpl(AppComponent appComponentParam,
        EcgListContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponentParam, EcgListContract.View viewParam) {
      // Each SwitchingProvider is wrapped in DoubleCheck, giving one instance per component: a
      // second inject() on another activity through this same component gets the identical
      // presenter and model.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<EcgListModel>(ecgHealthListComponentImpl, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<EcgListPresenter>(ecgHealthListComponentImpl, 0));
    }

    @Override
    public void inject(ScaleEcgDetailActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final ScaleEcgDetailActivity injectActivity(ScaleEcgDetailActivity instance) {
      // The base activity's injector stores the presenter on the activity; this is the only field
      // the activity receives from this component.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final EcgListModel injectModel(EcgListModel instance) {
      // Called from the model branch right after EcgListModel_Factory has built the model, so the
      // model's constructor runs before Gson and application are set.
      EcgListModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      EcgListModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final EcgListPresenter injectPresenter(EcgListPresenter instance) {
      EcgListPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      EcgListPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      EcgListPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      EcgListPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final EcgHealthListComponentImpl ecgHealthListComponentImpl;

      public final int id;

      public SwitchingProvider(EcgHealthListComponentImpl ecgHealthListComponentImpl, int id) {
        this.ecgHealthListComponentImpl = ecgHealthListComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.EcgListPresenter
          // The model is fetched through modelProvider rather than built directly, so the
          // presenter shares the cached model instance that any other request would get.
          return (T) ecgHealthListComponentImpl.injectPresenter(EcgListPresenter_Factory.createEcgListPresenter(ecgHealthListComponentImpl.modelProvider.get(), ecgHealthListComponentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.EcgListModel
          // repositoryManager() passes checkNotNullFromComponent, so a null from AppComponent
          // throws NullPointerException before the model is constructed.
          return (T) ecgHealthListComponentImpl.injectModel(EcgListModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(ecgHealthListComponentImpl.appComponent.repositoryManager())));

          // Reached only for an id other than the 0 and 1 used in initialize().
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
