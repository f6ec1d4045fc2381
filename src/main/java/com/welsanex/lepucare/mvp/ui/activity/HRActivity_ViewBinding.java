/*
 * Binds HRActivity's WebView, date TextView and toolbar from source, and routes date clicks
 * through a debouncing listener to onClickTitle. unbind clears those three fields, detaches the
 * listener, and throws if called a second time.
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

public class HRActivity_ViewBinding implements Unbinder {
  public HRActivity target;

  public View tvDateView;

  @UiThread
  public HRActivity_ViewBinding(final HRActivity target, View source) {
    this.target = target;

    View view;
    // Ids are given with their full package because the imported R is com.welsanex.db.R, used here
    // only for the toolbar.
    target.mWebView = Utils.findRequiredViewAsType(source, com.welsanex.lepucare.R.id.web_heart, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, com.welsanex.lepucare.R.id.tv_date, "field 'mTvDate' and method 'onClickTitle'");
    target.mTvDate = Utils.castView(view, com.welsanex.lepucare.R.id.tv_date, "field 'mTvDate'", TextView.class);
    // Kept so unbind can detach the click listener.
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTitle(v);
      }
    });
    // The toolbar id comes from com.welsanex.db.R, the same class the activity's @BindView for it
    // uses.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvDate = null;
    target.mToolbar = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
