/*
 * Binds the fragment's views with ButterKnife. The constructor looks up four views by id and
 * stores them in the target's fields, then attaches debouncing click listeners that forward the
 * toolbar back and right clicks to onClickBack and onClickBound. unbind clears the target, its
 * view fields and both listeners, and allows one call only.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class Er1BaseHealthFragment_ViewBinding implements Unbinder {
  public Er1BaseHealthFragment target;

  /**
   * Kept so that unbind can detach the listener that the constructor attached.
   */
  public View backClickView;

  public View boundClickView;

  public Er1BaseHealthFragment_ViewBinding(final Er1BaseHealthFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so binding fails early.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_back, "method 'onClickBack'");
    backClickView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, on top of the
    // fragment's own repeated-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_toolbar_right, "method 'onClickBound'");
    boundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBound(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Er1BaseHealthFragment target = this.target;
    // A second call throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mTvBack = null;
    target.mTvRight = null;

    // Clearing the listeners releases the anonymous classes that hold the fragment, so views that
    // outlive the binding do not keep it alive.
    backClickView.setOnClickListener(null);
    backClickView = null;
    boundClickView.setOnClickListener(null);
    boundClickView = null;
  }
}
