/*
 * Binds each Er2Record into the shared EcgBaseItemUiControl row. Uploaded records show either the
 * AI diagnosis or reset buttons, plus their symptoms; other records show their upload state. Every
 * row gets its duration and date, with the edit-tag views hidden.
 */
package com.welsanex.lepucare.mvp.ui.adapter.ER1;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.evvelor.lib.duoek.model.Er2Record;

import org.jetbrains.annotations.NotNull;

public class Bp2EcgRecordListAdapter extends BaseQuickAdapter<Er2Record, BaseViewHolder> {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(@NotNull BaseViewHolder helper, Er2Record item) {
        helper.setGone(R.id.iv_edit_tag,true);
        EcgBaseItemUiControl ecgItemUiControl = helper.getView(R.id.eg);
        ecgItemUiControl.clearSymptoms();
        if (TextUtils.equals(Const.flagEnabledText, item.getIsUploadService())){
            // The AI diagnosis is shown only when getIsShowAiResult equals
            // Const.flagEnabledTextAlt. Otherwise the buttons are reset, so a recycled row does
            // not keep an earlier record's result.
            if (TextUtils.equals(Const.flagEnabledTextAlt,item.getIsShowAiResult())){
                ecgItemUiControl.showDoctorResult(item.getAiDiagnosis());
            }else {
                ecgItemUiControl.resetButtons();
            }
            ecgItemUiControl.setSymptoms(item.getTagsName());
        }else {
            ecgItemUiControl.setUploadState(item.isUploading());
        }
        ecgItemUiControl.setDurationAndDate(item.getHomeRecordTime(), item.getDateStr("yyyy-MM-dd HH:mm:ss"));
        helper.getView(R.id.iv_edit_tag).setVisibility(View.GONE);
        helper.getView(R.id.tv_edit_tag).setVisibility(View.GONE);
    }

    /**
     * Passes 0 as the layout id.
     */
    protected Bp2EcgRecordListAdapter() {
        super(0);
    }
}
