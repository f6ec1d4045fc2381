/*
 * Handles taps, child taps and long presses on ER2 ECG rows in the all-ECG list. A child tap is
 * routed by view id: it edits tags, requests an AI interpretation, checks report status or opens
 * the detail screen. The AI request checks status or posts a no-dialog event when the record is
 * uploaded; otherwise the file is uploaded through a COS TransferManager by the presenter. A row
 * tap goes through quality and state checks, then opens the error screen, the Er1AiResultActivity
 * or the base result detail. A long press asks for confirmation, then marks a local record deleted
 * or deletes an uploaded one through the presenter. Tag edits are written to Realm and then
 * announced.
 */
package com.welsanex.lepucare.mvp.inter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.EventAiResultData
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter
import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity
import com.welsanex.lepucare.mvp.ui.adapter.ER1.AllEcgRecordListAdapter
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment
import com.welsanex.lepucare.mvvm.util.CosServiceFactory
import com.welsanex.lepucare.mvvm.util.ext.compactToSlashDateTime
import com.welsanex.lepucare.util.EcgUIHelper
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.evvelor.lib.duoek.model.BaseEcgRecord
import com.evvelor.lib.duoek.model.EcgCustomBean
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.model.TagBean
import com.evvelor.lib.duoek.utils.Constant
import org.greenrobot.eventbus.EventBus

