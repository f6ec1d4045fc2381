/*
 * Declares the binding for a medical organization screen: one action button, an icon and a title
 * text, plus the activity whose onClickBind the subclass calls when the button is pressed. The
 * constructor stores each view once in a final field.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.MedicalOrganizationActivity;

public abstract class ActivityMedicalOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Read at click time by the subclass's handler. While it is null, presses are ignored.
   */
  @Bindable
  public MedicalOrganizationActivity mActivity;

  public ActivityMedicalOrganizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, ImageView iconView, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleLabel = titleLabel;
  }

  public abstract void setActivity(@Nullable MedicalOrganizationActivity activity);
}
