/*
 * Fills a BindingActivity's presenter through Dagger member injection: create wraps a presenter
 * provider, and injectMembers passes that provider's value to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package me.jessyan.armscomponent.commonres.app;

import androidx.databinding.ViewDataBinding;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingActivity_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<BindingActivity<P, B>> {
  private final Provider<P> mPresenterProvider;

  public BindingActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<BindingActivity<P, B>> create(
      Provider<P> mPresenterProvider) {
    return new BindingActivity_MembersInjector<>(mPresenterProvider);};

  @Override
  public void injectMembers(BindingActivity<P, B> instance) {
    // Calls get on each injection, so whether activities share one presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());;
  }
}
