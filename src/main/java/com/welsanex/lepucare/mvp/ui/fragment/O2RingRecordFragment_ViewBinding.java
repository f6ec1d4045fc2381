/*
 * Binds an O2RingRecordFragment layout with ButterKnife: the toolbar, list, chart pager, header
 * and seven clickable controls become fragment fields. The week/month/year buttons, the three
 * chart tabs, the pager title and the toolbar right area each route clicks to a fragment handler.
 * The binding keeps the eight clicked views in its own fields. unbind nulls every fragment field
 * it set, then detaches the eight listeners. It accepts only one call per binding.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.view.o2.O2ChartViewPager;
import com.luck.picture.lib.R;

public class O2RingRecordFragment_ViewBinding implements Unbinder {
  public O2RingRecordFragment fragment;

  /**
   * These eight fields exist so unbind can detach the listeners; every one except rightView is
   * also assigned into the fragment.
   */
  public View weekView;

  public View monthView;

  public View yearView;

  public View o2TabView;

  public View dropTabView;

  public View scoreTabView;

  public View pagerTitleView;

  public View rightView;

  @UiThread
  public O2RingRecordFragment_ViewBinding(final O2RingRecordFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    fragment.mTvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'mTvBack'", TextView.class);
    fragment.mTvRight = Utils.findRequiredViewAsType(source, com.welsanex.db.R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Week, month and year all call onClickDateSwitch with the clicked view, so that handler can
    // tell the three apart only by v, for example by its id.
    view = Utils.findRequiredView(source, R.id.mbWeek, "field 'mbWeek' and method 'onClickDateSwitch'");
    fragment.mbWeek = view;
    weekView = view;
    // The debouncing listener ignores further clicks until its posted re-enable step runs on the
    // main thread, so rapid taps across these controls yield one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickDateSwitch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbMonth, "field 'mbMonth' and method 'onClickDateSwitch'");
    fragment.mbMonth = view;
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickDateSwitch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbYear, "field 'mbYear' and method 'onClickDateSwitch'");
    fragment.mbYear = view;
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickDateSwitch(v);
      }
    });
    fragment.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", O2ChartViewPager.class);
    // The O2, drop and score tabs share onClickTab in the same way, passing the tapped view.
    view = Utils.findRequiredView(source, R.id.tabO2, "field 'tabO2' and method 'onClickTab'");
    fragment.tabO2 = view;
    o2TabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabDrop, "field 'tabDrop' and method 'onClickTab'");
    fragment.tabDrop = view;
    dropTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabScore, "field 'tabScore' and method 'onClickTab'");
    fragment.tabScore = view;
    scoreTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pagerTitle, "field 'pagerTitle' and method 'onClickPagerTitle'");
    // findRequiredView returns a plain View. castView checks that it is a TextView before storing
    // it, and throws IllegalStateException naming the field otherwise. The click listener stays on
    // the uncast view.
    fragment.pagerTitle = Utils.castView(view, R.id.pagerTitle, "field 'pagerTitle'", TextView.class);
    pagerTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickPagerTitle(v);
      }
    });
    fragment.headerMemberText = Utils.findRequiredViewAsType(source, R.id.headerMemberText, "field 'headerMemberText'", TextView.class);
    fragment.headerMemberImg = Utils.findRequiredViewAsType(source, R.id.headerMemberImg, "field 'headerMemberImg'", ImageView.class);
    // Bound for its click only; mTvRight above is found by a different id.
    view = Utils.findRequiredView(source, com.welsanex.db.R.id.public_toolbar_right, "method 'onClickBound'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickBound(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    O2RingRecordFragment fragment = this.fragment;
    // this.fragment is nulled just below, before anything else, so a repeated unbind throws here.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mToolbar = null;
    fragment.mTvBack = null;
    fragment.mTvRight = null;
    fragment.recyclerView = null;
    fragment.mbWeek = null;
    fragment.mbMonth = null;
    fragment.mbYear = null;
    fragment.mPager = null;
    fragment.tabO2 = null;
    fragment.tabDrop = null;
    fragment.tabScore = null;
    fragment.pagerTitle = null;
    fragment.headerMemberText = null;
    fragment.headerMemberImg = null;

    // Each of these view fields is non-null here, because the constructor either assigns all eight
    // or throws before returning.
    weekView.setOnClickListener(null);
    weekView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    o2TabView.setOnClickListener(null);
    o2TabView = null;
    dropTabView.setOnClickListener(null);
    dropTabView = null;
    scoreTabView.setOnClickListener(null);
    scoreTabView = null;
    pagerTitleView.setOnClickListener(null);
    pagerTitleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
