/*
 * Builds the object graph for a WebActivity, which gets two presenters from one component. The
 * builder takes an ArticleDetailContract view and an AppComponent. A WebPresenter is created with
 * no constructor arguments and no member injection. An ArticleDetailPresenter is built from a
 * model and the view, and the model comes from the AppComponent's repository manager. The model
 * and the ArticleDetailPresenter both receive further values from the AppComponent after
 * construction. All three objects are cached once per component.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.ArticleDetailContract;
import com.welsanex.lepucare.mvp.model.ArticleDetailModel;
import com.welsanex.lepucare.mvp.model.ArticleDetailModel_Factory;
import com.welsanex.lepucare.mvp.model.ArticleDetailModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ArticleDetailPresenter;
import com.welsanex.lepucare.mvp.presenter.ArticleDetailPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ArticleDetailPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.WebPresenter;
import com.welsanex.lepucare.mvp.ui.activity.WebActivity;
import com.welsanex.lepucare.mvp.ui.activity.WebActivity_MembersInjector;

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
public final class DaggerWebComponent {
  public static WebComponent.Builder builder() {
    return new Builder();
  }

  // Collects the view and the AppComponent. Passing null to either setter throws immediately, and
  // a repeated call overwrites the earlier value.
  public static final class Builder implements WebComponent.Builder {
    public ArticleDetailContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(ArticleDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WebComponent build() {
      // If view() or appComponent() was not called, this throws with the missing type's name
      // instead of building.
      Preconditions.checkBuilderRequirement(view, ArticleDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WebComponentImpl(appComponent, view);
    }
  }

  public static final class WebComponentImpl implements WebComponent {
    public final AppComponent appComponent;

    public final ArticleDetailContract.View view;

    /**
     * Set before the constructor body runs, so it is non-null when initialize() passes it to each
     * provider.
     */
    public final WebComponentImpl webComponentImpl = this;

    public Provider<WebPresenter> webPresenterProvider;

    public Provider<ArticleDetailModel> articleDetailModelProvider;

    public Provider<ArticleDetailPresenter> articleDetailPresenterProvider;

    private WebComponentImpl(AppComponent appComponentParam,
        ArticleDetailContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      // Runs in the constructor so all three provider fields exist before inject() can be called.
      initialize(appComponentParam, viewParam);


    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
        final ArticleDetailContract.View viewParam) {
      // Ids 0, 1 and 2 must match the cases in SwitchingProvider.get(). DoubleCheck makes each
      // provider build once and then reuse its instance. Assignment order is free, because the
      // ArticleDetailPresenter case reads the model provider field only when get() runs.
      this.webPresenterProvider = DoubleCheck.provider(new SwitchingProvider<WebPresenter>(webComponentImpl, 0));
      this.articleDetailModelProvider = DoubleCheck.provider(new SwitchingProvider<ArticleDetailModel>(webComponentImpl, 2));
      this.articleDetailPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ArticleDetailPresenter>(webComponentImpl, 1));
    }

    @Override
    public void inject(WebActivity webActivity) {
      injectWebActivity(webActivity);
    }

    @CanIgnoreReturnValue
    public final ArticleDetailModel injectArticleDetailModel(ArticleDetailModel instance) {
      // Gson and application reach the model only after its constructor has run. A null from
      // either AppComponent method throws.
      ArticleDetailModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ArticleDetailModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final ArticleDetailPresenter injectArticleDetailPresenter(ArticleDetailPresenter instance) {
      // Unlike the other presenters, these setters have no M prefix. The four values still come
      // from the AppComponent, and any null throws.
      ArticleDetailPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ArticleDetailPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ArticleDetailPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ArticleDetailPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final WebActivity injectWebActivity(WebActivity instance) {
      // WebPresenter is set first, then the ArticleDetailPresenter, which in turn builds the model
      // on first use. Later inject calls on the same component reuse both cached presenters.
      BaseActivity_MembersInjector.injectMPresenter(instance, webPresenterProvider.get());
      WebActivity_MembersInjector.injectDetailPresenter(instance, articleDetailPresenterProvider.get());
      return instance;
    }

    /**
     * Selects the binding by id: 0 is WebPresenter, 1 is ArticleDetailPresenter and 2 is
     * ArticleDetailModel. Any other id throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final WebComponentImpl webComponentImpl;

      public final int id;

      public SwitchingProvider(WebComponentImpl webComponentImpl, int id) {
        this.webComponentImpl = webComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.welsanex.lepucare.mvp.presenter.WebPresenter 
          // Needs neither the view nor the AppComponent, and gets no member injection.
          return (T) new WebPresenter();

          case 1: // com.welsanex.lepucare.mvp.presenter.ArticleDetailPresenter 
          // The view stored in the component goes only to this presenter, together with the single
          // cached model.
          return (T) webComponentImpl.injectArticleDetailPresenter(ArticleDetailPresenter_Factory.newInstance(webComponentImpl.articleDetailModelProvider.get(), webComponentImpl.view));

          case 2: // com.welsanex.lepucare.mvp.model.ArticleDetailModel 
          // The repository manager is null-checked before the model is constructed, and
          // injectArticleDetailModel then adds the remaining fields.
          return (T) webComponentImpl.injectArticleDetailModel(ArticleDetailModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(webComponentImpl.appComponent.repositoryManager())));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
