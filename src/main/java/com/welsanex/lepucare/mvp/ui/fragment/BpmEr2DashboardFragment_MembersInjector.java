/*
 * Fills the injected fields of a BpmEr2DashboardFragment for Dagger. The component supplies one
 * Provider per dependency, and injectMembers pulls a value from each provider at the moment of
 * injection and writes it into the fragment. The base fragment's presenter is set through
 * BaseFragment_MembersInjector first, then bpmListPresenter is set directly.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BpmEr2DashboardPresenter;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BpmEr2DashboardFragment_MembersInjector implements MembersInjector<BpmEr2DashboardFragment> {
  /**
   * Providers are stored unresolved, so whether each injection gets a new or shared instance
   * depends on each provider's scope.
   */
  private final Provider<BpmEr2DashboardPresenter> mPresenterProvider;

  private final Provider<BpmListPresenter> bpmListPresenterProvider;

  @Override
  public void injectMembers(BpmEr2DashboardFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, mPresenterProvider.get());
    injectBpmListPresenter(instance, bpmListPresenterProvider.get());
  }

  public BpmEr2DashboardFragment_MembersInjector(
      Provider<BpmEr2DashboardPresenter> mPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.bpmListPresenterProvider = bpmListPresenterProvider;
  }

  /**
   * Static factory that only forwards the two providers to the constructor.
   */
  public static MembersInjector<BpmEr2DashboardFragment> create(
      Provider<BpmEr2DashboardPresenter> mPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    return new BpmEr2DashboardFragment_MembersInjector(mPresenterProvider, bpmListPresenterProvider);
  }

  /**
   * Static so callers can set this one field without an injector instance; the annotation records
   * which field it writes. The direct assignment requires bpmListPresenter to be visible from this
   * package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.BpmEr2DashboardFragment.bpmListPresenter")
  public static void injectBpmListPresenter(BpmEr2DashboardFragment instance,
      BpmListPresenter bpmListPresenter) {
    instance.bpmListPresenter = bpmListPresenter;
  }
}