class Bp2ItemClickInterImpl(context: Context?, deviceType: Int, er2EcgListPresenter: Er2EcgListPresenter) :
        BaseItemClickImpl(), AllEcgListFragment.OnclickItemLinstent {
    private var presenter : Er2EcgListPresenter
    private var deviceType = -1
    /**
     * Set only in itemChildClick; findPosition and updateTag use it with !!, so both throw if no
     * child click has happened yet.
     */
    private var adapter: AllEcgRecordListAdapter? = null
    override fun itemChildClick(
            baseRecord: BaseEcgRecord,
            context: Context,
            id: Int,
            allEcgRecordListAdapter: AllEcgRecordListAdapter,
            position: Int
    ) {
        adapter = allEcgRecordListAdapter
        // Casts before the base filter runs, so a row whose data is not an Er2Record throws even
        // for ids the filter would consume.
        val ecgItem = baseRecord.getData() as Er2Record

        // When the base filter handles this id, the row-specific handling is skipped.
        if (super.itemChildClickFilter(id, context)) return
        when (id) {
            // the row's child-click ids (AllEcgRecordListAdapter): the tag edit icon and the analysis label
            R.id.iv_edit_tag ->             //标签
                chooseSymptoms(context, ecgItem.hasUploaded(),
                        ecgItem.tagsName, ecgItem, this)
            R.id.ll_anaysis_label ->             //生成或更新Ai解读
                if (TextUtils.equals(Const.UPLOADED, ecgItem.isUploadService)) {
                    if (TextUtils.equals(ecgItem.isShowAiResult, Const.SHOW_AI_RESULT)) {
                        checkAiStatus(ecgItem.id, ecgItem.isShowAiResult, ecgItem.aiDiagnosis,
                                ecgItem.fileID,ecgItem.state)
                    } else {
                        LiveEventBus.get<EventAiResultData>("ai_result_no_dialog")
                                .post( EventAiResultData(
                                        ecgItem.fileID,deviceType,ecgItem))
                    }
                } else {
                    // Builds a new COS service and TransferManager on each tap and passes them to
                    // the presenter, which performs the upload.
                    val cosXmlService: CosXmlService = CosServiceFactory.createService(
                            context, "ap-shanghai", "YOUR_SECRET_ID", "YOUR_SECRET_KEY", true
                    )
                    val transferConfig = TransferConfig.Builder().build()
                    val transferManager = TransferManager(cosXmlService, transferConfig)
                    presenter.uploadEcgFile(ecgItem,deviceType,transferManager)
                }
            R.id.rl_ecg_report ->{
                // The integer state is turned into a String by concatenation, to match the
                // parameter type.
                checkAiProStatus(context, "" + ecgItem.state, ecgItem.yocalyReport,ecgItem.id)
            }
            R.id.ecg_detail -> {
                context.startActivity(
                        Intent(context, Er2EcgDetailActivity::class.java)
                                .putExtra("recordId",ecgItem.id)
                                .putExtra("device_type", deviceType))
                LogUtils.i("record_id: ",ecgItem.id)
            }
        }
    }

    override fun itemclick(record: BaseEcgRecord) {
        val ecgItem = record.data as Er2Record
        // When EcgUIHelper's check on autoAnalysisState and state passes, the tap does nothing.
        if(EcgUIHelper.getInstance().matchesDeviceType(ecgItem.autoAnalysisState,ecgItem.state)){
            return
        }
        // A quality error in the state and diagnosis content opens the error screen instead of a
        // result.
        if(EcgUIHelper.getInstance().isQualityErrorResult(ecgItem.state,ecgItem.dagnosis_Content)){
            ARouter.getInstance().build("/app/AiResultErrorActivity").navigation()
            return
        }
        // State 0 opens the Er1AiResultActivity with docType 1 and a bean copied from the record;
        // startTime goes through compactToSlashDateTime.
        if(ecgItem.state == 0 ){
            val obj = EcgCustomBean().also {
                it.yocalyReport = ecgItem.yocalyReport
                it.dagnosis_Content = ecgItem.dagnosis_Content
                it.fileCreateTime = compactToSlashDateTime(ecgItem.startTime.toString())
                it.ecgTime = ecgItem.recordingTime
                it.tagsName = ecgItem.tagsName
            }
            ARouter.getInstance().build("/app/Er1AiResultActivity")
                    .withInt("recordId",ecgItem.id)
                    .withString("fileId",ecgItem.fileID)
                    .withSerializable("ecgCustomBean",obj)
                    .withInt("docType",1)
                    .navigation()
            return
        }
        // The second quality check uses the automatic analysis state and AI diagnosis, not the
        // state checked earlier.
        if(EcgUIHelper.getInstance().isQualityErrorResult(ecgItem.autoAnalysisState,ecgItem.aiDiagnosis)){
                ARouter.getInstance().build("/app/AiResultErrorActivity").navigation()
                return
        }
        jumpResultDetail(ecgItem.getId(), ecgItem.getIsShowAiResult(), ecgItem.getAiDiagnosis(), ecgItem.getFileID(),ecgItem.getState())

    }

    /**
     * presenter has no initializer, so this block must assign it; context is a property inherited
     * from BaseItemClickImpl.
     */
    init {
        this.context = context
        this.deviceType = deviceType
        this.presenter = er2EcgListPresenter
    }
    /**
     * The argument must be a BaseEcgRecord holding an Er2Record; any other type throws
     * ClassCastException.
     */
    override fun longClickListener(er2Record : Any) {
        val baseEcgRecord = (er2Record as BaseEcgRecord)
        showDeleteDialog(baseEcgRecord.getData() as Er2Record)
    }
    fun showDeleteDialog(ecgItem: Er2Record) {
        MaterialDialog.Builder(context)
            .title(R.string.er2_saving_confirm_delete)
            .positiveText(R.string.er2_saving_confirm_delete_tips)
            .onPositive { dialog, which ->
                //未上传，删除本地
                if (!TextUtils.equals(Const.UPLOADED, ecgItem.isUploadService)) {
                    deleteRecord(ecgItem)
                } else {     //已上传
                    presenter.deleteEcg3(
                            ecgItem
                    )
                }
            }
            .negativeText(R.string.cancel)
            .show()
    }

    fun findPosition(item: Er2Record): Int {
        // Scans the list in order, looking only at rows with this handler's device type, and
        // returns the index of the first row with the same fileName, or -1.
        for (i in 0 until adapter!!.data.size) {
            if ((adapter!!.data[i ] as BaseEcgRecord).deviceType == deviceType) {
                val record: Er2Record =
                    (adapter!!.data[i] as BaseEcgRecord).data as Er2Record
                if (item.fileName == record.fileName) {
                    return i
                }
            }
        }
        return -1
    }

    override fun updateTag(er2Record: Any, tags: String) {
        val item = er2Record as Er2Record
        // Writes the tags inside a Realm transaction and then refreshes Realm before building the
        // event payload.
        Constant.getRealm().executeTransaction { realm -> item.tagsName = tags }
        Constant.getRealm().refresh()
        val map: MutableMap<String, Any> = HashMap()
        val tagBean = TagBean()
        tagBean.setFileId(item.fileID)
        tagBean.setTags(item.tagsName)
        map.put("ecg_item", tagBean)
        // A row that is found gets a "tag_update" event with the file id and tags; when none is
        // found, the whole adapter is redrawn instead.
        if (findPosition(item) != -1) {
            EventBus.getDefault().post(Event("tag_update", map))
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    fun deleteRecord(ecgItem: Er2Record?) {
        // Marks the record deleted by setting recordIsDeleted to 1 and status to 2, instead of
        // removing it; a null record still posts the sync event.
        Constant.getRealm().executeTransaction {
            if (ecgItem != null) {
                ecgItem.recordIsDeleted = 1
                ecgItem.status = 2
            }
        }
        LiveEventBus.get<Boolean>("sync_data").post(true)
    }


}
