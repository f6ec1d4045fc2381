/*
 * Shows the user's remaining AI detection count and offers three ways to add more: typing a
 * service code, scanning one with the camera, or opening a purchase screen. A typed code goes to
 * the presenter, which answers through bindComplete. On success, a dialog asks the presenter for a
 * fresh count, which comes back in aiTimeComplete. The count is also fetched again in onResume and
 * after any RESULT_OK activity result.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerAIServiceComponent;
import com.welsanex.lepucare.mvp.contract.AIServiceContract;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.presenter.AIServicePresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.welsanex.lepucare.view.InputPopup;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

@Route(path = "/app/AIServiceActivity")
public class AIServiceActivity extends BaseActivity<AIServicePresenter> implements AIServiceContract.View {

    @BindView(R.id.tvAiTimes)
    public TextView mTvAiTimes;
    @BindView(R.id.btnBuy)
    public Button mBtnBuy;

    public InputPopup mInputPopup;
    /**
     * Holds the most recent secret-code dialog so bindComplete can close it after a successful
     * bind; each tap on tvSecret replaces it with a new one.
     */
    public QMUIDialog dialog;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ai_service;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Applies the app-wide numeric typeface stored in the AppComponent extras under Const.typeFaceKey;
        // the cast assumes that entry holds a Typeface.
        setTitle(R.string.my_ai_detect);
        Typeface typefaceBaseNumberBoldItalic = (Typeface) ArmsUtils.obtainAppComponentFromContext(this).extras().get(Const.typeFaceKey);
        mTvAiTimes.setTypeface(typefaceBaseNumberBoldItalic);
        // OR-ing keeps every flag the TextView already has and only adds subpixel text
        // positioning.
        mTvAiTimes.setPaintFlags(mTvAiTimes.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        // GONE removes the buy button from the layout for every non-Chinese locale, so purchases
        // are offered only in Chinese.
        if (!LocaleManager.isChinese()) {
            mBtnBuy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any RESULT_OK result triggers a count refresh, and
        // cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            mPresenter.getAITimes();
        }
    }

    @OnClick(R.id.tvSecret)
    public void onClickSecret(View view) {
        // A tap that AntiShakeUtil reports as repeated is dropped, so a quick double tap opens
        // only one dialog.
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        dialog = builder.setTitle(R.string.scan_input)
                .setPlaceholder(R.string.please_input)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(R.string.cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(R.string.confirm, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // This confirm handler does not close the dialog, so it stays open with
                        // its text until bindComplete reports success.
                        String secret = builder.getEditText().getText().toString();
                        // Empty input never reaches the presenter; a toast repeats the input
                        // prompt instead.
                        if (!TextUtils.isEmpty(secret)) {
                            mPresenter.bindServiceCode(secret, null,null);
                        } else {
                            CustomUtils.showToastRes(R.string.scan_input);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    @OnClick(R.id.tvScan)
    public void onClickScan(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // The callback and rationale listener must both be attached before request() is called at
        // the end of this method.
        PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission_group.CAMERA);
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                Utils.startActivityByPath(AIServiceActivity.this, "/app/CaptureActivity");
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // Only a permanent denial opens the settings dialog; an ordinary denial ends here
                // without any message.
                if (!deniedForever.isEmpty()) {
                    DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.failed_to_grant_permission)
                            + getString(R.string.permission_camera));
                }
            }
        });
        permissionUtils.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.failed_to_grant_permission)
                        + getString(R.string.permission_camera));
            }
        });
        permissionUtils.request();
    }

    @OnClick(R.id.btnBuy)
    public void onClickBuy(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Reached only in Chinese locales, since initData hides this button otherwise.
        Utils.startActivityByPath(this, "/app/ServiceGetActivity");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component from the app component and this view, then injects
        // the presenter into mPresenter; every click handler and lifecycle callback below depends
        // on it being set.
        DaggerAIServiceComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void bindComplete(boolean isSuccess, String message) {
        // A failed bind does nothing here, leaving the input dialog open so the code can be
        // corrected.
        if (isSuccess) {
            if (mInputPopup != null) {
                mInputPopup.dismiss(true);
            }

            if (dialog != null) {
                dialog.dismiss();
            }

            // The message from the presenter is appended directly after the validity label text,
            // with no separator added.
            new QMUIDialog.MessageDialogBuilder(this).setTitle(R.string.scan_ai)
                    .setMessage(getString(R.string.validity_ai) + message)
                    .addAction(0, R.string.confirm, 1, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // The dialog cannot be cancelled by the back key or an outside touch,
                            // so this action is the only way out and always ends with a count
                            // refresh.
                            dialog.dismiss();
                            mPresenter.getAITimes();
                        }
                    }).setCancelable(false).setCanceledOnTouchOutside(false).create().show();
        }
    }

    @Override
    public void aiTimeComplete(AITimes info) {

        // Displays the AITimes field of the presenter's result as received.
        mTvAiTimes.setText(info.AITimes);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, including after the capture or
        // purchase screen closes, so the count shown stays current.
        mPresenter.getAITimes();
    }
}
