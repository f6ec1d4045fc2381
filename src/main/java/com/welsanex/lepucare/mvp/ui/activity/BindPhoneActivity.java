/*
 * Lets a logged-in user bind a phone number by requesting an SMS code and then submitting phone,
 * code and a new password through the presenter. Each tap runs local checks, disables its button
 * and calls the presenter, and the callbacks getVeriSuccess and onBindSuccess re-enable buttons
 * and continue the flow. After three successful code sends, each further request must first pass a
 * check in a WebView dialog, which reports back through a JavaScript interface. A successful send
 * starts a 60-second countdown on the code button, which is disposed in onDestroy. After binding,
 * the two routed flags decide between profile completion, the main screen, or returning a result.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.di.component.DaggerBindPhoneComponent;
import com.welsanex.lepucare.mvp.contract.BindPhoneContract;
import com.welsanex.lepucare.mvp.presenter.BindPhonePresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PhoneValidator;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.dialog.DialogUtil;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.Utils;
import me.jessyan.armscomponent.commonservice.user.bean.User;

@Route(path = "/app/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneContract.View {

    /**
     * Filled from intent extras by ARouter.inject in initData. Both are false when their extra is
     * absent, and they choose the page opened after a successful bind.
     */
    @Autowired
    boolean isFirstLogin;
    @Autowired
    boolean isLoginEnter;

    @BindView(R.id.et_phone)
    MaterialEditText mEtPhone;
    @BindView(R.id.et_verification)
    MaterialEditText mEtVerification;
    @BindView(R.id.et_pwd)
    MaterialEditText mEtPwd;
    @BindView(R.id.btn_verification)
    Button mBtnVerification;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Countdown length in seconds; countdown() emits exactly this many ticks.
     */
    private int mCount = 60;
    private Disposable subscribe;
    /**
     * Counts successful SMS sends for this activity instance; from 3 onward, requests go through
     * the web check first.
     */
    private int verificationNum;
    /**
     * Kept in a field so that both the close button and the JavaScript callback dismiss the same
     * dialog.
     */
    private MaterialDialog verificationDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindPhoneComponent
                .builder()
                .appComponent(appComponent)
                .bindPhoneModel(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.str_0133);
        // Must run before onBindSuccess reads the flags, because it copies isFirstLogin and
        // isLoginEnter from the intent extras.
        ARouter.getInstance().inject(this);
        //限定手机号和密码输入规则
        mEtPhone.addValidator(new PhoneValidator(getString(R.string.str_083a)));
        // Accepts 6 to 20 letters and digits that are neither all digits nor all letters: "abc123"
        // passes, while "123456" and "abcdef" fail.
        mEtPwd.addValidator(new RegexpValidator(getString(R.string.str_083b), "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$"));
        new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(mEtPhone),500);
    }

    @OnClick(R.id.btn_verification)
    public void onClickVerification(View v) {
        //防抖动
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }

        // checkPhoneValidate returns true on failure, so an empty or invalid number returns before
        // the button is disabled.
        if (checkPhoneValidate()) return;
        // Stays disabled until a result arrives: getVeriSuccess(false), the dialog's close button
        // or a failed web check turn it back on.
        mBtnVerification.setEnabled(false);
        // Example: after three successful sends verificationNum is 3, so the fourth tap opens the
        // web check instead of sending directly. Nothing in this class resets the counter.
        if (verificationNum >= 3) {
            showWebViewDialog();
        } else {
            mPresenter.sendSms3(mEtPhone.getText().toString());
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit(View v) {
        //防抖动
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }

        // Returns true when any field is empty or invalid, and in that case the submit button
        // stays enabled.
        if (checkNullAndValidate()) return;
        mBtnSubmit.setEnabled(false);
        String phone = mEtPhone.getText().toString().trim();
        String verification = mEtVerification.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        // The bind is tied to the id of the user currently stored by LoginUtil.
        String userId = LoginUtil.getUserId();

        // onBindSuccess re-enables the submit button whatever the outcome.
        mPresenter.bindPhone2(phone, userId, verification, pwd);
    }

    @OnClick(R.id.iv_visibility)
    public void onClickPwdVisibility(View v) {
        // Flips between two input-type values: 0x0090 becomes 0x0081, and anything else, including
        // the field's initial type, becomes 0x0090. The icon then shows eye_icon only for 0x0090.
        mEtPwd.setInputType( mEtPwd.getInputType() == 0x0090 ? 0x0081:0x0090);
        v.setBackground(getDrawable(mEtPwd.getInputType()== 0x0090?R.mipmap.eye_icon:R.mipmap.eyeslash_icon));
    }

    //手机验证码校验和密码校验 + 是否为空校验
    private boolean checkNullAndValidate() {
        // Checks stop at the first failure in this order: phone empty, phone format, code empty,
        // password empty, password format. Only the empty checks show a toast here, and true means
        // stop.
        String phone = mEtPhone.getText().toString().trim();
        String verification = mEtVerification.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(R.string.str_0848);
            return true;
        }
        if (!mEtPhone.validate()) return true;
        if (TextUtils.isEmpty(verification)) {
            ToastHelper.showToast(R.string.str_084a);
            return true;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastHelper.showToast(R.string.str_0849);
            return true;
        }
        if (!mEtPwd.validate()) return true;

        return false;
    }

    //手机号校验 + 是否为空校验
    private boolean checkPhoneValidate() {
        // Returns true to mean stop, like checkNullAndValidate, so callers read it as "has error".
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(R.string.str_0848);
            return true;
        }
        if (!mEtPhone.validate()) return true;
        return false;
    }

    @Override
    public void getVeriSuccess(boolean success) {
        // On success the counter rises, the button stays disabled and countdown() re-enables it at
        // zero. On failure the button is re-enabled at once.
        if (success) {
            verificationNum++;
            Toast.makeText(this, R.string.str_09e0, Toast.LENGTH_SHORT).show();
            mBtnVerification.setEnabled(false);
            countdown();
        } else {
            mBtnVerification.setEnabled(true);
        }
    }

    //绑定手机结果
    @Override
    public void onBindSuccess(boolean success) {
        mBtnSubmit.setEnabled(true);
        if (success) {
            //更新用户信息
            User user = LoginUtil.getUser();
            user.MobilePhone = mEtPhone.getText().toString().trim();
            LoginUtil.saveUser(this,user);
            // isFirstLogin takes precedence over isLoginEnter. With neither set, the activity
            // returns RESULT_OK (-1) to its caller and closes.
            if (isFirstLogin){
                ARouter.getInstance().build("/app/PerfectInfoActivity").navigation(this);
            }else if (isLoginEnter){
                //再次登录进入时，资料为空则先去完善资料
                if (!LoginUtil.isProfileComplete()){
                    ARouter.getInstance().build("/app/PerfectInfoActivity").navigation(this);
                }else {
                    Utils.startActivityByPath(this, "/app/MainActivity");
                }
            }else {
                setResult(-1);
                finish();
            }

        }
    }

    //验证码等待
    public void countdown() {

        // intervalRange(1, 60, 0, 1 s) emits 1 through 60, the first at once, so the button shows
        // 59s, 58s, and so on down to 1s. At the 60th tick, about 59 s later, l is 0 and the
        // button is re-enabled with its original label.
        subscribe = Observable.intervalRange(1, mCount, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        long l = mCount - aLong;
                        if (l == 0) {
                            mBtnVerification.setEnabled(true);
                            mBtnVerification.setText(R.string.str_0470);
                        } else {
                            mBtnVerification.setText((mCount - aLong) + "s");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown, so no tick updates the button after the activity is
        // destroyed.
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    /**
     * 按下屏幕时，若软键盘正在显示则隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and every event is still passed on, so taps reach their
        // views even when they hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showWebViewDialog() {
        // Each call builds a new dialog and replaces the previous reference in verificationDialog.
        verificationDialog = DialogUtil.createDialog(this, R.layout.layout_034a, Gravity.CENTER);
        View view = verificationDialog.getCustomView();
        WebView webview = view.findViewById(R.id.webview);
        View iv_Close = view.findViewById(R.id.iv_close);
        // Closing the dialog without passing the check re-enables the code button, which
        // onClickVerification had disabled.
        iv_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verificationDialog.dismiss();
                mBtnVerification.setEnabled(true);
            }
        });

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The page reports its result by calling getResults on the object exposed as
        // "verification", which needs JavaScript enabled.
        webview.addJavascriptInterface(new VerificationInterface(this), "verification");
        webSettings.setSupportZoom(true);          //支持缩放
        webSettings.setUseWideViewPort(true);//自适应屏幕
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webview.setWebChromeClient(new WebChromeClient());
        // Loads the check page bundled in the app's assets.
        webview.loadUrl("file:///android_asset/verification.html");

    }

    /**
     * Bridge between the check page and this activity. It reaches the activity's fields through
     * the inner-class reference, not through context.
     */
    public class VerificationInterface {

        public Context context;

        public VerificationInterface(Context context) {
            this.context = context;
        }

        /**
         * 网页验证结果的回调函数
         */
        @JavascriptInterface
        public void getResults(boolean success) {
            // Called on the WebView's JavaScript bridge thread rather than the main thread, so
            // both branches post their UI work to the main looper. On success the dialog is
            // dismissed and the SMS is sent after 750 ms, and the button stays disabled until
            // getVeriSuccess.
            if (success) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        verificationDialog.dismiss();
                        mPresenter.sendSms3(mEtPhone.getText().toString());
                    }
                }, 750);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBtnVerification.setEnabled(true);
                    }
                });
            }
        }
    }
}
