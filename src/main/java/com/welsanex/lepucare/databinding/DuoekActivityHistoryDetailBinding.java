/*
 * Holds final references to fourteen views and one nested binding, content. A subclass resolves
 * them from a mapped slot array and passes them in once through the constructor, and it also
 * implements setActivity.
 */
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
 * Binding for the ECG detail screen. content belongs to the included content layout and
 * holds that layout's views.
 */
public abstract class DuoekActivityHistoryDetailBinding extends ViewDataBinding {
  /**
   * The Impl fills this from the slot whose layout id is backButton.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This binding's pending state and invalidateAll also cover content.
   */
  @NonNull
  public final DuoekContentHistoryDetailBinding content;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * The Impl binds ivMark to the view with id editButton, ivMarkNext to infoButton and
   * ivMarkPrevious to deleteButton, so these field names do not match the layout ids.
   */
  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivMarkNext;

  @NonNull
  public final ImageView ivMarkPrevious;

  /**
   * Filled from the view with id bottomLayout.
   */
  @NonNull
  public final ConstraintLayout markLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMarkTime;

  @NonNull
  public final ImageView lockIcon;

  /**
   * Filled from the view with id nameText. In the same way, tvDate and tvMarkTime come from
   * dateText and timeText.
   */
  @NonNull
  public final TextView tvMarkList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Not passed on to content by this class. That binding's activity has to be set
   * separately.
   */
  @Bindable
  public Er1EcgDetailActivity mActivity;

  /**
   * The parameter order differs from the slot order, and the Impl picks the slot for each
   * parameter. Swapping two parameters of the same type would compile and wire the wrong views.
   */
  public DuoekActivityHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView shareButton, AppBarLayout appBarLayout,
      DuoekContentHistoryDetailBinding content, ConstraintLayout contentContainer,
      ImageView ivMark, ImageView ivMarkNext, ImageView ivMarkPrevious,
      ConstraintLayout markLayout, TextView tvDate, TextView tvMarkTime, ImageView lockIcon,
      TextView tvMarkList, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.shareButton = shareButton;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.contentContainer = contentContainer;
    this.ivMark = ivMark;
    this.ivMarkNext = ivMarkNext;
    this.ivMarkPrevious = ivMarkPrevious;
    this.markLayout = markLayout;
    this.tvDate = tvDate;
    this.tvMarkTime = tvMarkTime;
    this.lockIcon = lockIcon;
    this.tvMarkList = tvMarkList;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setActivity(@Nullable Er1EcgDetailActivity activity);
}
