/*
 * Writes the four presenters that BpmEr2RecordFragment receives by field injection. Each
 * constructor argument is a Provider. injectMembers takes one value from each provider per call
 * and stores it straight into the fragment. mPresenter goes through the shared BaseFragment
 * injector, and the other three go through the static methods here. create only forwards its
 * arguments to the constructor, and each static method can also set its single field on its own.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.BpmEr2RecordPresenter;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills BpmEr2RecordFragment's presenter and its three extra @Inject presenters.
 */
@DaggerGenerated
@QualifierMetadata
public final class BpmEr2RecordFragment_MembersInjector implements MembersInjector<BpmEr2RecordFragment> {
  /**
   * Supplies the value that the base fragment injector stores in mPresenter.
   */
  private final Provider<BpmEr2RecordPresenter> mPresenterProvider;

  /**
   * The providers are kept unresolved; nothing is fetched until injectMembers runs.
   */
  private final Provider<Er2EcgListPresenter> er2EcgListPresenterProvider;

  private final Provider<Er1BaseHealthPresenter> er1BaseHealthPresenterProvider;

  private final Provider<BpmListPresenter> bpmListPresenterProvider;

  public BpmEr2RecordFragment_MembersInjector(Provider<BpmEr2RecordPresenter> mPresenterProvider,
      Provider<Er2EcgListPresenter> er2EcgListPresenterProvider,
      Provider<Er1BaseHealthPresenter> er1BaseHealthPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.er2EcgListPresenterProvider = er2EcgListPresenterProvider;
    this.er1BaseHealthPresenterProvider = er1BaseHealthPresenterProvider;
    this.bpmListPresenterProvider = bpmListPresenterProvider;
  }

  public static MembersInjector<BpmEr2RecordFragment> create(
      Provider<BpmEr2RecordPresenter> mPresenterProvider,
      Provider<Er2EcgListPresenter> er2EcgListPresenterProvider,
      Provider<Er1BaseHealthPresenter> er1BaseHealthPresenterProvider,
      Provider<BpmListPresenter> bpmListPresenterProvider) {
    return new BpmEr2RecordFragment_MembersInjector(mPresenterProvider, er2EcgListPresenterProvider,
        er1BaseHealthPresenterProvider, bpmListPresenterProvider);
  }

  @Override
  public void injectMembers(BpmEr2RecordFragment instance) {
    // mPresenter is set first, then the three extra presenters in declaration order. Each get()
    // may hand back a new or a shared object, depending on how that provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectEr2EcgListPresenter(instance, er2EcgListPresenterProvider.get());
    injectEr1BaseHealthPresenter(instance, er1BaseHealthPresenterProvider.get());
    injectBpmListPresenter(instance, bpmListPresenterProvider.get());
  }

  /**
   * The annotation names the field this method writes. Because it assigns the field directly, that
   * field must be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.BpmEr2RecordFragment.er2EcgListPresenter")
  public static void injectEr2EcgListPresenter(BpmEr2RecordFragment instance,
      Er2EcgListPresenter er2EcgListPresenter) {
    instance.er2EcgListPresenter = er2EcgListPresenter;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.BpmEr2RecordFragment.er1BaseHealthPresenter")
  public static void injectEr1BaseHealthPresenter(BpmEr2RecordFragment instance,
      Er1BaseHealthPresenter er1BaseHealthPresenter) {
    instance.er1BaseHealthPresenter = er1BaseHealthPresenter;
  }

  /**
   * Same direct write, for bpmListPresenter.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.BpmEr2RecordFragment.bpmListPresenter")
  public static void injectBpmListPresenter(BpmEr2RecordFragment instance,
      BpmListPresenter bpmListPresenter) {
    instance.bpmListPresenter = bpmListPresenter;
  }
}
