/*
 * Dagger factory for O2RingRecordDetailPresenter under ActivityScope. get() throws
 * UnsupportedOperationException, so instances come only from newInstance, which builds the
 * presenter from model and view and sets no injected fields.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.O2RingRecordDetailContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class O2RingRecordDetailPresenter_Factory implements Factory<O2RingRecordDetailPresenter> {
  @Override
  public O2RingRecordDetailPresenter get() {
    throw new UnsupportedOperationException();
  }

  public static O2RingRecordDetailPresenter newInstance(O2RingRecordDetailContract.Model model,
      O2RingRecordDetailContract.View rootView) {
    return new O2RingRecordDetailPresenter(model, rootView);
  }
}
