/*
 * Fills an EcgBaseItemUiControl for each ECG record. Records whose upload flag equals
 * Const.flagEnabledText hide symptoms and show a doctor's result, a pending state or a save-data
 * prompt, depending on their send state. Other records show upload progress and hide the result
 * group. Every row then gets its duration, date and wireless icon.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.EcgBaseItemUiControl;
import com.evvelor.lib.duoek.model.ZxRecord;

import org.jetbrains.annotations.NotNull;

public class ZxEcgRecordListAdapter extends BaseQuickAdapter<ZxRecord, BaseViewHolder> {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(@NotNull BaseViewHolder helper, ZxRecord item) {
        EcgBaseItemUiControl view = helper.getView(R.id.base_view);
        // Symptoms are cleared and the second button is hidden first, so a recycled view starts
        // from the same state before the branches run.
        view.clearSymptoms();
        view.getAiproButton().setVisibility(View.GONE);
        if (TextUtils.equals(Const.flagEnabledText,item.getIsUploadService())) {
            if (TextUtils.equals(Const.sendStatusNone,item.getState())) {
                view.showDoctorResult(item.getDagnosis_Content());
            } else if (TextUtils.equals(Const.sendStatusSent,item.getState())) {
                view.setAiButtonPending();
                view.getAiproButton().setVisibility(View.GONE);
                view.getAiButton().setText(R.string.doctor_proposal);
            } else {
                // Any state other than none or sent shows the save-data button in place of the AI
                // button.
                view.resetButtons();
                view.getAiproButton().setEnabled(true);
                view.getAiproButton().setText(R.string.save_data_tip);
                view.getAiproButton().setVisibility(View.VISIBLE);
                view.getAiButton().setVisibility(View.GONE);
            }
            view.getSymptom().setVisibility(View.GONE);
        } else {
            view.setUploadState(item.isUploading());
            view.getAiproButton().setVisibility(View.GONE);
            view.getResultG().setVisibility(View.GONE);
        }
        // The date is formatted with a 24-hour pattern down to seconds.
        view.setDurationAndDate(item.getHomeRecordTime(), item.getDateStr("yyyy-MM-dd HH:mm:ss"));
        ((ImageView) helper.getView(R.id.iv_earphones)).setImageResource(R.drawable.wireless_normal);

    }

    protected ZxEcgRecordListAdapter() {
        super(0);
    }

    public ZxEcgRecordListAdapter(int layoutResId, java.util.List<ZxRecord> data) {
        super(layoutResId, data);
    }
}
