/*
 * Gives typed access to the seven views of a toolbar layout: the Toolbar root, back and right
 * RelativeLayouts, back and right ImageViews, and right and title TextViews. A subclass looks the
 * views up and passes them in. The constructor first calls ViewDataBinding with the binding
 * component, root and local field count, then assigns each final field once.
 */
package me.jessyan.armscomponent.commonres.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class PublicTransparentIncludeTitleBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * Subclasses must follow this parameter order when passing their looked-up views.
   */
  public PublicTransparentIncludeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, RelativeLayout backLayout, ImageView backImage,
      RelativeLayout rightLayout, ImageView rightImage, TextView rightText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.backLayout = backLayout;
    this.backImage = backImage;
    this.rightLayout = rightLayout;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.titleText = titleText;
  }
}
