/*
 * Connects DatasChangeFatFragment to its inflated layout. The constructor finds the chart, the
 * range bar and the body-fat text view and stores them in the fragment's fields. It then attaches
 * debounced click listeners to the three period buttons, and all three forward to onClickBut. The
 * buttons are also kept in this object's own fields so that unbind can detach those listeners
 * later. The constructor runs on the UI thread once the layout exists, and unbind works only once.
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

public class DatasChangeFatFragment_ViewBinding implements Unbinder {
  private DatasChangeFatFragment target;

  private View view2131298697;

  private View view2131298698;

  private View view2131298699;

  @UiThread
  public DatasChangeFatFragment_ViewBinding(final DatasChangeFatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up here rather than as a null field later.
    target.changeView = Utils.findRequiredViewAsType(source, R.id.recentChangeView, "field 'changeView'", FatScaleItemRecentChangesView.class);
    target.radioView = Utils.findRequiredViewAsType(source, R.id.weightRectView, "field 'radioView'", FatScaleItemRadioView.class);
    target.tvBodyFat = Utils.findRequiredViewAsType(source, R.id.bodyFat, "field 'tvBodyFat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fatScaleItem_recentChange_but1, "method 'onClickBut'");
    view2131298697 = view;
    // Each button gets its own listener, but all three call the same handler, which tells them
    // apart by view id.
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
    DatasChangeFatFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.changeView = null;
    target.radioView = null;
    target.tvBodyFat = null;

    // Detaching the listeners drops their reference to the fragment, so the views no longer keep
    // it reachable.
    view2131298697.setOnClickListener(null);
    view2131298697 = null;
    view2131298698.setOnClickListener(null);
    view2131298698 = null;
    view2131298699.setOnClickListener(null);
    view2131298699 = null;
  }
}
