/*
 * Declares the binding for an AI report screen: a PDFView, an image view inside a scroll view,
 * their LinearLayout container, and the included title bar as a nested binding. It declares no
 * activity variable, so nothing is bound into it; callers use the final fields directly.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public abstract class ActivityMemberAiReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageView iconView;

  /**
   * A nested binding rather than a view. The subclass observes it as local field 0 and forwards
   * rebinds to it.
   */
  @NonNull
  public final PublicIncludeTitleBinding titleBinding;

  @NonNull
  public final ScrollView scrollView;

  public ActivityMemberAiReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, PDFView pdfView, ImageView iconView,
      PublicIncludeTitleBinding titleBinding, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.pdfView = pdfView;
    this.iconView = iconView;
    this.titleBinding = titleBinding;
    this.scrollView = scrollView;
  }
}
