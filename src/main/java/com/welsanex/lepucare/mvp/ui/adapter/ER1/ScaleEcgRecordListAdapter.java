/*
 * Binds each EcgItem into a row in the same way as the health list, with the AI result or upload
 * state, the tags and the measure time. There is no disclaimer logic and no icon assignment, so
 * those views keep whatever the layout gives them. The same set of child views is registered for
 * clicks as in the health list.
 */
package com.welsanex.lepucare.mvp.ui.adapter.ER1;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.constant.Const;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ScaleEcgRecordListAdapter extends BaseQuickAdapter<EcgItem, BaseViewHolder> {
    public ScaleEcgRecordListAdapter(int layoutResId, @Nullable List<EcgItem> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_del,R.id.iv_share,R.id.iv_upload_service_state,R.id.tv_service_diagnosis,R.id.tv_ecg_diagnos_disclaimers,R.id.ll_env_factor_view,R.id.tv_not_supported_measure_ppg);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, EcgItem record) {
        baseViewHolder.setGone(R.id.iv_upload_service_state,true);
        EcgBaseItemUiControl recordItem = baseViewHolder.getView(R.id.record_item);
        // Tags are cleared on every bind because view holders are reused between records.
        recordItem.clearSymptoms();

        if (TextUtils.equals(Const.UPLOADED, record.getIsUploadService())) {
            if (TextUtils.equals(Const.SHOW_AI_RESULT, record.getIsShowAiResult())) {
                recordItem.showDoctorResult(record.getAiDiagnosis());
            } else {
                recordItem.resetButtons();
            }
            recordItem.setSymptoms(record.getTagsName());
        } else {
            // Records not matching Const.UPLOADED always show the idle upload state.
            recordItem.setUploadState(false);
        }

        // Only the measure time is set; the record-time view is left as the layout defines it.
        baseViewHolder.setText(R.id.tv_measure_time, record.getMeasureTime());

        baseViewHolder.getView(R.id.iv_upload_service_state).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.less_than_12).setVisibility(View.GONE);
    }

}
