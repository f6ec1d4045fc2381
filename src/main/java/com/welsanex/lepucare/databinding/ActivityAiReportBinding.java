/*
 * Holds the views of the AI report screen as final fields, set once by the constructor from views
 * the concrete binding has already located. The title is kept as its own binding, so its views are
 * reached through titleIc rather than directly.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

/**
 * Binding for activity_ai_report: the report image views, the PDF view and the included title
 * (id title_ic) as a nested binding. The layout declares no variables.
 */
public abstract class ActivityAiReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final PublicIncludeTitleBinding titleIc;

  public ActivityAiReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReport, PDFView pdfView, ImageView reportImage,
      PublicIncludeTitleBinding titleIc) {
    // _localFieldCount tells the base class how many observed fields to track; the concrete
    // binding passes 1, for the title.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReport = ivReport;
    this.pdfView = pdfView;
    this.reportImage = reportImage;
    this.titleIc = titleIc;
  }
}
