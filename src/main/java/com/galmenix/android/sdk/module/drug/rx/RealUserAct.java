/*
 * Screen where a user enters or confirms real-name ID details and submits them. One of the three
 * start methods supplies the extras; initViews finds the views, then initData reads those extras
 * and prefills the form. Submitting validates the form, may warn that the entered details differ
 * from the prefilled user, asks for confirmation and then posts the data. On success the screen
 * goes on to a URL, a doctor call, a buy dialog or an age warning, checked in that order.
 */
package com.galmenix.android.sdk.module.drug.rx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.module.drug.Buy;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.android.sdk.module.realname.widget.RealNameContainerView;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.HHTips;

import java.io.Serializable;

public class RealUserAct extends HHActivity {

    public Button submitButton;
    public RealNameContainerView realNameView;
    public final HHTips tips = new HHTips();
    public HHUserPro user;
    public String url;
    public RxData rxData;
    /**
     * When true and rxData is present, success opens the buy dialog, and showRxTip does not show
     * its tip.
     */
    public boolean autoBuy;

    // 标识来源
    public String realNameScene;

    /**
     * Set on submission and read afterwards for the age check.
     */
    public RealName realName;

    private void onSubmitButtonClick(View v) {
        submit();
    }

    public final boolean isRealNameValid() {
        return realNameView != null && realNameView.validateRealName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hh_real_name_layout;
    }

    public final void initData() {
        // Extras are read through instanceof checks, so a missing or wrongly typed value leaves
        // user or rxData null.
        Serializable i = getIntent().getSerializableExtra("user");
        if (i instanceof HHUserPro) user = (HHUserPro) i;
        url = getIntent().getStringExtra("url");
        i = getIntent().getSerializableExtra("data");
        if (i instanceof RxData) rxData = (RxData) i;
        autoBuy = getIntent().getBooleanExtra("autoBuy", false);

        realNameScene = getIntent().getStringExtra("real_name_scene");

        // Prefilling happens only when a user was passed; it needs realNameView, which initViews
        // sets first.
        if (user != null) {
            realNameView.bind(RealNameHelper.toPreData(user));
        }

        showRxTip();
    }

    public final void showRxTip() {
        // The under-7 tip appears only on the prescription path without auto-buy.
        if (rxData == null || autoBuy) return;
        realNameView.showTip(getResources().getString(R.string.hh_real_name_less_7_tip));
    }

    public final void submit() {
        checkAndSubmit(false);
    }

    public final void checkAndSubmit(boolean callDoctor) {
        if (!isRealNameValid()) return;
        // When the entered data differs from the user's prefilled data, a warning dialog comes
        // first; only its cancel callback leads on to the confirm dialog, and onConfirm does
        // nothing here.
        if (!RealNameHelper.matchesRealName(RealNameHelper.toPreData(user), realNameView.getRealName())) {
            DialogCommon.showTwoButtonAlert(RealUserAct.this, R.string.hh_real_name_info_match_no,
                    R.string.hh_real_name_info_match_no_cancel, R.string.hh_real_name_info_match_no_submit, new DialogCommon.AlertListener() {
                        @Override
                        public void onConfirm() {
                            // nothing
                        }

                        @Override
                        public void cancel() {
                            showNoChangeDialog(callDoctor);
                        }
                    });
        } else {
            showNoChangeDialog(callDoctor);
        }
    }

    public final void showNoChangeDialog(boolean callDoctor) {
        // Only onConfirm submits; cancel leaves the form as it is.
        DialogCommon.showTwoButtonAlert(RealUserAct.this, R.string.hh_real_name_no_change, R.string.hh_real_name_alert_tip_submit,
                R.string.hh_real_name_alert_tip_cancel, new DialogCommon.AlertListener() {
                    @Override
                    public void onConfirm() {
                        submitRealName(callDoctor);
                    }

                    @Override
                    public void cancel() {
                        // nothing todo
                    }
                });
    }

