/*
 * Resets a password using a phone number, a verification code and a new password entered twice.
 * Requesting a code checks the phone and disables the code button. It then either asks the
 * presenter to send the code or, once three codes have been sent, first shows a web page check
 * whose result comes back through a JavaScript bridge. A successful send starts a countdown that
 * re-enables the button. Submitting validates every field and asks the presenter to reset the
 * password, closing the screen on success.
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
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.di.component.DaggerForgetPwdComponent;
import com.welsanex.lepucare.mvp.contract.ForgetPwdContract;
import com.welsanex.lepucare.mvp.presenter.ForgetPwdPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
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

@Route(path = "/app/ForgetPwdActivity")
public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {


    @BindView(R2.id.et_phone)
    MaterialEditText mEtPhone;
    @BindView(R2.id.et_verification)
    MaterialEditText mEtVerification;
    @BindView(R2.id.et_pwd)
    MaterialEditText mEtPwd;
    @BindView(R2.id.et_confirm_pwd)
    MaterialEditText mEtConfirmPwd;
    @BindView(R2.id.btn_verification)
    TextView mBtnVerification;
    @BindView(R2.id.btn_submit)
    TextView mBtnSubmit;

    /**
     * Length of the countdown in seconds; nothing changes it, so each countdown runs the same
     * number of ticks.
     */
    private int mCount = 60;

    /**
     * Counts successful code sends in this activity instance; from the third success on, each new
     * request goes through the web page check first.
     */
    private int verificationNum;

    /**
     * Kept in a field so that the close button and the bridge callback can dismiss the same
     * dialog.
     */
    private MaterialDialog verificationDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerForgetPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.forget_pwd_title);
        // Passwords must be 6 to 20 letters or digits and may not be all digits or all letters;
        // both password fields use the same rule.
        mEtPwd.addValidator(new RegexpValidator(getString(R.string.pattern_not_matched), "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$"));
        mEtConfirmPwd.addValidator(new RegexpValidator(getString(R.string.pattern_not_matched), "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$"));
        mEtPhone.addValidator(new PhoneValidator(getString(R.string.please_fill_phone_number_correctly)));
        // This hint also serves as the toast text when the phone field is empty.
        mEtPhone.setHint(R.string.please_fill_phone);
        mEtPhone.setInputType(EditorInfo.TYPE_CLASS_PHONE);
    }

    @OnClick(R2.id.btn_verification)
    public void onClickVerification(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        if (checkPhoneValidate()) {
            return;
        }
        // The button stays disabled until a send reports back, the web check fails or is closed,
        // or the countdown ends.
        mBtnVerification.setEnabled(false);
        if (verificationNum >= 3){
            showWebViewDialog();
        }else{
            mPresenter.sendVeriCode(mEtPhone.getText().toString());
        }
    }

    @OnClick(R2.id.btn_submit)
    public void onClickSubmit(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        if (checkNullAndValidate()) {
            return;
        }
        // Submit stays disabled while the reset request runs; resetComplete turns it back on.
        mBtnSubmit.setEnabled(false);
        String phone = mEtPhone.getText().toString().trim();
        String vc = mEtVerification.getText().toString().trim();
        String newPwd = mEtPwd.getText().toString().trim();
        mPresenter.resetPwd(phone, newPwd, vc);
    }

    /**
     *  显示图形验证码
     */
    private void showWebViewDialog() {
        // The dialog loads a local asset page in a WebView and waits for the page to report its
        // result through the bridge.
        verificationDialog = DialogUtil.createDialog(this, R.layout.item_verification, Gravity.CENTER);
        View view = verificationDialog.getCustomView();
        WebView webView = view.findViewById(R.id.webView);

        // Closing the dialog here turns the code button back on.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verificationDialog.dismiss();
                mBtnVerification.setEnabled(true);
            }
        });
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //在js中调用本地java方法
        webView.addJavascriptInterface(new VerificationInterface(this), "verification");
        //支持缩放
        webSettings.setSupportZoom(true);
        //将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);

        webView.setWebChromeClient(new WebChromeClient());
        // The page reaches getResults through the name verification registered above.
        webView.loadUrl("file:///android_asset/verification.html");
    }

    /**
     * 接收网页验证结果
     */
    public class VerificationInterface {
        public Context context;

        public VerificationInterface(Context context) {
            this.context = context;
        }

        /**
         * WebView calls bridge methods off the main thread, so both branches move their view work
         * onto the main looper.
         */
        @JavascriptInterface
        public void getResults(boolean data) {
            //  接收到验证结果时的处理语句
            if (data) {
                // On success the dialog is closed and the code is requested after a 750 ms pause;
                // the button stays disabled, and getVeriSuccess then decides its state.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        verificationDialog.dismiss();
                        mPresenter.sendVeriCode(mEtPhone.getText().toString());
                    }
                }, 750);
            } else {
                // A failed check only re-enables the button; the dialog stays open for another
                // try.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBtnVerification.setEnabled(true);
                    }
                });
            }
        }
    }

    /**
     * 按下时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //获得当前得到焦点的view
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            // Hides the keyboard on every touch-down anywhere, then still passes the event on so
            // the touched view receives it.
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 验证码倒计时
     */
    private Disposable subscribe;

    public void countdown() {
        // Emits 1 to mCount, one value per second with no initial delay, and handles them on the
        // main thread. With mCount at 60, the first tick shows 59s; the sixtieth tick reaches 0,
        // restores the button's text and colour, and enables it.
        subscribe = Observable.intervalRange(1, mCount, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mCount - aLong == 0) {
                            mBtnVerification.setEnabled(true);
                            mBtnVerification.setText(R.string.get_verification);
                            mBtnVerification.setTextColor(getColor(R.color.colorPrimary));
                        } else {
                            mBtnVerification.setTextColor(getColor(R.color.text_hint));
                            mBtnVerification.setText(mCount - aLong + "s");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops pending ticks from touching the button after the activity is gone.
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    /**
     * 校验非空和格式
     *
     * @return true：验证失败；false：成功；
     */
    private boolean checkNullAndValidate() {
        String phone = mEtPhone.getText().toString().trim();
        String vc = mEtVerification.getText().toString().trim();
        String newPwd = mEtPwd.getText().toString().trim();
        String confirmPwd = mEtConfirmPwd.getText().toString().trim();

        // Checks run in screen order and stop at the first failure, so only one message shows at a
        // time; validate() failures show no toast here.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showText(mEtPhone.getHint().toString());
            return true;
        } else if (!mEtPhone.validate()) {
            return true;
        } else if (TextUtils.isEmpty(vc)) {
            ToastHelper.showTextRes(R.string.please_input_vf);
            return true;
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastHelper.showTextRes(R.string.please_fill_new_pwd);
            return true;
        } else if (!mEtPwd.validate()) {
            return true;
        } else if (TextUtils.isEmpty(confirmPwd)) {
            ToastHelper.showTextRes(R.string.please_confirm_pwd);
            return true;
        } else if (!mEtConfirmPwd.validate()) {
            return true;
        } else if (!TextUtils.equals(newPwd, confirmPwd)) {
            ToastHelper.showTextRes(R.string.two_pwd_not_match);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 校验手机号码
     *
     * @return true：验证失败；false：成功；
     */
    private boolean checkPhoneValidate() {
        String phone = mEtPhone.getText().toString().trim();
        // Unlike the submit check, only the phone number is needed before asking for a code.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showText(mEtPhone.getHint().toString());
            return true;
        } else if (!mEtPhone.validate()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getVeriSuccess(boolean success) {
        if (success) {
            // Only successful sends count toward the three that switch requests to the web check.
            verificationNum += 1;
            Toast.makeText(this, R.string.verification_code_sent, Toast.LENGTH_SHORT).show();
            mBtnVerification.setEnabled(false);
            // Starts the countdown, which is what re-enables the button after a successful send.
            countdown();
        }else{
            mBtnVerification.setEnabled(true);
        }
    }

    @Override
    public void resetComplete(boolean success) {
        // Submit is re-enabled on both outcomes so a failed reset can be retried; success closes
        // the screen.
        mBtnSubmit.setEnabled(true);
        if (success) {
            killMyself();
        }
    }


    @OnClick({R2.id.show_visible_1, R2.id.show_visible_2})
    public void pwdVisible(View view) {
        if (view.getId() == R.id.show_visible_1){
            // Flips between visible and hidden password text. Any other current type, such as one
            // set from the layout, counts as hidden, so the first tap shows the text.
            mEtPwd.setInputType(mEtPwd.getInputType() != (EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT) ?
                    EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT :
                    EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
            // The icon is picked from the type just set, so it matches what the field now shows.
            view.setBackground(mEtPwd.getInputType() == (EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT) ?
                    getDrawable(R.drawable.signin_visible_show) :
                    getDrawable(R.drawable.signin_visible_hide));
        } else if (view.getId() == R.id.show_visible_2){
            // The same toggle for the confirm field and its own icon.
            mEtConfirmPwd.setInputType(mEtConfirmPwd.getInputType() != (EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT) ?
                    EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT :
                    EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
            view.setBackground(mEtConfirmPwd.getInputType() == (EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT) ?
                    getDrawable(R.drawable.signin_visible_show) :
                    getDrawable(R.drawable.signin_visible_hide));
        }
    }
}
