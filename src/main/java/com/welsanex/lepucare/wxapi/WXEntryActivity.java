/*
 * Drives the login screen: phone login by password or SMS code, WeChat and QQ sign-in, and the
 * WeChat SDK callback entry for auth, share, mini-program and subscribe-message responses. onClick
 * validates input and the agreement flag, then either builds a BeanLoginInfo or receives a
 * third-party user bean, and hands it to the presenter's loginByPhone. The presenter reports back
 * through onLoginSuccess, getVeriSuccess and the loading methods. Shared state across calls covers
 * the login mode (isPwd with loginType), the agreement flag, the number of codes sent and the
 * countdown subscription. initData and onNewIntent pass the current intent to the WeChat API so
 * that onReq and onResp fire.
 */
package com.welsanex.lepucare.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.PushHelper;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.dialog.DialogUtil;
import com.welsanex.lepucare.view.ClearEditText;
import com.welsanex.lepucare.wxapi.di.component.DaggerWXEntryComponent;
import com.welsanex.lepucare.wxapi.mvp.contract.WXEntryContract;
import com.welsanex.lepucare.wxapi.mvp.model.BeanLoginInfo;
import com.welsanex.lepucare.wxapi.mvp.model.BeanQQUserInfo;
import com.welsanex.lepucare.wxapi.mvp.model.BeanWXUserInfo;
import com.welsanex.lepucare.wxapi.mvp.presenter.WXEntryPresenter;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.Utils;
import me.jessyan.armscomponent.commonservice.user.bean.User;

/**
 * Routed by path, so other screens open it through ARouter or Utils.startActivityByPath. Acting as
 * the IWXAPIEventHandler is what lets WeChat deliver its responses to onResp here.
 */
@Route(path = "/app/WXEntryActivity")
public class WXEntryActivity extends BaseActivity<WXEntryPresenter> implements WXEntryContract.View, IWXAPIEventHandler {
    /**
     * True while the password form is shown. It is always flipped together with loginType, 1 for
     * password and 2 for code.
     */
    private boolean isPwd;
    /**
     * Agreement checkbox state. Phone login is refused and social login opens the privacy dialog
     * while this is false.
     */
    private boolean ivSeleceAgreement;
    /**
     * Number of codes the server confirmed as sent during this activity's life. From the third one
     * on, further requests first go through the WebView check.
     */
    private int verificationNum;
    private MaterialDialog verificationDialog;
    /**
     * Starts at 2 because the screen opens in code mode, with isPwd false. WeChat and QQ set their
     * own types 3 and 4 on their beans instead of changing this field.
     */
    private int loginType = 2;

