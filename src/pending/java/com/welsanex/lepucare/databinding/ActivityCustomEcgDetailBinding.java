package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity;

/**
 * Base holder for the custom ECG detail screen. The subclass decides whether the activity variable
 * triggers a rebind.
 */
public abstract class ActivityCustomEcgDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EcgDetailCustomContentBinding contentBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CustomEcgDetailActivity mActivity;

  /**
   * Parameter order differs from field order. The subclass passes bindings slots in parameter
   * order, so reordering either side breaks its casts.
   */
  public ActivityCustomEcgDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, AppBarLayout appBar,
      EcgDetailCustomContentBinding contentBinding, ImageView backImage,
      RecyclerView recyclerView, Toolbar toolbar, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.appBar = appBar;
    this.contentBinding = contentBinding;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.rightText = rightText;
  }

  /**
   * Implementations may store the activity without scheduling a rebind.
   */
  public abstract void setActivity(@Nullable CustomEcgDetailActivity activity);
}
