/*
 * Writes the PDF view and the toolbar's right text into PdfViewerActivity and sends debounced
 * clicks on that text to onClickRight. The right text is looked up twice, once as a field and once
 * for the listener, and the listener's view is kept so unbind can detach it.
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
import com.welsanex.lepucare.R;

/**
 * Binds PdfViewerActivity's views and click handlers from the root view; unbind() clears them again.
 */
public class PdfViewerActivity_ViewBinding implements Unbinder {
  public PdfViewerActivity target;

  public View view_public_toolbar_right_tv;

  @UiThread
  public PdfViewerActivity_ViewBinding(final PdfViewerActivity target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    // Same id as mTvRight above; the description only names the method for the lookup's error
    // message.
    view = Utils.findRequiredView(source, R.id.public_toolbar_right_tv, "method 'onClickRight'");
    view_public_toolbar_right_tv = view;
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
    PdfViewerActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.mTvRight = null;

    view_public_toolbar_right_tv.setOnClickListener(null);
    view_public_toolbar_right_tv = null;
  }
}
