/*
 * Prepares a NewPdfViewerActivity by giving it a NewPdfViewerActivityPresenter backed by a
 * PdfViewerActivityModel. The Builder requires a PdfViewerActivityContract.View and an
 * AppComponent, rejecting null at each setter and an unset value in build(). The component keeps
 * both and creates two caching providers that share one SwitchingProvider class, told apart by id.
 * On the first inject, the presenter branch asks for the model, the model is made from the
 * repository manager and given Gson and the Application, and the presenter is made from model and
 * view and then given its error handler, application, image loader and app manager.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;
import com.welsanex.lepucare.mvp.model.PdfViewerActivityModel;
import com.welsanex.lepucare.mvp.model.PdfViewerActivityModel_Factory;
import com.welsanex.lepucare.mvp.model.PdfViewerActivityModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.NewPdfViewerActivityPresenter;
import com.welsanex.lepucare.mvp.presenter.NewPdfViewerActivityPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.NewPdfViewerActivityPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.NewPdfViewerActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerNewPdfViewerActivityComponent {
  /**
   * Returns a fresh Builder, so each component is configured separately.
   */
  public static NewPdfViewerActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements NewPdfViewerActivityComponent.Builder {
    public PdfViewerActivityContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(PdfViewerActivityContract.View view) {
      // A NullPointerException is thrown here for a null view, so build() never sees a null that
      // was explicitly passed.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewPdfViewerActivityComponent build() {
      // Throws IllegalStateException if view was never set, and the next line does the same for
      // appComponent. Only a fully set Builder yields a component.
      Preconditions.checkBuilderRequirement(view, PdfViewerActivityContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NewPdfViewerActivityComponentImpl(appComponent, view);
    }
  }

  public static final class NewPdfViewerActivityComponentImpl implements NewPdfViewerActivityComponent {
    /**
     * Initialized before the constructor body, which lets initialize pass it to the providers.
     */
    public final NewPdfViewerActivityComponentImpl self = this;

    public Provider<PdfViewerActivityModel> modelProvider;

    public Provider<NewPdfViewerActivityPresenter> newPdfViewerActivityPresenterProvider;

    public final AppComponent appComponent;

    public final PdfViewerActivityContract.View view;

    private NewPdfViewerActivityComponentImpl(AppComponent appComponentParam,
        PdfViewerActivityContract.View viewParam) {
      appComponent = appComponentParam;
      view = viewParam;

      // Runs last in the constructor, because the providers it creates read the two fields above
      // on their first get().
      initialize(appComponentParam, viewParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final PdfViewerActivityContract.View viewParam) {
      // Id 1 is the model and id 0 the presenter, matching the switch in SwitchingProvider.get().
      // DoubleCheck caches the first result of each, so one component never builds a second model
      // or presenter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      this.newPdfViewerActivityPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    }

    @Override
    public void inject(NewPdfViewerActivity activity) {
      injectNewPdfViewerActivity(activity);
    }

    @CanIgnoreReturnValue
    public final NewPdfViewerActivity injectNewPdfViewerActivity(NewPdfViewerActivity instance) {
      // This get() sets off creation on the first call: the model is built and injected, then the
      // presenter. Later injects on this component reuse the cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, newPdfViewerActivityPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final NewPdfViewerActivityPresenter injectNewPdfViewerActivityPresenter(
        NewPdfViewerActivityPresenter instance) {
      // These four values are set after the presenter is constructed from model and view. A null
      // from any AppComponent method fails here with a NullPointerException.
      NewPdfViewerActivityPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      NewPdfViewerActivityPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      NewPdfViewerActivityPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      NewPdfViewerActivityPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final PdfViewerActivityModel injectPdfViewerActivityModel(
        PdfViewerActivityModel instance) {
      // The factory only passes the repository manager, so Gson and the Application arrive here
      // afterwards. A null from the AppComponent throws.
      PdfViewerActivityModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      PdfViewerActivityModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final NewPdfViewerActivityComponentImpl component;

      public final int id;

      public SwitchingProvider(NewPdfViewerActivityComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For example, the first inject requests id 0. That branch calls modelProvider.get(),
        // which comes back here with id 1, then builds the presenter with that model and the
        // stored view.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.NewPdfViewerActivityPresenter 
          return (T) component.injectNewPdfViewerActivityPresenter(NewPdfViewerActivityPresenter_Factory.newInstance(component.modelProvider.get(), component.view));

          case 1: // com.welsanex.lepucare.mvp.model.PdfViewerActivityModel 
          return (T) component.injectPdfViewerActivityModel(PdfViewerActivityModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(component.appComponent.repositoryManager())));

          // Only ids 0 and 1 are ever created by initialize, so reaching this line means a
          // provider was built with some other id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
