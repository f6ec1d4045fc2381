/*
 * Shows the signed-in user's account details: a label for how the account was registered, the
 * account identifier, and cards for changing the password, binding a phone and logging out.
 * initData reads the current user through LoginUtil and sets the texts and visibility from it.
 * onResume runs initData again, so the screen always reflects the user data when it comes back to
 * the front. Taps are debounced and either open another routed screen or, for logout, ask for
 * confirmation and then tear down device links, network work and the login before restarting the
 * task.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidnetworking.AndroidNetworking;
import com.blankj.utilcode.util.ActivityUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.di.component.DaggerAccountComponent;
import com.welsanex.lepucare.mvp.contract.AccountContract;
import com.welsanex.lepucare.mvp.presenter.AccountPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.vbeat.utils.ER1BluetoothUtil;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

@Route(path = "/app/AccountActivity")
public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountContract.View {

    @BindView(R.id.cv_pwd)
    CardView mCvPwd;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.cv_bind_phone)
    CardView mCvBindPhone;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.str_0036);

        String suffixRegistType = "";
        String suffixAccount = "";
        String registerAccount = "";

        // RegisterType is compared as a string, and TextUtils.equals treats null as unequal, so a
        // null type falls to the last branch. Only type "0" and that last branch make the password
        // card visible; nothing here hides it, so the other branches keep the layout's own
        // visibility.
        if (TextUtils.equals(LoginUtil.getUser().RegisterType, "0")) {
            mCvPwd.setVisibility(View.VISIBLE);
            suffixRegistType = getString(R.string.str_06fa);
            suffixAccount = getString(R.string.str_06fa);
            registerAccount = LoginUtil.getUser().MobilePhone;
        } else if (TextUtils.equals(LoginUtil.getUser().RegisterType, "1")) {
            suffixRegistType = getString(R.string.str_0c70);
            suffixAccount = getString(R.string.str_06fa);
            registerAccount = LoginUtil.getUser().MobilePhone;
        } else if (TextUtils.equals(LoginUtil.getUser().RegisterType, "2")) {
            suffixRegistType = getString(R.string.str_0930);
            suffixAccount = getString(R.string.str_06fa);
            registerAccount = LoginUtil.getUser().MobilePhone;
        } else if (TextUtils.equals(LoginUtil.getUser().RegisterType, "4")) {
            suffixRegistType = getString(R.string.str_040c);
            suffixAccount = getString(R.string.str_06fa);
            registerAccount = LoginUtil.getUser().MobilePhone;
        } else {
            mCvPwd.setVisibility(View.VISIBLE);
            suffixRegistType = getString(R.string.str_03a2);
            suffixAccount = getString(R.string.str_03a2);
            registerAccount = LoginUtil.getUser().Email;
        }
        // The first template takes one %s for the type label; the second takes two, filled in
        // order with the account label and the identifier.
        mTvType.setText(String.format(getString(R.string.str_0672), suffixRegistType));
        mTvPhone.setText(String.format(getString(R.string.str_06fc), suffixAccount, registerAccount));
        // These LoginUtil checks are separate from the string branches above. The identifier row
        // shows only for type three or a bound phone; otherwise type four hides both rows, and
        // every other user sees the bind-phone card instead.
        if (LoginUtil.isRegisterTypeThree() || LoginUtil.isPhoneBound()) {
            mTvPhone.setVisibility(View.VISIBLE);
            mCvBindPhone.setVisibility(View.GONE);
        }else {
            if (LoginUtil.isRegisterTypeFour()) {
                mTvPhone.setVisibility(View.GONE);
                mCvBindPhone.setVisibility(View.GONE);
            } else {
                mTvPhone.setVisibility(View.GONE);
                mCvBindPhone.setVisibility(View.VISIBLE);
            }
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // initData never reads its Bundle, so passing null is enough.
        initData(null);
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The generated component takes the app component and this activity as the view, then
        // injects this activity.
        DaggerAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick(R.id.cv_pwd)
    public void onClickPwd(View v) {
        // AntiShakeUtil drops repeated taps before navigating, on top of the debouncing that the
        // view binding adds.
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        Utils.startActivityByPath(this, "/app/ModifyPwdActivity");
    }

    @OnClick(R.id.cv_bind_phone)
    public void onClickBindPhone(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        Utils.startActivityByPath(this, "/app/BindPhoneActivity");
    }

    @OnClick(R.id.btn_logout)
    public void onClickLogout(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        new MaterialDialog.Builder(this).title(R.string.str_0891).content(R.string.str_0ace).positiveText(R.string.confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The Bluetooth link is reset only if one is up, and both device services are
                // released before the login is cleared.
                if (BluetoothUtil.isConnected()) {
                    BluetoothUtil.resetConnection(false);
                }
                BleUtilService.Companion.release();
                ER1BluetoothUtil.disconnect();

                // The networking library's pending requests are all cancelled, and only then is
                // the stored login cleared.
                AndroidNetworking.cancelAll();
                LoginUtil.logout(AccountActivity.this);
                dialog.dismiss();
                // The start screen opens in a fresh task because CLEAR_TASK together with NEW_TASK
                // removes the existing task's activities; finishAllActivities then closes any
                // activity still tracked.
                ARouter.getInstance().build("/app/WXEntryActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation(AccountActivity.this);
                ActivityUtils.finishAllActivities();
            }
        }).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }
}
