/*
 * Holds references to eight views of the Er1 health fragment layout, plus the bound
 * Er1HealthFragment variable. A subclass constructor passes the views in once, and the final
 * fields keep them fixed. The subclass's setFragment stores mFragment and schedules a rebind, and
 * the subclass's click handlers read mFragment each time a view is clicked.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.mvp.ui.fragment.Er1HealthFragment;

public abstract class FragmentEr1HealthBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * May be null. The implementation's click handler checks it at click time and ignores the click
   * when no fragment is set.
   */
  public Er1HealthFragment mFragment;

  public FragmentEr1HealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, Button actionButton, RelativeLayout firstLayout, TextView firstText,
      RelativeLayout secondLayout, TextView secondText, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.actionButton = actionButton;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setFragment(@Nullable Er1HealthFragment fragment);
}