    /**
     * One handler for every bound button, dispatched on view id. Most branches first reject rapid
     * repeat taps through AntiShakeUtil.
     */
    @OnClick({R.id.iv_agreement, R.id.m_tv_phone_login, R.id.m_tv_phone_register,
            R.id.m_tv_forget_password, R.id.m_iv_eye, R.id.mTv_wechat, R.id.mTv_QQ,
            R.id.tv_login_switch, R.id.tv_get_verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_agreement:
                // Toggles the flag and swaps the checkbox drawable to match. privacyDialog's agree
                // button is the only other place that sets it.
                if (ivSeleceAgreement) {
                    ivSeleceAgreement = false;
                    ivAgreement.setBackgroundResource(R.drawable.btn_checked);
                } else {
                    ivSeleceAgreement = true;
                    ivAgreement.setBackgroundResource(R.drawable.btn_check_sel);
                }
                break;
            case R.id.m_tv_phone_login:
                if (AntiShakeUtil.isRepeatedClick(view)) {
                    return;
                }
                // checkNullAndValidate returns true when it found a problem, and it has already
                // shown the toast.
                if (checkNullAndValidate()) {
                    return;
                }
                // The agreement is checked after field validation, so an empty phone number is
                // reported before a missing agreement.
                if (!ivSeleceAgreement) {
                    CustomUtils.showToast(getString(R.string.select_agreement));
                    return;
                }
                login();

                break;
            case R.id.m_tv_phone_register:
                if (AntiShakeUtil.isRepeatedClick(view)) {
                    return;
                }
                Utils.startActivityByPath(WXEntryActivity.this, "/app/RegisterActivity");
                break;
            case R.id.m_tv_forget_password:
                if (AntiShakeUtil.isRepeatedClick(view)) {
                    return;
                }
                Utils.startActivityByPath(WXEntryActivity.this, "/app/ForgetPwdActivity");
                break;

            //微信登录
            case R.id.mTv_wechat:
                // Unlike phone login, social login asks for consent in a dialog. Agreeing there
                // only ticks the box, so the user must tap the button again.
                if (!ivSeleceAgreement) {
                    privacyDialog();
                    return;
                }
                if (AntiShakeUtil.isRepeatedClick(view)) {
                    return;
                }
                if (LingyuWeChat.getInstance().isAvailable(true)) {
                    LingyuWeChat.getInstance().setSignInCallback(new IWeChatSignInCallback() {
                        @Override
                        public void onSuccess(BeanWXUserInfo userInfo) {
                            // Type 3 marks WeChat. The openid is copied into wxopenid so the same
                            // presenter call used for phone login can carry it.
                            userInfo.setLoginType(3);
                            userInfo.setWxopenid(userInfo.getOpenid());
                            mPresenter.loginByPhone(userInfo);
                        }
                    }).signIn();
                }
                break;

            //QQ登录
            case R.id.mTv_QQ:
                if (!ivSeleceAgreement) {
                    privacyDialog();
                    return;
                }
                if (AntiShakeUtil.isRepeatedClick(view)) {
                    return;
                }
                if (LingyuQQ.getInstance().isAvailable(this)) {
                    LingyuQQ.getInstance().setSignInCallback(new IQQSignInCallback() {
                        @Override
                        public void onSuccess(BeanQQUserInfo userInfo) {
                            // Type 4 marks QQ. The bean goes to the same loginByPhone path as the
                            // other login types.
                            userInfo.setLoginType(4);
                            mPresenter.loginByPhone(userInfo);
                        }
                    }).signIn(this);
                }
                break;
            case R.id.m_iv_eye:
                // Flips between the visible-password variation and the masked text password. The
                // comparison sees the visible state only when this same branch set it earlier.
                mEtPwd.setInputType(mEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // The icon is chosen from the input type just set, so it shows the new state.
                view.setBackground(getDrawable(mEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ? R.drawable.eye_o : R.drawable.eye_c));

                break;

            case R.id.tv_login_switch:
                // Switching modes only swaps which input block is visible. Text already typed in
                // the hidden field stays there, but login() ignores it for the current type.
                if (isPwd) {
                    loginType = 2;
                    isPwd = false;
                    tvLoginSwitch.setText(getString(R.string.password_login));
                    rlVerification.setVisibility(View.VISIBLE);
                    rlPwd.setVisibility(View.GONE);
                } else {
                    loginType = 1;
                    isPwd = true;
                    tvLoginSwitch.setText(getString(R.string.verification_code_login));
                    rlVerification.setVisibility(View.GONE);
                    rlPwd.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_get_verification:
                if (AntiShakeUtil.isRepeatedClick(view)) {
                    LogUtils.i("isInvalidClick");
                    return;
                }
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastHelper.showToast(R.string.but_please_input_phone);
                    return;
                }

                if (!mEtPhone.validate()) {
                    ToastHelper.showToast(R.string.phone_error);
                    return;
                }

                // The button stays disabled until the countdown ends, the send fails, or the
                // WebView dialog is closed or reports failure.
                tvGetVerification.setEnabled(false);

                // Example: after three confirmed sends, verificationNum is 3, so the fourth tap
                // shows the WebView check. The presenter is called only from that page's success
                // callback.
                if (verificationNum>=3){
                    showWebViewDialog();
                }else {
                   mPresenter.sendVerificationCode(mEtPhone.getText().toString());
                }


                break;
        }
    }

    /**
     * Returns true when input is missing or invalid, after showing the matching toast. The phone
     * is always checked. After that, only the password or only the code is checked, depending on
     * isPwd.
     */
    private boolean checkNullAndValidate() {
        String phone = mEtPhone.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        String verification = etVerification.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(R.string.but_please_input_phone);
            return true;
        } else {
            if (!mEtPhone.validate()) {
                ToastHelper.showToast(R.string.phone_error);
                return true;
            }
        }

        // The password is tested with mEtPwd.validate(), which uses the PWD_REGEX validator added
        // in initData. The code is checked only for being non-empty.
        if (isPwd) {
            if (TextUtils.isEmpty(pwd)) {
                ToastHelper.showToast(R.string.but_please_input_pwd);
                return true;
            } else {
                if (!mEtPwd.validate()) {
                    ToastHelper.showToast(R.string.password_error);
                    return true;
                }
            }
        } else {
            if (TextUtils.isEmpty(verification)) {
                ToastHelper.showToast(R.string.input_verification);
                return true;
            }
        }

        return false;
    }


