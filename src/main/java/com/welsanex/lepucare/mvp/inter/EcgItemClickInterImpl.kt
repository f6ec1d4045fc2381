/*
 * Handles taps, long presses, tag edits and deletions for rows of the ECG record list, working on
 * the EcgCustomBean that each row carries. Child taps are routed by view id to AI upload, symptom
 * tagging, the detail screen or the AI Pro status check. Plain taps pick a result screen from the
 * record's state fields. Local changes go to RealmDataManager keyed by the record's
 * fileCreateTime, and the list is told to reload through the sync_data LiveEventBus channel.
 * Server deletion and upload go through the Er2EcgListPresenter given to the constructor.
 */
package com.welsanex.lepucare.mvp.inter

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.afollestad.materialdialogs.DialogAction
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

class EcgItemClickInterImpl(
    var context: Context?
    , var deviceType: Int,
    var er2EcgListPresenter: Er2EcgListPresenter
) : BaseItemClickImpl(), AllEcgListFragment.OnclickItemLinstent,
    AllEcgListFragment.DeleteLocalLinstent {

    //100M
    private val maxFileSize = 100 * 1024 * 1024;
    private var adapter: AllEcgRecordListAdapter? = null

    override fun itemChildClick(
        ecgRecord: BaseEcgRecord,
        context: Context,
        id: Int,
        ecgRecordListAdapter: AllEcgRecordListAdapter,
        position: Int
    ) {
        this.adapter = adapter
        // The cast throws if the row's data is not an EcgCustomBean. ecgPath is overwritten before
        // the filter check, so the bean is changed even when the filter stops the click.
        var ecgCustomBean = ecgRecord.data as EcgCustomBean
        ecgCustomBean.ecgPath = RecordUtil.ensureDirectory(context).absolutePath
        // A true result from the base filter means it already handled this id.
        if (super.itemChildClickFilter(id, context)) return
        when (id) {
            R.id.txt_ai -> {
                // A record that is already uploaded skips the upload and only posts the AI result
                // event for its fileId.
                if (ecgCustomBean.isUploadService == 1) {
                    LiveEventBus.get<Any>("ai_result_no_dialog")
                        .post(EventAiResultData(ecgCustomBean.fileId, deviceType, ecgCustomBean))
                    return
                }
                // A record with an ecgTime under 20 is not uploaded. It is marked AI-analyzed
                // instead, and the list reloads.
                if (ecgCustomBean.ecgTime < 20) {
                    deleteRecordByCreateTime(ecgCustomBean.fileCreateTime)
                    LiveEventBus.get<Any>("sync_data").post(true)
                    return
                }
                // The file is named after startTime with a .dat suffix in ecgPath. If it does not
                // exist, length() gives 0 and it passes the size check.
                var file = File(ecgCustomBean.ecgPath, ecgCustomBean.startTime.toString() + ".dat")
                val fileLength = file.length()
                val isWifi = NetWorkUtils.getNetworkType(context)
                LogUtil.d("isWifi=====" + isWifi + "===" + fileLength + "===" + file.absolutePath)
                if (isWifi == -1) {
                    Toast.makeText(
                        context, context.getString(R.string.public_client_error_network),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // Example: a 150 MB file on network type 0 asks for confirmation first and is
                // uploaded only on the positive button. The same file on any other type except -1
                // is uploaded at once.
                if (isWifi == 0 && fileLength > maxFileSize) {
                    MaterialDialog.Builder(context!!).content(R.string.er2_upload_remind_tx).positiveText(R.string.public_confirm)
                        .onPositive { dialog: MaterialDialog, which: DialogAction? ->
                            er2EcgListPresenter.sendTh12EcgData(
                                ecgCustomBean
                            )
                            dialog.dismiss()
                        }
                        .negativeText(R.string.public_btn_cancel1)
                        .onNegative { dialog: MaterialDialog, which: DialogAction? -> dialog.dismiss() }
                        .show()
                    return
                }
                er2EcgListPresenter.sendTh12EcgData(ecgCustomBean)
            }
            R.id.img_add -> {
                LogUtil.d("ecgCustomBean.tagsName===" + ecgCustomBean.tagsName)
                // The record's uploaded state and its current tags are passed along with the bean.
                chooseSymptoms(
                    context, ecgCustomBean.isUploadService == 1,
                    ecgCustomBean.tagsName, ecgCustomBean, this
                )
            }
            R.id.tvCheck -> {

                context.startActivity(
                    Intent(context, CustomEcgDetailActivity::class.java)
                        .putExtra("custom_ecg_detail", ecgCustomBean)
                )
            }

            R.id.tv_ai_pro -> {
                checkAiProStatus(
                    context,
                    ecgCustomBean.state.toString(),
                    ecgCustomBean.yocalyReport,
                    ecgCustomBean.id
                )
            }
        }
    }

    fun deleteRecordByCreateTime(fileCreateTime: String) {
        RealmDataManager.markTh12AiAnalyzed(fileCreateTime)
    }

    override fun itemclick(ecgRecord: BaseEcgRecord) {
        val customBean = ecgRecord.getData() as EcgCustomBean
        val state = customBean.state
        val autoAnalysisState = customBean.autoAnalysisState
        // If matchesDeviceType returns true, the tap does nothing.
        if (EcgUIHelper.getInstance()
                .matchesDeviceType(autoAnalysisState, state)
        ) return
        // The check on state and dagnosis_Content runs before the state 0 test, so a quality error
        // takes precedence even when state is 0.
        if (EcgUIHelper.getInstance().isQualityErrorResult(state, customBean.dagnosis_Content)) {
            ARouter.getInstance()
                .build("/app/AiResultErrorActivity").navigation()
        } else if (state == 0) {
            ARouter.getInstance()
                .build("/app/Er1AiResultActivity")
                .withInt("recordId", customBean.id)
                .withString("fileId", customBean.fileId)
                .withSerializable("ecgCustomBean", customBean)
                .withInt("docType", 1).navigation()
        } else {
            // For any nonzero state, the auto-analysis state and aiDiagnosis decide between the
            // error screen and jumpResultDetail.
            if (EcgUIHelper.getInstance()
                    .isQualityErrorResult(autoAnalysisState, customBean.aiDiagnosis)
            ) {
                ARouter.getInstance()
                    .build("/app/AiResultErrorActivity")
                    .navigation()
            } else {
                jumpResultDetail(
                    customBean.id, customBean.isShowAiResult,
                    customBean.aiDiagnosis, customBean.fileId, customBean.state
                )
            }
        }
    }

    override fun longClickListener(customBean: Any) {
        // This throws if the item is not a BaseEcgRecord or if its data is not an EcgCustomBean.
        customBean as BaseEcgRecord
        deleteEcg(context, customBean.data as EcgCustomBean, this)
    }

    override fun updateTag(customBean: Any, tags: String) {
        customBean as EcgCustomBean
        // The local tag update comes before the event. The event carries only fileId and tags, in
        // a TagBean under the key ecg_item.
        RealmDataManager.updateTh12Tags(customBean.fileCreateTime, tags)
        var params: HashMap<String, Any> = HashMap<String, Any>()
        val tagBean = TagBean()
        tagBean.fileId = customBean.fileId
        tagBean.tags = tags
        params["ecg_item"] = tagBean
        EventBus.getDefault().post(Event("tag_update", params))
    }


    override fun deleteInternet(ecgCustomBean: EcgCustomBean?) {
        // A null bean still reaches the presenter, with a null fileId.
        er2EcgListPresenter.deleteCustomEcg(ecgCustomBean?.fileId, ecgCustomBean, this)

    }

    override fun deleteLocal(ecgCustomBean: EcgCustomBean?) {
        //直接使用数据库的删除，然后通知重新取数据
        var fileCreateTime = ecgCustomBean!!.fileCreateTime
        RealmDataManager.deleteTh12Record(fileCreateTime)
        LiveEventBus.get<Any>("sync_data").post(true)
    }
}
