/*
 * Dagger member injector that fills DashboardNewFragment's two presenter fields from two providers
 * of the same MarkDataPresent type. injectMembers first sets the base-class presenter through
 * BaseFragment_MembersInjector, then sets the fragment's own markDataPresent field.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.MarkDataPresent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DashboardNewFragment_MembersInjector implements MembersInjector<DashboardNewFragment> {
  /**
   * Both providers yield MarkDataPresent, and get() is called on each separately, so whether the
   * two fields share one instance depends on how the providers are scoped.
   */
  private final Provider<MarkDataPresent> mPresenterProvider;

  private final Provider<MarkDataPresent> markDataPresentProvider;

  public DashboardNewFragment_MembersInjector(Provider<MarkDataPresent> mPresenterProvider,
      Provider<MarkDataPresent> markDataPresentProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.markDataPresentProvider = markDataPresentProvider;
  }

  public static MembersInjector<DashboardNewFragment> create(
      Provider<MarkDataPresent> mPresenterProvider,
      Provider<MarkDataPresent> markDataPresentProvider) {
    return new DashboardNewFragment_MembersInjector(mPresenterProvider, markDataPresentProvider);
  }

  @Override
  public void injectMembers(DashboardNewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMarkDataPresent(instance, markDataPresentProvider.get());
  }

  /**
   * Assigns the field directly with whatever value is passed, null included; being static, it
   * needs no injector instance.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.DashboardNewFragment.markDataPresent")
  public static void injectMarkDataPresent(DashboardNewFragment instance,
      MarkDataPresent markDataPresent) {
    instance.markDataPresent = markDataPresent;
  }
}
