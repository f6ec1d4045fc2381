/*
 * Binds ModifyPwdActivity's views: the constructor looks up each view in the given root, stores it
 * in the activity's fields and wires the submit button's click to onClickSubmit; unbind nulls
 * those fields and removes the listener.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blankj.swipepanel.SwipePanel;
import com.welsanex.db.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  public ModifyPwdActivity target;

  public View submitView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or its view
    // has another type, and the quoted string names the field in that error.
    target.mEtPrePwd = Utils.findRequiredViewAsType(source, R.id.etPrePwd, "field 'mEtPrePwd'", MaterialEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", MaterialEditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.etConfirmPwd, "field 'mEtConfirmPwd'", MaterialEditText.class);
    // One view serves both the mBtnSubmit field and the click handler; submitView keeps it so
    // unbind can remove the listener after the activity's field is cleared.
    View view = Utils.findRequiredView(source, R.id.forget_btn_submit, "field 'mBtnSubmit' and method 'onClickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.forget_btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener drops a click that comes right after another, before the
    // activity's own repeated-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
      target.swipePanel = Utils.findRequiredViewAsType(source, R.id.swipe_panel, "field 'swipePanel'", SwipePanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPrePwd = null;
    target.mEtPwd = null;
    target.mEtConfirmPwd = null;
    target.mBtnSubmit = null;
      target.swipePanel = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
