/*
 * Finds the WebActivity toolbar back image, title, share text and web view under a root view, and
 * routes taps on the share text to onClickShare. The one-argument constructor uses the window's
 * decor view as root, so it needs the content view to be set already. unbind clears every field it
 * set and detaches the listener. It works only once; a second call throws.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View viewShare;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.public_toolbar_back_img, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_right_tv, "field 'mShare' and method 'onClickShare'");
    target.mShare = Utils.castView(view, R.id.public_toolbar_right_tv, "field 'mShare'", TextView.class);
    // Kept so unbind can still reach the view after the activity's mShare field is cleared.
    viewShare = view;
    // The debouncing listener drops further clicks until the current one is handled, so a quick
    // double tap does not share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call hits the check above instead of touching
    // the activity again.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mShare = null;
    target.mWebView = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
