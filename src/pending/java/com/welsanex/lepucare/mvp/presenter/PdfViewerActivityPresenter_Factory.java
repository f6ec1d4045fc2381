package com.welsanex.lepucare.mvp.presenter;

import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract.Model;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract.View;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class PdfViewerActivityPresenter_Factory implements Factory<PdfViewerActivityPresenter> {
  /**
   * Field injection happens after this call, so the fields are still null when the constructor
   * runs.
   */
  public static PdfViewerActivityPresenter newInstance(PdfViewerActivityContract.Model model,
      PdfViewerActivityContract.View rootView) {
    return new PdfViewerActivityPresenter(model, rootView);
  }
}
