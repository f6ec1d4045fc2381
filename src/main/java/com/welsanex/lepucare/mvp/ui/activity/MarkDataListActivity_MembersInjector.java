/*
 * Sets MarkDataListActivity's markDataPresent field. injectMembers takes one presenter from the
 * provider on each call and assigns it through the static helper, which can also be called
 * directly.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvp.presenter.MarkDataPresent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MarkDataListActivity_MembersInjector implements MembersInjector<MarkDataListActivity> {
  /**
   * Supplies the presenter. Whether each get returns a new or a shared instance depends on the
   * provider passed in.
   */
  private final Provider<MarkDataPresent> markDataPresentProvider;

  public MarkDataListActivity_MembersInjector(Provider<MarkDataPresent> markDataPresentProvider) {
    this.markDataPresentProvider = markDataPresentProvider;
  }

  @Override
  public void injectMembers(MarkDataListActivity instance) {
    injectMarkDataPresent(instance, markDataPresentProvider.get());
  }

  @InjectedFieldSignature("com.welsanex.lepucare.mvp.ui.activity.MarkDataListActivity.markDataPresent")
  public static void injectMarkDataPresent(MarkDataListActivity instance,
      MarkDataPresent markDataPresent) {
    instance.markDataPresent = markDataPresent;
  }
}
