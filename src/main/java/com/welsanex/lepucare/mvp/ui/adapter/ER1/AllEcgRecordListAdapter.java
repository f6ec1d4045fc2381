/*
 * Renders a mixed list of ECG records, one row per BaseEcgRecord, into a shared
 * EcgBaseItemUiControl row view. convert picks an icon from the record's device type, casts
 * getData() to the model that type carries (EcgItem, Record, Er2Record, ZxRecord or EcgCustomBean)
 * and hands it to the matching bind method. Most bind methods follow one pattern. An uploaded
 * record shows symptoms and either an unanalyzable state or its analysis and review results, while
 * a record not yet uploaded shows its upload state; then the ECG length type, duration and date
 * are set. For EcgItem rows with no stored duration, readEcgDuration parses the record's data file
 * and computeWatchEcgTime saves the result back onto the item.
 */
package com.welsanex.lepucare.mvp.ui.adapter.ER1;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.evvelor.lib.duoek.model.BaseEcgRecord;
import com.evvelor.lib.duoek.model.EcgCustomBean;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.ZxRecord;

import java.io.File;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.jetbrains.annotations.NotNull;
import org.xutils.common.util.LogUtil;

public class AllEcgRecordListAdapter extends BaseQuickAdapter<BaseEcgRecord, BaseViewHolder> {
    public String ecgPath = "";

    public AllEcgRecordListAdapter(int layoutResId, @Nullable List<BaseEcgRecord> data) {
        super(layoutResId, data);
        // Registers these child view ids so that taps on them go to the adapter's child-click
        // listener rather than being handled as a tap on the whole row.
        addChildClickViewIds(R.id.ll_anaysis_label, R.id.ll_upload_label,
                R.id.iv_edit_tag, R.id.iv_ecg_lock, R.id.ecg_detail);
    }

