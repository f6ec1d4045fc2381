/*
 * Fills two presenter fields of a BpmBp2ADashboardFragment from Dagger providers. injectMembers
 * asks each provider for a value once per call. It passes the BpmEr2DashboardPresenter to the base
 * fragment's injector for mPresenter and assigns the BpmListPresenter directly to the fragment's
 * bpmListPresenter field.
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

@QualifierMetadata
@DaggerGenerated
public final class BpmBp2ADashboardFragment_MembersInjector implements MembersInjector<BpmBp2ADashboardFragment> {
  /**
   * Provides the presenter for the base class field mPresenter, typed as BpmEr2DashboardPresenter
   * for this fragment.
   */
  private final Provider<BpmEr2DashboardPresenter> mPresenterProvider;

  private final Provider<BpmListPresenter> bpmListPresenterProvider;

  public BpmBp2ADashboardFragment_MembersInjector(Provider<BpmEr2DashboardPresenter> mPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.bpmListPresenterProvider = bpmListPresenterProvider;
  }

  public static MembersInjector<BpmBp2ADashboardFragment> create(
      Provider<BpmEr2DashboardPresenter> mPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    return new BpmBp2ADashboardFragment_MembersInjector(mPresenterProvider, bpmListPresenterProvider);
  }

  /**
   * The base presenter is set first, then the list presenter; each get() happens during this call,
   * not at construction.
   */
  @Override
  public void injectMembers(BpmBp2ADashboardFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectBpmListPresenter(instance, bpmListPresenterProvider.get());
  }

  /**
   * Static so other injectors can reuse it. The annotation records the fully qualified field it
   * writes, which must stay accessible from this package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.BpmBp2ADashboardFragment.bpmListPresenter")
  public static void injectBpmListPresenter(BpmBp2ADashboardFragment instance,
      BpmListPresenter bpmListPresenter) {
    instance.bpmListPresenter = bpmListPresenter;
  }
}
