/*
 * Registers a phone account. initData finds the views and wires the clicks; onClickVerification
 * requests an SMS code, or shows the picture check first once verificationNum reaches three, and
 * getVeriSuccess starts the countdown. onClickRegister validates every field and calls register2;
 * registerSuccess chains login2, and loginSuccess stores the push token and moves on. Both buttons
 * are disabled while a request runs and are re-enabled by the callbacks or by hideLoading. The
 * countdown subscription belongs to the screen and is disposed in onDestroy.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerRegisterComponent;
import com.welsanex.lepucare.mvp.contract.RegisterContract;
import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvp.presenter.RegisterPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.PushHelper;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.dialog.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * 注册: phone, SMS code and password. After three codes the picture check has to pass before
 * another code is sent. A successful registration logs in with the new password (login type 1)
 * and continues to the profile page, as a new SMS account does after login.
 */
@Route(path = "/app/RegisterActivity")
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    /** Six to twenty letters and digits, neither only digits nor only letters. */
    private static final String PWD_REGEX = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";

    private EditText mEtPhone;
    private EditText mEtVerification;
    private EditText mEtPwd;
    private EditText mEtConfirmPwd;
    private TextView mBtnVerification;
    private TextView mBtnRegister;
    private ImageView mIvAgreement;

    /**
     * Starts false and flips on each tap of the agreement box; checkInput refuses registration
     * while it is false.
     */
    private boolean agreed;
    /**
     * Length of the countdown in seconds, which is also the number of ticks.
     */
    private int mCount = 60;
    /**
     * Counts codes the server confirmed sent, so failures don't count; after three confirmed sends
     * the fourth click opens the picture check instead.
     */
    private int verificationNum;
    /**
     * Held so that onDestroy can stop the countdown; each confirmed send stores a new subscription
     * here.
     */
    private Disposable subscribe;
    private MaterialDialog verificationDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEtPhone = findViewById(R.id.et_phone);
        mEtVerification = findViewById(R.id.et_verification);
        mEtPwd = findViewById(R.id.et_pwd);
        mEtConfirmPwd = findViewById(R.id.et_confirm_pwd);
        mBtnVerification = findViewById(R.id.btn_verification);
        mBtnRegister = findViewById(R.id.btn_register);
        mIvAgreement = findViewById(R.id.iv_agreement);

        mBtnVerification.setOnClickListener(this::onClickVerification);
        mBtnRegister.setOnClickListener(this::onClickRegister);
        mIvAgreement.setOnClickListener(v -> {
            agreed = !agreed;
            // The icon follows the new state, btn_check_sel when agreed.
            mIvAgreement.setBackgroundResource(agreed ? R.drawable.btn_check_sel : R.drawable.btn_checked);
        });
        findViewById(R.id.tv_protocol).setOnClickListener(v -> ARouter.getInstance()
                .build("/app/WebActivity").withString("url", Const.USER_AGREEMENT_URL).navigation(this));
        findViewById(R.id.show_visible_1).setOnClickListener(v -> togglePassword(mEtPwd, v));
        findViewById(R.id.show_visible_2).setOnClickListener(v -> togglePassword(mEtConfirmPwd, v));
    }

    private void onClickVerification(View view) {
        if (AntiShakeUtil.isRepeatedClick(view) || !checkPhone()) {
            return;
        }
        // Re-enabled by the send result, the end of the countdown or a failed picture check.
        mBtnVerification.setEnabled(false);
        if (verificationNum >= 3) {
            showWebViewDialog();
        } else {
            mPresenter.sendSmsCode(text(mEtPhone));
        }
    }

    private void onClickRegister(View view) {
        if (AntiShakeUtil.isRepeatedClick(view) || !checkInput()) {
            return;
        }
        mBtnRegister.setEnabled(false);
        mPresenter.register2(text(mEtPhone), text(mEtVerification), text(mEtPwd));
    }

    private static String text(EditText editText) {
        // Trimmed, so a field of only spaces counts as empty in the checks.
        return editText.getText().toString().trim();
    }

    private boolean checkPhone() {
        String phone = text(mEtPhone);
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(R.string.please_fill_phone);
            return false;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastHelper.showToast(R.string.phone_error);
            return false;
        }
        return true;
    }

    /**
     * Checks run in the order shown and stop at the first failure, so only one toast appears; for
     * example, matching passwords with the box unticked give only the agreement toast.
     */
    private boolean checkInput() {
        if (!checkPhone()) {
            return false;
        }
        String pwd = text(mEtPwd);
        if (TextUtils.isEmpty(text(mEtVerification))) {
            ToastHelper.showToast(R.string.please_input_vf);
        } else if (!pwd.matches(PWD_REGEX)) {
            ToastHelper.showToast(R.string.password_error);
        } else if (TextUtils.isEmpty(text(mEtConfirmPwd))) {
            ToastHelper.showToast(R.string.please_confirm_pwd);
        } else if (!TextUtils.equals(pwd, text(mEtConfirmPwd))) {
            ToastHelper.showToast(R.string.two_pwd_not_match);
        } else if (!agreed) {
            ToastHelper.showToast(R.string.read_agree_privacy_policy);
        } else {
            return true;
        }
        return false;
    }

    private void togglePassword(EditText editText, View icon) {
        // Decides from the current transformation: hidden text becomes visible and the other way
        // round, and the icon follows.
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the switch.
        editText.setSelection(editText.getText().length());
        icon.setBackground(getDrawable(hidden ? R.drawable.signin_visible_show : R.drawable.signin_visible_hide));
    }

    /**
     * 图形验证码, the same local page as the login screen uses.
     */
    private void showWebViewDialog() {
        verificationDialog = DialogUtil.createDialog(this, R.layout.dialog_verification_web_view, Gravity.CENTER);
        View customView = verificationDialog.getCustomView();
        WebView webView = customView.findViewById(R.id.web_view);
        customView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            verificationDialog.dismiss();
            mBtnVerification.setEnabled(true);
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches this object under the name "verification" and calls its getResults.
        webView.addJavascriptInterface(new VerificationInterface(this), "verification");
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("file:///android_asset/verification.html");
    }

    /**
     * An inner class, so it reaches the activity's dialog, presenter and fields directly.
     */
    public class VerificationInterface {
        public Context context;

        public VerificationInterface(Context context) {
            this.context = context;
        }

        /**
         * Called by the page on a WebView thread; view work is posted to the main thread.
         */
        @JavascriptInterface
        public void getResults(boolean result) {
            if (result) {
                // A pass closes the dialog after 750 ms and only then requests the code; the
                // button stays disabled until getVeriSuccess.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    verificationDialog.dismiss();
                    mPresenter.sendSmsCode(text(mEtPhone));
                }, 750);
            } else {
                // A failed check re-enables the button on the main thread so the user can try
                // again.
                runOnUiThread(() -> mBtnVerification.setEnabled(true));
            }
        }
    }

    /**
     * Ticks 1..mCount once a second; the button comes back on the last tick.
     */
    private void countdown() {
        // intervalRange(1, 60, 0, 1, SECONDS) emits 1 at once and then 2 to 60 a second apart, so
        // the label runs from 59s down to 1s and tick 60 restores the button and its text.
        subscribe = Observable.intervalRange(1, mCount, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (mCount - aLong == 0) {
                        mBtnVerification.setEnabled(true);
                        mBtnVerification.setText(R.string.get_verification);
                    } else {
                        mBtnVerification.setText(mCount - aLong + "s");
                    }
                });
    }

    @Override
    public void getVeriSuccess(boolean success) {
        if (success) {
            verificationNum += 1;
            ToastHelper.showToast(R.string.verification_code_sent);
            countdown();
        } else {
            // A refused or failed send leaves verificationNum unchanged and lets the user tap
            // again.
            mBtnVerification.setEnabled(true);
        }
    }

    @Override
    public void registerSuccess(boolean success) {
        if (!success) {
            mBtnRegister.setEnabled(true);
            return;
        }
        // 注册成功后直接用密码登录
        mPresenter.login2(1, text(mEtPhone), text(mEtPwd));
    }

    /**
     * The presenter has already saved the login; a new account completes its profile next.
     */
    @Override
    public void loginSuccess(LoginBean loginBean) {
        ToastHelper.showToast(R.string.login_suce);
        // Stores the token from the login result through PushHelper.
        PushHelper.saveToken(this, loginBean.getLoginToken());
        ARouter.getInstance().build("/app/PerfectInfoActivity").navigation(this);
        // Closing this screen after routing means back from the profile page does not return to
        // registration.
        killMyself();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // A failed request ends here without a result callback, so the button must come back.
        if (mBtnRegister != null) {
            mBtnRegister.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its ticks no longer touch this screen's views once it is
        // gone.
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
        super.onDestroy();
    }
}
