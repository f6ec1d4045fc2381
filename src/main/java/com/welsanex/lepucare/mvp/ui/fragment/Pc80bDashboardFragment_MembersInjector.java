/*
 * Dagger injector that fills two presenter fields of Pc80bDashboardFragment. injectMembers first
 * fills the base-class presenter through BaseFragment_MembersInjector, then the fragment's own
 * pc80bDashboardPresenter field. It calls get() on each provider separately, so whether both
 * fields hold one instance depends on how that provider is scoped.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.Pc80bDashboardPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class Pc80bDashboardFragment_MembersInjector implements MembersInjector<Pc80bDashboardFragment> {
  private final Provider<Pc80bDashboardPresenter> mPresenterProvider;

  private final Provider<Pc80bDashboardPresenter> pc80bDashboardPresenterProvider;

  public Pc80bDashboardFragment_MembersInjector(
      Provider<Pc80bDashboardPresenter> mPresenterProvider,
      Provider<Pc80bDashboardPresenter> pc80bDashboardPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pc80bDashboardPresenterProvider = pc80bDashboardPresenterProvider;
  }

  public static MembersInjector<Pc80bDashboardFragment> create(
      Provider<Pc80bDashboardPresenter> mPresenterProvider,
      Provider<Pc80bDashboardPresenter> pc80bDashboardPresenterProvider) {
    return new Pc80bDashboardFragment_MembersInjector(mPresenterProvider, pc80bDashboardPresenterProvider);
  }

  @Override
  public void injectMembers(Pc80bDashboardFragment instance) {
    // The base-class field is filled first, then the subclass field.
    BaseFragment_MembersInjector.injectPresenter(instance, mPresenterProvider.get());
    injectPc80bDashboardPresenter(instance, pc80bDashboardPresenterProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.Pc80bDashboardFragment.pc80bDashboardPresenter")
  public static void injectPc80bDashboardPresenter(Pc80bDashboardFragment instance,
      Pc80bDashboardPresenter pc80bDashboardPresenter) {
    // A direct field write, so the field must be visible from this package.
    instance.pc80bDashboardPresenter = pc80bDashboardPresenter;
  }
}
