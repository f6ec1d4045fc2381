/*
 * Injects a SpecialPresenter into SpecialActivity: the provider passed in at construction is asked
 * for a presenter, which the base activity's setter then stores.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.SpecialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpecialActivity_MembersInjector implements MembersInjector<SpecialActivity> {
  // Final and set only in the constructor, so one injector always uses the same provider.
  private final Provider<SpecialPresenter> mPresenterProvider;

  public SpecialActivity_MembersInjector(Provider<SpecialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialActivity> create(
      Provider<SpecialPresenter> mPresenterProvider) {
    return new SpecialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialActivity instance) {
    // One get call per injection; whether the presenter is new or shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
