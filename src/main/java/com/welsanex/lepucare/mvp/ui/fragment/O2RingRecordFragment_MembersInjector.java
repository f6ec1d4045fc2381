/*
 * Gives an O2RingRecordFragment its presenter for Dagger. create wraps the provider in an
 * injector. injectMembers pulls one presenter per call and passes it to the com.jess.arms base
 * fragment injector.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.O2RingRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class O2RingRecordFragment_MembersInjector implements MembersInjector<O2RingRecordFragment> {
  private final Provider<O2RingRecordPresenter> mPresenterProvider;

  public O2RingRecordFragment_MembersInjector(
      Provider<O2RingRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<O2RingRecordFragment> create(
      Provider<O2RingRecordPresenter> mPresenterProvider) {
    return new O2RingRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(O2RingRecordFragment instance) {
    // Each call asks the provider again rather than reusing an earlier presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
