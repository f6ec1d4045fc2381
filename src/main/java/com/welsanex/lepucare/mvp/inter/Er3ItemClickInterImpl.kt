/*
 * Handles taps, long presses and child-view clicks on rows of an ECG record list, where each row's
 * BaseEcgRecord carries an EcgCustomBean. A row tap passes through EcgUIHelper checks and then
 * goes to an error screen, an AI result screen, or the inherited jumpResultDetail. Child clicks
 * edit tags, open a detail activity, or submit the record for analysis through
 * Er2EcgListPresenter, with network type and file size deciding whether to ask the user first.
 * Deletions and tag edits write through RealmDataManager and then post refresh events on
 * LiveEventBus or EventBus. The presenter and device type come from the constructor, and adapter
 * stays null until the first child click.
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
import org.greenrobot.eventbus.EventBus
import org.xutils.common.util.LogUtil

class Er3ItemClickInterImpl(context: Context?, deviceType: Int, er2EcgListPresenter: Er2EcgListPresenter) :
        BaseItemClickImpl(), AllEcgListFragment.OnclickItemLinstent, AllEcgListFragment.DeleteLocalLinstent {


    /**
     * Assigned in init, so it is set before any callback runs; setEr2EcgListPresenter can replace
     * it later.
     */
    private lateinit var er2EcgListPresenter: Er2EcgListPresenter

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, compared with the .dat file length only when the
     * network type is 0.
     */
    private val maxFileSize: Int = 100 * 1024 * 1024

    private var deviceType: Int = 0

    /**
     * Null until itemChildClick stores the adapter that raised the click.
     */
    var adapter: AllEcgRecordListAdapter? = null

    private var context: Context? = null

    init {
        this.context = context
        this.deviceType = deviceType
        this.er2EcgListPresenter = er2EcgListPresenter
    }

    /**
     * Checks run in a fixed order and the first match wins: a silent return, a quality error on
     * state, state 0, a quality error on the AI diagnosis, and finally jumpResultDetail.
     */
    override fun itemclick(ecgRecord: BaseEcgRecord) {
        // Throws ClassCastException if the record's data is not an EcgCustomBean.
        var ecgCustomBean = ecgRecord.data as EcgCustomBean
        var state = ecgCustomBean.state
        var autoAnalysisState = ecgCustomBean.autoAnalysisState
        if (EcgUIHelper.getInstance().matchesDeviceType(autoAnalysisState, state)) {
            return
        }
        if (EcgUIHelper.getInstance().isQualityErrorResult(state, ecgCustomBean.dagnosis_Content)) {
            ARouter.getInstance().build("/app/AiResultErrorActivity").navigation()
            return
        }
        // For example, state 0 with a non-error diagnosis opens Er1AiResultActivity with docType 1
        // and never reaches the autoAnalysisState check below.
        if (state == 0) {

            ARouter.getInstance().build("/app/Er1AiResultActivity")
                    .withInt("recordId", ecgCustomBean.id)
                    .withString("fileId", ecgCustomBean.fileId)
                    .withSerializable("ecgCustomBean", ecgCustomBean)
                    .withInt("docType", 1)
                    .navigation()
            return
        }


        if (EcgUIHelper.getInstance().isQualityErrorResult(autoAnalysisState, ecgCustomBean.aiDiagnosis)) {
            ARouter.getInstance().build("/app/AiResultErrorActivity").navigation()
            return
        }

        jumpResultDetail(
                ecgCustomBean.id,
                ecgCustomBean.isShowAiResult,
                ecgCustomBean.aiDiagnosis,
                ecgCustomBean.fileId, ecgCustomBean.state, 35)
    }

    override fun longClickListener(customBean: Any) {
        customBean as BaseEcgRecord
        // Passes this object as the listener, so deletions started here come back to
        // deleteInternet or deleteLocal.
        deleteEcg(context, customBean.data as EcgCustomBean, this)
    }

    override fun itemChildClick(ecgRecord: BaseEcgRecord, context: Context, id: Int, ecgRecordListAdapter: AllEcgRecordListAdapter, position: Int) {

        this.adapter = ecgRecordListAdapter

        val ecgCustomBean = ecgRecord.data as EcgCustomBean
        // Overwrites ecgPath with the record directory before any branch runs, so the .dat lookup
        // below always reads from that directory.
        ecgCustomBean.ecgPath = RecordUtil.ensureDirectory(context).absolutePath
        // The inherited filter can consume the click; when it returns true, no branch below runs.
        if (itemChildClickFilter(id, context)) {
            return
        }
        when (id) {

            // the row's tag edit icon (AllEcgRecordListAdapter's child-click ids)
            R.id.iv_edit_tag -> {
                LogUtil.d("ecgCustomBean.tagsName===" + ecgCustomBean.tagsName)
                chooseSymptoms(context, ecgCustomBean.isUploadService == 1, ecgCustomBean.tagsName, ecgCustomBean, this)
            }

            R.id.tv_ai_check -> {

                checkAiProStatus(context, ecgCustomBean.state.toString(), ecgCustomBean.yocalyReport, ecgCustomBean.id)
            }

            R.id.cb_item_ecg -> {

                context.startActivity(
                        Intent(context, CustomEcgDetailActivity::class.java)
                                .putExtra("device_type", deviceType)
                                .putExtra("custom_ecg_detail", ecgCustomBean))
            }

            // the row's analysis label (AllEcgRecordListAdapter's child-click ids)
            R.id.ll_anaysis_label -> {


                // Records already on the server only post an event; no file or network checks
                // happen.
                if (ecgCustomBean.isUploadService == 1) {

                    //服务器本地数据
                    LiveEventBus
                            .get<Any>("ai_result_no_dialog")
                            .post(EventAiResultData(ecgCustomBean.fileId, deviceType, ecgCustomBean))

                } else {

                    // For example, an ecgTime of 15 is never uploaded: the record is marked
                    // analyzed locally and the list is told to refresh.
                    if (ecgCustomBean.ecgTime < 20) {

                        removeLocalRecord(ecgCustomBean.fileCreateTime)
                        //通知本地刷新界面
                        LiveEventBus.get<Any>("sync_data").post(true)

                    } else {

                        val file = File(ecgCustomBean.ecgPath, "${ecgCustomBean.startTime}.dat")
                        // File.length() returns 0 for a missing file, so a missing file never
                        // triggers the size prompt.
                        val size = file.length()

                        val isWifi = NetWorkUtils.getNetworkType(context)

                        LogUtil.d("isWifi=====$isWifi===$size===${file.absolutePath}")


                        // A network type of -1 shows a toast and sends nothing.
                        if (isWifi == -1) {

                            Toast.makeText(context, context.getString(R.string.public_client_error_network), Toast.LENGTH_LONG).show()

                        } else {

                            // For example, type 0 with a 125,829,120-byte file exceeds
                            // 104,857,600, so the user must confirm before sending; any other type
                            // sends at once regardless of size.
                            if (isWifi == 0 && size > maxFileSize) {

                                MaterialDialog.Builder(context)
                                        .content(R.string.customecg_fileoverflow)
                                        .positiveText(R.string.public_ok)
                                        .onPositive { dialog, _ ->
                                            er2EcgListPresenter.sendEr3EcgData(ecgCustomBean)
                                            dialog.dismiss()
                                        }
                                        .negativeText(R.string.public_cancel)
                                        .onNegative { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .show()

                            } else {
                                er2EcgListPresenter.sendEr3EcgData(ecgCustomBean)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Only calls markEcgAiAnalyzed, keyed by the record's fileCreateTime.
     */
    fun removeLocalRecord(fileCreateTime: String) {
        RealmDataManager.markEcgAiAnalyzed(fileCreateTime)
    }

    fun getEr2EcgListPresenter(): Er2EcgListPresenter {
        return er2EcgListPresenter
    }

    fun setEr2EcgListPresenter(er2EcgListPresenter: Er2EcgListPresenter) {
        this.er2EcgListPresenter = er2EcgListPresenter
    }

    override fun deleteInternet(ecgCustomBean: EcgCustomBean?) {
        // Remote deletion goes through the presenter with the bean's fileId; a null bean passes
        // null for both arguments.
        er2EcgListPresenter.deleteCustomEcg(ecgCustomBean?.fileId, ecgCustomBean, this)
    }

    override fun deleteLocal(ecgCustomBean: EcgCustomBean?) {
        // The !! throws NullPointerException on a null bean, in which case no refresh is posted.
        RealmDataManager.deleteEcgFiles(ecgCustomBean!!.fileCreateTime)
        LiveEventBus.get<Any>("sync_data").post(true)
    }


    /**
     * The local store is updated first, then a tag_update event carries a TagBean with the fileId
     * and new tags under the "ecg_item" key.
     */
    override fun updateTag(customBean: Any, tags: String) {
        customBean as EcgCustomBean
        RealmDataManager.updateEcgTags(customBean.getFileCreateTime(), tags)
        val map = HashMap<String, Any>()
        val ecgItem = TagBean()
        ecgItem.setFileId(customBean.getFileId())
        ecgItem.setTags(tags)
        map["ecg_item"] = ecgItem
        EventBus.getDefault().post(Event("tag_update", map))
    }


}
