/*
 * Supplies SportItemDetailPresenter instances to the dependency graph. The constructor keeps a
 * model provider and a view provider; get() pulls one value from each and passes both to
 * newInstance, which calls the presenter's two-argument constructor. The ScopeMetadata annotation
 * records the activity scope the presenter belongs to.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.SportItemDetailContract.Model;
import com.welsanex.lepucare.mvp.contract.SportItemDetailContract.View;
import com.welsanex.lepucare.mvp.contract.SportItemDetailContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class SportItemDetailPresenter_Factory
    implements Factory<SportItemDetailPresenter> {
  private final Provider<SportItemDetailContract.Model> modelProvider;

  private final Provider<SportItemDetailContract.View> viewProvider;

  public SportItemDetailPresenter_Factory(Provider<SportItemDetailContract.Model> modelProvider,
      Provider<SportItemDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SportItemDetailPresenter get() {
    // The model is requested before the view, and every call builds a new presenter because
    // nothing here caches the result.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  /**
   * Lets callers that already hold a model and a view build the presenter without going through
   * providers.
   */
  public static SportItemDetailPresenter newInstance(SportItemDetailContract.Model model,
      SportItemDetailContract.View view) {
    return new SportItemDetailPresenter(model, view);
  }
}
