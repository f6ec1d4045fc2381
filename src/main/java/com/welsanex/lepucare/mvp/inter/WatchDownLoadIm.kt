/*
 * Drives pull-to-refresh data sync for a watch list. setData wires the refresh listener and a
 * lifecycle observer. A refresh requests storage permission, checks Bluetooth, posts events and
 * starts ProtoBufSync. The instance is registered with EventBus on ON_CREATE and unregistered on
 * ON_DESTROY. It receives SyncDataEvent on the main thread to update the header text and finish
 * the refresh. setData must run before downLoad or any refresh, because the listener and observer
 * are attached only there.
 */
package com.welsanex.lepucare.mvp.inter

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.db.R
import com.welsanex.lepucare.ble.data.sync.ProtoBufSync
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.eventbus.SyncDataEvent
import com.welsanex.lepucare.ble.util.BluetoothUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.permission.PermissionUtils
import com.welsanex.lepucare.view.ClassicsHeaderMy
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.util.Locale

import me.jessyan.armscomponent.commonsdk.utils.SPTool

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.common.util.LogUtil

class WatchDownLoadIm : BaseDownLoadIm {


    private var refreshLayout: SmartRefreshLayout;

    private var header: ClassicsHeaderMy;

    constructor(smartRefreshLayout: SmartRefreshLayout, mClassicsHeader: ClassicsHeaderMy) {
        this.refreshLayout = smartRefreshLayout;
        this.header = mClassicsHeader;
    }

    override fun autoDownLoad(context: FragmentActivity) {

    }

    /**
     * autoRefresh fires the listener installed in setData.
     */
    override fun downLoad(context: FragmentActivity) {
        refreshLayout.autoRefresh()
    }


    /**
     * Unfinished events only update progress. A finished event changes the UI only when
     * ProtoBufSync reports it is no longer syncing. dataType is then set to "完成", the marker
     * updateSyncProgress checks, and the spinner closes 3000 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSyncData(event: SyncDataEvent) {
        LogUtil.d("progress===Ev" + event.progress)
        if (!event.isFinished) {
            updateSyncProgress(event)
            return
        }
        LogUtil.d("SyncData===End")
        if (!ProtoBufSync.getInstance().isSync) {
            event.dataType = "完成"
            updateSyncProgress(event)
            refreshLayout.postDelayed({
                              refreshLayout.finishRefresh()
            }, 3000)
        }
    }

    private fun updateSyncProgress(event: SyncDataEvent) {
        // Progress outside 0..100 leaves the header untouched.
        if (event.progress <= 100 && event.progress >= 0) {
            // The ECG type uses the ECG unit string; every other type uses the day string.
            val typeTan: String =
                if (event.dataType == activity.getString(R.string.public_ecg))
                    activity.getString(R.string.public_ecg_unit) else activity.getString(R.string.public_day)
            // "%" is passed as an argument so a literal percent sign lands in the formatted text.
            var content = String.format(
                Locale.getDefault(),
                activity.getString(R.string.sync_progress_text1),
                event.dataType,
                event.progress,
                "%",
                event.total,
                event.current,
                typeTan
            )

            // Later checks override earlier ones. An ECG event with current 0 shows the progress
            // view here, then hides it and uses the ECG text below. The completion marker
            // overrides both.
            if (event.current == 0) {
                header.getProgressView().visibility = View.VISIBLE
                content = activity.getString(R.string.preparing_synchronized_data)
            }
            if (event.dataType == activity.getString(R.string.public_ecg)) {
                header.getProgressView().visibility = View.GONE
                content = String.format(
                    Locale.getDefault(),
                    activity.getString(R.string.sync_progress_ecg_text1),
                    event.dataType,
                    event.progress,
                    "%",
                    event.count
                )
            }
            if (event.dataType == "完成") {
                header.getProgressView().visibility = View.GONE
                content = "同步完成"
            }
            header.setProgressText(content);
        }
    }


    companion object {

        /**
         * Runs inside the permission callback. "ai_review_state_update" is posted before the
         * Bluetooth check. If Bluetooth is off, the refresh is finished as failed.
         */
        fun onRefreshTriggered(mAty: WatchDownLoadIm, refreshLayout: RefreshLayout) {
            PermissionUtils.requestStoragePermissionsExcludingCustom(mAty.activity, {
                LiveEventBus.get<Any>("ai_review_state_update").post(true)
                if (BluetoothUtil.isBluetoothEnabled()) {
                    EventBus.getDefault().post(Event("Download_UpdateUi"))
                    mAty.startDataSync()
                } else {
                    ToastHelper.showToast(R.string.make_sure_bluetooth_is_enabled)
                    refreshLayout.finishRefresh(false) //传入false表示刷新失败
                }

            }, true)

        }


        /**
         * isPaused follows pause and resume. Registration is guarded so a repeated ON_CREATE does
         * not register twice.
         */
        fun onLifecycleChanged(mAty: WatchDownLoadIm, source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    mAty.isPaused = true
                }
                Lifecycle.Event.ON_RESUME -> {
                    mAty.isPaused = false
                }

                Lifecycle.Event.ON_DESTROY -> {
                    EventBus.getDefault().unregister(mAty)
                }
                Lifecycle.Event.ON_CREATE -> {
                    if (!EventBus.getDefault().isRegistered(mAty)) {
                        EventBus.getDefault().register(mAty)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Bluetooth is checked again here. When it is off, the refresh is finished without the failure
     * flag used in onRefreshTriggered.
     */
    private fun startDataSync() {
        val device = SPTool.getGlobalDeviceType()
        LogUtils.i("getCurrentDevice", BluetoothUtil.isBluetoothEnabled())

        // only device types 1 and 2 are synced here
        if ((device != 1 && device != 2)) return;

        if (BluetoothUtil.isBluetoothEnabled()) {
            ProtoBufSync.getInstance().syncData()
        } else {
            ToastHelper.showToast(R.string.make_sure_bluetooth_is_enabled)
            refreshLayout.finishRefresh()

        }
    }

    /**
     * super.setData runs first, before activity.lifecycle is read below.
     */
    override fun setData(context: FragmentActivity, mType: Int) {
        super.setData(context, mType)
        refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            onRefreshTriggered(this, refreshLayout)
        }
        // 设置下拉触发刷新距离
        refreshLayout.setHeaderTriggerRate(0.5f)

        LogUtils.i("smartRefreshLayout====$refreshLayout===$header")
        // A newly added LifecycleEventObserver receives the events up to the current state.
        // ON_CREATE therefore arrives at once when the activity is already created, which
        // registers this instance with EventBus.
        activity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            onLifecycleChanged(this, source, event)
        })
    }

}
