/*
 * Handles taps on ER1 rows of the ECG record list. A child click passes BaseItemClickImpl's
 * filter, then by view id edits tags, shows or requests the AI reading (uploading unsent records
 * through Er1EcgListPresenter first), hands report taps to checkAiProStatus, or opens
 * Er1EcgDetailActivity. A long press confirms deletion, and updateTag saves tags in Realm and
 * posts them on EventBus.
 */
package com.welsanex.lepucare.mvp.inter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.entity.EventAiResultData
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter
import com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity
import com.welsanex.lepucare.mvp.ui.adapter.ER1.AllEcgRecordListAdapter
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment
import com.welsanex.lepucare.mvvm.util.CosServiceFactory
import com.welsanex.lepucare.util.EcgUIHelper
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.evvelor.lib.duoek.model.BaseEcgRecord
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.model.TagBean
import com.evvelor.lib.duoek.utils.Constant
import org.greenrobot.eventbus.EventBus

/**
 * ER1 列表 item 点击事件处理（数据页心电列表里 deviceType 3 的 Record）。
 */
class Er1ItemClickInterImpl(
    var context: Context?,
    private val deviceType: Int,
    private val presenter: Er1EcgListPresenter
) : BaseItemClickImpl(), AllEcgListFragment.OnclickItemLinstent {

    /**
     * Remembers the adapter of the latest child click, and is set even when the base filter then
     * consumes the click.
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
        // Every row handled here must wrap a Record in data; any other payload throws
        // ClassCastException before the filter is reached.
        val record = baseRecord.data as Record
        // When the base filter returns true the click is consumed there and none of the branches
        // below run.
        if (super.itemChildClickFilter(id, context)) return
        when (id) {
            // the row's child-click ids (AllEcgRecordListAdapter): the tag edit icon and the analysis label
            R.id.iv_edit_tag ->             //标签
                chooseSymptoms(context, record.hasUploaded(), record.tagsName, record, this)
            R.id.ll_anaysis_label ->             //生成或查看Ai解读
                if (record.hasUploaded()) {
                    // Only the Const.SHOW_AI_RESULT value goes through checkAiStatus; any other
                    // value posts ai_result_no_dialog with the file id, this handler's device type
                    // and the record.
                    if (TextUtils.equals(record.isShowAiResult, Const.SHOW_AI_RESULT)) {
                        // stateOf turns the text state into a number, e.g. "2" gives 2 while null
                        // or "x" gives -1.
                        checkAiStatus(record.id, record.isShowAiResult, record.aiDiagnosis,
                            record.fileID, stateOf(record))
                    } else {
                        LiveEventBus.get<EventAiResultData>("ai_result_no_dialog")
                            .post(EventAiResultData(record.fileID, deviceType, record))
                    }
                } else {
                    // 未上传：先把文件传到 Cos，再把地址报给后台
                    val cosXmlService = CosServiceFactory.createService(
                        context, "ap-shanghai", "YOUR_SECRET_ID", "YOUR_SECRET_KEY", true
                    )
                    // The presenter gets a TransferManager with a default TransferConfig plus the
                    // record, and carries out the upload.
                    presenter.uploadQRCould(TransferManager(cosXmlService, TransferConfig.Builder().build()), record)
                }
            R.id.rl_ecg_report ->
                checkAiProStatus(context, record.state, record.fileUrl, record.id)
            R.id.ecg_detail -> {
                // Only the record id and this handler's deviceType travel, under the keys recordId
                // and device_type.
                context.startActivity(
                    Intent(context, Er1EcgDetailActivity::class.java)
                        .putExtra("recordId", record.id)
                        .putExtra("device_type", deviceType)
                )
                LogUtils.i("record_id: ", record.id)
            }
        }
    }

    override fun itemclick(ecgRecord: BaseEcgRecord) {
        val record = ecgRecord.data as Record
        jumpResultDetail(record.id, record.isShowAiResult, record.aiDiagnosis, record.fileID, stateOf(record))
    }

    override fun longClickListener(o: Any) {
        val record = (o as BaseEcgRecord).data as Record
        // context is a nullable var, so a null context here throws NullPointerException before the
        // dialog opens.
        MaterialDialog.Builder(context!!)
            .title(R.string.er2_saving_confirm_delete)
            .positiveText(R.string.er2_saving_confirm_delete_tips)
            .onPositive { _, _ ->
                // 未上传只删本地，已上传走服务端删除
                if (!record.hasUploaded()) {
                    // The row is flagged with recordIsDeleted = 1 inside a Realm transaction
                    // instead of being removed, then sync_data tells subscribers the data changed.
                    Constant.getRealm().executeTransaction { record.recordIsDeleted = 1 }
                    LiveEventBus.get<Boolean>("sync_data").post(true)
                } else {
                    presenter.deleteEcg2(record)
                }
            }
            .negativeText(R.string.cancel)
            .show()
    }

    override fun updateTag(er2Record: Any, tags: String) {
        val record = er2Record as Record
        // The tags are stored on the Realm record first; the tag_update Event then carries a
        // TagBean with the record's fileID and tags under the key ecg_item.
        Constant.getRealm().executeTransaction { record.tagsName = tags }
        val tagBean = TagBean()
        tagBean.setFileId(record.fileID)
        tagBean.setTags(tags)
        val map: MutableMap<String, Any> = HashMap()
        map["ecg_item"] = tagBean
        EventBus.getDefault().post(Event("tag_update", map))
    }

    /** Record keeps its state as text; a missing or non-numeric state counts as -1. */
    private fun stateOf(record: Record): Int = record.state?.toIntOrNull() ?: -1
}
