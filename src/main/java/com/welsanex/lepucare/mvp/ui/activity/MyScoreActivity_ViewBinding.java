/*
 * Binds MyScoreActivity's views from the root view and wires three debounced click handlers: the
 * score total to onClickCount, the amt view to onClick1 and the toolbar's right area to
 * onClickRight. unbind clears the activity's view fields and detaches those listeners, and may run
 * only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyScoreActivity_ViewBinding implements Unbinder {
  public MyScoreActivity target;

  /**
   * These clickable views are kept so that unbind can detach their listeners.
   */
  public View countView;

  public View menuView;

  public View rightView;

  @UiThread
  public MyScoreActivity_ViewBinding(final MyScoreActivity target, View source) {
    this.target = target;

    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    // tvCount is both a bound field and a click target, so one lookup serves both.
    View view = Utils.findRequiredView(source, R.id.tvCount, "field 'mTvCount' and method 'onClickCount'");
    target.mTvCount = Utils.castView(view, R.id.tvCount, "field 'mTvCount'", TextView.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCount(p0);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // amt and the toolbar's right area have handlers but no activity field here; menuView and
    // rightView are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.amt, "method 'onClick1'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "method 'onClickRight'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoreActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvCount = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listeners ends their hold on the activity, which each anonymous listener
    // captures as target.
    countView.setOnClickListener(null);
    countView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
