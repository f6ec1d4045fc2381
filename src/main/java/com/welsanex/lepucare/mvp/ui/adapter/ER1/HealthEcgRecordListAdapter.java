/*
 * Binds each stored EcgItem into a list row. It shows the AI diagnosis or upload state, the
 * symptom tags, two time texts and a fixed lead icon. The disclaimer text is hidden on every bind
 * and shown again only for one exact AI diagnosis string. More child views report clicks here than
 * in the ER2 list, including the disclaimer, the unsupported-measurement text and the
 * environment-factor view.
 */
package com.welsanex.lepucare.mvp.ui.adapter.ER1;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.constant.Const;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HealthEcgRecordListAdapter extends BaseQuickAdapter<EcgItem, BaseViewHolder> {
    public HealthEcgRecordListAdapter(int layoutResId, @Nullable List<EcgItem> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_del,R.id.iv_share,R.id.iv_upload_service_state,R.id.tv_service_diagnosis,R.id.tv_ecg_diagnos_disclaimers,R.id.tv_not_supported_measure_ppg,R.id.ll_env_factor_view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, EcgItem record) {
        baseViewHolder.setGone(R.id.iv_upload_service_state,true);
        EcgBaseItemUiControl recordItem = baseViewHolder.getView(R.id.record_item);
        recordItem.clearSymptoms();
        // Hidden up front so a recycled row doesn't keep the disclaimer from a previous record.
        baseViewHolder.getView(R.id.tv_ecg_diagnos_disclaimers).setVisibility(View.GONE);
        if (TextUtils.equals(Const.UPLOADED, record.getIsUploadService())) {
            if (TextUtils.equals(Const.SHOW_AI_RESULT, record.getIsShowAiResult())) {
                // The disclaimer appears only when the diagnosis equals this exact "poor data
                // quality, cannot analyse" text; any other wording, or null, leaves it hidden.
                if ("数据质量差，无法分析".equals(record.getAiDiagnosis())){
                    baseViewHolder.getView(R.id.tv_ecg_diagnos_disclaimers).setVisibility(View.VISIBLE);
                }
                recordItem.showDoctorResult(record.getAiDiagnosis());
            } else {
                recordItem.resetButtons();
            }
            recordItem.setSymptoms(record.getTagsName());
        } else {
            // The upload state is always drawn as not uploading here, whatever the item holds.
            recordItem.setUploadState(false);
        }

        baseViewHolder.setText(R.id.tv_record_time, record.getWatchEcgTime());
        baseViewHolder.setText(R.id.tv_measure_time, record.getMeasureTime());

        baseViewHolder.getView(R.id.iv_upload_service_state).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.less_than_12).setVisibility(View.GONE);
        ImageView iconView = baseViewHolder.getView(R.id.ecg_item_iv);
        // The icon is the same for every row, whatever the item.
        iconView.setImageResource(R.drawable.ic_lead2);
    }

}
