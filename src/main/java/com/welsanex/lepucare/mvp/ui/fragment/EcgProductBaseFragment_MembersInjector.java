/*
 * Assigns the presenter fields of an EcgProductBaseFragment from nine Providers held since
 * construction. create is a static factory that hands its arguments to the constructor unchanged.
 * Each injectMembers call asks every provider for a value once. It sets the base presenter through
 * BaseFragment_MembersInjector, then sets the eight fragment-specific presenters through this
 * class's static inject methods in a fixed order. Each of those static methods does a single field
 * assignment, so one can be called alone to set one field without touching the rest.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import com.welsanex.lepucare.app.BaseFragment_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.AllEcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.EcgProductBaseFragmentPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;
import com.welsanex.lepucare.mvp.presenter.HealthPresenter;
import com.welsanex.lepucare.mvp.presenter.ZxEcgRecordPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field; the providers are final and are reused by every injection
 * done through this instance.
 */
@QualifierMetadata
@DaggerGenerated
public final class EcgProductBaseFragment_MembersInjector
    implements MembersInjector<EcgProductBaseFragment> {
  /**
   * Supplies the presenter stored in the field that BaseFragment_MembersInjector writes, not a
   * field declared by this injector's own inject methods.
   */
  private final Provider<EcgProductBaseFragmentPresenter> mPresenterProvider;

  private final Provider<AllEcgListPresenter> allEcgListPresenterProvider;

  private final Provider<ZxEcgRecordPresenter> zxEcgRecordPresenterProvider;

  private final Provider<Er1InfoPresenter> er1InfoPresenterProvider;

  private final Provider<Er1BaseHealthPresenter> er1BaseHealthPresenterProvider;

  private final Provider<Er1EcgListPresenter> er1EcgListPresenterProvider;

  private final Provider<Er2EcgListPresenter> er2EcgListPresenterProvider;

  /**
   * Provides an EcgListPresenter, but its value lands in the fragment field named
   * watchEcgPresenter, so the provider name follows the field rather than the type.
   */
  private final Provider<EcgListPresenter> watchEcgPresenterProvider;

  private final Provider<HealthPresenter> mHealthPresenterProvider;

  /**
   * Only stores the providers; nothing is called on them here, so no presenter is obtained until
   * injectMembers runs.
   */
  public EcgProductBaseFragment_MembersInjector(
      Provider<EcgProductBaseFragmentPresenter> mPresenterProvider,
      Provider<AllEcgListPresenter> allEcgListPresenterProvider,
      Provider<ZxEcgRecordPresenter> zxEcgRecordPresenterProvider,
      Provider<Er1InfoPresenter> er1InfoPresenterProvider,
      Provider<Er1BaseHealthPresenter> er1BaseHealthPresenterProvider,
      Provider<Er1EcgListPresenter> er1EcgListPresenterProvider,
      Provider<Er2EcgListPresenter> er2EcgListPresenterProvider,
      Provider<EcgListPresenter> watchEcgPresenterProvider,
      Provider<HealthPresenter> mHealthPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.allEcgListPresenterProvider = allEcgListPresenterProvider;
    this.zxEcgRecordPresenterProvider = zxEcgRecordPresenterProvider;
    this.er1InfoPresenterProvider = er1InfoPresenterProvider;
    this.er1BaseHealthPresenterProvider = er1BaseHealthPresenterProvider;
    this.er1EcgListPresenterProvider = er1EcgListPresenterProvider;
    this.er2EcgListPresenterProvider = er2EcgListPresenterProvider;
    this.watchEcgPresenterProvider = watchEcgPresenterProvider;
    this.mHealthPresenterProvider = mHealthPresenterProvider;
  }

  /**
   * Same parameter order as the constructor; each provider is passed through positionally.
   */
  public static MembersInjector<EcgProductBaseFragment> create(
      Provider<EcgProductBaseFragmentPresenter> mPresenterProvider,
      Provider<AllEcgListPresenter> allEcgListPresenterProvider,
      Provider<ZxEcgRecordPresenter> zxEcgRecordPresenterProvider,
      Provider<Er1InfoPresenter> er1InfoPresenterProvider,
      Provider<Er1BaseHealthPresenter> er1BaseHealthPresenterProvider,
      Provider<Er1EcgListPresenter> er1EcgListPresenterProvider,
      Provider<Er2EcgListPresenter> er2EcgListPresenterProvider,
      Provider<EcgListPresenter> watchEcgPresenterProvider,
      Provider<HealthPresenter> mHealthPresenterProvider) {
    return new EcgProductBaseFragment_MembersInjector(mPresenterProvider, allEcgListPresenterProvider, zxEcgRecordPresenterProvider, er1InfoPresenterProvider, er1BaseHealthPresenterProvider, er1EcgListPresenterProvider, er2EcgListPresenterProvider, watchEcgPresenterProvider, mHealthPresenterProvider);
  }

  /**
   * Every call pulls values from all nine providers; whether these are new presenters or shared
   * ones depends on how each Provider was built. Injecting the same fragment twice overwrites
   * every field.
   */
  @Override
  public void injectMembers(EcgProductBaseFragment instance) {
    // The base presenter is assigned first, through the base class injector, because that field is
    // handled by BaseFragment_MembersInjector rather than by this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAllEcgListPresenter(instance, allEcgListPresenterProvider.get());
    injectZxEcgRecordPresenter(instance, zxEcgRecordPresenterProvider.get());
    injectEr1InfoPresenter(instance, er1InfoPresenterProvider.get());
    injectEr1BaseHealthPresenter(instance, er1BaseHealthPresenterProvider.get());
    injectEr1EcgListPresenter(instance, er1EcgListPresenterProvider.get());
    injectEr2EcgListPresenter(instance, er2EcgListPresenterProvider.get());
    injectWatchEcgPresenter(instance, watchEcgPresenterProvider.get());
    injectMHealthPresenter(instance, mHealthPresenterProvider.get());
  }

  /**
   * The annotation string names the exact field this method writes; the method assigns it directly
   * from another class, so the field cannot be private.
   */
  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.EcgProductBaseFragment.allEcgListPresenter")
  public static void injectAllEcgListPresenter(EcgProductBaseFragment instance,
      AllEcgListPresenter allEcgListPresenter) {
    instance.allEcgListPresenter = allEcgListPresenter;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.EcgProductBaseFragment.zxEcgRecordPresenter")
  public static void injectZxEcgRecordPresenter(EcgProductBaseFragment instance,
      ZxEcgRecordPresenter zxEcgRecordPresenter) {
    instance.zxEcgRecordPresenter = zxEcgRecordPresenter;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.EcgProductBaseFragment.er1InfoPresenter")
  public static void injectEr1InfoPresenter(EcgProductBaseFragment instance,
      Er1InfoPresenter er1InfoPresenter) {
    instance.er1InfoPresenter = er1InfoPresenter;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.EcgProductBaseFragment.er1BaseHealthPresenter")
  public static void injectEr1BaseHealthPresenter(EcgProductBaseFragment instance,
      Er1BaseHealthPresenter er1BaseHealthPresenter) {
    instance.er1BaseHealthPresenter = er1BaseHealthPresenter;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.EcgProductBaseFragment.er1EcgListPresenter")
  public static void injectEr1EcgListPresenter(EcgProductBaseFragment instance,
      Er1EcgListPresenter er1EcgListPresenter) {
    instance.er1EcgListPresenter = er1EcgListPresenter;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.EcgProductBaseFragment.er2EcgListPresenter")
  public static void injectEr2EcgListPresenter(EcgProductBaseFragment instance,
      Er2EcgListPresenter er2EcgListPresenter) {
    instance.er2EcgListPresenter = er2EcgListPresenter;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.EcgProductBaseFragment.watchEcgPresenter")
  public static void injectWatchEcgPresenter(EcgProductBaseFragment instance,
      EcgListPresenter watchEcgPresenter) {
    // The parameter is an EcgListPresenter even though the target field is named
    // watchEcgPresenter.
    instance.watchEcgPresenter = watchEcgPresenter;
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.fragment.EcgProductBaseFragment.mHealthPresenter")
  public static void injectMHealthPresenter(EcgProductBaseFragment instance,
      HealthPresenter mHealthPresenter) {
    // Last of the assignments; it replaces whatever the field held before with exactly what the
    // provider returned.
    instance.mHealthPresenter = mHealthPresenter;
  }
}
