/*
 * Saves blood-glucose readings that arrive on LiveEventBus from a Bioland meter as Realm
 * BloodGluRecord rows for the current user, with device type 32. A reading is skipped when a
 * record with the same user, device type and minute-precision time string already exists. After
 * each async transaction, the code closes Realm, posts sync and upload events, and shows a toast
 * when nothing new was saved. autoDownLoad starts a download only when device 82 is connected and
 * the dashboard is not measuring. downLoad runs the base download and then calls recoverModel(82).
 */
package com.welsanex.lepucare.mvp.inter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvp.ui.fragment.BloodGluDashboardFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.BloodGluDataType
import com.evvelor.lib.duoek.model.BloodGluRecord
import com.evvelor.lib.duoek.utils.Constant
import java.text.SimpleDateFormat
import java.util.Locale

class BloodGluDownIm(context: FragmentActivity, curModel: Int) : BaseDownLoadIm(context,curModel) {
    private var newRecordSaved = false

    override fun addLiveDataObserver() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.count.down")
                .observe(activity, Observer<InterfaceEvent> {
                    // After a count-down event, the next glucose event only sets the flag back to
                    // true and is not saved; the readings after it are saved.
                    readyForData = false
                })
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.glu.data")
                .observe(activity, Observer<InterfaceEvent> { event ->
                    if (!readyForData) {
                        readyForData = true
                        return@Observer
                    }
                    val it = event.data as? BiolandBgmBleResponse.GluData
                    if (it != null) {
                        // The seconds are fixed at 00, so the duplicate check and the stored time
                        // both work at minute precision.
                        val time = "${it.year}-${Utils.padZero(it.month)}-${Utils.padZero(it.day)} ${Utils.padZero(it.hour)}:${Utils.padZero(it.minute)}:00"

                        val realm = Constant.getRealm()
                        realm.executeTransactionAsync({ realm ->
                            var record = realm.where(BloodGluRecord::class.java)
                                    .equalTo("userId", LoginUtil.getUserId())
                                    .equalTo("deviceType", 32)
                                    .equalTo("measureTimeString", time).findFirst()
                            // A matching record ends the transaction without a write;
                            // newRecordSaved stays false, so the success callback shows the
                            // data-exists toast.
                            record?.also {
                                LogUtils.i("血糖仪 有相同数据")
                                return@executeTransactionAsync
                            }
                            // This field is set inside the background transaction and read in the
                            // success callback, which resets it to false for the next reading.
                            newRecordSaved = true
                            // The new primary key is the largest stored id plus one, or 1 when the
                            // table is empty; for example, a highest id of 41 gives 42.
                            val max = (realm.where(BloodGluRecord::class.java).max("id")?.toInt() ?: 0) + 1
                            record = realm.createObject(BloodGluRecord::class.java, max)
                            record?.apply {
                                userId = LoginUtil.getUserId()
                                familyID = MemberUtil.getSavedUserId()
                                deviceType = 32
                                measureTimeString = time
                                // Parses the same string back with the yyyy-MM-dd HH:mm:ss
                                // formatter to get epoch milliseconds; the !! throws inside the
                                // transaction if parsing yields null.
                                measureTime = dateFormat.parse(time)?.time!!
                                uploadState = "0"
                                value = it.glu
                                type = BloodGluDataType.RANDOM.ordinal
                                val device = BindDeviceUtils.findCurrentDevice()
                                deviceName = device.deviceName
                                deviceSn = device.SerialNumber
                            }
                        }, {
                            realm.close()
                            LiveEventBus.get<Boolean>("sync_blood_glu_data").post(true)
                            LiveEventBus.get<Boolean>("blood_glu_upload_data").post(true)
                            if(!newRecordSaved){
                                ToastHelper.showToast(R.string.data_exist)
                            }else{
                                newRecordSaved = false
                            }
                        }) { throwable ->
                            realm.close()
                        }
                    }
                })
    }
    /**
     * Starts as true, so when no count-down event has arrived, the first glucose event is saved.
     */
    private var readyForData = true
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    override fun autoDownLoad(context: FragmentActivity?) {
        // Returns at once when device 82 is not connected, so no download starts.
        if (!BleUtilService.isConnected(82)) return
        // 测量状态不要获取
        if (!BloodGluDashboardFragment.isMeasuring()) {
            downLoad(context)
        }
    }

    override fun downLoad(context: FragmentActivity?) {
        super.downLoad(context)
        BleUtilService.recoverModel(82)
    }
}
