/*
 * Puts a presenter into a BaseActivity. injectMembers takes one from the provider on each call and
 * hands it over through BaseActivity's package-private injectPresenter, so mPresenter is set from
 * outside the activity without being exposed beyond this package. The static injectPresenter here
 * only forwards to injectMPresenter.
 */
package me.jessyan.armscomponent.commonres.app;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of a BaseActivity from its provider, as Dagger's injector for the mPresenter
 * field does.
 */
public final class BaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseActivity<P>> create(Provider<P> mPresenterProvider) {
    return new BaseActivity_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // Each call asks the provider anew, so the provider's scope decides whether activities share a
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
    instance.injectPresenter(mPresenter);
  }

  public static <P extends IPresenter> void injectPresenter(BaseActivity<P> instance, P mPresenter) {
    injectMPresenter(instance, mPresenter);
  }
}