    /***
     * 读取每条心电数据文件，计算心电时长，更新数据库
     * 返回更新后的数据
     */
    public String computeWatchEcgTime(EcgItem itemData, int deviceType) {
        // The path is the ECG file directory plus the item's file name. The result is empty when
        // the file is missing, cannot be read, or has no fields after its header fields.
        String watchEcgTime = readEcgDuration(Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(itemData), deviceType);
        // On an empty result nothing is saved, so the next bind of this item reads the file again.
        if (TextUtils.isEmpty(watchEcgTime)) {
            return "";
        }
        // Storing the duration and saving the item gives it a non-empty getWatchEcgTime, so later
        // binds in bindEcgItem use the stored text instead of reading the file.
        itemData.setWatchEcgTime(watchEcgTime);
        itemData.save();
        return watchEcgTime;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseEcgRecord bean) {
        // Rows are recycled, so each bind starts from a known state: symptoms are cleared and the
        // lock icon is made visible again.
        EcgBaseItemUiControl ecgItemUiControl = helper.getView(R.id.eg);
        ecgItemUiControl.clearSymptoms();
        ImageView iconImage = ecgItemUiControl.getRootView().findViewById(R.id.iv_eg_icon);
        // The lock icon is reset to visible on every bind because bindRecord hides it; without
        // this, a recycled ER1 row would leave the lock hidden for any device type bound into it
        // later.
        helper.getView(R.id.iv_ecg_lock).setVisibility(View.VISIBLE);
        TextView tv_ecg_proof = helper.getView(R.id.tv_ecg_proof);
        TextView tv_edit_tag = helper.getView(R.id.tv_ecg_tag);
        // With the "big_size_model" preference on, both labels get text size 12. When it is off
        // the size is left untouched, so a row keeps whatever size its layout or an earlier bind
        // gave it.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            tv_ecg_proof.setTextSize(12);
            tv_edit_tag.setTextSize(12);
        }
        // The case value decides both the icon and the model class that getData() is cast to, so a
        // mismatched payload throws ClassCastException. A device type with no case keeps the icon
        // and content from the row's last bind; only the symptom clearing and lock visibility
        // above are applied.
        switch (bean.getDeviceType()) {
            case 1:
                iconImage.setImageResource(R.mipmap.ecg_watch_band_icon);
                // The 1 and 4 passed here reach readEcgDuration through computeWatchEcgTime, where
                // 4 selects the divisor 125 and 1 selects 250.
                bindEcgItem((EcgItem) bean.getData(), ecgItemUiControl, helper, 1);
                break;
            case 3:
                iconImage.setImageResource(R.mipmap.ecg_er1_icon);
                bindRecord((Record) bean.getData(), ecgItemUiControl, helper);
                break;
            case 4:
                iconImage.setImageResource(R.mipmap.ecg_scal_fat_icon);
                bindEcgItem((EcgItem) bean.getData(), ecgItemUiControl, helper, 4);
                break;
            case 6:
                iconImage.setImageResource(R.mipmap.ecg_er2_icon);
                bindEr2Record((Er2Record) bean.getData(), ecgItemUiControl, helper);
                break;
            case 7:
                iconImage.setImageResource(R.mipmap.ecg_zx_icon);
                bindZxRecord((ZxRecord) bean.getData(), ecgItemUiControl, helper);
                break;
            case 8:
                iconImage.setImageResource(R.mipmap.ecg_er2_bp_icon);
                bindEr2Item((Er2Record) bean.getData(), ecgItemUiControl, helper);
                break;
            case 12:
                iconImage.setImageResource(R.mipmap.ecg_bp2_icon);
                bindEr2Record((Er2Record) bean.getData(), ecgItemUiControl, helper);
                break;
            case 13:
                iconImage.setImageResource(R.mipmap.ecg_bp2a_icon);
                bindEr2Record((Er2Record) bean.getData(), ecgItemUiControl, helper);
                break;
            case 14:
                iconImage.setImageResource(R.mipmap.ecg_pc80b_icon);
                bindEr2Record((Er2Record) bean.getData(), ecgItemUiControl, helper);
                break;
            case 18:
                iconImage.setImageResource(R.mipmap.ecg_th12_icon);
                bindCustomBeanRecord((EcgCustomBean) bean.getData(), ecgItemUiControl, helper);
                break;
            case 21:
                iconImage.setImageResource(R.mipmap.ic_bp2p_small);
                bindEr2Record((Er2Record) bean.getData(), ecgItemUiControl, helper);
                break;
            case 33:
            case 47:
                iconImage.setImageResource(R.mipmap.checkme_black_small);
                bindEr2Record((Er2Record) bean.getData(), ecgItemUiControl, helper);
                break;
            case 35:
                iconImage.setImageResource(R.mipmap.er3_black_small);
                bindCustomBean((EcgCustomBean) bean.getData(), ecgItemUiControl, helper);
                break;
            case 36:
                iconImage.setImageResource(R.mipmap.w20_small_balck);
                bindCustomBean((EcgCustomBean) bean.getData(), ecgItemUiControl, helper);
                break;
            case 48:
            case 51:
                iconImage.setImageResource(R.mipmap.ic_bp3_small_white);
                bindEr2Record((Er2Record) bean.getData(), ecgItemUiControl, helper);
                break;
        }
    }

    /***
     * 绑定Er2Record类型的数据
     */
    public void bindEr2Record(Er2Record item, EcgBaseItemUiControl ecgItemUiControl, BaseViewHolder helper) {
        // Clears the symptoms again although convert already did so, which also resets the row
        // when this method is called on its own.
        ecgItemUiControl.clearSymptoms();
        // Analysis is shown only when the upload flag equals Const.flagEnabledText; any other
        // value, including null, takes the upload-state branch.
        if (TextUtils.equals(Const.flagEnabledText, item.getIsUploadService())) {
            ecgItemUiControl.setSymptoms(item.getTagsName());
            int status = item.getState();
            int aiStatus = item.getAutoAnalysisState();
            // The device state is checked before the automatic-analysis state. A state passing
            // isKnownDeviceType is shown with 1; otherwise a passing aiStatus is shown with 0;
            // only when neither passes are the result and review shown.
            if (EcgUIHelper.getInstance().isKnownDeviceType(status)) {
                ecgItemUiControl.showUnanalyzable(status, 1);
            } else if (EcgUIHelper.getInstance().isKnownDeviceType(aiStatus)) {
                ecgItemUiControl.showUnanalyzable(aiStatus, 0);
            } else {
                ecgItemUiControl.applyResult(item.getState(), item.getAutoAnalysisState(), item.getAiDiagnosis());
                ecgItemUiControl.showReviewState(item.getState(),item.getAutoAnalysisState(), item.getDagnosis_Content(), item.getAiResult());
            }
        } else {
            // Rows that are not uploaded show only their uploading state, with no symptoms or
            // results.
            ecgItemUiControl.setUploadState(item.isUploading());
        }

        // The length type comes straight from the record's code, unlike Record and ZxRecord rows,
        // which derive it from the recording time.
        ecgItemUiControl.setEcgTypeByCode(item.getDataLengthType());

        LogUtil.d("item.getAiResult():" + item.getAiResult() + " item.getDateStr(): " + item.getDateStr("yyyy-MM-dd HH:mm:ss"));
        ecgItemUiControl.setDurationAndDate(item.getHomeRecordTime(), item.getDateStr("yyyy-MM-dd HH:mm:ss"));
        helper.getView(R.id.tv_edit_tag).setVisibility(View.GONE);
    }

    /***
     * 绑定Record类型的数据
     */
    public void bindRecord(Record bean, EcgBaseItemUiControl ecgItemUiControl, BaseViewHolder helper) {
        if (TextUtils.equals(Const.flagEnabledText, bean.getIsUploadService())) {
            // Here getState() is text; Integer.parseInt throws NumberFormatException for null,
            // empty or non-numeric state, which fails the whole bind.
            int status = Integer.parseInt(bean.getState());
            int aiStatus = bean.getAutoAnalysisState();
            if (EcgUIHelper.getInstance().isKnownDeviceType(status)) {
                ecgItemUiControl.showUnanalyzable(status, 1);
            } else if (EcgUIHelper.getInstance().isKnownDeviceType(aiStatus)) {
                ecgItemUiControl.showUnanalyzable(aiStatus, 0);
            } else {
                ecgItemUiControl.applyResult(status, aiStatus, bean.getAiDiagnosis());
                // applyResult gets the already parsed status, while showReviewState parses
                // getState() again with Integer.valueOf, which yields the same number.
                ecgItemUiControl.showReviewState(Integer.valueOf(bean.getState()),bean.getAutoAnalysisState(), bean.getDagnosis_Content(), bean.getAiResult());
            }
        } else {
            ecgItemUiControl.setUploadState(bean.isUploading());
        }
        // The threshold 15 * 60 is 900, so a recording time of 900 gives length code 2 and 899
        // gives code 1.
        if (bean.getRecordingTime() >= 15 * 60) {
            ecgItemUiControl.setEcgTypeByCode(2);
        } else {
            ecgItemUiControl.setEcgTypeByCode(1);
        }
        ecgItemUiControl.setDurationAndDate(bean.getHomeRecordTime(), bean.getDateStr("yyyy-MM-dd HH:mm:ss"));
        // The lock is hidden for this model only; convert makes it visible again on the next bind.
        helper.getView(R.id.iv_ecg_lock).setVisibility(View.GONE);
    }

    /***
     * 绑定Er2Record类型的数据
     */
    public void bindEr2Item(Er2Record item, EcgBaseItemUiControl ecgItemUiControl, BaseViewHolder helper) {
        // Follows the same steps as bindEr2Record, without the log line and with duration and date
        // set before the length type; convert sends device type 8 here.
        ecgItemUiControl.clearSymptoms();
        if (TextUtils.equals(Const.flagEnabledText, item.getIsUploadService())) {
            ecgItemUiControl.setSymptoms(item.getTagsName());
            int status = item.getState();
            int aiStatus = item.getAutoAnalysisState();
            if (EcgUIHelper.getInstance().isKnownDeviceType(status)) {
                ecgItemUiControl.showUnanalyzable(status, 1);
            } else if (EcgUIHelper.getInstance().isKnownDeviceType(aiStatus)) {
                ecgItemUiControl.showUnanalyzable(aiStatus, 0);
            } else {
                ecgItemUiControl.applyResult(item.getState(), item.getAutoAnalysisState(), item.getAiDiagnosis());
                ecgItemUiControl.showReviewState(item.getState(),item.getAutoAnalysisState(), item.getDagnosis_Content(), item.getAiResult());
            }
        } else {
            ecgItemUiControl.setUploadState(item.isUploading());
        }
        ecgItemUiControl.setDurationAndDate(item.getHomeRecordTime(), item.getDateStr("yyyy-MM-dd HH:mm:ss"));
        ecgItemUiControl.setEcgTypeByCode(item.getDataLengthType());
        helper.getView(R.id.tv_edit_tag).setVisibility(View.GONE);
    }

    public void bindCustomBean(EcgCustomBean item6, EcgBaseItemUiControl ecgItemUiControl, BaseViewHolder helper) {
        ecgItemUiControl.clearSymptoms();
        // For this model the upload flag is an int compared with 1, not the text constant checked
        // for the other models.
        if (item6.getIsUploadService() == 1) {
            // Uploaded rows take their length type from the stored code, while rows not uploaded
            // derive it from getEcgTime through setEcgTypeByLength.
            ecgItemUiControl.setEcgTypeByCode(item6.getDataLengthType());
            ecgItemUiControl.setSymptoms(item6.getTagsName());
            int status = item6.getState();
            int aiStatus = item6.getAutoAnalysisState();
            if (EcgUIHelper.getInstance().isKnownDeviceType(status)) {
                ecgItemUiControl.showUnanalyzable(status, 1);
            } else if (EcgUIHelper.getInstance().isKnownDeviceType(aiStatus)) {
                ecgItemUiControl.showUnanalyzable(aiStatus, 0);
            } else {
                ecgItemUiControl.applyResult(item6.getState(), item6.getAutoAnalysisState(), item6.getAiDiagnosis());
                ecgItemUiControl.showReviewState(item6.getState(),item6.getAutoAnalysisState(), item6.getDagnosis_Content(), item6.getAiResult());
            }
        } else {
            // On this branch only the automatic-analysis state is checked; if it passes
            // isKnownDeviceType, the unanalyzable view is shown in place of the upload state.
            int aiStatus = item6.getAutoAnalysisState();
            if (EcgUIHelper.getInstance().isKnownDeviceType(aiStatus)) {
                ecgItemUiControl.showUnanalyzable(aiStatus, 0);
            } else {
                ecgItemUiControl.setUploadState(item6.isUploading());
            }
            ecgItemUiControl.setEcgTypeByLength(item6.getEcgTime());
        }

        // Appending "" turns getEcgTimeStr() into a String whatever its type; a null value would
        // show as the text "null".
        ecgItemUiControl.setDurationAndDate(item6.getEcgTimeStr() + "", item6.getFileCreateTime());
        helper.getView(R.id.tv_edit_tag).setVisibility(View.GONE);
    }

    /***
     * 读取心电时长
     */
    public String readEcgDuration(String filePath, int deviceType) {
        String[] results = null;
        File text = new File(filePath);
        if (text.exists()) {
            // The first 3 comma-separated fields are skipped as a header. If the text contains
            // "F-" anywhere, 4 fields are skipped instead.
            int start = 3;
            // Only reading and splitting are inside this try. A read failure is logged and leaves
            // results null, so the method returns "".
            try {
                String fileContent = FileIOUtils.readFile2String(text);
                if (fileContent.contains("F-")) {
                    start = 4;
                }
                results = fileContent.split(",");
            } catch (Exception e) {
                LogUtils.e("文件读取错误！！！");
                e.printStackTrace();
            }
            // At least one field must follow the header; a file with only header fields, or fewer,
            // returns "".
            if (results != null && results.length > start) {
                int dataLength = results.length - start;
                float[] ecgArr = new float[dataLength];

                for (int i = 0; i < ecgArr.length; i++) {
                    // A '-' in a field is replaced by "0" before parsing, so "-12" becomes "012"
                    // and is read as 12. A field that still is not a float throws
                    // NumberFormatException, which this loop does not catch.
                    if (results[start + i].contains("-")) {
                        ecgArr[i] = Float.parseFloat(results[start + i].replace("-", "0"));
                    } else {
                        ecgArr[i] = Float.parseFloat(results[start + i]);
                    }
                }
                float ecgTime;
                // Integer division of the field count by 125 for device type 4, or by 250
                // otherwise, truncates before the float assignment. For example, 7,499 fields
                // divided by 250 give 29, not 29.996.
                if (deviceType == 4) {
                    ecgTime = ecgArr.length / 125;
                } else {
                    ecgTime = ecgArr.length / 250;
                }
                // The whole-number result is formatted by DateConvert.formatHms with ":" as the
                // separator.
                return DateConvert.formatHms((int) ecgTime, ":", false);
            }
        }
        return "";
    }

    /**
     * Runs the same steps as bindCustomBean. convert sends device type 18 here and types 35 and 36
     * to bindCustomBean.
     */
    public void bindCustomBeanRecord(EcgCustomBean item6, EcgBaseItemUiControl ecgItemUiControl, BaseViewHolder helper) {
        ecgItemUiControl.clearSymptoms();
        if (item6.getIsUploadService() == 1) {
            ecgItemUiControl.setEcgTypeByCode(item6.getDataLengthType());
            ecgItemUiControl.setSymptoms(item6.getTagsName());
            int status = item6.getState();
            int aiStatus = item6.getAutoAnalysisState();
            if (EcgUIHelper.getInstance().isKnownDeviceType(status)) {
                ecgItemUiControl.showUnanalyzable(status, 1);
            } else if (EcgUIHelper.getInstance().isKnownDeviceType(aiStatus)) {
                ecgItemUiControl.showUnanalyzable(aiStatus, 0);
            } else {
                ecgItemUiControl.applyResult(item6.getState(), item6.getAutoAnalysisState(), item6.getAiDiagnosis());
                ecgItemUiControl.showReviewState(item6.getState(),item6.getAutoAnalysisState(), item6.getDagnosis_Content(), item6.getAiResult());
            }
        } else {
            int aiStatus = item6.getAutoAnalysisState();
            if (EcgUIHelper.getInstance().isKnownDeviceType(aiStatus)) {
                ecgItemUiControl.showUnanalyzable(aiStatus, 0);
            } else {
                ecgItemUiControl.setUploadState(item6.isUploading());
            }
            ecgItemUiControl.setEcgTypeByLength(item6.getEcgTime());
        }

        ecgItemUiControl.setDurationAndDate(item6.getEcgTimeStr() + "", item6.getFileCreateTime());
        helper.getView(R.id.tv_edit_tag).setVisibility(View.GONE);
    }

    /***
     * 绑定EcgItem类型的数据
     */
    public void bindEcgItem(EcgItem item6, EcgBaseItemUiControl ecgItemUiControl, BaseViewHolder helper, int duekType) {
        // This row hides tv_ecg_time and shows its duration in tv_watch_ecg_time, set below.
        helper.getView(R.id.tv_ecg_time).setVisibility(View.GONE);
        // No clearSymptoms call here; it relies on the one convert makes before dispatching.
        if (TextUtils.equals(Const.flagEnabledText, item6.getIsUploadService())) {
            ecgItemUiControl.setSymptoms(item6.getTagsName());
            int status = item6.getState();
            int aiStatus = item6.getAutoAnalysisState();
            if (EcgUIHelper.getInstance().isKnownDeviceType(status)) {
                ecgItemUiControl.showUnanalyzable(status, 1);
            } else if (EcgUIHelper.getInstance().isKnownDeviceType(aiStatus)) {
                ecgItemUiControl.showUnanalyzable(aiStatus, 0);
            } else {
                // An automatic-analysis state of -1 is not passed to applyResult as is. It becomes
                // 2 when there is no AI diagnosis text and 0 when there is, while showReviewState
                // below still receives the raw -1.
                if (item6.getAutoAnalysisState() == -1) {
                    if (TextUtils.isEmpty(item6.getAiDiagnosis())) {
                        ecgItemUiControl.applyResult(item6.getState(), 2, item6.getAiDiagnosis());
                    } else {
                        ecgItemUiControl.applyResult(item6.getState(), 0, item6.getAiDiagnosis());
                    }
                } else {
                    ecgItemUiControl.applyResult(item6.getState(), item6.getAutoAnalysisState(), item6.getAiDiagnosis());
                }
                ecgItemUiControl.showReviewState(item6.getState(),item6.getAutoAnalysisState(), item6.getDagnosis_Content(), item6.getAiResult());
            }
        } else {
            // Passes a fixed false instead of reading an uploading flag from the item.
            ecgItemUiControl.setUploadState(false);
        }

        // 判断数据长度
        if (item6.getDataLengthType() == 0) {
            ecgItemUiControl.setEcgTypeByCode(1);
        } else {
            ecgItemUiControl.setEcgTypeByCode(item6.getDataLengthType());
        }

        // The duration is computed from the data file only while the stored value is empty, which
        // puts file I/O and a save on the bind path. A failed read shows empty text and is tried
        // again on the next bind.
        if (TextUtils.isEmpty(item6.getWatchEcgTime())) {
            // 尚无心电时长，解析文件计算并展示
            String ecgTime = computeWatchEcgTime(item6, duekType);
            helper.setText(R.id.tv_watch_ecg_time, ecgTime);
        } else {
            helper.setText(R.id.tv_watch_ecg_time, item6.getWatchEcgTime());
        }

        // The date comes from getMeasureTime and is written directly to tv_ecg_date, not through
        // setDurationAndDate.
        helper.setText(R.id.tv_ecg_date, item6.getMeasureTime());
        helper.getView(R.id.tv_edit_tag).setVisibility(View.GONE);
    }

    /***
     * 绑定ZxRecord类型的数据
     */
    public void bindZxRecord(ZxRecord item4, EcgBaseItemUiControl ecgItemUiControl, BaseViewHolder helper) {
        ecgItemUiControl.clearSymptoms();
        // These rows never show the aipro button, whatever the upload state.
        ecgItemUiControl.getAiproButton().setVisibility(View.GONE);
        if (TextUtils.equals(Const.flagEnabledText, item4.getIsUploadService())) {
            // The state is text and is parsed as in bindRecord, so non-numeric state throws
            // NumberFormatException here.
            int status = Integer.parseInt(item4.getState());
            if (EcgUIHelper.getInstance().isKnownDeviceType(status)) {
                ecgItemUiControl.showUnanalyzable(status, 1);
            } else {
                // When the state does not pass isKnownDeviceType, the AI button and result group
                // are hidden and only the review state is shown; the automatic-analysis state is
                // never checked on this path.
                ecgItemUiControl.getAiButton().setVisibility(View.GONE);
                ecgItemUiControl.getResultG().setVisibility(View.GONE);
                String symptomState = item4.getState();
                if (symptomState != null) {
                    int state = TextUtils.isEmpty(symptomState) ? 2 : Integer.parseInt(symptomState);
                    ecgItemUiControl.showReviewState(state,item4.getAutoAnalysisState(), item4.getDagnosis_Content(), item4.getAiResult());
                }
            }
        } else {
            ecgItemUiControl.setUploadState(item4.isUploading());
            ecgItemUiControl.getAiproButton().setVisibility(View.GONE);
            ecgItemUiControl.getResultG().setVisibility(View.GONE);
        }
        if (item4.getRecordingTime() >= 15 * 60) {
            ecgItemUiControl.setEcgTypeByCode(2);
        } else {
            ecgItemUiControl.setEcgTypeByCode(1);
        }
        // The symptom view is hidden in every case, since this method never sets symptoms.
        ecgItemUiControl.getSymptom().setVisibility(View.GONE);
        ecgItemUiControl.setDurationAndDate(item4.getHomeRecordTime(), item4.getDateStr("yyyy-MM-dd HH:mm:ss"));
    }
}
