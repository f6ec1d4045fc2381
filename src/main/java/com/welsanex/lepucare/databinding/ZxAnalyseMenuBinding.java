/*
 * Abstract holder for the analyse menu layout: it keeps three TextViews and a bindable activity,
 * and leaves setActivity to a subclass that adds click handling.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity;

public abstract class ZxAnalyseMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiAnalyseView;

  @NonNull
  public final TextView analyseTitleView;

  @NonNull
  public final TextView proAnalyseView;

  /**
   * Read by the implementation's click callback at tap time; stays null until setActivity runs.
   */
  @Bindable
  public ZxEcgDetailActivity mActivity;

  /**
   * TextViews arrive in ai, pro, title order, and a subclass must pass its mapped views in that
   * order.
   */
  public ZxAnalyseMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aiAnalyseView, TextView proAnalyseView, TextView analyseTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiAnalyseView = aiAnalyseView;
    this.proAnalyseView = proAnalyseView;
    this.analyseTitleView = analyseTitleView;
  }

  public abstract void setActivity(@Nullable ZxEcgDetailActivity activity);
}
