/*
 * Gives the PDF viewer activity its presenter through Dagger. The view and the AppComponent go
 * into the Builder, with no module. Calling inject on the built component asks a cached presenter
 * provider for a presenter. That provider first gets the cached model, which is created from the
 * repository manager and given Gson and Application. It pairs the model with the view held from
 * the builder, then sets the presenter's error handler, application, image loader and app manager.
 * One component instance yields at most one model and one presenter.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract.View;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;
import com.welsanex.lepucare.mvp.model.PdfViewerActivityModel;
import com.welsanex.lepucare.mvp.model.PdfViewerActivityModel_Factory;
import com.welsanex.lepucare.mvp.model.PdfViewerActivityModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter;
import com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.PdfViewerActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerPdfViewerActivityComponent {
  /**
   * Returns the concrete builder typed as the interface, so callers see only the view,
   * appComponent and build methods.
   */
  public static PdfViewerActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements PdfViewerActivityComponent.Builder {
    public PdfViewerActivityContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * The view is bound as an instance here, so the very object passed in is the one the presenter
     * receives; null throws NullPointerException at once.
     */
    @Override
    public Builder view(PdfViewerActivityContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PdfViewerActivityComponent build() {
      // Throws IllegalStateException if view or appComponent was never set; view is checked first.
      Preconditions.checkBuilderRequirement(view, PdfViewerActivityContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor takes appComponent first and view second, the reverse of the checks above.
      return new PdfViewerActivityComponentImpl(appComponent, view);
    }
  }

  public static final class PdfViewerActivityComponentImpl implements PdfViewerActivityComponent {
    public final AppComponent appComponent;

    public final PdfViewerActivityContract.View view;

    /**
     * Already assigned by the time the constructor calls initialize, because field initializers
     * run first.
     */
    public final PdfViewerActivityComponentImpl self = this;

    public Provider<PdfViewerActivityModel> modelProvider;

    public Provider<PdfViewerActivityPresenter> presenterProvider;

    private PdfViewerActivityComponentImpl(AppComponent appComponentParam,
        PdfViewerActivityContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);

    }

    /**
     * Creates a new model from the repository manager and then injects its Gson and Application.
     * It is called only through modelProvider, so at most one model exists per component once one
     * has been returned.
     */
    private PdfViewerActivityModel getPdfViewerActivityModel() {
      return injectModelMembers(PdfViewerActivityModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final PdfViewerActivityContract.View viewParam) {
      // Index 1 is the model and index 0 the presenter, matching the cases in get. The presenter's
      // case reads modelProvider only when get runs, so the order of these two assignments does
      // not matter.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<PdfViewerActivityModel>(self, 1));
      this.presenterProvider = DoubleCheck.provider(new SwitchingProvider<PdfViewerActivityPresenter>(self, 0));
    }

    @Override
    public void inject(PdfViewerActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final PdfViewerActivity injectActivity(PdfViewerActivity instance) {
      // The first call creates model and presenter; repeated inject calls on the same component
      // reuse the cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PdfViewerActivityModel injectModelMembers(PdfViewerActivityModel instance) {
      PdfViewerActivityModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      PdfViewerActivityModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final PdfViewerActivityPresenter injectPresenterMembers(PdfViewerActivityPresenter instance) {
      // Each value is checked with checkNotNullFromComponent, so a null from the AppComponent
      // throws NullPointerException before the field is set.
      PdfViewerActivityPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      PdfViewerActivityPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      PdfViewerActivityPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      PdfViewerActivityPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final PdfViewerActivityComponentImpl componentImpl;

      public final int index;

      public SwitchingProvider(PdfViewerActivityComponentImpl componentImpl, int index) {
        this.componentImpl = componentImpl;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (index) {
          case 0: // com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter 
          // The view is read straight from the component field because it is a bound instance;
          // only the model goes through a caching provider.
          return (T) componentImpl.injectPresenterMembers(PdfViewerActivityPresenter_Factory.newInstance(componentImpl.modelProvider.get(), componentImpl.view));

          case 1: // com.welsanex.lepucare.mvp.model.PdfViewerActivityModel 
          return (T) componentImpl.getPdfViewerActivityModel();

          // Only indices 0 and 1 are created, so any other index means a case is missing.
          default: throw new AssertionError(index);
        }
      }
    }
  }
}
