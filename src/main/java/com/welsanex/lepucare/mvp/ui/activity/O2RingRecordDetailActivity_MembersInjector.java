/*
 * Supplies an O2RingRecordDetailActivity with an O2RingRecordDetailPresenter. The provider passed
 * to the constructor or create is kept. Each injectMembers call obtains a presenter from it and
 * passes the activity and presenter to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.O2RingRecordDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

public final class O2RingRecordDetailActivity_MembersInjector implements MembersInjector<O2RingRecordDetailActivity> {
  private final Provider<O2RingRecordDetailPresenter> mPresenterProvider;

  public O2RingRecordDetailActivity_MembersInjector(
      Provider<O2RingRecordDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<O2RingRecordDetailActivity> create(
      Provider<O2RingRecordDetailPresenter> mPresenterProvider) {
    return new O2RingRecordDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(O2RingRecordDetailActivity instance) {
    // Injecting the same activity twice calls get() twice, so the provider's scope decides whether
    // the presenter changes.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
