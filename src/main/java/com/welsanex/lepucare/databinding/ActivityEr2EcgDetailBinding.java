/*
 * Declares the binding for an ECG detail screen: a toolbar with back and share icons and a title
 * text, the nested binding of an included content layout, and an activity variable that subclasses
 * receive through setActivity. Every view field is final and is set once by the constructor from
 * the subclass's mapped array.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;

public abstract class ActivityEr2EcgDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * A nested binding rather than a view. The subclass registers it as contained and observes it as
   * local field 0.
   */
  @NonNull
  public final Er2EcgDetailContentBinding contentBinding;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleLabel;

  /**
   * Set through setActivity; the subclass only stores the reference here.
   */
  @Bindable
  public Er2EcgDetailActivity mActivity;

  public ActivityEr2EcgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, Er2EcgDetailContentBinding contentBinding, ImageView shareIcon,
      Toolbar toolbar, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentBinding = contentBinding;
    this.shareIcon = shareIcon;
    this.toolbar = toolbar;
    this.titleLabel = titleLabel;
  }

  public abstract void setActivity(@Nullable Er2EcgDetailActivity activity);
}
