/*
 * Sends the user from an ECG record to the right screen, event or dialog. For each record it
 * checks the upload and analysis state and the login data (phone bound, profile complete). It then
 * opens an ARouter route, posts on LiveEventBus, or shows a MaterialDialog on the top activity. It
 * also cancels Bluetooth and USB downloads, and tests result codes and device type codes against
 * fixed values. Everything runs on one lazily created shared instance, and the two device-type
 * checks read the static typeCodes array.
 */
package com.welsanex.lepucare.util;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvvm.ui.UserInfoMangerActivity;
import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.mvp.presenter.Er1BaseHealthPresenter;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EcgUIHelper {
    /**
     * Volatile together with the double check in getInstance means a thread that sees a non-null
     * value also sees a fully built object.
     */
    public static volatile EcgUIHelper instance = null;
    /**
     * Both device-type checks scan this array. It is public and mutable, so changing it changes
     * both results.
     */
    public static int[] typeCodes = {3, 4, 5, 6};

    public boolean uploadFlag = false;
    public boolean analysisFlag = false;

    public static EcgUIHelper getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (EcgUIHelper.class) {
                if (instance == null) {
                    instance = new EcgUIHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Only type 2 can post an event. With type 2, an aiResult other than the fixed literal while
     * the "ecg_result_abnormal" preference is false posts a map on "ecg_error_result" instead of
     * navigating. Every other case opens Er1AiResultActivity. For example, type 2 with result "X"
     * and the preference unset posts the event; set the preference to true and it navigates
     * instead; type 0, as showAiResult passes, always navigates.
     */
    public void openAiResult(int recordId, String aiResult, String path, int type) {
        if (type == 2) {
            // equals is called on the literal, so a null aiResult also counts as different. An
            // absent preference key reads as false.
            if (!"窦性心律".equals(aiResult) && !SPUtils.getInstance(Const.configAppPrefsName).getBoolean("ecg_result_abnormal")) {
                Map<String, Object> map = new HashMap<>();
                map.put("AiResult", aiResult);
                map.put("fileId", path);
                map.put("recordId", recordId);
                // The event map carries the same recordId and path the route would have taken, so
                // a listener can open the screen itself.
                LiveEventBus.get("ecg_error_result").post(map);
            } else {
                ARouter.getInstance().build("/app/Er1AiResultActivity")
                        .withInt("recordId", recordId)
                        .withString("fileId", path)
                        .navigation();
            }
        } else {
            ARouter.getInstance().build("/app/Er1AiResultActivity")
                    .withInt("recordId", recordId)
                    .withString("fileId", path)
                    .navigation();
        }
    }

    /**
     * Opens the result screen of an ER1/ER2 record whose AI result is already flagged for display;
     * the screen looks the record up by id, so no file id is passed.
     */
    public void showAiResult(String aiResult, int recordId) {
        openAiResult(recordId, aiResult, null, 0);
    }

    /**
     * Works like openAiResult, but deviceType is added to the event map and to the type-2 route.
     * The route for any type other than 2 leaves deviceType out.
     */
    public void openAiResultWithDevice(int recordId, String aiResult, String path, int type, int deviceType) {
        if (type == 2) {
            if (!"窦性心律".equals(aiResult) && !SPUtils.getInstance(
                    Const.configAppPrefsName).getBoolean("ecg_result_abnormal")) {
                Map<String, Object> map = new HashMap<>();
                map.put("AiResult", aiResult);
                map.put("fileId", path);
                map.put("recordId", recordId);
                map.put("deviceType", deviceType);
                LiveEventBus.get("ecg_error_result").post(map);
            } else {
                ARouter.getInstance().build("/app/Er1AiResultActivity")
                        .withInt("recordId", recordId)
                        .withString("fileId", path)
                        .withInt("deviceType", deviceType)
                        .navigation();
            }
        } else {
            ARouter.getInstance().build("/app/Er1AiResultActivity")
                    .withInt("recordId", recordId)
                    .withString("fileId", path)
                    .navigation();
        }
    }


    /**
     * Four outcomes. A record that is not uploaded gets one dialog. An uploaded record with both
     * flags false gets either the already-analysed dialog or the user list. getAiResult opens
     * Er1GetAiActivity. aiAnalysis opens Er1AiAnalysisActivity once the phone and profile checks
     * pass.
     */
    public void showRecordActions(Record record, boolean getAiResult, boolean aiAnalysis) {
        Activity activity = ActivityUtils.getTopActivity();
        if (record.hasUploaded()) {
            if (getAiResult || aiAnalysis) {

            } else {
                // Any of these three states means a result exists or is pending. The return keeps
                // the user list from opening.
                if (record.hasAnalysed() || record.hasAnalysedPro() || record.isAnalysingPro()) {
                    new MaterialDialog.Builder(activity)
                            .content(R.string.has_analysed)
                            .positiveText(R.string.confirm)
                            .show();


                    return;
                }
                // The user list gets the record id and the fixed type 3.
                ARouter.getInstance().build("/app/Er1UserListActivity")
                        .withInt("recordId", record.getId())
                        .withInt("type", 3)
                        .navigation();
            }


            // This step does not depend on aiAnalysis. With both flags true, this route opens
            // before the aiAnalysis checks run, so it opens even when those checks return early.
            if (getAiResult) {
                ARouter.getInstance().build("/app/Er1GetAiActivity")
                        .withInt("recordId", record.getId())
                        .navigation();
            }

            if (aiAnalysis) {
                // The phone check runs before the profile check. A user missing both sees only the
                // bind dialog, and would see the profile dialog on a later try.
                if (!LoginUtil.isPhoneBound()) {

                    new MaterialDialog.Builder(activity)
                            .title(R.string.ai_bind_phone_title)
                            .content(R.string.ai_bind_phone_msg)
                            .positiveText(R.string.bind)
                            .onPositive(EcgUIHelper::goToAccount)
                            .show();
                    return;
                }
                if (!LoginUtil.isProfileComplete()) {

                    new MaterialDialog.Builder(activity)
                            .title(R.string.ecg_result_incomplete_info_title)
                            .content(R.string.ecg_result_incomplete_info_msg)
                            .positiveText(R.string.complete)
                            .onPositive(EcgUIHelper::goToUserInfo)
                            .negativeText(R.string.cancel).show();
                    return;
                }

                ARouter.getInstance().build("/app/Er1AiAnalysisActivity")
                        .withInt("recordId", record.getId())
                        .navigation();
            }
        } else {

            // The wording depends on the flags: the request text when either flag is set, the view
            // text when neither is.
            new MaterialDialog.Builder(activity)
                    .content(getAiResult || aiAnalysis ? R.string.request_failed_reason_need_upload : R.string.request_failed_reason_need_upload_view)
                    .positiveText(R.string.confirm)
                    .show();
        }
    }

    /**
     * ER2 counterpart of showRecordActions with aiAnalysis: an uploaded record opens the AI request
     * screen (Er1GetAiActivity, which reads Er2Record rows by id) once phone binding and profile
     * completeness pass; a record not yet uploaded only gets the need-upload dialog.
     */
    public void startAiAnalysis(Er2Record record, boolean aiAnalysis) {
        Activity activity = ActivityUtils.getTopActivity();
        // The upload check comes first, so a record that is not uploaded gets the dialog even when
        // aiAnalysis is false.
        if (!record.hasUploaded()) {
            new MaterialDialog.Builder(activity)
                    .content(aiAnalysis ? R.string.request_failed_reason_need_upload : R.string.request_failed_reason_need_upload_view)
                    .positiveText(R.string.confirm)
                    .show();
            return;
        }
        // An uploaded record with aiAnalysis false ends here silently, with no dialog and no
        // route.
        if (!aiAnalysis) {
            return;
        }
        if (!LoginUtil.isPhoneBound()) {
            new MaterialDialog.Builder(activity)
                    .title(R.string.ai_bind_phone_title)
                    .content(R.string.ai_bind_phone_msg)
                    .positiveText(R.string.bind)
                    .onPositive(EcgUIHelper::goToAccount)
                    .show();
            return;
        }
        if (!LoginUtil.isProfileComplete()) {
            new MaterialDialog.Builder(activity)
                    .title(R.string.ecg_result_incomplete_info_title)
                    .content(R.string.ecg_result_incomplete_info_msg)
                    .positiveText(R.string.complete)
                    .onPositive(EcgUIHelper::goToUserInfo)
                    .negativeText(R.string.cancel).show();
            return;
        }
        ARouter.getInstance().build("/app/Er1GetAiActivity")
                .withInt("recordId", record.getId())
                .navigation();
    }

    /**
     * Stops a Bluetooth file download: the device's running task is stopped and the download
     * listeners get "com.welsanex.ble.download.cancel" to close their progress. The part of fileName
     * already saved for userId stays on disk, so a later read can continue from it.
     */
    public void cancelBleDownload(int model, String userId, String fileName) {
        LogUtils.i("cancel ble download", model, userId, fileName);
        BleUtilService.Companion.stopModelTask(model);
        // The shared flag is cleared before the cancel event is posted, so it already reads false
        // when the event goes out.
        Constant.isDownloading = false;
        LiveEventBus.get("com.welsanex.ble.download.cancel").post(true);
    }

    /** Stops the running USB import; the presenter's queue then reports the cancel. */
    public void cancelUsbDownload(Er1BaseHealthPresenter presenter) {
        // A null presenter makes this a no-op, with no error.
        if (presenter != null) {
            presenter.isCancelThread(true);
        }
    }

    /**
     * The parameters match MaterialDialog's button callback so the method can be passed as
     * onPositive. Both arguments are ignored.
     */
    public static void goToAccount(MaterialDialog dialog, DialogAction which) {

        me.jessyan.armscomponent.commonsdk.utils.Utils.navigateByPath("/app/AccountActivity");
    }

    public static void goToUserInfo(MaterialDialog dialog, DialogAction which) {
        // Opens the user-info screen for the id from MemberUtil.getSavedUserId, with the fixed
        // argument 2.
        UserInfoMangerActivity.action(MemberUtil.getSavedUserId(), 2);
    }

    public boolean isShortRecording(Record record) {
        if (record == null) {
            return false;
        }

        // The recording time is read as seconds, and toHours truncates. 43199 s gives 11 h, which
        // is true; 43200 s gives 12 h, which is false. A null record returns false.
        return TimeUnit.SECONDS.toHours(record.getRecordingTime()) < 12;
    }

    public boolean isQualityErrorCode(int resultCode, String msg) {
        // Needs code -1 and a message containing the fixed text. isQualityErrorResult differs only
        // in requiring code 0. A null message gives false in both.
        return resultCode == -1
                && msg != null && msg.contains("数据质量差");
    }

    public boolean isQualityErrorResult(int resultCode, String msg) {
        return resultCode == 0
                && msg != null && msg.contains("数据质量差");
    }

    public boolean isKnownDeviceType(int type) {
        // With typeCodes {3, 4, 5, 6}, type 4 gives true and type 2 gives false.
        for (int i : typeCodes) {
            if (i == type) {
                return true;
            }
        }

        return false;
    }

    public boolean matchesDeviceType(int serverType, int localType) {
        // True when either argument is in typeCodes; the two need not be equal. For example, (3,
        // 9) gives true and (1, 2) gives false.
        for (int i : typeCodes) {
            if (i == serverType || i == localType) {
                return true;
            }
        }

        return false;
    }

}
