/*
 * Binds ECG records to rows built around an EcgBaseItemUiControl view. convert clears the
 * control's symptoms and maps ecgDataType to the iv_state image. bindUploadState then fills in the
 * analysis display, ECG type, duration and date, and after that convert adds tag symptoms. The
 * order matters: bindUploadState clears symptoms again, so setSymptoms must run after it or the
 * tags would be wiped. The edit-heart, red-dot and new-ECG-dot indicators are hidden on every
 * bind.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.adapter.ER1.EcgBaseItemUiControl
import com.welsanex.lepucare.util.EcgUIHelper
import com.evvelor.lib.duoek.model.EcgCustomBean

class MemberAllEcgListAdapter( layoutResId: Int, data: MutableList<com.evvelor.lib.duoek.model.EcgCustomBean>?) :
    BaseQuickAdapter<com.evvelor.lib.duoek.model.EcgCustomBean, BaseViewHolder>(layoutResId, data) {


    init {
        addChildClickViewIds()
    }

    override fun convert(helper: BaseViewHolder, item: com.evvelor.lib.duoek.model.EcgCustomBean) {
        val ecgItemUiControl: EcgBaseItemUiControl = helper.getView(R.id.layout_new_ecg_base)
        ecgItemUiControl.clearSymptoms()
        // Unlisted data types clear iv_state so no previous row's image remains.
        when (item.ecgDataType.toInt()) {
            33 -> {
                helper.getView<ImageView>(R.id.iv_state).setImageResource(R.drawable.ic_family_heartrate)
            }
            35 -> {
                helper.getView<ImageView>(R.id.iv_state).setImageResource(R.drawable.ic_family_tachycardia)
            }
            // Codes 1 and 2 share the normal image.
            1, 2 -> helper.getView<ImageView>(R.id.iv_state).setImageResource(R.drawable.ic_family_normal)
            3 -> {
                helper.getView<ImageView>(R.id.iv_state).setImageResource(R.drawable.ic_family_fibrillation)
            }
            4 -> {
                helper.getView<ImageView>(R.id.iv_state)
                    .setImageResource(R.drawable.ic_family_incomplete)
            }
            6 -> {
                helper.getView<ImageView>(R.id.iv_state)
                    .setImageResource(R.drawable.ic_family_interference)
            }
            7 -> {
                helper.getView<ImageView>(R.id.iv_state).setImageResource(R.drawable.detail_ecg_type)
            }
            8 -> {
                helper.getView<ImageView>(R.id.iv_state).setImageResource(R.drawable.ic_family_highhr)
            }
            18 -> {
                helper.getView<ImageView>(R.id.iv_state).setImageResource(R.drawable.ic_family_other)
            }
            12 -> {
                helper.getView<ImageView>(R.id.iv_state).setImageResource(R.drawable.ic_family_lowhr)
            }
            13 -> {
                helper.getView<ImageView>(R.id.iv_state)
                    .setImageResource(R.drawable.ic_family_longshort)
            }
            14 -> {
                helper.getView<ImageView>(R.id.iv_state)
                    .setImageResource(R.drawable.icon_artificial_v2)
            }
            else -> helper.getView<ImageView>(R.id.iv_state).setImageDrawable(null)
        }
        bindUploadState(item, ecgItemUiControl, helper)
        // Non-empty tags show the location marker and hide sRlvTags with INVISIBLE, keeping its
        // space, while the tags are drawn in the control's symptom area instead. Empty tags hide
        // only iv_location; sRlvTags keeps whatever visibility the view already had.
        if (item.tagsName.isNotEmpty()) {
            helper.getView<View>(R.id.iv_location).visibility = View.VISIBLE
            helper.getView<View>(R.id.sRlvTags).visibility = View.INVISIBLE
            ecgItemUiControl.setSymptoms(item.tagsName)
        } else {
            helper.getView<View>(R.id.iv_location).visibility = View.GONE // 隐藏
        }
        helper.getView<View>(R.id.sImgEcgEditHeart).visibility = View.GONE // 先隐藏
        helper.getView<View>(R.id.redDot).visibility = View.GONE // 先隐藏
    }


    /**
     * Chooses what the control shows from the record's upload status and its two analysis codes,
     * then sets the ECG type, duration and date in every case.
     */
    fun bindUploadState(
        ecgRecord: com.evvelor.lib.duoek.model.EcgCustomBean, ecgItemUiControl: EcgBaseItemUiControl,
        helper: BaseViewHolder
    ) {
        ecgItemUiControl.clearSymptoms()
        // For uploaded records, state is checked before autoAnalysisState and wins if both are
        // recognised. The full result and review state are applied only when isKnownDeviceType
        // recognises neither. showUnanalyzable receives 1 with state and 0 with autoAnalysisState.
        if (ecgRecord.isUploadService == 1) {
            // 已经上传服务器，显示服务器分析结果
            val records = ecgRecord.state
            val analysisState = ecgRecord.autoAnalysisState
            if (EcgUIHelper.getInstance()
                    .isKnownDeviceType(records)
            ) {
                ecgItemUiControl.showUnanalyzable(records, 1)
            } else if (EcgUIHelper.getInstance()
                    .isKnownDeviceType(analysisState)
            ) {
                ecgItemUiControl.showUnanalyzable(analysisState, 0)
            } else {
                ecgItemUiControl.applyResult(
                    ecgRecord.state,
                    ecgRecord.autoAnalysisState,
                    ecgRecord.aiDiagnosis
                )
                ecgItemUiControl.showReviewState(
                    ecgRecord.state,
                    ecgRecord.autoAnalysisState,
                    ecgRecord.dagnosis_Content,
                    ecgRecord.aiResult
                )
            }
        } else {
            // A record not yet uploaded shows either an unanalyzable local code or its upload
            // progress from isUploading; it never shows a server result.
            val analysisState = ecgRecord.autoAnalysisState
            if (EcgUIHelper.getInstance()
                    .isKnownDeviceType(analysisState)
            ) {
                ecgItemUiControl.showUnanalyzable(analysisState, 0)
            } else {
                ecgItemUiControl.setUploadState(ecgRecord.isUploading)
            }
        }
        ecgItemUiControl.setEcgTypeByCode(ecgRecord.dataLengthType)
        ecgItemUiControl.setDurationAndDate(ecgRecord.ecgTimeStr.toString() + "", ecgRecord.fileCreateTime)
        helper.getView<View>(R.id.newEcgDot).setVisibility(View.GONE) // 先隐藏
    }
}
