/*
 * Dagger factory for NewPdfViewerActivityPresenter under ActivityScope. get() throws
 * UnsupportedOperationException, so an instance can come only from newInstance, which passes the
 * model and view to the constructor and leaves the injected fields unset.
 */
package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class NewPdfViewerActivityPresenter_Factory implements Factory<NewPdfViewerActivityPresenter> {
  @Override
  public NewPdfViewerActivityPresenter get() {
    throw new UnsupportedOperationException();
  }

  public static NewPdfViewerActivityPresenter newInstance(PdfViewerActivityContract.Model model,
      PdfViewerActivityContract.View rootView) {
    return new NewPdfViewerActivityPresenter(model, rootView);
  }
}
