/*
 * Wires the views in a HealthFragment layout into the fragment's fields with ButterKnife and sends
 * two toolbar clicks to its handlers. The constructor looks up each view under the source root and
 * assigns it to the fragment. It keeps the two clickable views in its own fields. Later, unbind
 * nulls those fragment fields and detaches both listeners, so bind must come first and unbind may
 * run only once.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.view.ClassicsHeaderMy;
import com.luck.picture.lib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthFragment_ViewBinding implements Unbinder {
  public HealthFragment fragment;

  /**
   * Kept so unbind can remove the listener; the same view is also stored in the fragment's mBack
   * field.
   */
  public View backView;

  /**
   * Held only here, because the fragment is bound to this view's click, not to the view itself.
   */
  public View rightView;

  @UiThread
  public HealthFragment_ViewBinding(final HealthFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
    // under source or the view is the wrong class, so a layout mismatch fails at bind time.
    fragment.mClassicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'mClassicsHeader'", ClassicsHeaderMy.class);
    fragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    fragment.mTvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'mTvBack'", TextView.class);
    fragment.mTvRight = Utils.findRequiredViewAsType(source, com.welsanex.db.R.id.public_toolbar_right_tv, "field 'mTvRight'", TextView.class);
    fragment.mTvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tvRefreshTime, "field 'mTvRefreshTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.welsanex.db.R.id.public_toolbar_back, "field 'mBack' and method 'onClickBack'");
    fragment.mBack = view;
    backView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread runs the
    // re-enable step it posts, so a fast double tap reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickBack(v);
      }
    });
    fragment.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'mTvProgress'", TextView.class);
    fragment.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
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
    HealthFragment fragment = this.fragment;
    // this.fragment is cleared just below, before any other work, so a second unbind always fails
    // here rather than touching the already-nulled listener fields.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mClassicsHeader = null;
    fragment.mSmartRefreshLayout = null;
    fragment.mRecyclerView = null;
    fragment.mToolbar = null;
    fragment.mTvBack = null;
    fragment.mTvRight = null;
    fragment.mTvRefreshTime = null;
    fragment.mBack = null;
    fragment.mTvProgress = null;
    fragment.mProgressBar = null;

    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
