/*
 * Shows one stored ECG recording with its member's profile and lets the user request an AI
 * analysis of it. The routed record id selects the recording from Realm, and the activity fills
 * the profile and time labels, then asks the presenter for the ECG list. When the list arrives,
 * getEcgListSuccess counts analyses already used, up to two, and only then attaches the start
 * button handler. The analysis handler runs a chain of checks before goAiAnalysis sends a JSON
 * request through the presenter. Both the success and error callbacks mark the record as sent and
 * show a dialog that closes the screen.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.databinding.ActivityZxEcgGetAiBinding;
import com.welsanex.lepucare.di.component.DaggerZxEcgGetAiComponent;
import com.welsanex.lepucare.mvp.contract.ZxEcgGetAiContract;
import com.welsanex.lepucare.mvp.model.BeanBuyVip;
import com.welsanex.lepucare.mvp.presenter.ZxEcgGetAiPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 描述：Ecg获取AI结果
 */
@Route(path = "/app/ZxEcgGetAiActivity")
public class ZxEcgGetAiActivity extends BaseActivity<ZxEcgGetAiPresenter> implements ZxEcgGetAiContract
        .View {

    private boolean hasCheckState;
    /**
     * This family filter is passed unchanged to the presenter's list request.
     */
    private String currentFamilyId = "all_user";
    @Autowired
    String serialNumber;
    @Autowired
    int recordId;

    private ActivityZxEcgGetAiBinding binding;
    ZxRecord record;
    private QMUITipDialog tipDialog;
    private BodyFatUserBean userBean;
    String recTime;
    /**
     * The value -1 means the list has not arrived yet. getEcgListSuccess sets it to 0, 1 or 2.
     */
    int usedTimes = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout comes from data binding here, and initView returns 0, so no layout id is
        // supplied through initView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zx_ecg_get_ai);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * Maps "1" and "2" to the localized man and woman strings. An empty or any other value shows
     * "--".
     */
    private String getGender(String sex) {
        if (TextUtils.isEmpty(sex)) {
            return "--";
        }
        switch (sex) {
            case "1":
                return getString(R.string.man);
            case "2":
                return getString(R.string.woman);
            default:
                return "--";
        }
    }

    private void goAiAnalysis() {
        // The counts come from usedTimes against a limit of two. For example, with usedTimes 1 the
        // dialog shows 1 used, 2 - 1 = 1 usable and 2 - 1 - 1 = 0 remaining after this request.
        String message = getString(R.string.ai_2hour) + usedTimes + getString(R.string.times) + "\n" + getString(R.string.ai_2hour_use) + (2 - usedTimes) + getString(R.string.times) + "\n" +
                getString(R.string.ai_2hour_remian) + (2 - usedTimes - 1) + getString(R.string.times);
        // Confirming shows the loading dialog and posts a free request for this record's file id.
        // The reply arrives in returnAnalysisEcg or sendAiProAnalyseError.
        new MaterialDialog.Builder(this).title(R.string.tips).content(message).positiveText(R.string.continue_str).negativeText(R.string.cancel).onPositive((dialog1, which) -> {
            showLoading();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("accountId", LoginUtil.getUserId());
                jsonObject.put("operationType", 2);
                jsonObject.put("dataLengthType", 2);
                jsonObject.put("price", "0.00");
                jsonObject.put("reportType", 0);
                jsonObject.put("ecgId", record.getFileID());
                jsonObject.put("paymentType", 1);
                mPresenter.requestAiAnalysis(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }).show();
    }

    /**
     * Runs its checks in a fixed order: real-name verification, repeated click, device bound,
     * count loaded, count under two, at least two hours recorded, phone bound, profile complete,
     * then recording length against the stored zx type. Each failed check shows its dialog or
     * returns.
     */
    public void analysis(View view) {
        userBean = MemberUtil.findMemberById(record.getFamilyID());
        if (!"1".equals(userBean.isVerified)) {
            Dialog dialog = new MaterialDialog.Builder(this).content(R.string.verify_before_app).positiveText(R.string.confirm).onPositive((dialog1, which) -> {
                startActivity(new Intent(ZxEcgGetAiActivity.this, RealNameActivity.class).putExtra("familyID", userBean.FamilyID));
            }).negativeText(R.string.cancel).negativeColor(getColor(R.color.color_LoginGreenEcgTextColor)).onNegative((dialog12, which) -> {
                // Declining verification closes the whole screen, not just the dialog.
                finish();
            }).show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return;
        }
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        if (record != null) {
            if (!BindDeviceUtils.findCurrentDevice().isBonded) {
                new MaterialDialog.Builder(ZxEcgGetAiActivity.this).content(R.string.ai_bind_tips).positiveText(R.string.bind_now).negativeText(R.string.cancel).onPositive((dialog, which) -> {
                    Utils.navigateByPath("/app/BindNewDeviceActivity");
                    killMyself();
                }).show();
                return;
            }
            // The click is ignored silently until getEcgListSuccess has counted usage.
            if (usedTimes == -1) { //还没有判断
                return;
            }
            if (usedTimes >= 2) { //次数用完了
                new MaterialDialog.Builder(this)
                        .title(R.string.times_used_up)
                        .content(R.string.times_used_up_content)
                        .positiveText(R.string.continue_str).show();
                return;
            }
            // Recording time is in seconds, so 7199 s truncates to 1 hour and is rejected.
            if (TimeUnit.SECONDS.toHours(record.getRecordingTime()) < 2) {
                new MaterialDialog.Builder(this)
                        .title(R.string.hint)
                        .content(R.string.ai_your_ecg_2hour_less)
                        .positiveText(R.string.continue_str).show();
                return;
            }
            if (!LoginUtil.isPhoneBound()) {
                new MaterialDialog.Builder(this).title(R.string.bind_phone).content(R.string.bond_phone_detail)
                        .positiveText(R.string.go_to_bond).onPositive((dialog, which) -> {
                    Utils.navigateByPath("/app/AccountActivity");
                }).negativeText(R.string.cancel).show();
                return;
            }
            if (!LoginUtil.isProfileComplete()) {
                new MaterialDialog.Builder(this).title(R.string.user_info).content(R.string.complete_profile).positiveText(R.string.go_to_complete)
                        .onPositive((dialog, which) -> {
                            Utils.navigateByPath("/app/PerfectInfoActivity");
                        }).negativeText(R.string.cancel).show();
                return;
            }
            // The same truncation as above, so hour is at least 2 from here on.
            int hour = record.getRecordingTime() / 60 / 60;
            if (hour < 2) {
                return;
            }
            // A recording shorter than the zx type's hours needs extra confirmation. For example,
            // zx type 24 with a 20-hour recording shows recTime and runs goAiAnalysis only after
            // the user confirms.
            if ((SPTool.getZxType() == 24 && hour < 24) || (SPTool.getZxType() == 72 && hour < 72)) {
                new MaterialDialog.Builder(this)
                        .content(getString(R.string.this_ecg_time) + recTime + getString(R.string.re_confirm))
                        .positiveText(R.string.re_confirm_str).negativeText(R.string.cancel).onPositive((dialog1, which) -> {
                            goAiAnalysis();
                        }).show();
                return;
            }
            // Only recordings of at least the zx type's hours go straight to analysis. Any other
            // zx type falls through to the bind prompt.
            if ((SPTool.getZxType() == 24 && hour >= 24) || (SPTool.getZxType() == 72 && hour >= 72)) {
                goAiAnalysis();
            } else {
                new MaterialDialog.Builder(ZxEcgGetAiActivity.this).content(R.string.ai_bind_tips).positiveText(R.string.bind_now).negativeText(R.string.cancel)
                        .onPositive((dialog, which) -> {
                            Utils.navigateByPath("/app/BindNewDeviceActivity");
                            killMyself();
                        }).show();
            }
        } else {
            // This branch runs when no recording was loaded for recordId.
            showMessage(getString(R.string.select_ecg_nobody));
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection must run first, because recordId and serialNumber are read just below.
        ARouter.getInstance().inject(ZxEcgGetAiActivity.this);
        setTitle(R.string.ai_analysis);
        Realm realm = Constant.getRealm();
        // copyFromRealm returns a detached copy, so record stays usable after the Realm is closed
        // on the next line.
        record = realm.copyFromRealm(realm.where(ZxRecord.class).equalTo("id", recordId).findFirst());
        realm.close();
        setUserView();
        mPresenter.loadEcgList(currentFamilyId, serialNumber);
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(1)
                .create();
        if (record != null) {
            // The length is in seconds. For example, 9005 s gives 2 h, 9005 % 3600 = 1805 → 30 min
            // and 1805 % 60 = 5 s.
            int recLength = record.getRecordingTime();
            int hour = recLength / 60 / 60;
            int minute = recLength % 3600 / 60;
            int sec = recLength % 3600 % 60;
            recTime = hour + getString(R.string.hour) + minute + getString(R.string.min) + sec + getString(R.string.recordSec);
            binding.labelThirteen.setText(recTime);
        }
        // The start and end times are joined by the wave string and shown in parentheses.
        String stateTime = record.getDateStr("yyyy-MM-dd HH:mm:ss");
        String endTime = record.getEndTimeStr("yyyy-MM-dd HH:mm:ss");
        String time = stateTime.concat(getString(R.string.wave)).concat(endTime);
        binding.labelTwenty.setText("(" + time + ")");
        String hintStart1 = getString(R.string.click_download_report);
        String hintStart2 = getString(R.string.report_sample);
        // Only the sample phrase inside the download hint becomes clickable. start is where that
        // phrase begins in the full hint.
        int start = hintStart1.indexOf(hintStart2);
        SpannableString spanString = new SpannableString(hintStart1);
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/app/PdfViewerActivity").withBoolean("isSample", true).navigation();
            }
        };
        spanString.setSpan(span1, start, start + hintStart2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.labelFourteen.setText(spanString);
        // Without LinkMovementMethod the TextView does not deliver clicks to the ClickableSpan.
        binding.labelFourteen.setMovementMethod(LinkMovementMethod.getInstance());
        // Opens the member info screen with FamilyID "-1".
        binding.labelTwo.setOnClickListener(v -> ARouter.getInstance().build("/app/BodyFatUserInfoActivity").withString("FamilyID", "-1").navigation());
    }

    @Override
    public void getEcgListSuccess(List<ZxRecord> list) {
        List<ZxRecord> aiAnalysis = new ArrayList<>();
        aiAnalysis.addAll(list);
        // On an empty list usedTimes stays -1 and the start button gets no handler, so it does
        // nothing.
        if (aiAnalysis.size() == 0) {
            LogUtils.i("不应该出现");
            return;
        }
        LogUtils.i("recordListSize == ", aiAnalysis.size());
        usedTimes = 0;
        // The click handler is attached only after counting starts, so analysis never sees an
        // unloaded count once this line has run.
        binding.startButton.setOnClickListener(this::analysis);
        for (ZxRecord ecg : aiAnalysis) {
            LogUtils.i("state", ecg.getState());
            // Counts records whose state is none or sent, and returns at two. For example, states
            // none, sent, none give 1, then 2, then return at the third.
            if (ecg.getState().equals(Const.sendStatusNone) || ecg.getState().equals(Const.sendStatusSent)) {
                if (usedTimes == 2) {
                    return;
                }
                usedTimes++;
                continue;
            }
        }
        LogUtils.i("usedTimes==", usedTimes);
        LogUtil.e("hasCheckState:" + hasCheckState + "  usedTimes:" + usedTimes);
    }

    @Override
    public void showLoading() {
        tipDialog.show();
    }

    @Override
    public void hideLoading() {
        // The check avoids a crash if hideLoading is called before initData has created the
        // dialog.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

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

    @Override
    public void returnAnalysisEcg(BeanBuyVip beanBuyVip) {
        // The record is saved as sent so it counts toward the limit the next time the list is
        // loaded.
        record.setState(Const.sendStatusSent);
        ZxRecord.saveOrUpdate(record);
        String mobile = LoginUtil.getUser().MobilePhone;
        String mobileStr;
        // Only 11-character numbers are masked. For example, 12345678901 becomes 123****8901.
        // Others are shown as they are.
        if (mobile != null && mobile.length() == 11) {
            mobileStr = mobile.substring(0, 3) + "****" + mobile.substring(7);
        } else {
            mobileStr = mobile;
        }
        String detail = String.format(getString(R.string.pushed_ecg_ai_detail), mobileStr);
        Dialog dialog = new MaterialDialog.Builder(this).title(R.string.str_03c0).content(detail).positiveText(R.string.confirm).onPositive((dialog1, which) -> {
            dialog1.dismiss();
            killMyself();
        }).show();
        // The dialog cannot be dismissed by back or outside touch, so confirming is the only way
        // out, and it finishes the activity.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void sendAiProAnalyseError() {
        // The error path does the same work as success: it marks the record sent, persists it and
        // shows the same pushed-report dialog.
        record.setState(Const.sendStatusSent);
        ZxRecord.saveOrUpdate(record);
        String mobile = LoginUtil.getUser().MobilePhone;
        String mobileStr;
        if (mobile != null && mobile.length() == 11) {
            mobileStr = mobile.substring(0, 3) + "****" + mobile.substring(7);
        } else {
            mobileStr = mobile;
        }
        String detail = String.format(getString(R.string.pushed_ecg_ai_detail), mobileStr);
        Dialog dialog = new MaterialDialog.Builder(this).title(R.string.str_03c0).content(detail).positiveText(R.string.confirm).onPositive((dialog1, which) -> {
            dialog1.dismiss();
            killMyself();
        }).show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Fills the member and phone labels from the record's family member. Empty name, birth date,
     * height or weight fields show "--".
     */
    public void setUserView() {
        userBean = MemberUtil.findMemberById(record.getFamilyID());
        binding.labelNineteen.setText(TextUtils.isEmpty(userBean.memberName) ? "--" : userBean.memberName);
        binding.labelSeventeen.setText(getGender(userBean.Sex));
        // The first ten characters of the birth date are kept.
        binding.labelTwelve.setText(TextUtils.isEmpty(userBean.DateBirth) ? "--" : userBean.DateBirth.substring(0, 10));
        binding.labelEighteen.setText(TextUtils.isEmpty(userBean.Height) ? "--" : userBean.Height.concat(getString(R.string.cm)));
        binding.labelTwentyOne.setText(TextUtils.isEmpty(userBean.Weight) ? "--" : userBean.Weight.concat(getString
                (R.string.unit_kg)));
        String mobile = LoginUtil.getUser().MobilePhone;
        String mobileStr;
        if (mobile != null && mobile.length() == 11) {
            mobileStr = mobile.substring(0, 3) + "****" + mobile.substring(7);
        } else {
            mobileStr = mobile;
        }
        String mobileh = String.format(getString(R.string.bond_mobilehint), mobileStr);
        binding.labelFifteen.setText(mobileh);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component injects this activity with the presenter used as mPresenter, bound
        // to this view.
        DaggerZxEcgGetAiComponent.builder()
                .appComponent(appComponent)
                .zxEcgGetAiView(this)
                .build().injectZxEcgGetAiActivity(this);
    }
}
