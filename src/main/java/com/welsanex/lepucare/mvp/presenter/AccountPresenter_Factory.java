/*
 * Dagger factory for AccountPresenter. newInstance calls the constructor with a given model and
 * view, and get() delegates to it. The injected fields are set separately, through
 * AccountPresenter_MembersInjector, once the instance exists.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.AccountContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  // This factory holds no providers for the model and view.
  @Override
  public AccountPresenter get() {
    return newInstance(null, null);
  }

  // Only calls the constructor. The four @Inject fields remain null until the static inject
  // methods assign them.
  public static AccountPresenter newInstance(AccountContract.Model model,
      AccountContract.View rootView) {
    return new AccountPresenter(model, rootView);
  }
}
