/*
 * Binds BpActivity's web view, title and toolbar from the given view tree and forwards title
 * clicks to onClickTitle. unbind later clears those fields and the click listener.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class BpActivity_ViewBinding implements Unbinder {
  public BpActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been cleared.
   */
  public View titleView;

  @UiThread
  public BpActivity_ViewBinding(final BpActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_title, "field 'mTvTitle' and method 'onClickTitle'");
    target.mTvTitle = Utils.castView(view, R.id.public_toolbar_title, "field 'mTvTitle'", TextView.class);
    titleView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitle(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BpActivity target = this.target;
    // A second unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvTitle = null;
    target.mToolbar = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
