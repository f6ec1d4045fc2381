/*
 * Dagger factory for ArticleDetailPresenter that takes a model and a view from two providers and
 * passes them to the constructor. The ActivityScope value is metadata only. This class stores no
 * presenter, so each get() yields a new one.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.ArticleDetailContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArticleDetailPresenter_Factory implements Factory<ArticleDetailPresenter> {
  private final Provider<ArticleDetailContract.Model> modelProvider;

  private final Provider<ArticleDetailContract.View> rootViewProvider;

  public ArticleDetailPresenter_Factory(Provider<ArticleDetailContract.Model> modelProvider,
      Provider<ArticleDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ArticleDetailPresenter get() {
    // Only constructor injection happens here. The presenter's mErrorHandler and other @Inject
    // fields are set afterwards by ArticleDetailPresenter_MembersInjector.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static ArticleDetailPresenter newInstance(ArticleDetailContract.Model model, ArticleDetailContract.View rootView) {
    return new ArticleDetailPresenter(model, rootView);
  }
}
