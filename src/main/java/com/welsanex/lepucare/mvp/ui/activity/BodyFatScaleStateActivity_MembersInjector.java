/*
 * Fills the activity's mainPresenter field from a Provider. Each injectMembers call takes one
 * instance from the provider and hands it to the static injectMainPresenter, which writes the
 * package-visible field directly.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.MainPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyFatScaleStateActivity_MembersInjector implements MembersInjector<BodyFatScaleStateActivity> {
  // Supplies the MainPresenter; whether each get() returns a new or shared instance is up to the
  // provider.
  private final Provider<MainPresenter> mainPresenterProvider;

  public BodyFatScaleStateActivity_MembersInjector(
      Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<BodyFatScaleStateActivity> create(
      Provider<MainPresenter> mainPresenterProvider) {
    return new BodyFatScaleStateActivity_MembersInjector(mainPresenterProvider);
  }

  // This is the only field set here; the base presenter is not touched.
  @Override
  public void injectMembers(BodyFatScaleStateActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleStateActivity.mainPresenter")
  public static void injectMainPresenter(BodyFatScaleStateActivity instance,
      MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
