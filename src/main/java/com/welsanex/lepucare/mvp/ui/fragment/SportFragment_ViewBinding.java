/*
 * Connects SportFragment's view fields and its back-button click to views found under a given root
 * view, and later releases them. The constructor looks up each id in source, checks its type and
 * assigns the matching field, then hooks the back image to backOnclick. unbind clears those fields
 * and the listener and may run only once.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welsanex.db.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private SportFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View toolbarBackView;

  @UiThread
  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type; the quoted text names the
    // field in that error.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.public_layout_smart_refresh_layout_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.public_layout_sport_item_distance_tv, "field 'mTvDistance'", TextView.class);
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.public_layout_sport_item_step_tv, "field 'mTvStep'", TextView.class);
    target.mTvCalorie = Utils.findRequiredViewAsType(source, R.id.public_layout_sport_item_calorie_tv, "field 'mTvCalorie'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.public_layout_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mQMUIViewPager = Utils.findRequiredViewAsType(source, R.id.public_fragment_sport_viewpage, "field 'mQMUIViewPager'", QMUIViewPager.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_back_img, "method 'backOnclick'");
    toolbarBackView = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so backOnclick
    // is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportFragment target = this.target;
    // A second call to unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mTvDistance = null;
    target.mTvStep = null;
    target.mTvCalorie = null;
    target.mTabLayout = null;
    target.mQMUIViewPager = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
