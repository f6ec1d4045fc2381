/*
 * Binds each Record to the row's EcgBaseItemUiControl and forwards taps on four row views to the
 * adapter's child click listener. For each row it clears symptom tags, then picks a button state
 * from the upload flag, the AI result flag, whether the raw filename contains "R", and whether an
 * execute id exists. It then applies the review state, fills in duration and date, and finally
 * disables and hides the review button for short recordings. Because later calls overwrite earlier
 * ones, this order decides what each row shows.
 */
package com.welsanex.lepucare.mvp.ui.adapter.ER1;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.db.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.evvelor.lib.duoek.model.Record;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Er1EcgRecordListAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {

    public Er1EcgRecordListAdapter(int id, @Nullable List<Record> data) {
        super(id, data);
        // BaseQuickAdapter sends clicks on these ids to its child click listener along with the
        // row position.
        addChildClickViewIds(
                R.id.ecg_detail
                , R.id.ai_button
                , R.id.aipro_button
                , R.id.symptom
        );
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(@NotNull BaseViewHolder helper, Record item) {
        EcgBaseItemUiControl ecgBaseItemUiControl = helper.getView(R.id.ui_control);
        // Clearing first keeps a recycled row from appending this record's tags to the previous
        // record's tags.
        ecgBaseItemUiControl.clearSymptoms();
        if (TextUtils.equals(Const.IS_UPLOADED, item.getIsUploadService())) {	//已经上传
            if (TextUtils.equals(Const.AI_RESULT_SHOWN, item.getIsShowAiResult()))// AI+模块解读成功
            {
                ecgBaseItemUiControl.showDoctorResult(item.getAiDiagnosis());
            } else {
                //不是AI+模块解读成功，判断标注文件是否存在
                if(item.getRawER1Filename().contains("R")){ //判断是否存在标注文件
                    if (item.getEcgExecuteId() != null) {
                        //点击ai分析执行分析后，更新UI按钮状态
                        int status = item.getAutoAnalysisState();
                        ecgBaseItemUiControl.setAiButtonState(status);
                    } else {
                        ecgBaseItemUiControl.resetButtons();
                    }
                }else{
                    ecgBaseItemUiControl.resetButtons();
                }

            }
            new StringBuilder().append("item==").append(item.getDagnosis_Content());
            // Runs after the button setters, so its done state hides both buttons and shows the
            // doctor's result, replacing whatever the branch above set.
            ecgBaseItemUiControl.applyAiproState(item.getState(), item.getDagnosis_Content());

        } else {
            ecgBaseItemUiControl.setUploadState(item.isUploading());
        }
        ecgBaseItemUiControl.setDurationAndDate(item.getHomeRecordTime(),item.getDateStr("yyyy-MM-dd HH:mm:ss"));
        // isShortRecording decides this last, overriding the enabled state set by applyAiproState
        // or resetButtons.
        helper.getView(R.id.aipro_button).setEnabled(!EcgUIHelper.getInstance().isShortRecording(item));
        // The symptom block is hidden for every row, whatever the record holds.
        helper.getView(R.id.symptom).setVisibility(View.GONE);
        if(EcgUIHelper.getInstance().isShortRecording(item)){
            helper.getView(R.id.aipro_button).setVisibility(View.GONE);
        }
    }
}
