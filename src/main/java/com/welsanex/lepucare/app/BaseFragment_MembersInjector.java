/*
 * Dagger members injector that fills the presenter field of a BaseFragment. injectMembers asks the
 * stored provider for a presenter and passes it to the static setter, which writes the field
 * directly. The static setters can also be called on their own when a presenter is already in
 * hand.
 */
package com.welsanex.lepucare.app;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected presenter field of a BaseFragment from its provider.
 */
public final class BaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseFragment<P>> create(Provider<P> mPresenterProvider) {
    return new BaseFragment_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Same effect as injectMPresenter; both write the same field.
   */
  public static <P extends IPresenter> void injectPresenter(BaseFragment<P> instance, P mPresenter) {
    injectMPresenter(instance, mPresenter);
  }
}
