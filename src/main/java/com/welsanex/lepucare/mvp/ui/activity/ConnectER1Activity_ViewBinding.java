/*
 * Connects ConnectER1Activity's view fields and its toolbar click to the inflated layout, and
 * undoes both in unbind. The list and progress bar are looked up as optional, so they are null
 * when the layout lacks those ids, while the toolbar text view is required and a missing one
 * throws. Clicks on that view pass through Butterknife's debouncing listener to onClickRight.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class ConnectER1Activity_ViewBinding implements Unbinder {
  public ConnectER1Activity target;

  public View rightTextView;

  @UiThread
  public ConnectER1Activity_ViewBinding(final ConnectER1Activity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // Uses plain findViewById, so a missing id leaves the field null without an error.
    target.mLayoutRight = source.findViewById(R.id.public_toolbar_right);
    view = Utils.findRequiredView(source, R.id.public_toolbar_right_tv, "method 'onClickRight'");
    target.mTvRight = Utils.castView(view, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    // The clicked view is kept so unbind can remove its listener.
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRight(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectER1Activity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mLayoutRight = null;
    target.mTvRight = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
