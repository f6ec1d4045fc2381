/*
 * Connects AccountActivity's views and click handlers. The constructor looks up each view in the
 * given root, stores it on the activity, and attaches debouncing listeners that forward taps to
 * the matching @OnClick methods. The clickable views are also kept here so that unbind can detach
 * their listeners and clear every reference; unbind may run only once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsanex.lepucare.R;

public class AccountActivity_ViewBinding implements Unbinder {
  public AccountActivity target;

  public View viewCvPwd;

  public View viewCvBindPhone;

  public View viewLogout;

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming this field and method if the id is absent, and
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.cv_pwd, "field 'mCvPwd' and method 'onClickPwd'");
    target.mCvPwd = Utils.castView(view, R.id.cv_pwd, "field 'mCvPwd'", CardView.class);
    viewCvPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPwd(clicked);
      }
    });
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_bind_phone, "field 'mCvBindPhone' and method 'onClickBindPhone'");
    target.mCvBindPhone = Utils.castView(view, R.id.cv_bind_phone, "field 'mCvBindPhone'", CardView.class);
    viewCvBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBindPhone(clicked);
      }
    });
    // The logout button has no field on the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClickLogout'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLogout(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners removes every link between the activity and its views.
    target.mCvPwd = null;
    target.mTvType = null;
    target.mTvPhone = null;
    target.mCvBindPhone = null;

    viewCvPwd.setOnClickListener(null);
    viewCvPwd = null;
    viewCvBindPhone.setOnClickListener(null);
    viewCvBindPhone = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