    public final void submitRealName(boolean callDoctor) {
        // Builds the request from the form and the extras; informationId and scene keep their
        // defaults when rxData or the scene extra is missing.
        realName = realNameView.getRealName();
        if (user != null) realName.memberUserToken = user.userToken;
        if (rxData != null) realName.informationId = rxData.mMessageId;
        if (realNameScene != null) realName.scene = realNameScene;

        tips.showProgress(this);
        realNameView.clearError();
        // The progress indicator stays shown until one of the two callbacks dismisses it.
        HHNetFetch.request(RealUserAct.this, new RealName.RealNameSubmitConfig(realName),
                (HHEmptyModel model) -> onSubmitSuccess(callDoctor, model),
                err -> onSubmitError(err));
    }

    private void onSubmitSuccess(boolean callDoctor, HHEmptyModel model) {
        tips.dismissProgress(this);
        onRealNameSubmitted(callDoctor);
    }

    public final void onRealNameSubmitted(boolean callDoctor) {
        tips.dismissProgress(this);
        tips.showToastMessage(this, getString(R.string.hh_submit_real_name_data_success));
        // Branches are checked in order: a URL wins over callDoctor, which wins over auto-buy. The
        // age alert shows only when none of these applies and the submitted idCard fails
        // isRxAgeEligible, e.g. an 18-character card of a 5-year-old.
        if (!TextUtils.isEmpty(url)) {
            SDKRoute.browser(this, "", url, false);
            finish();
        } else if (callDoctor) {
            // Requires a non-null user, because its token is read directly.
            HHCall.create(RealUserAct.this).call(user.userToken);
            finish();
        } else if (rxData != null && autoBuy) {
            // The screen stays open until the buy dialog's callback finishes it.
            Buy.showBuyDialog(RealUserAct.this, rxData, view -> finish());
        } else if (realName != null && !IdCardUtils.isRxAgeEligible(realName.idCard)) {
            DialogCommon.showOneButtonAlert(this, R.string.hh_real_name_less_7_alert_msg, () -> finish());
        } else {
            finish();
        }
    }

    private void onSubmitError(VolleyError error) {
        tips.dismissProgress(this);
        if (realNameView != null) {
            // The error is shown inline in the form and the screen stays open, so the user can
            // submit again.
            realNameView.showError(HHNetErrorHelper.getErrorMessage(RealUserAct.this, error));
        }
    }
    public static void startForHome(Context mContext, HHUserPro user) {
        Intent i = new Intent(mContext, RealUserAct.class);
        if (user != null) i.putExtra("user", user);
        // Opens the form tagged with the home scene, with no URL and no prescription data.
        i.putExtra("real_name_scene", RealName.SCENE.HOME.value);
        mContext.startActivity(i);
    }

    public static void startWithUrl(Context mContext, HHUserPro user, String url, String callFrom) {
        Intent i = new Intent(mContext, RealUserAct.class);
        if (user != null) i.putExtra("user", user);
        if (url != null) i.putExtra("url", url);
        // callFrom becomes the scene extra even when null; in that case submitRealName keeps the
        // default scene.
        i.putExtra("real_name_scene", callFrom);
        mContext.startActivity(i);
    }

    public static void startForRx(Context mContext, HHUserPro user, RxData data, boolean autoBuy) {
        Intent i = new Intent(mContext, RealUserAct.class);
        if (user != null) i.putExtra("user", user);
        if (data != null) i.putExtra("data", data);
        // Auto-buy uses the otc scene and otherwise rx, and the same flag decides between the buy
        // dialog and the under-7 tip.
        i.putExtra("real_name_scene", (autoBuy ? RealName.SCENE.OTC : RealName.SCENE.RX).value);
        i.putExtra("autoBuy", autoBuy);
        mContext.startActivity(i);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        realNameView = findViewById(R.id.hh_real_name);
        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(v -> onSubmitButtonClick(v));
        // initData needs realNameView, so it runs only after the views are found.
        initData();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initViews set the view.
        if (realNameView != null) realNameView.reset();
        super.onDestroy();
    }

}
