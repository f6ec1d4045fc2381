/*
 * Binds each Er2Record into a list row whose record_item view, an EcgBaseItemUiControl, shows
 * either the AI result and symptom tags or the upload progress, plus the record's duration and
 * date. The constructor fixes which child views report clicks and which icon every row uses. Each
 * call to convert resets the recycled row before filling it, so the row carries nothing over from
 * the record it showed before.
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
import com.welsanex.lepucare.constant.Const;
import com.evvelor.lib.duoek.model.Er2Record;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Er2EcgRecordListAdapter extends BaseQuickAdapter<Er2Record, BaseViewHolder> {
    /**
     * Record type chosen by the caller at construction; the constructor overwrites the -1 default,
     * and only the icon choice in convert reads it.
     */
    public int recordType = -1;

    public Er2EcgRecordListAdapter(int layoutResId, @Nullable List<Er2Record> data, int recordType) {
        super(layoutResId, data);
        // Registers these views so taps on them reach the adapter's child-click listener instead
        // of the whole-row click.
        addChildClickViewIds(R.id.tv_del,R.id.iv_share,R.id.iv_upload_service_state,R.id.tv_service_diagnosis);
        this.recordType = recordType;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, Er2Record record) {
        baseViewHolder.setGone(R.id.iv_upload_service_state,true);
        EcgBaseItemUiControl record_item = baseViewHolder.getView(R.id.record_item);
        // Rows are recycled, so old tags are cleared first; without this a row reused for a record
        // that isn't uploaded would still show the previous record's symptoms.
        record_item.clearSymptoms();

        // Only records whose upload flag equals Const.UPLOADED show the AI result and tags; any other
        // value, including null, shows the upload progress instead.
        if (TextUtils.equals(Const.UPLOADED, record.getIsUploadService())) {
            if (TextUtils.equals(Const.SHOW_AI_RESULT, record.getIsShowAiResult())) {
                record_item.showDoctorResult(record.getAiDiagnosis());
            } else {
                record_item.resetButtons();
            }
            record_item.setSymptoms(record.getTagsName());
        } else {
            record_item.setUploadState(record.isUploading());
        }

        String recordName = record.getHomeRecordTime();
        // The record's date is formatted with seconds, and is shown beside the value from
        // getHomeRecordTime.
        String dataTime = record.getDateStr("yyyy-MM-dd HH:mm:ss");
        record_item.setDurationAndDate(recordName, dataTime);

        // Together with the setGone call at the top, this leaves the upload-state icon hidden in
        // every row, even though it is registered for clicks.
        baseViewHolder.getView(R.id.iv_upload_service_state).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.less_than_12).setVisibility(View.GONE);

        // icon chosen by record/device type
        ImageView iconView = baseViewHolder.getView(R.id.ecg_item_iv);
        // For example, 12 picks the bp2 icon, 8 lead II, 6 lead III and 4 lead V1; any other
        // value, including the -1 default, also gets the lead III icon.
        if(recordType == 12){
            iconView.setImageResource(R.mipmap.ecg_bp2_icon);
        } else if(recordType == 8){
            iconView.setImageResource(R.drawable.ic_home_ecg_record_lead_ii);
        } else if(recordType == 6){
            iconView.setImageResource(R.drawable.ic_home_ecg_record_lead_iii);
        }else if(recordType == 4){
            iconView.setImageResource(R.drawable.ic_home_ecg_record_lead_v1);
        } else{
            iconView.setImageResource(R.drawable.ic_home_ecg_record_lead_iii);
        }
    }

}
