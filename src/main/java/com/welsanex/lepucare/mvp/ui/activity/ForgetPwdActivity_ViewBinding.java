/*
 * Connects ForgetPwdActivity's layout to its fields and click handlers. The constructor looks up
 * each view by id in source, stores the four input fields and two buttons on the target, and
 * attaches debouncing click listeners that forward to the activity's methods. unbind undoes this
 * by clearing the fields and detaching the listeners. It can run only once: a second call finds
 * target null and throws.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  public ForgetPwdActivity target;

  /**
   * Clicked views are also kept here so unbind can detach their listeners; the two visibility
   * toggles have no field on the activity, so this is their only reference.
   */
  public View btnVerification;

  public View btnSubmit;

  public View pwdVisibleView;

  public View pwdVisibleAltView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view is of another type,
    // and the quoted text names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.forgetPwd_et_phone, "field 'mEtPhone'", MaterialEditText.class);
    target.mEtVerification = Utils.findRequiredViewAsType(source, R.id.forgetPwd_et_verification, "field 'mEtVerification'", MaterialEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.forgetPwd_et_pwd, "field 'mEtPwd'", MaterialEditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.forgetPwd_et_confirmPwd, "field 'mEtConfirmPwd'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'mBtnVerification' and method 'onClickVerification'");
    target.mBtnVerification = Utils.castView(view, R.id.btn_verification, "field 'mBtnVerification'", TextView.class);
    btnVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVerification(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit(v);
      }
    });
    // Both toggles forward to the same pwdVisible, which gets the clicked view and so can tell
    // which one was pressed.
    view = Utils.findRequiredView(source, R.id.show_visible_1, "method 'pwdVisible'");
    pwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwdVisible(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_visible_2, "method 'pwdVisible'");
    pwdVisibleAltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pwdVisible(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerification = null;
    target.mEtPwd = null;
    target.mEtConfirmPwd = null;
    target.mBtnVerification = null;
    target.mBtnSubmit = null;

    // Listeners are detached so the views stop calling into the activity after the binding is
    // cleared.
    btnVerification.setOnClickListener(null);
    btnVerification = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
    pwdVisibleView.setOnClickListener(null);
    pwdVisibleView = null;
    pwdVisibleAltView.setOnClickListener(null);
    pwdVisibleAltView = null;
  }
}
