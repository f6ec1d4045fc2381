/*
 * Builds the dependencies for ArticleDetailActivity, binding a caller-supplied view directly
 * instead of obtaining it from a module. The Builder implements the ArticleDetailComponent.Builder
 * interface and takes the view and an AppComponent. build() checks that both were set and
 * constructs ArticleDetailComponentImpl, whose initialize creates two memoizing providers.
 * Injecting an activity requests the presenter, which first pulls an ArticleDetailModel built from
 * the repository manager and then receives its app-wide members from AppComponent.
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
import com.welsanex.lepucare.mvp.ui.activity.ArticleDetailActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
public final class DaggerArticleDetailComponent {
  /**
   * The return type is the declared Builder interface, so callers see only view, appComponent and
   * build.
   */
  public static ArticleDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements ArticleDetailComponent.Builder {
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
    public ArticleDetailComponent build() {
      // Throws IllegalStateException if view or appComponent was never set. The setters already
      // refuse null, so after these checks both values are non-null.
      Preconditions.checkBuilderRequirement(view, ArticleDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor takes AppComponent first and the view second, the reverse of the setter
      // order; the two must stay in step with the constructor's signature.
      return new ArticleDetailComponentImpl(appComponent, view);
    }
  }

  public static final class ArticleDetailComponentImpl implements ArticleDetailComponent {
    public final ArticleDetailComponentImpl articleDetailComponentImpl = this;

    public final AppComponent appComponent;

    /**
     * Holds the exact object given to Builder.view; the presenter receives it with no provider in
     * between.
     */
    public final ArticleDetailContract.View view;

    public Provider<ArticleDetailModel> modelProvider;

    public Provider<ArticleDetailPresenter> articleDetailPresenterProvider;

    private ArticleDetailComponentImpl(AppComponent appComponentParam,
        ArticleDetailContract.View viewParam) {
      this.appComponent = appComponentParam;
      this.view = viewParam;
      initialize(appComponentParam, viewParam);
    }

    @CanIgnoreReturnValue
    public final ArticleDetailPresenter injectArticleDetailPresenter(
        ArticleDetailPresenter instance) {
      // Each member comes from AppComponent and is null-checked; a null value throws before the
      // presenter is returned.
      ArticleDetailPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ArticleDetailPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ArticleDetailPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ArticleDetailPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final ArticleDetailModel injectArticleDetailModel(ArticleDetailModel instance) {
      // Completes the model after ArticleDetailModel_Factory has built it, adding Gson and
      // Application.
      ArticleDetailModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ArticleDetailModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    public final void initialize(final AppComponent appComponentParam,
        final ArticleDetailContract.View viewParam) {
      // Id 1 builds the model and id 0 builds the presenter. DoubleCheck caches each result, so
      // both are created at most once per component instance.
      this.modelProvider = DoubleCheck.provider(new SwitchingProvider<ArticleDetailModel>(articleDetailComponentImpl, 1));
      this.articleDetailPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ArticleDetailPresenter>(articleDetailComponentImpl, 0));
    }

    @Override
    public void inject(ArticleDetailActivity activity) {
      injectArticleDetailActivity(activity);
    }

    @CanIgnoreReturnValue
    public final ArticleDetailActivity injectArticleDetailActivity(ArticleDetailActivity instance) {
      // The first injection creates the presenter. Another activity injected through the same
      // component gets that same cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, articleDetailPresenterProvider.get());
      return instance;
    }

    // Creates the binding selected by id when first requested.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ArticleDetailComponentImpl articleDetailComponentImpl;

      public final int id;

      public SwitchingProvider(ArticleDetailComponentImpl articleDetailComponentImpl, int id) {
        this.articleDetailComponentImpl = articleDetailComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Unknown ids throw AssertionError. The unchecked cast to T is correct only while
        // initialize keeps id 0 for the presenter and id 1 for the model.
        switch (id) {
          case 0:
            // The presenter takes the concrete ArticleDetailModel, not a contract type, together
            // with the stored view.
            return (T) articleDetailComponentImpl.injectArticleDetailPresenter(
                ArticleDetailPresenter_Factory.newInstance(
                    articleDetailComponentImpl.modelProvider.get(), articleDetailComponentImpl.view));
          case 1:
            // The repository manager from AppComponent must be non-null, or a NullPointerException
            // is thrown before the model exists.
            return (T) articleDetailComponentImpl.injectArticleDetailModel(
                ArticleDetailModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(articleDetailComponentImpl.appComponent.repositoryManager())));
          default:
            throw new AssertionError(id);
        }
      }
    }
  }
}
