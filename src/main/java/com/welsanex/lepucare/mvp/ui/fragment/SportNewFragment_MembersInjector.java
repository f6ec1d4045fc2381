/*
 * Injects the presenter into a SportNewFragment by filling two fields, one declared by the base
 * fragment and one by SportNewFragment itself, each from its own provider.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.SportPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SportNewFragment_MembersInjector
    implements MembersInjector<SportNewFragment> {
  private final Provider<SportPresenter> baseFragmentPresenterProvider;

  private final Provider<SportPresenter> mPresenterProvider;

  public SportNewFragment_MembersInjector(
      Provider<SportPresenter> baseFragmentPresenterProvider,
      Provider<SportPresenter> mPresenterProvider) {
    this.baseFragmentPresenterProvider = baseFragmentPresenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SportNewFragment> create(
      Provider<SportPresenter> baseFragmentPresenterProvider,
      Provider<SportPresenter> mPresenterProvider) {
    return new SportNewFragment_MembersInjector(baseFragmentPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SportNewFragment instance) {
    // The base-class field is set first and the subclass field second; each provider's get() is
    // called separately, so whether both fields hold the same presenter depends on how those
    // providers are scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, baseFragmentPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.SportNewFragment.mPresenter")
  public static void injectMPresenter(SportNewFragment instance, SportPresenter mPresenter) {
    // Assigns the field directly, so mPresenter must be visible from this package.
    instance.mPresenter = mPresenter;
  }
}
