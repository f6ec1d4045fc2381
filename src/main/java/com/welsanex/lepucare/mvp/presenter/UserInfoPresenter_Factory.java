/*
 * Builds UserInfoPresenter instances for Dagger: get() takes a model and a view from their
 * providers each time and passes them to the constructor, leaving the injected fields to
 * UserInfoPresenter_MembersInjector.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.UserInfoContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ActivityScope is only recorded; one instance per activity comes from the component, since this
 * factory makes a new presenter on every get().
 */
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<UserInfoContract.Model> modelProvider;

  private final Provider<UserInfoContract.View> viewProvider;

  public UserInfoPresenter_Factory(Provider<UserInfoContract.Model> modelProvider,
      Provider<UserInfoContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserInfoPresenter get() {
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static UserInfoPresenter newInstance(UserInfoContract.Model model,
      UserInfoContract.View view) {
    return new UserInfoPresenter(model, view);
  }
}
