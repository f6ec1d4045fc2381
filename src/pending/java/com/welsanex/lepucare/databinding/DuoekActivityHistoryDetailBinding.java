package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity;

/**
 * Binding for the ECG detail screen. contentBinding belongs to the included content layout and
 * holds that layout's views.
 */
public abstract class DuoekActivityHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This binding's pending state and invalidateAll also cover contentBinding.
   */
  @NonNull
  public final DuoekContentHistoryDetailBinding contentBinding;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Not passed on to contentBinding by this class. That binding's activity has to be set
   * separately.
   */
  @Bindable
  public Er1EcgDetailActivity mActivity;

  /**
   * The arguments are positional, and six ImageViews and four TextViews share types. A swapped
   * pair compiles and silently binds the wrong view.
   */
  public DuoekActivityHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ImageView shareButton, AppBarLayout appBarLayout,
      DuoekContentHistoryDetailBinding contentBinding, ConstraintLayout contentContainer,
      ImageView editButton, ImageView infoButton, ImageView deleteButton,
      ConstraintLayout bottomLayout, TextView dateText, TextView timeText, ImageView lockIcon,
      TextView nameText, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.appBarLayout = appBarLayout;
    this.contentBinding = contentBinding;
    this.contentContainer = contentContainer;
    this.editButton = editButton;
    this.infoButton = infoButton;
    this.deleteButton = deleteButton;
    this.bottomLayout = bottomLayout;
    this.dateText = dateText;
    this.timeText = timeText;
    this.lockIcon = lockIcon;
    this.nameText = nameText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setActivity(@Nullable Er1EcgDetailActivity activity);
}
