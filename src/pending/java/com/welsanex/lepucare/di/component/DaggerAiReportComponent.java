/*
 * Implements AiReportComponent: a builder collects three views and the AppComponent, checks that
 * each one is set, and creates a component instance. That instance owns six memoized providers,
 * one model and one presenter for each of the report, common and PDF viewer features. A single
 * SwitchingProvider class serves all six and picks what to build by an integer id. Each presenter
 * is built from its feature's memoized model and bound view and then receives four services from
 * AppComponent. Each model takes the repository manager in its constructor and gets Gson and the
 * application afterwards. inject() puts two of the presenters into the activity.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.AiCommonContract;
import com.welsanex.lepucare.mvp.contract.AiReportContract;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;
import com.welsanex.lepucare.mvp.model.AiCommonModel;
import com.welsanex.lepucare.mvp.model.AiCommonModel_Factory;
import com.welsanex.lepucare.mvp.model.AiCommonModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.AiReportModel;
import com.welsanex.lepucare.mvp.model.AiReportModel_Factory;
import com.welsanex.lepucare.mvp.model.AiReportModel_MembersInjector;
import com.welsanex.lepucare.mvp.model.PdfViewerActivityModel;
import com.welsanex.lepucare.mvp.model.PdfViewerActivityModel_Factory;
import com.welsanex.lepucare.mvp.model.PdfViewerActivityModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.AiCommonPresenter;
import com.welsanex.lepucare.mvp.presenter.AiCommonPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.AiCommonPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.AiReportPresenter;
import com.welsanex.lepucare.mvp.presenter.AiReportPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.AiReportPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter;
import com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.AiReportActivity;
import com.welsanex.lepucare.mvp.ui.activity.AiReportActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerAiReportComponent {
  /**
   * Each call returns a fresh, empty builder; components built from different builders share no
   * models or presenters.
   */
  public static AiReportComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the four inputs until build(). Each setter rejects null at once with
   * NullPointerException and returns this for chaining.
   */
  public static final class Builder implements AiReportComponent.Builder {
    public AiReportContract.View reportView;

    public AiCommonContract.View commonView;

    public PdfViewerActivityContract.View pdfView;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder reportView(AiReportContract.View view) {
      this.reportView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder commonView(AiCommonContract.View view) {
      this.commonView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder pdfView(PdfViewerActivityContract.View view) {
      this.pdfView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AiReportComponent build() {
      // An unset input throws IllegalStateException naming its type; the checks run in this order,
      // so only the first missing input is reported.
      Preconditions.checkBuilderRequirement(reportView, AiReportContract.View.class);
      Preconditions.checkBuilderRequirement(commonView, AiCommonContract.View.class);
      Preconditions.checkBuilderRequirement(pdfView, PdfViewerActivityContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AiReportComponentImpl(appComponent, reportView, commonView, pdfView);
    }
  }

  /**
   * One component instance; its providers keep a single model and a single presenter per feature
   * for as long as the instance lives.
   */
  public static final class AiReportComponentImpl implements AiReportComponent {
    public final AppComponent appComponent;

    public final AiReportContract.View reportView;

    public final AiCommonContract.View commonView;

    public final PdfViewerActivityContract.View pdfView;

    /**
     * Self-reference handed to each SwitchingProvider so its get() can reach the fields and inject
     * methods of this instance.
     */
    public final AiReportComponentImpl aiReportComponentImpl = this;

    /**
     * Set by initialize() during construction. Each one wraps a SwitchingProvider in DoubleCheck,
     * so the first get() builds the object and every later call returns that same object.
     */
    public Provider<AiReportModel> reportModelProvider;

    public Provider<AiReportPresenter> reportPresenterProvider;

    public Provider<AiCommonModel> commonModelProvider;

    public Provider<AiCommonPresenter> commonPresenterProvider;

    public Provider<PdfViewerActivityModel> pdfModelProvider;

    public Provider<PdfViewerActivityPresenter> pdfPresenterProvider;

    private AiReportComponentImpl(AppComponent appComponentParam,
        AiReportContract.View reportViewParam, AiCommonContract.View commonViewParam,
        PdfViewerActivityContract.View pdfViewParam) {

      this.appComponent = appComponentParam;
      this.reportView = reportViewParam;
      this.commonView = commonViewParam;
      this.pdfView = pdfViewParam;
      // The inputs are assigned first. The providers read them only when get() is called, and that
      // cannot happen before this constructor returns.
      initialize(appComponentParam, reportViewParam, commonViewParam, pdfViewParam);
    }

    public final void initialize(final AppComponent appComponentParam,
        final AiReportContract.View reportViewParam, final AiCommonContract.View commonViewParam,
        final PdfViewerActivityContract.View pdfViewParam) {
      // Presenter providers read their model provider inside get(), so the order of these six
      // assignments does not matter as long as all are set before the first get(). Ids: 0 and 1
      // are the report presenter and model, 2 and 3 the common pair, 4 and 5 the PDF viewer pair.
      this.reportModelProvider = DoubleCheck.provider(new SwitchingProvider<>(aiReportComponentImpl, 1));
      this.reportPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(aiReportComponentImpl, 0));
      this.commonModelProvider = DoubleCheck.provider(new SwitchingProvider<>(aiReportComponentImpl, 3));
      this.commonPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(aiReportComponentImpl, 2));
      this.pdfModelProvider = DoubleCheck.provider(new SwitchingProvider<>(aiReportComponentImpl, 5));
      this.pdfPresenterProvider = DoubleCheck.provider(new SwitchingProvider<>(aiReportComponentImpl, 4));
    }

    @Override
    public void inject(AiReportActivity activity) {
      // Delegates to injectAiReportActivity; repeated injections through the same component
      // receive the same presenter instances.
      injectAiReportActivity(activity);
    }

    @CanIgnoreReturnValue
    public final AiCommonModel injectAiCommonModel(AiCommonModel instance) {
      // Field injection after construction: Gson and the application both come from AppComponent,
      // and a null from either provision method throws NullPointerException.
      AiCommonModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AiCommonModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiCommonPresenter injectAiCommonPresenter(AiCommonPresenter instance) {
      // The four framework services are injected in this fixed order, and each is null-checked as
      // it is read from AppComponent.
      AiCommonPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      AiCommonPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      AiCommonPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      AiCommonPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * Fetches two presenters through their memoized providers. On the first call each presenter is
     * built together with its model; later calls return the same objects. reportPresenterProvider
     * is not read here.
     */
    @CanIgnoreReturnValue
    public final AiReportActivity injectAiReportActivity(AiReportActivity instance) {
      // Getting the presenters here first creates their models and runs the member injection, so
      // all six objects exist after inject.
      // The activity does not extend BaseActivity<P> and has no presenter field, so no presenter is injected.
      AiReportActivity_MembersInjector.injectAiCommonPresenter(instance, commonPresenterProvider.get());
      AiReportActivity_MembersInjector.injectPdfViewerPresenter(instance, pdfPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiReportModel injectAiReportModel(AiReportModel instance) {
      // Same two-step setup as the common model: the repository manager goes in through the
      // constructor, then Gson and the application are set as fields.
      AiReportModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      AiReportModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final AiReportPresenter injectAiReportPresenter(AiReportPresenter instance) {
      // Same four AppComponent services as the common presenter, injected in the same order.
      AiReportPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      AiReportPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      AiReportPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      AiReportPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final PdfViewerActivityModel injectPdfViewerModel(PdfViewerActivityModel instance) {
      // The PDF viewer model gets the same Gson and application fields as the other two models.
      PdfViewerActivityModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      PdfViewerActivityModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final PdfViewerActivityPresenter injectPdfViewerPresenter(PdfViewerActivityPresenter instance) {
      // These injector methods use m-prefixed names but inject the same four services as the other
      // presenters.
      PdfViewerActivityPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      PdfViewerActivityPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      PdfViewerActivityPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      PdfViewerActivityPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    /**
     * One provider class serves all six bindings. The id chosen in initialize() selects the
     * branch, and the unchecked cast to T depends on each id being paired with the matching
     * provider field.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AiReportComponentImpl aiReportComponentImpl;

      public final int id;

      public SwitchingProvider(AiReportComponentImpl aiReportComponentImplParam, int id) {
        this.aiReportComponentImpl = aiReportComponentImplParam;
        this.id = id;
      }

      @Override
      public T get() {
        // Each even id builds a presenter and the next odd id builds its model. Presenters obtain
        // their model through the memoized provider, so repeated get() calls never create a second
        // model.
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.AiReportPresenter 
          // Built in two steps: construct with the memoized model and the bound report view, then
          // inject the AppComponent services.
          return (T) aiReportComponentImpl.injectAiReportPresenter(AiReportPresenter_Factory.newPresenter(aiReportComponentImpl.reportModelProvider.get(), aiReportComponentImpl.reportView));

          case 1: // com.welsanex.lepucare.mvp.model.AiReportModel 
          // The model's constructor takes AppComponent's repository manager, null-checked; Gson
          // and the application are injected afterwards.
          return (T) aiReportComponentImpl.injectAiReportModel(AiReportModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(aiReportComponentImpl.appComponent.repositoryManager())));

          case 2: // com.welsanex.lepucare.mvp.presenter.AiCommonPresenter 
          // Mirrors case 0 for the common feature, using commonView.
          return (T) aiReportComponentImpl.injectAiCommonPresenter(AiCommonPresenter_Factory.newPresenter(aiReportComponentImpl.commonModelProvider.get(), aiReportComponentImpl.commonView));

          case 3: // com.welsanex.lepucare.mvp.model.AiCommonModel 
          return (T) aiReportComponentImpl.injectAiCommonModel(AiCommonModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(aiReportComponentImpl.appComponent.repositoryManager())));

          case 4: // com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter 
          // Mirrors case 0 for the PDF viewer, using its model provider and pdfView.
          return (T) aiReportComponentImpl.injectPdfViewerPresenter(PdfViewerActivityPresenter_Factory.newInstance(aiReportComponentImpl.pdfModelProvider.get(), aiReportComponentImpl.pdfView));

          case 5: // com.welsanex.lepucare.mvp.model.PdfViewerActivityModel 
          return (T) aiReportComponentImpl.injectPdfViewerModel(PdfViewerActivityModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(aiReportComponentImpl.appComponent.repositoryManager())));

          // Any id outside 0 to 5 throws an AssertionError that carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
