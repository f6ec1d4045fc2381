/*
 * Fills the activity's presenter field from a Dagger provider. create wraps the provider, and
 * injectMembers fetches a presenter and hands it to the static setter, which writes the field
 * directly. That direct write compiles only because the activity shares this package and its field
 * is not private.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import javax.inject.Provider;
import com.welsanex.lepucare.mvp.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BodyFatScaleConnActivity_MembersInjector implements MembersInjector<BodyFatScaleConnActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public BodyFatScaleConnActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<BodyFatScaleConnActivity> create(Provider<MainPresenter> mainPresenterProvider) {
    return new BodyFatScaleConnActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(BodyFatScaleConnActivity instance) {
    // A presenter is fetched on every injection, so whether activities share one depends on how
    // the provider is scoped.
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleConnActivity.mainPresenter")
  public static void injectMainPresenter(BodyFatScaleConnActivity instance,
      MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
