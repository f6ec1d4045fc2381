/*
 * Abstract binding that exposes an app bar, toolbar, back icon, lead list, two text views and the
 * included control panel binding, plus a bindable activity whose setter the subclass supplies.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity;

public abstract class ActivityCustomEcgDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EcgDetailCustomContentBinding controlPanel;

  @NonNull
  public final RecyclerView rvLeadSelect;

  @NonNull
  public final TextView tvLead;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * The subclass's setActivity stores it here without scheduling a rebind.
   */
  @Bindable
  public CustomEcgDetailActivity mActivity;

  /**
   * Parameters arrive in a different order from the field declarations, starting with
   * tvRecordTime; a subclass must pass its views in exactly this order.
   */
  public ActivityCustomEcgDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvRecordTime, AppBarLayout appBar,
      EcgDetailCustomContentBinding controlPanel, ImageView ivBack,
      RecyclerView rvLeadSelect, Toolbar toolbar, TextView tvLead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRecordTime = tvRecordTime;
    this.appBar = appBar;
    this.controlPanel = controlPanel;
    this.ivBack = ivBack;
    this.rvLeadSelect = rvLeadSelect;
    this.toolbar = toolbar;
    this.tvLead = tvLead;
  }

  public abstract void setActivity(@Nullable CustomEcgDetailActivity activity);
}
