/*
 * Binds DatasChangeWeightFragment to its layout. The constructor resolves the recent-changes
 * chart, the ideal-weight label and the range bar into the fragment's fields. It then gives each
 * of the three period buttons a debounced listener that calls the fragment's onClickBut with the
 * clicked view. The button views are held here only so that unbind can remove their listeners.
 * unbind clears the fragment's fields and the listeners, and it refuses to run twice.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.welsanex.lepucare.view.FatScaleItemRadioView;
import com.welsanex.lepucare.view.FatScaleItemRecentChangesView;

public class DatasChangeWeightFragment_ViewBinding implements Unbinder {
  private DatasChangeWeightFragment target;

  private View view2131298697;

  private View view2131298698;

  private View view2131298699;

  @UiThread
  public DatasChangeWeightFragment_ViewBinding(final DatasChangeWeightFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the layout lacks the id or holds a view of a different class,
    // so the fragment never sees a null or mistyped field.
    target.changeView = Utils.findRequiredViewAsType(source, R.id.recentChangeView, "field 'changeView'", FatScaleItemRecentChangesView.class);
    target.idealWeight = Utils.findRequiredViewAsType(source, R.id.metre_idealWeight, "field 'idealWeight'", TextView.class);
    target.radioView = Utils.findRequiredViewAsType(source, R.id.weightRectView, "field 'radioView'", FatScaleItemRadioView.class);
    view = Utils.findRequiredView(source, R.id.fatScaleItem_recentChange_but1, "method 'onClickBut'");
    view2131298697 = view;
    // The debouncing wrapper swallows rapid repeat clicks before they reach onClickBut, which
    // applies its own repeat check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBut(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fatScaleItem_recentChange_but2, "method 'onClickBut'");
    view2131298698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBut(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fatScaleItem_recentChange_but3, "method 'onClickBut'");
    view2131298699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBut(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatasChangeWeightFragment target = this.target;
    // The target is cleared on the first call, so reaching this branch means bindings were already
    // released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.changeView = null;
    target.idealWeight = null;
    target.radioView = null;

    // Removing each listener breaks the button-to-fragment link before the stored references are
    // dropped.
    view2131298697.setOnClickListener(null);
    view2131298697 = null;
    view2131298698.setOnClickListener(null);
    view2131298698 = null;
    view2131298699.setOnClickListener(null);
    view2131298699 = null;
  }
}
