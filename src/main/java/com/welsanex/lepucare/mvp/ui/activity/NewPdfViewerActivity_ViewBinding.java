/*
 * Binds the viewer activity's views. The constructor looks up the PDF view and the toolbar text by
 * id, assigns them to the activity's fields, and routes clicks on the text through a debouncing
 * listener to onClickRight. unbind clears those fields and the listener, and a second call to
 * unbind throws IllegalStateException because target is already null.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.welsanex.db.R;

public class NewPdfViewerActivity_ViewBinding implements Unbinder {
  public NewPdfViewerActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's fields are cleared.
   */
  public View rightView;

  @UiThread
  public NewPdfViewerActivity_ViewBinding(final NewPdfViewerActivity target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_right_tv, "field 'mTvRight' and method 'onClickRight'");
    target.mTvRight = Utils.castView(view, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPdfViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.mTvRight = null;

    rightView.setOnClickListener(null);
    rightView = null;
  }
}
