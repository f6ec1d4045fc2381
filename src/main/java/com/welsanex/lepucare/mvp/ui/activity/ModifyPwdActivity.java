/*
 * Screen for changing a password: the user enters the current password, a new one and its
 * confirmation, and the submit button sends the current and new values to the presenter. A submit
 * runs a repeated-click check and then checkNullAndValidate, and disables the button until
 * modifyComplete turns it back on. On success, modifyComplete shows a dialog whose confirm button
 * closes the screen. A Handler posts a delayed message that opens the keyboard on the first field,
 * and onDestroy drops that message. Touches elsewhere hide the keyboard, and a full swipe closes
 * the screen.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.swipepanel.SwipePanel;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerModifyPwdComponent;
import com.welsanex.lepucare.mvp.contract.ModifyPwdContract;
import com.welsanex.lepucare.mvp.presenter.ModifyPwdPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/ModifyPwdActivity")
public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdContract.View {

    @BindView(R.id.etPrePwd)
    MaterialEditText mEtPrePwd;
    @BindView(R.id.etPwd)
    MaterialEditText mEtPwd;
    @BindView(R.id.etConfirmPwd)
    MaterialEditText mEtConfirmPwd;
    @BindView(R.id.forget_btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.swipe_panel)
    SwipePanel swipePanel;

    /**
     * Returns the layout resource the base activity inflates; the required bindings for this class
     * mean every bound id must exist in it.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_pwd;
    }

    /**
     * Hides an open soft keyboard on every touch-down anywhere in the window, then still passes
     * the event through super so the touched view handles it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && KeyboardUtils.isSoftInputVisible(ModifyPwdActivity.this)) {
            KeyboardUtils.hideSoftInput(ModifyPwdActivity.this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.reset_password);
        swipePanel.setOnFullSwipeListener(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(int state) {
                finish();
                swipePanel.close(state);
            }
        });
        // All three fields get the same rule: 6 to 20 ASCII letters or digits, not all digits and
        // not all letters; for example "abc123" passes, while "123456", "abcdefg" and "ab12" fail.
        // The hint_password_fmt string is the validator's error message.
        mEtPrePwd.addValidator(
                new RegexpValidator(getString(R.string.hint_password_fmt), "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$"));
        mEtPwd.addValidator(
                new RegexpValidator(getString(R.string.hint_password_fmt), "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$"));
        mEtConfirmPwd.addValidator(
                new RegexpValidator(getString(R.string.hint_password_fmt), "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$"));
        //修改密码的时候不管三七二十一，直接弹出输入法
        mHandler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * handleMessage ignores the message code and just opens the keyboard on the current-password
     * field; it runs 500 ms after initData posts the message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            KeyboardUtils.showSoftInput(mEtPrePwd);
        }
    };

    /**
     * Builds the Dagger component from the app component and this view and injects this activity,
     * which supplies the mPresenter that onClickSubmit calls.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerModifyPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick(R.id.forget_btn_submit)
    public void onClickSubmit(View view) {
        // Returns early on a repeated tap, so a burst of clicks sends only one request.
        if (AntiShakeUtil.isRepeatedClick(view)) return;

        // checkNullAndValidate returns true when a check fails, so true means stop here; it has
        // already shown the reason.
        if (checkNullAndValidate()) return;

        // Stays disabled while the request is outstanding so it can't be sent twice;
        // modifyComplete enables it again.
        mBtnSubmit.setEnabled(false);

        // The confirmation value is not sent; it is only needed for the equality check.
        String prePwd = mEtPrePwd.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();

        mPresenter.modifyPassword(prePwd, pwd);
    }

    /**
     * Re-enables the submit button on both outcomes; only success shows the dialog, and on failure
     * the screen stays open with the fields as they were.
     */
    public void modifyComplete(boolean isSuccess) {
        mBtnSubmit.setEnabled(true);
        if (isSuccess) {
            // Back and outside touches can't cancel the dialog, so its single confirm action,
            // which dismisses it and finishes the activity, is the only way out.
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(R.string.modify_success)
                    .setMessage(R.string.please_use_new_password_login)
                    .addAction(0, R.string.str_comfirm, 1, (dialog, index) -> {
                        dialog.dismiss();
                        ModifyPwdActivity.this.finish();
                    })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create(Const.DIALOG_STYLE)
                    .show();
        }
    }

    /**
     * Runs the checks in screen order and stops at the first failure, returning true for invalid;
     * values are trimmed, so whitespace-only input counts as empty. The current password is
     * checked here only for emptiness, and the new and confirmation values for emptiness and
     * format. Last, those two must be equal: for example, "abc123" and "abc124" give the
     * pwd_not_equal_error toast.
     */
    private boolean checkNullAndValidate() {
        String prePwd = mEtPrePwd.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        String confirmPassword = mEtConfirmPwd.getText().toString().trim();

        //非空验证
        if (TextUtils.isEmpty(prePwd)) {
            ToastHelper.showToast(R.string.authcode_null_error);
            return true;
        }
        //非空验证
        if (TextUtils.isEmpty(pwd)) {
            ToastHelper.showToast(R.string.pwd_null_error);
            return true;
        }
        //密码匹配验证
        if (!mEtPwd.validate()) {
            return true;
        }

        //非空验证
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastHelper.showToast(R.string.confirm_pwd_null_error);
            return true;
        }
        //密码匹配验证
        if (!mEtConfirmPwd.validate()) {
            return true;
        }
        //密码对比验证
        if (!TextUtils.equals(pwd, confirmPassword)) {
            ToastHelper.showToast(R.string.pwd_not_equal_error);
            return true;
        }
        return false;
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the delayed keyboard message if the screen closes within 500 ms, so the handler
        // does not reach a destroyed view.
        this.mHandler.removeCallbacksAndMessages(null);
    }
}
