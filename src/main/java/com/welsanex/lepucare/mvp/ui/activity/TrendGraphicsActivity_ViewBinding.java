/*
 * Wires TrendGraphicsActivity's views to its fields and its three tab buttons to onClickTab, and
 * undoes both on unbind. The one-argument constructor binds against the window's decor view, and
 * the two-argument one does the work. Each tab's view is kept in its own field so unbind can
 * detach that listener. unbind nulls target first, so a second call fails.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.view.BodyFatSelector;

/**
 * Binds the trend screen's header, device switch and SpO2 metric tabs; the three tabs call onClickTab.
 */
public class TrendGraphicsActivity_ViewBinding implements Unbinder {
  private TrendGraphicsActivity target;

  /**
   * The tab views are kept here only so unbind can remove their listeners.
   */
  private View viewTabO2;

  private View viewTabScore;

  private View viewTabDrop;

  @UiThread
  public TrendGraphicsActivity_ViewBinding(TrendGraphicsActivity target) {
    // Looks the views up under the window's decor view, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendGraphicsActivity_ViewBinding(final TrendGraphicsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or its view has another type; the message names the
    // field.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    target.mDesTitle = Utils.findRequiredViewAsType(source, R.id.des_title, "field 'mDesTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mIvCurrentDevice = Utils.findRequiredViewAsType(source, R.id.iv_current_device, "field 'mIvCurrentDevice'", ImageView.class);
    target.mSelectArrow = Utils.findRequiredViewAsType(source, R.id.select_arrow, "field 'mSelectArrow'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", ImageView.class);
    target.oxyTypeCl = Utils.findRequiredViewAsType(source, R.id.oxy_type_cl, "field 'oxyTypeCl'", ConstraintLayout.class);
    target.bodyFatSelector = Utils.findRequiredViewAsType(source, R.id.rb_scale_type, "field 'bodyFatSelector'", BodyFatSelector.class);
    // findRequiredView keeps the plain View for the listener, while castView gives the field its
    // ImageButton type.
    view = Utils.findRequiredView(source, R.id.tab_o2, "field 'tabO2' and method 'onClickTab'");
    target.tabO2 = Utils.castView(view, R.id.tab_o2, "field 'tabO2'", ImageButton.class);
    viewTabO2 = view;
    // ButterKnife's debouncing listener drops closely repeated clicks; the tapped view is passed
    // on, and it is the only thing that tells the three tabs apart in this call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_score, "field 'tabScore' and method 'onClickTab'");
    target.tabScore = Utils.castView(view, R.id.tab_score, "field 'tabScore'", ImageButton.class);
    viewTabScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_drop, "field 'tabDrop' and method 'onClickTab'");
    target.tabDrop = Utils.castView(view, R.id.tab_drop, "field 'tabDrop'", ImageButton.class);
    viewTabDrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendGraphicsActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mDesTitle = null;
    target.mDescription = null;
    target.mIvCurrentDevice = null;
    target.mSelectArrow = null;
    target.mToolBar = null;
    target.oxyTypeCl = null;
    target.bodyFatSelector = null;
    target.tabO2 = null;
    target.tabScore = null;
    target.tabDrop = null;

    // Listeners are removed so the tab views no longer hold the activity through them.
    viewTabO2.setOnClickListener(null);
    viewTabO2 = null;
    viewTabScore.setOnClickListener(null);
    viewTabScore = null;
    viewTabDrop.setOnClickListener(null);
    viewTabDrop = null;
  }
}
