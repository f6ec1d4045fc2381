/*
 * Connects WXEntryActivity to the views of its inflated layout. The constructor looks up each view
 * by id and stores it in the activity's field. For clickable views it also installs a listener
 * that forwards to the activity's single onClick(View). Clickable views are kept in this object's
 * own fields as well, because unbind needs them to remove those listeners after it has cleared the
 * activity's fields. The constructor must run after the layout is set, and unbind exactly once.
 */
package com.welsanex.lepucare.wxapi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.view.ClearEditText;

/**
 * ButterKnife binding of WXEntryActivity (as the annotation processor writes it from its @BindView fields and
 * its @OnClick method): the views of activity_wxentry, and every listed click to onClick.
 */
public class WXEntryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private WXEntryActivity target;
  /**
   * Views that got a click listener, including ones the activity keeps no field for; unbind
   * detaches their listeners through these.
   */
  private View viewIvAgreement;
  private View viewMTvPhoneLogin;
  private View viewMTvPhoneRegister;
  private View viewMTvForgetPassword;
  private View viewMIvEye;
  private View viewMTvWechat;
  private View viewMTvQQ;
  private View viewTvLoginSwitch;
  private View viewTvGetVerification;

  @UiThread
  public WXEntryActivity_ViewBinding(final WXEntryActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.m_tv_center, "field 'mTvCenter'", TextView.class);
    target.mTvLineLeft = Utils.findRequiredViewAsType(source, R.id.m_tv_line_left, "field 'mTvLineLeft'", View.class);
    target.mTvLineRight = Utils.findRequiredViewAsType(source, R.id.m_tv_line_right, "field 'mTvLineRight'", View.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.m_et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.m_et_pwd, "field 'mEtPwd'", ClearEditText.class);
    // Found once and used twice: cast into the activity's field and given a listener, so the
    // description string mentions both uses for the error message.
    view = Utils.findRequiredView(source, R.id.mTv_wechat, "field 'mTvWechat' and method 'onClick'");
    target.mTvWechat = Utils.castView(view, R.id.mTv_wechat, "field 'mTvWechat'", TextView.class);
    viewMTvWechat = view;
    // ButterKnife's debouncing listener drops further clicks, on this or any other debounced view,
    // until the main thread has run once after an accepted click. A double tap therefore reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick, so it must tell the views apart by their id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTv_QQ, "field 'mTvQQ' and method 'onClick'");
    target.mTvQQ = Utils.castView(view, R.id.mTv_QQ, "field 'mTvQQ'", TextView.class);
    viewMTvQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onClick'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    viewIvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up for display only: no listener is set on it here.
    target.tvPrivacyService = Utils.findRequiredViewAsType(source, R.id.tv_privacy_service, "field 'tvPrivacyService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_switch, "field 'tvLoginSwitch' and method 'onClick'");
    target.tvLoginSwitch = Utils.castView(view, R.id.tv_login_switch, "field 'tvLoginSwitch'", TextView.class);
    viewTvLoginSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onClick'");
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    viewTvGetVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlVerification = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'rlVerification'", RelativeLayout.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    // Bound only for its click: the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.m_tv_phone_login, "method 'onClick'");
    viewMTvPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tv_phone_register, "method 'onClick'");
    viewMTvPhoneRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tv_forget_password, "method 'onClick'");
    viewMTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_iv_eye, "method 'onClick'");
    viewMIvEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXEntryActivity target = this.target;
    // A second unbind fails here rather than dereferencing the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views of the finished layout aren't kept through it.
    target.mTvCenter = null;
    target.mTvLineLeft = null;
    target.mTvLineRight = null;
    target.etVerification = null;
    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mTvWechat = null;
    target.mTvQQ = null;
    target.ivAgreement = null;
    target.tvPrivacyService = null;
    target.tvLoginSwitch = null;
    target.tvGetVerification = null;
    target.rlVerification = null;
    target.rlPwd = null;

    // Each anonymous listener holds the activity, so detaching them stops the views from keeping
    // it reachable.
    viewIvAgreement.setOnClickListener(null);
    viewIvAgreement = null;
    viewMTvPhoneLogin.setOnClickListener(null);
    viewMTvPhoneLogin = null;
    viewMTvPhoneRegister.setOnClickListener(null);
    viewMTvPhoneRegister = null;
    viewMTvForgetPassword.setOnClickListener(null);
    viewMTvForgetPassword = null;
    viewMIvEye.setOnClickListener(null);
    viewMIvEye = null;
    viewMTvWechat.setOnClickListener(null);
    viewMTvWechat = null;
    viewMTvQQ.setOnClickListener(null);
    viewMTvQQ = null;
    viewTvLoginSwitch.setOnClickListener(null);
    viewTvLoginSwitch = null;
    viewTvGetVerification.setOnClickListener(null);
    viewTvGetVerification = null;
  }
}
