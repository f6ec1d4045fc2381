/*
 * Supplies a WebActivity with its two presenters. injectMembers asks each stored Provider for a
 * value at call time, passes the WebPresenter to the base activity's injector, and writes the
 * ArticleDetailPresenter straight into the activity. The static create and injectDetailPresenter
 * let callers build the injector, or set the one field, without holding an instance.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import javax.inject.Provider;

import com.welsanex.lepucare.mvp.presenter.ArticleDetailPresenter;
import com.welsanex.lepucare.mvp.presenter.WebPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

/**
 * Injector for WebActivity: the base activity's presenter slot gets the WebPresenter and the
 * detailPresenter field gets the ArticleDetailPresenter.
 */
@DaggerGenerated
@QualifierMetadata
public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks them again; whether
   * that yields a new object depends on the Provider.
   */
  private final Provider<WebPresenter> mPresenterProvider;

  private final Provider<ArticleDetailPresenter> detailPresenterProvider;

  public WebActivity_MembersInjector(Provider<WebPresenter> mPresenterProvider,
      Provider<ArticleDetailPresenter> detailPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.detailPresenterProvider = detailPresenterProvider;
  }

  public static MembersInjector<WebActivity> create(Provider<WebPresenter> mPresenterProvider,
      Provider<ArticleDetailPresenter> detailPresenterProvider) {
    return new WebActivity_MembersInjector(mPresenterProvider, detailPresenterProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // The base presenter slot is filled first, then the detail presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDetailPresenter(instance, detailPresenterProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.WebActivity.detailPresenter")
  public static void injectDetailPresenter(WebActivity instance,
      ArticleDetailPresenter detailPresenter) {
    // Plain field write, so detailPresenter must stay visible from this package.
    instance.detailPresenter = detailPresenter;
  }
}
