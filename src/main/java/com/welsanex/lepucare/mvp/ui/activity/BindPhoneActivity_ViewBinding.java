/*
 * Connects BindPhoneActivity to its inflated layout. The constructor finds the three text fields
 * and two buttons by id, stores them in the activity's fields, and routes clicks on the code
 * button, the submit button and the visibility icon to the matching activity methods. unbind
 * undoes all of this and may be called only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.db.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {

  public BindPhoneActivity target;

  public View viewPwdVisibility;

  public View viewBtnSubmit;

  public View viewBtnVerification;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout or its view has another type,
    // so the layout must keep these ids and types.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MaterialEditText.class);
    target.mEtVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'mEtVerification'", MaterialEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'mBtnVerification' and method 'onClickVerification'");
    target.mBtnVerification = Utils.castView(view, R.id.btn_verification, "field 'mBtnVerification'", Button.class);
    viewBtnVerification = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, on top of the
    // activity's own AntiShakeUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerification(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
    // The visibility icon has no field in the activity and only its click is bound, so the view is
    // kept here to clear its listener later.
    view = Utils.findRequiredView(source, R.id.iv_visibility, "method 'onClickPwdVisibility'");
    viewPwdVisibility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPwdVisibility(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerification = null;
    target.mEtPwd = null;
    target.mBtnVerification = null;
    target.mBtnSubmit = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewBtnVerification.setOnClickListener(null);
    viewBtnVerification = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewPwdVisibility.setOnClickListener(null);
    viewPwdVisibility = null;
  }
}