    /**
     * 6 to 20 ASCII letters or digits, and not all digits or all letters. Example: "abc123"
     * passes, while "123456" and "abcdef" fail the two lookaheads.
     */
    public static final String PWD_REGEX = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
    @BindView(R.id.m_tv_center)
    TextView mTvCenter;
    @BindView(R.id.m_tv_line_left)
    View mTvLineLeft;
    @BindView(R.id.m_tv_line_right)
    View mTvLineRight;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.m_et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.m_et_pwd)
    ClearEditText mEtPwd;
    @BindView(R.id.mTv_wechat)
    TextView mTvWechat;
    @BindView(R.id.mTv_QQ)
    TextView mTvQQ;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_privacy_service)
    TextView tvPrivacyService;
    @BindView(R.id.tv_login_switch)
    TextView tvLoginSwitch;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.rl_verification)
    RelativeLayout rlVerification;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;

    /**
     * Countdown length in seconds. countdown() emits 1..mCount and shows mCount minus the tick.
     */
    private int mCount = 60;

    /**
     * Holds the running countdown so onDestroy can dispose it. Each countdown() call overwrites
     * it.
     */
    private Disposable subscribe;

    @Override
    public void showLoading() {
        // Each call builds a new dialog and replaces the one built in initData. hideLoading
        // dismisses only the most recent one.
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();

        tipDialog.show();
    }

    @Override
    public void showLoading(CharSequence message) {
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(message).create();
        tipDialog.show();
    }

    /**
     * Every touch-down hides the soft keyboard if it is showing. The event is still passed on, so
     * the tapped view receives it normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View v = getCurrentFocus();
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reads the trimmed fields and fills only those the current loginType needs: the password for
     * 1, the code for 2. Both carry the phone as the login id.
     */
    private void login() {
        String phone = mEtPhone.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        String verificationCode = etVerification.getText().toString().trim();

        BeanLoginInfo beanLoginInfo = new BeanLoginInfo();
        switch (loginType) {
            case 1:
                beanLoginInfo.setPassword(pwd);
                beanLoginInfo.setLoginID(phone);
                break;
            case 2:
                beanLoginInfo.setLoginID(phone);
                beanLoginInfo.setCAPTCHA(verificationCode);
                break;
        }
        // The type is set on the bean as well, so the presenter can tell which credentials it
        // holds.
        beanLoginInfo.setLoginType(loginType);
        mPresenter.loginByPhone(beanLoginInfo);
    }

    /**
     * The first character is a digit, followed by 10 to 14 more digits, so 11 to 15 digits in
     * total. Example: "12345678901" matches, a 10-digit string does not, and empty or null returns
     * false.
     */
    public boolean isMobileNO(String phoneNO) {
        if (TextUtils.isEmpty(phoneNO)) {
            return false;
        } else {
            return phoneNO.matches("^[0-9]\\d{10,14}$");
        }

    }

    /**
     * Returns false for empty or null input. Otherwise it applies the same PWD_REGEX that mEtPwd
     * validates against.
     */
    public boolean isPwdNO(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return false;
        } else {
            return pwd.matches(PWD_REGEX);
        }

    }

    /**
     * Builds a new dialog on each call and stores it in verificationDialog, which the close button
     * and the JavaScript callback both dismiss.
     */
    private void showWebViewDialog() {
        verificationDialog =  DialogUtil.createDialog(this, R.layout.dialog_verification_web_view, Gravity.CENTER);
        View customView = verificationDialog.getCustomView();
        WebView webView = customView.findViewById(R.id.web_view);
        customView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verificationDialog.dismiss();
                tvGetVerification.setEnabled(true);
            }
        });
        // JavaScript must be enabled so the bundled page can call the interface registered under
        // the name "verification".
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //交互绑定
        webView.addJavascriptInterface(new VerificationInterface(this), "verification");
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webView.setWebChromeClient(new WebChromeClient());
        // The check page is loaded from the app's assets, not from the network.
        webView.loadUrl("file:///android_asset/verification.html");

    }

    /**
     * Inner class so the callback can reach the dialog, the presenter and the phone field. The
     * context field is kept but not read here.
     */
    public class VerificationInterface {
        public Context context;

        public VerificationInterface(Context context) {
            this.context = context;

        }

        /**
         * Called on a WebView background thread, not the main thread, so the success path posts to
         * the main looper before touching the dialog and presenter. On failure the button is
         * re-enabled on the main thread so the user can try again.
         */
        @JavascriptInterface
        public void getResults(boolean result) {
            if (result) {
                // After a 750 ms delay, the dialog is dismissed and the code request is sent with
                // the current phone text. The button stays disabled because the countdown takes
                // over once the send succeeds.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        verificationDialog.dismiss();
                        mPresenter.sendVerificationCode(mEtPhone.getText().toString());
                    }
                }, 750);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvGetVerification.setEnabled(true);
                    }
                });
            }

        }
    }

    /**
     * intervalRange(1, mCount, 0, 1s) emits 1 through 60, one per second, starting at once. Ticks
     * are observed on the main thread because they change the button.
     */
    public void countdown() {
        subscribe = io.reactivex.Observable.intervalRange(1, mCount, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Example with mCount 60: the first tick, 1, shows "59s". Tick 60 makes
                        // the difference 0, which re-enables the button and shows the re-get text
                        // in blue.
                        if ((mCount - aLong) == 0L) {
                            tvGetVerification.setEnabled(true);
                            tvGetVerification.setText(R.string.re_get);
                            tvGetVerification.setTextColor(getColor(R.color.colorBlue));
                        } else {
                            tvGetVerification.setTextColor(getColor(R.color.colorGrayC));
                            tvGetVerification.setText((mCount - aLong) + "s");
                        }
                    }
                });
    }

    /**
     * Shown instead of a toast when social login is tapped without consent. The layout's protocol
     * text gets the same clickable links as the screen's own agreement line.
     */
    public void privacyDialog() {
        MaterialDialog dialog = DialogUtil.createDialog(this, R.layout.dialog_privacy, Gravity.CENTER);
        View customView = dialog.getCustomView();
        if (customView != null) {
            TextView tvProtocol = customView.findViewById(R.id.tv_protocol);
            privacy(tvProtocol);
            customView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            customView.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Agreeing sets the same flag and drawable as tapping the checkbox. It does
                    // not start the login itself.
                    ivSeleceAgreement = true;
                    ivAgreement.setBackgroundResource(R.drawable.btn_check_sel);
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * Turns the two link phrases inside the agreement sentence into clickable spans. Each span
     * opens WebActivity with its own URL, drawn in gray without underline.
     */
    public void privacy(TextView tvPrivacyService) {
        String text = getString(R.string.read_agree_privacy_policy);
        SpannableString spanString = new SpannableString(text);
        String startText1 = getString(R.string.user_protocol);
        // The span range comes from indexOf, so the user-protocol and privacy-policy strings must
        // appear word for word inside the full sentence string.
        int start1 = text.indexOf(startText1);
        spanString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                ARouter
                        .getInstance()
                        .build("/app/WebActivity")//跳转页面
                        .withString("url", Const.USER_AGREEMENT_URL)//页面传递的参数
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorGrayE));
                ds.setUnderlineText(false);
            }
        }, start1, start1 + startText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String startText2 = getString(R.string.privacy_policy);
        int start2 = text.indexOf(startText2);
        spanString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                ARouter
                        .getInstance()
                        .build("/app/WebActivity")//跳转页面
                        .withString("url", Const.PRIVACY_POLICY_URL)//页面传递的参数
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorGrayE));
                ds.setUnderlineText(false);
            }
        }, start2, start2 + startText2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyService.setText(spanString);
        //去掉点击时的高亮背景
        tvPrivacyService.setHighlightColor(0);
        //使链接可点击
        tvPrivacyService.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Loading dialog shared by initData, showLoading and hideLoading. hideLoading checks it for
     * null.
     */
    QMUITipDialog tipDialog;


    /**
     * Dagger builds the component with this activity as the view and injects mPresenter, which
     * every presenter call in this class relies on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWXEntryComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wxentry;
    }

    /**
     * Passes the launch intent to the WeChat API first, so a WeChat callback that launched this
     * screen reaches onResp. After that it sets up the form.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //这行代码微信回调页面，才能收到回调消息
        LingyuWeChat.getInstance().getWxApi().handleIntent(getIntent(), this);

        // The code button starts unclickable. The phone field's watcher below turns it on once any
        // text is entered.
        tvGetVerification.setClickable(false);

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.loading))
                .create();

        // This validator is what mEtPwd.validate() checks in checkNullAndValidate.
        mEtPwd.addValidator(new RegexpValidator(getString(R.string.password_error), PWD_REGEX));
        // With the stored large-size flag on, the input blocks are widened to 300 dp and their
        // text set to 12 scaled pixels.
        boolean isBigSize = SPUtils.getInstance().getBoolean("big_size_model", false);

        if (isBigSize) {

            ClearEditText mEtPhone = findViewById(R.id.m_et_phone);
            RelativeLayout rl_verification = findViewById(R.id.rl_verification);
            RelativeLayout rl_pwd = findViewById(R.id.rl_pwd);
            FrameLayout fl = findViewById(R.id.fl);
            LinearLayout ll = findViewById(R.id.ll);
            ViewGroup.LayoutParams layoutParamsPhone = mEtPhone.getLayoutParams();
            // applyDimension turns 300 dp into pixels for this screen's density. Example: at
            // density 2.0 the width becomes 600 px.
            layoutParamsPhone.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
            mEtPhone.setLayoutParams(layoutParamsPhone);

            ViewGroup.LayoutParams layoutParams_rl_verification = rl_verification.getLayoutParams();
            layoutParams_rl_verification.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
            rl_verification.setLayoutParams(layoutParams_rl_verification);
            ViewGroup.LayoutParams layoutParamsPwd = rl_pwd.getLayoutParams();
            layoutParamsPwd.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
            rl_pwd.setLayoutParams(layoutParamsPwd);

            ViewGroup.LayoutParams layoutParamsFl = fl.getLayoutParams();
            layoutParamsFl.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
            fl.setLayoutParams(layoutParamsFl);

            ViewGroup.LayoutParams layoutParamsLl = ll.getLayoutParams();
            layoutParamsLl.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
            ll.setLayoutParams(layoutParamsLl);

            etVerification.setTextSize(12);
            mEtPhone.setTextSize(12);
            tvGetVerification.setTextSize(12);
            mEtPwd.setTextSize(12);
        }

        mEtPhone.setHint(R.string.input_phone);
        // Raw input type gives a numeric keyboard. It does not reject other characters, which is
        // why the phone is still validated on submit.
        mEtPhone.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text greys out the code button and makes it unclickable. Any text turns it
                // blue and clickable. Format is checked only when it is tapped.
                if (TextUtils.isEmpty(s.toString())) {
                    tvGetVerification.setTextColor(getColor(R.color.colorGrayC));
                    tvGetVerification.setClickable(false);
                } else {
                    tvGetVerification.setTextColor(getColor(R.color.colorBlue));
                    tvGetVerification.setClickable(true);
                }
            }
        });
        // Applies the clickable agreement links to the on-screen agreement line as well.
        privacy(tvPrivacyService);
    }


    /**
     * Non-null messages are shown as a snackbar. Preconditions throws on null before any display.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

        finish();
    }


    /**
     * Requests coming from WeChat are only logged.
     */
    @Override
    public void onReq(BaseReq req) {
        LogUtils.e("onReq:" + req.checkArgs() + " " + req.getType());
    }

    /**
     * Dispatches on the response type. Auth exchanges the code, share posts an event or reports
     * the error code, mini-program returns are logged, and subscribe-message confirms post an
     * event.
     */
    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e("wx响应:" + resp.getType() + ":" + resp.errCode + "  oppid:" + resp.openId);
        //微信登录
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = ((SendAuth.Resp) resp).code; //即为所需的code
            //https请求获取accessToken，openId
            String url = System.getProperty("lepucare.wechat", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid="
                    + "YOUR_WX_APP_ID"
                    + "&secret="
                    + "YOUR_WX_APP_SECRET"
                    + "&code="
                    + code
                    + "&grant_type=authorization_code";
            // The base host comes from the lepucare.wechat system property, with the public WeChat
            // API as the default. The presenter performs the code-for-token request.
            mPresenter.getWechatAuth(url);
        }
        //微信分享
        else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            //通过event直接回调
            if (resp.transaction.contains("article")) {
                // Shares whose transaction contains "article" are reported to listeners on the
                // wechat_share_resp channel, and the screen closes without showing a toast.
                LiveEventBus.get("wechat_share_resp").post(resp);
                finish();

            } else {
                // All other shares go through handleShareErrCode, which also closes the screen.
                handleShareErrCode(resp.errCode, resp.errStr);
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            //从小程序返回后，走此回调
            LogUtils.e("小程序响应:" + ((WXLaunchMiniProgram.Resp) resp).extMsg);
        }
        //微信开启小程序订阅消息响应
        else if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            // Only a "confirm" action posts true. Any other action posts nothing, but the screen
            // still finishes below.
            if ("confirm".equals((((SubscribeMessage.Resp) resp).action))) {
                LiveEventBus.get("wechat_follow_resp").post(true);
            }

            finish();
        }
    }


    /**
     * Maps a share result code to a message. result decides whether a toast is shown: success and
     * user cancel are silent, the other codes toast. Every code is logged, and the screen always
     * finishes.
     */
    private void handleShareErrCode(int code, String errStr) {
        boolean result = true;
        int strId;
        switch (code) {
            case BaseResp.ErrCode.ERR_OK:
                strId = R.string.share_success;
                result = false;
                // Success also notifies the presenter, guarded because injection may not have run
                // if this is reached early.
                if (mPresenter != null) {
                    mPresenter.onShareSuccess();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                strId = R.string.share_authorization_denied;
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                strId = R.string.share_failure;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                strId = R.string.share_cancel;
                result = false;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                strId = R.string.share_not_support;
                break;
            case BaseResp.ErrCode.ERR_COMM:
                strId = R.string.share_exception;
                break;
            default:
                strId = R.string.share_default;
        }
        if (result) {
            ToastHelper.showToast(strId);
        }
        LogUtils.i(getString(strId));
        finish();
    }

    /**
     * setIntent must come first, because handleIntent reads getIntent(). Otherwise a reused
     * instance would handle the old launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        LingyuWeChat.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    /**
     * Shows a toast, reports the sign-in to analytics, routes by user state, then saves the push
     * token and records a data event.
     */
    @Override
    public void onLoginSuccess(User mUserBean) {
        ToastHelper.showToast(R.string.login_suce);

        // RegisterType "1" to "4" map to phone, SMS, WeChat and QQ labels. Any other value,
        // including null, falls back to the phone label.
        String signType = TextUtils.equals(mUserBean.RegisterType, "1") ? "手机"
                : TextUtils.equals(mUserBean.RegisterType, "2") ? "短信"
                : TextUtils.equals(mUserBean.RegisterType, "3") ? "微信" : TextUtils.equals(mUserBean.RegisterType, "4") ? "QQ" : "手机";
        MobclickAgent.onProfileSignIn(signType, mUserBean.UserID);

        // New users registered by SMS go to the info form. WeChat and QQ users go to phone binding
        // with request code 0. Type 1 opens no screen from this branch.
        if (mUserBean.isNewUser) {
            if (TextUtils.equals(mUserBean.RegisterType, "2")) {
                ARouter.getInstance().build("/app/PerfectInfoActivity").navigation(this);
            } else if (TextUtils.equals(mUserBean.RegisterType, "3") || TextUtils.equals(mUserBean.RegisterType, "4")) {
                ARouter.getInstance().build("/app/BindPhoneActivity")
                        .withBoolean("isLoginEnter", true)
                        .withBoolean("isFirstLogin", false)
                        .navigation(this, 0);
            }
        } else {
            // Returning users without a phone number get the same routing as new users. Those with
            // a number go to the main screen.
            if (TextUtils.isEmpty(mUserBean.MobilePhone)) {
                if (TextUtils.equals(mUserBean.RegisterType, "2")) {
                    ARouter.getInstance().build("/app/PerfectInfoActivity").navigation(this);
                } else if (TextUtils.equals(mUserBean.RegisterType, "3") || TextUtils.equals(mUserBean.RegisterType, "4")) {
                    ARouter.getInstance().build("/app/BindPhoneActivity")
                            .withBoolean("isLoginEnter", true)
                            .withBoolean("isFirstLogin", false)
                            .navigation(this, 0);
                }
            } else {
                Utils.startActivityByPath(this, "/app/MainActivity");
            }
        }
        // Runs after navigation starts, whichever branch was taken.
        PushHelper.saveToken(this, mUserBean.LoginToken);

        DataCollector.INSTANCE.buriedWithData("10", "5.1");

    }

    @Override
    public void hideLoading() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }

    }

    /**
     * On success, the send counter is raised and the countdown starts. On failure, the button is
     * re-enabled at once so the user can retry.
     */
    @Override
    public void getVeriSuccess(boolean isSuccess) {
        if (isSuccess) {
            verificationNum++;
            Toast.makeText(this, R.string.code_send_s, Toast.LENGTH_SHORT).show();
            countdown();
        } else {
            tvGetVerification.setEnabled(true);
        }
    }

    /**
     * Removes the watchers the custom fields hold and disposes the countdown, so no tick touches
     * the button after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEtPhone != null) {
            mEtPhone.removeTextWatcher();
        }
        if (mEtPwd != null) {
            mEtPwd.removeTextWatcher();
        }
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }


    /**
     * Results with the two request codes the QQ SDK uses are forwarded to Tencent so the QQ
     * sign-in callback fires. Every result still reaches super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtils.i("-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        //交给QQ SDK处理的请求码
        if (requestCode == 11101 ||
                requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, LingyuQQ.getInstance().getTencent());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
