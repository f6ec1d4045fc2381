/*
 * Handles taps, child-view taps, long presses, tag edits and deletes on ECG record rows. Each
 * row's BaseEcgRecord carries an EcgCustomBean in its data field. Child taps are routed by view id
 * to upload or analysis, the detail screen, the report check or symptom tagging. Plain taps choose
 * a result screen through ARouter. Local Realm changes are followed by a "sync_data" post on
 * LiveEventBus or a "tag_update" Event on EventBus so lists can reload. The presenter handles
 * sending data and remote deletion.
 */
package com.welsanex.lepucare.mvp.inter

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.db.R
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.manager.RealmDataManager
import com.welsanex.lepucare.mvp.model.entity.EventAiResultData
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter
import com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity
import com.welsanex.lepucare.mvp.ui.adapter.ER1.AllEcgRecordListAdapter
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment
import com.welsanex.lepucare.util.EcgUIHelper
import com.evvelor.lib.duoek.model.BaseEcgRecord
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.TagBean
import com.evvelor.lib.duoek.utils.NetWorkUtils
import com.evvelor.lib.duoek.utils.RecordUtil

import java.io.File
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.xutils.common.util.LogUtil

class TH12ItemClickInterImpl : BaseItemClickImpl, AllEcgListFragment.OnclickItemLinstent,
    AllEcgListFragment.DeleteLocalLinstent {


    /**
     * Set only in the constructor; used for sending recordings and for remote deletes.
     */
    lateinit var er2EcgListPresenter: Er2EcgListPresenter


    /**
     * Passed into EventAiResultData when an uploaded record's result is requested.
     */
    var deviceType: Int = 0

    constructor(context: Context?, deviceType: Int, er2EcgListPresenter: Er2EcgListPresenter) {
        this.er2EcgListPresenter = er2EcgListPresenter
        this.deviceType = deviceType
        this.context = context

    }

    /**
     * longClickListener reads this field and not a Context parameter, so it is whatever the
     * constructor received, possibly null.
     */
    var context: Context? = null
    var adapter: AllEcgRecordListAdapter? = null
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes; it is only compared when the network type is 0.
     */
    private val maxFileSize = 100 * 1024 * 1024

    override fun itemChildClick(
        ecgRecord: BaseEcgRecord,
        context: Context,
        id: Int,
        ecgRecordListAdapter: AllEcgRecordListAdapter,
        position: Int
    ) {
        this.adapter = adapter
        // Throws ClassCastException if the row data is not an EcgCustomBean.
        var mEcgBean: EcgCustomBean = ecgRecord.data as EcgCustomBean;
        // Overwritten before any branch, so the .dat lookup below and the bean handed to the
        // presenter or the detail screen both use the context's root directory.
        mEcgBean.ecgPath = RecordUtil.getRootDirectoryForContext(context).absolutePath
        // The base class may consume the click; if so, no branch below runs.
        if (super.itemChildClickFilter(id, context)) {
            return
        }
        when (id) {
            // the row's analysis label (AllEcgRecordListAdapter's child-click ids)
            R.id.ll_anaysis_label -> {
                // A record already marked uploaded (flag 1) is not sent again; its file id is
                // posted to "ai_result_no_dialog" instead.
                if (mEcgBean.getIsUploadService() == 1) {
                    LiveEventBus.get<Any>("ai_result_no_dialog").post(
                        EventAiResultData(
                            mEcgBean.getFileId(), deviceType,
                            mEcgBean
                        )
                    )
                } else {
                    // Records with ecgTime below 20 are never sent: they are marked analyzed in
                    // Realm and "sync_data" is posted so the list reloads. For example, ecgTime 15
                    // returns before any network check.
                    if (mEcgBean.getEcgTime() < 20) {
                        deleteLocalRecord(mEcgBean.getFileCreateTime())
                        LiveEventBus.get<Any>("sync_data").post(true);
                        return
                    }
                    // The file name is the start time plus ".dat". File.length() returns 0 for a
                    // missing file, so such a record never triggers the size dialog.
                    val file = File(mEcgBean.getEcgPath(), "${mEcgBean.getStartTime()}.dat")
                    val len = file.length()
                    val type = NetWorkUtils.getNetworkType(context)
                    LogUtil.d("isWifi=====" + type + "===" + len + "===" + file.absolutePath)
                    // Type -1 shows the network error toast and sends nothing.
                    if (type == -1) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.public_client_error_network),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        return
                    }
                    // A confirmation dialog appears only when both hold. A 150 MiB file on type 0
                    // waits for OK, while the same file on another type, or a 50 MiB file on type
                    // 0, is sent at once.
                    if (type == 0 && len > maxFileSize) {
                        MaterialDialog.Builder(context)
                            .content(R.string.dialog_message_no_wifi)
                            .positiveText(R.string.tv_ok)
                            .onPositive { dialog, which ->
                                er2EcgListPresenter.sendTh12EcgData(mEcgBean!!)
                                dialog.dismiss()
                            }.negativeText(R.string.tv_cancel)
                            .onNegative { dialog, which -> dialog.dismiss() }
                            .show()
                    } else {
                        er2EcgListPresenter.sendTh12EcgData(mEcgBean!!)

                    }
                }


            }

            // The bean goes to the detail screen under the "custom_ecg_detail" extra.
            R.id.ecg_detail -> {
                context.startActivity(
                    Intent(
                        context,
                        CustomEcgDetailActivity::class.java
                    ).putExtra("custom_ecg_detail", mEcgBean)
                )
            }
            // state is passed as its String form.
            R.id.item_yocaly_pro -> {
                checkAiProStatus(
                    context, mEcgBean.getState().toString(), mEcgBean.getYocalyReport(),
                    mEcgBean.getId()
                )
            }

            R.id.item_ecg_symptoms -> {
                LogUtil.d("ecgCustomBean.tagsName===" + mEcgBean.getTagsName())
                // Upload flag 1 maps to true and any other value to false; this is passed along as
                // the listener.
                chooseSymptoms(
                    context,
                    if (mEcgBean.getIsUploadService().toInt() == 1) true else false,
                    mEcgBean.getTagsName(), mEcgBean, this
                )
            }
        }
    }

    /**
     * The checks run in a fixed order, and the first match wins. A match on the auto-analysis
     * state and state returns silently. A quality error on state with the diagnosis content opens
     * the error screen. State 0 opens Er1AiResultActivity. A quality error on the auto-analysis
     * state with the AI diagnosis opens the error screen. Otherwise jumpResultDetail runs.
     */
    override fun itemclick(ecgRecord: BaseEcgRecord) {
        val ecgCustomBean: EcgCustomBean = ecgRecord?.data as EcgCustomBean
        val state = ecgCustomBean.getState()
        val autoAnalysisState = ecgCustomBean.getAutoAnalysisState()

        if (EcgUIHelper.getInstance().matchesDeviceType(autoAnalysisState, state)) {
            return
        }

        if (EcgUIHelper.getInstance().isQualityErrorResult(state, ecgCustomBean.getDagnosis_Content())) {
            ARouter.getInstance().build("/app/AiResultErrorActivity").navigation()
            return
        }
        // State 0 carries recordId, fileId, the whole bean and docType 1 as extras.
        if (state == 0) {
            ARouter.getInstance()
                .build("/app/Er1AiResultActivity")
                .withInt("recordId", ecgCustomBean.getId())
                .withString("fileId", ecgCustomBean.getFileId())
                .withSerializable("ecgCustomBean", ecgCustomBean)
                .withInt("docType", 1)
                .navigation()
            return
        }
        if (EcgUIHelper.getInstance()
                .isQualityErrorResult(autoAnalysisState, ecgCustomBean.getAiDiagnosis())
        ) {
            ARouter.getInstance().build("/app/AiResultErrorActivity").navigation()
            return
        }
        jumpResultDetail(
            ecgCustomBean.id, ecgCustomBean.isShowAiResult,
            ecgCustomBean.aiDiagnosis,
            ecgCustomBean.fileId,
            ecgCustomBean.state, 18
        )
    }

    /**
     * Only marks the record with this creation time as AI-analyzed in Realm; no row is removed
     * here.
     */
    private fun deleteLocalRecord(createTime: String) {
        RealmDataManager.markTh12AiAnalyzed(createTime)
    }

    /**
     * Expects a BaseEcgRecord wrapping an EcgCustomBean; updateTag, by contrast, expects the
     * EcgCustomBean itself.
     */
    override fun longClickListener(customBean: Any) {
        val record = customBean as BaseEcgRecord
        deleteEcg(context, record.data as EcgCustomBean, this)
    }

    /**
     * Realm is updated by fileCreateTime first. Listeners then get a TagBean with the file id and
     * new tags under the "ecg_item" key.
     */
    override fun updateTag(customBean: Any, tags: String) {
        val item = customBean as EcgCustomBean
        RealmDataManager.updateTh12Tags(item.fileCreateTime, tags)
        val params: HashMap<String, Any> = HashMap()
        val tagBean = TagBean()
        tagBean.fileId = item.fileId
        tagBean.tags = tags
        params["ecg_item"] = tagBean
        EventBus.getDefault().post(Event("tag_update", params))
    }

    /**
     * Passes this as the callback to the presenter's remote delete.
     */
    override fun deleteInternet(customBean: EcgCustomBean?) {
        er2EcgListPresenter.deleteCustomEcg(customBean?.fileId, customBean, this);
    }

    override fun deleteLocal(customBean: EcgCustomBean?) {
        // A null bean throws here; after the Realm delete, "sync_data" triggers a list reload.
        RealmDataManager.deleteTh12Record(customBean!!.fileCreateTime);

        LiveEventBus.get<Any>("sync_data").post(true);
    }


}
