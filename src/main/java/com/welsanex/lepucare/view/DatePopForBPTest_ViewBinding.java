/*
 * Connects DatePopForBPTest to its layout: it looks up each view field by id and sets a debouncing
 * click listener on btn_ok that calls onClickOk. ButterKnife.bind in the popup's constructor
 * reaches the constructor here. unbind clears the fields and the listener, which the popup's
 * handler relies on to notice dismissal.
 */
package com.welsanex.lepucare.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;

public class DatePopForBPTest_ViewBinding implements Unbinder {
  public DatePopForBPTest target;

  public View confirmView;

  @UiThread
  public DatePopForBPTest_ViewBinding(final DatePopForBPTest target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or has another view type,
    // so the layout must match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'mIvTest'", ImageView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mTvSbp = Utils.findRequiredViewAsType(source, R.id.tv_sbp, "field 'mTvSbp'", TextView.class);
    target.mTvDbp = Utils.findRequiredViewAsType(source, R.id.tv_dbp, "field 'mTvDbp'", TextView.class);
    target.mTvPrepare = Utils.findRequiredViewAsType(source, R.id.tv_prepare, "field 'mTvPrepare'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // One view serves both the mBtnConfirm field and the click method. It is kept in confirmView
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnConfirm' and method 'onClickOk'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_ok, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePopForBPTest target = this.target;
    // unbind works once; the target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvTest = null;
    target.mTvError = null;
    target.mTvSbp = null;
    target.mTvDbp = null;
    target.mTvPrepare = null;
    target.mProgressBar = null;
    target.mBtnConfirm = null;

    // Detaches the click listener so the button no longer calls into the dismissed popup.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
