/*
 * Handles the device side of adding a blood-pressure device from a scan screen. It scans for the
 * models in model155Ids and connects to the first advertiser whose scan record passes
 * PairDevice.pair. It then moves through a chain of LiveEventBus replies: device info, a server
 * check of who owns the serial number, the device's user list, and, if that list is empty, its ECG
 * and BP lists. After those come the server bind, the local bind, ECG downloads and a Wi-Fi config
 * read. Each step is started by the handler of the previous reply, so the fields info, current,
 * ecgList and mCurrentEcgIndex carry state between handlers and must be set before later handlers
 * read them. Outcomes are posted as integers on the BleBindState channel.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.bluetooth.le.ScanRecord
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2FilePart
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.ble.data.Bp3BpList
import com.welsanex.blepro.ble.data.Bp3EcgFile
import com.welsanex.blepro.ble.data.FileListCrc
import com.welsanex.blepro.ble.data.LeBp2wEcgList
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.blepro.objs.BluetoothController
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.bind.PairDevice
import com.welsanex.lepucare.bind.ScanViewModel
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.mvp.ui.activity.ScanActivity
import com.welsanex.lepucare.mvvm.base.BaseFragment
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.util.showToast
import com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel
import com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.ToastUtils
import com.evvelor.lib.duoek.utils.model155Ids
import com.evvelor.v2.ble.listener.ReadBleFileListener
import com.evvelor.v2.event.Er1Event
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Every step reacts to a bus event or view-model result registered in initLiveEvent. Most of the
 * bus handlers return early unless ScanActivity is the top activity.
 */
class ConnectBp3BpFragment : BaseFragment(), IView {

    companion object {
        fun newInstance(): ConnectBp3BpFragment {
            return ConnectBp3BpFragment()
        }
    }

    private var tvMsg: TextView? = null
    private var tvProgress: TextView? = null
    private var progress: ProgressBar? = null
    /**
     * Set when a connection to a matched device starts, so later scan results are ignored.
     * startScan clears it so a rescan can connect again.
     */
    private var isConnecting: Boolean = false
    private val scanVM by activityViewModels<ScanViewModel>()

    private var info: LepuDevice? = null
    /**
     * Model ids used both as the scan filter and in the scan-result check. A found device whose
     * model is not in this array is ignored.
     */
    private var currentModel: IntArray = model155Ids

    private var dialogHelper: DialogHelper? = null
    private var progressDialog: DialogHelper? = null
    /**
     * True only while ECG files are being read. Progress events reach updateProgress only while it
     * is set.
     */
    private var isEcgReading = false
    /**
     * ECG records listed by the device. They are stored when the type 2 file list arrives and used
     * by downloadEcgFiles, which sets this back to null once every record has been handled.
     */
    private var ecgList: List<LeBp2wEcgList.EcgRecord>? = null
    /**
     * Zero-based position in ecgList of the file being read. It advances in both the save-success
     * and save-failure callbacks, so one failed file does not stop the rest.
     */
    private var mCurrentEcgIndex = 0
    private var dialogMsg = ""
    /**
     * Percent in the range 0..100, taken from the latest reading-progress event.
     */
    private var dialogProgress = 0
    /**
     * Model of the device in use, passed to every BleUtilService call in the chain. It starts at
     * 155 and is replaced by the matched device's model just before connecting.
     */
    private var current: Int = 155

    private val userInfoViewModel by activityViewModels<UserInfoViewModel>()

    /**
     * Last file-list or delete-file event received. The bind-result observer logs it.
     */
    var interfaceEvent: InterfaceEvent? = null

    /**
     * Timer that ends a scan with no match after outTime. It is cancelled on a match, replaced by
     * each new scan and cancelled in onDestroy.
     */
    var scanningTimeOut: Job? = null
    val connectViewModel by activityViewModels<ConnectViewModel>()
    /**
     * Scan timeout in milliseconds: 15000 is 15 seconds.
     */
    val outTime = 15000L

    override fun getLayoutId(): Int = R.layout.activity_add_device

    /**
     * A scan is started before any observer exists. The bus observers are registered and
     * BluetoothController is cleared, and only then is scanVM observed, since its scanning or
     * enabled values can restart the scan together with the timeout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BleUtilService.startScanModels(currentModel)
        initLiveEvent()
        BluetoothController.clear()
        initVM()
    }

    override fun onDestroy() {
        super.onDestroy()
        scanningTimeOut?.let {
            scanningTimeOut?.cancel()
            scanningTimeOut = null
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the view goes away while the current device is not bonded, every connection is
        // dropped so a half-finished bind does not stay connected. A bonded device keeps its link.
        BindDeviceUtils.findCurrentDevice()?.let {
            if (!it.isBonded) {
                LogUtils.i("bp2p onDestroyView disconnect all")
                BleUtilService.disconnectAll(false)
            }
        }
    }

    private fun initVM() {
        // A true scanning value restarts the scan and its timeout, and false stops the scan. The
        // enabled value can only start a scan, so turning it off changes nothing here.
        scanVM.scanning.observe(viewLifecycleOwner) {
            if (it) startScan() else BleUtilService.stopScan()
        }
        scanVM.enabled.observe(viewLifecycleOwner) {
            if (it) startScan()
        }
    }

    /**
     * Lets handlers act only while ScanActivity is in front, so events on the same bus channels
     * are ignored when another screen is on top.
     */
    private fun isTopActivity(): Boolean {
        val activity = ActivityUtils.getTopActivity()
        return activity is ScanActivity
    }

    /**
     * Each call resets isConnecting, restarts the scan and replaces the old timeout job, so only
     * the newest 15-second timer can fire. When it fires, the scan is stopped and 4 is posted on
     * BleBindState.
     */
    private fun startScan() {
        isConnecting = false
        BleUtilService.startScanModels(currentModel, true)
        scanningTimeOut?.cancel()
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)
            BleUtilService.stopScan()
            LiveEventBus.get<Int>("BleBindState").post(4)
        }
    }

    private fun initLiveEvent() {
        // Reply to the serial-number query sent by the device-info handler. A device that is not
        // bound, or is bound to the logged-in account, goes on with value 6, the same value the
        // user-list branch of syncAndBind handles. A device bound to another account shows a
        // dialog. A failed query posts 1 on BleBindState, and a result with neither data nor error
        // does nothing.
        this.observe(connectViewModel.deviceIsBindState) { result ->
            if (result.data != null) {
                if (!result.data.isBind) {
                    BleUtilService.connectModelType(current, 6)
                    LogUtils.i("bp2pro EventBp2wInfo")
                } else {
                    // getUserId yields text (bindServerNet parses it with toInt), so the server's
                    // accountId is turned into a string before the two are compared.
                    if (result.data.accountId.toString() != LoginUtil.getUserId()) {
                        val dialog = MaterialDialog.Builder(requireContext())
                            .customView(R.layout.dialog_general_layout, false)
                            .show()
                        val view = dialog.getCustomView()!!
                        (view.findViewById<View>(R.id.title) as TextView).text = getString(R.string.bind_delete_data)
                        (view.findViewById<View>(R.id.context) as TextView).text =
                            getString(R.string.bind_device_confirm_del_data_problem, result.data.deviceName)
                        // The left button deletes the device's files, and the delete-file handler
                        // then continues to the server bind.
                        val btnLeft = view.findViewById<View>(R.id.btnLeft) as TextView
                        btnLeft.setOnClickListener {
                            BleUtilService.deleteBp2wFile(current)
                            dialog.dismiss()
                        }
                        // The right button only closes the dialog, which leaves the device
                        // connected and starts no further step.
                        val btnRight = view.findViewById<View>(R.id.btnRight) as TextView
                        btnRight.visibility = View.VISIBLE
                        btnRight.setOnClickListener {
                            dialog.dismiss()
                        }
                    } else {
                        BleUtilService.connectModelType(current, 6)
                    }

                }
            } else {
                if (result.throwable != null) {
                    LiveEventBus.get<Int>("BleBindState").post(1)
                }
            }
        }

        // Result of the server bind sent by bindServerNet. On success the device is bound locally
        // with the stored info and the scanned Bluetooth object. Bound status 1 is then written to
        // the device if bindDevice returned true, or 2 if it did not. A network error posts 1 on
        // BleBindState and shows a toast asking the user to bind again.
        this.observe(userInfoViewModel.deviceBindState) { result ->

            LogUtils.i("stata = $result, interfaceEvent  = $interfaceEvent")
            if (result.data != null) {
                // info must already have been stored by the device-info handler, or the !! throws.
                val bluetooth = scanVM.bluetooth.value as Bluetooth
                val bindDevice = BleUtilService.bindDevice(info!!, bluetooth)
                if (bindDevice) {
                    BleUtilService.setBp3BoundStatus(current, 1)
                } else {
                    BleUtilService.setBp3BoundStatus(current, 2)
                }
            } else {
                if (result.throwable != null) {
                    LogUtils.i("throwable=====", result.throwable)
                    LiveEventBus.get<Int>("BleBindState").post(1)
                    showToast("网络异常，请检查网络后重新绑定")
                } else {
                    LogUtils.i("throwable=====", result.throwable)
                }
            }
        }

        LiveEventBus.get<HashMap<String, Any?>>("com.welsanex.ble.device.found.scanResult")
                .observe(viewLifecycleOwner) {
                    // The checks run in this order: top activity, model in currentModel, no
                    // connection in progress, then PairDevice.pair on the raw scan record. Only a
                    // device that passes all four is connected.
                    if (!isTopActivity()) return@observe
                    LogUtils.i("EventDeviceFound_ScanRecord")
                    val device = it["com.welsanex.ble.device.found.device"] as Bluetooth
                    val scanRecord = it["com.welsanex.ble.device.found.scanResult"] as ScanRecord
                    if (!currentModel.contains(device.model)) return@observe

                    if (isConnecting) {
                        LogUtils.i("正在连接中，不再连接另一设备")
                        return@observe

                    }
                    val match = PairDevice.pair(scanRecord)

                    LogUtils.i("bp3 配对结果 = " + match + "," + device.name)
                    if (match) {
                        scanningTimeOut?.apply {
                            scanningTimeOut?.cancel()
                            scanningTimeOut = null
                        }
                        // current must be set before connecting because every later BleUtilService
                        // call uses it. The device is stored in scanVM so later handlers can read
                        // its name, MAC address and device.
                        current = device.model
                        scanVM.mutableBluetooth.value = device
                        BleUtilService.connect(requireActivity().applicationContext, device)
                        isConnecting = true
                        // 0 is posted once a connection starts. The scan is stopped only after
                        // isConnecting is set, so no second device is taken.
                        LiveEventBus.get<Int>("BleBindState").post(0)
                        BleUtilService.stopScan()
                    }

                }

        // This is the final step of binding. The device name and info are saved locally, a
        // user-list sync is posted, the ECG records listed during binding are downloaded, and the
        // Wi-Fi config is requested. The Wi-Fi reply posts BleBindState 2.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.set.bound.status")
            .observe(viewLifecycleOwner, { event ->
                val curDevice = scanVM.bluetooth.value as Bluetooth
                ToastUtils.show(requireContext(), getString(R.string.bound_success))
                Constant.setCurrentDeviceName(requireContext(), curDevice.name)

                // info!! relies on the device-info handler having stored the device info earlier
                // in this session.
                RealmHelper.saveLepuDeviceInfoAlt(
                    curDevice.device,
                    info!!, info!!.bytes, Constant.getSharedPrefHelper()
                )
                LogUtils.i("bp2p 绑定成功，封装用户信息")
                EventBus.getDefault().post(Event("bp2p_sync_user_list"))

                // ecgList is set only when the ECG branch of syncAndBind ran, which happens only
                // when the device had no users. In every other case the Wi-Fi config is read at
                // once.
                if (!ecgList.isNullOrEmpty()) {
                    mCurrentEcgIndex = 0
                    downloadEcgFiles()
                } else {
                    BleUtilService.getBp3WifiConfig(current)
                }
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.get.info")
            .observe(viewLifecycleOwner, { event ->
                if (!isTopActivity()) return@observe
                LogUtils.i("bp2pro EventBp2wInfo", current)
                // Ignored once scanVM reports connected as true, so a repeated info reply does not
                // restart the ownership check. The stored info supplies the serial number here and
                // the bytes saved locally later.
                if (scanVM.connected.value == true) return@observe
                info = event.data as LepuDevice
                // 48 is the same value passed in bindServerNet, in the ECG save call and in
                // upload_ecg_data.
                connectViewModel.queryDevicesBindUser("${info!!.sn}", 48)
            })

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.set.utc.time")
            .observe(viewLifecycleOwner, { event ->
                if (!isTopActivity()) return@observe
                LogUtils.i("bp2pro EventBp2wSyncTime")
                //同步时间后查询设备信息
                event?.let {
                  BleUtilService.getInfo(current)
                }
            })
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.file.list")
            .observe(viewLifecycleOwner, {
                LogUtils.i("EventBp3FileList = $it")
                if (!isTopActivity()) return@observe
                // Stored before syncAndBind runs so the bind-result observer can log it.
                interfaceEvent = it
                syncAndBind(it)
            })
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.write.file.complete")
                .observe(viewLifecycleOwner) {
                    if (!isTopActivity()) return@observe
                    val data = it.data
                    // Only logs the file type and, for type 6, the CRC of a written file. No step
                    // of the chain continues from here.
                    if (data is FileListCrc) {
                        LogUtils.i("bp2pro", "写用户完成crc：${data.fileType}")
                        if (data.fileType == 6) {
                            LogUtils.i("bp2pro", "写用户完成crc：${data.crc}")
                        }

                    }
                }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.get.wifi.config").observe(viewLifecycleOwner, { event ->
            if (!isTopActivity()) return@observe
            val data = event.data
            if (data is Bp2WifiConfig) {
                LogUtils.i("EventBp3GetWifiConfig=========", data)
                // With an empty SSID on any model other than 137, the network-config route is
                // opened with curModel and isFromSetting set to false, but only while ScanActivity
                // is on top. Both branches post 2 on BleBindState.
                if (data.wifi.ssid.isEmpty() && current != 137) {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is ScanActivity) {
                        ARouter.getInstance().build("/app/Bp2pNetConfigActivity")
                            .withInt("curModel", current)
                            .withBoolean("isFromSetting", false)
                            .navigation()
                    }
                    LiveEventBus.get<Int>("BleBindState").post(2)
                } else {
                    LiveEventBus.get<Int>("BleBindState").post(2)
                }
            }
        })
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.reading.file.process")
            .observe(viewLifecycleOwner, { event ->
                if (!isTopActivity()) return@observe
                val part = (event.data as Bp2FilePart)
                // Scaled to the 0..100 range of the dialog's ProgressBar. For example, a percent
                // of 0.375 gives 37.5, which toInt truncates to 37.
                dialogProgress = (part.percent * 100).toInt()
                LogUtils.i("bp2p progress:$dialogProgress")
                if (isEcgReading) {
                    updateProgress()
                }
            })
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.read.file.complete")
            .observe(viewLifecycleOwner, { event ->
                if (!isTopActivity()) return@observe
                LogUtils.i("bp2p 下载到用户：${-1}")
                val data = event.data
                if (data is Bp2BleFile) {
                    // Only type 2 files are handled here. The record at mCurrentEcgIndex is paired
                    // with the file, so the index must not change until the save callback runs.
                    if (data.type == 2) {
                        ecgList?.let {
                            val file = Bp3EcgFile(data.fileName, data.content, data.deviceName)
                            val record = it[mCurrentEcgIndex]

                            LogUtils.i("bp2p 下载到用户：${-1}")
                            // The save is asynchronous, and the next read starts only from its
                            // callbacks, so files are read one after another. A failed save also
                            // advances the index, so later records are still read.
                            RealmHelper.saveBp3EcgAsync(requireContext(), file, record, "-1", object : ReadBleFileListener {
                                override fun onBleReadSuccess(fileName: String?, fileType: Byte, fileBuf: ByteArray?) {
                                    Er1Event.post("load_new_data")
                                    mCurrentEcgIndex++
                                    downloadEcgFiles() //下载下一个数据

                                }

                                override fun onReadFailed(fileName: String?, fileType: Byte, errCode: Byte) {
                                    mCurrentEcgIndex++
                                    downloadEcgFiles() //事件通知：下载报错，继续下载
                                }
                            }, Constant.getSharedPrefHelper(), "48")
                        }
                    }
                }
            })
        // Reached after the device's files are deleted from the owner dialog in either the
        // bind-state observer or syncAndBind. A true result goes to the server bind, and false
        // starts no further step. Unlike most handlers, this one does not check the top activity.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.delete.file")
            .observe(viewLifecycleOwner, {
                val data = it.data
                interfaceEvent = it
                LogUtils.i("bp2p EventLeBp2wDeleteFile 删除设备数据：${data}")
                if (data is Boolean) {
                    if (data) {
                        bindAndSyncUser(info!!)
                    }
                }
            })
    }

    /**
     * Takes the serial number from the given info and the MAC address and name from the device
     * stored in scanVM, then sends all three to the server.
     */
    private fun bindAndSyncUser(info: LepuDevice?) {
        LogUtils.i("bp2p 绑定并同步用户")
        val bluetooth = scanVM.bluetooth.value as Bluetooth
        bindServerNet(info!!.sn, bluetooth.macAddr, bluetooth.name)
    }

    /**
     * Handles one file from the device according to its type. For type 6, an empty user list moves
     * on with value 2. If the first user belongs to another account, a dialog offers to clear the
     * device, and "no" unbinds and closes the activity. The same account binds at once, with no
     * ECG or BP list read. Type 2 stores the ECG list and moves on with value 1. Type 1 parses the
     * BP list only to log its size, then binds. Other types are ignored.
     */
    fun syncAndBind(it: InterfaceEvent) {
        LogUtils.i("bp2pro EventBp2wFileList")
        val data = it.data
        if (data is Bp2BleFile) {
            LogUtils.i("bp2pro EventBp2wFileList", data.type)
            when (data.type) {
                6 -> {
                    val list = LeBp2wUserList(data.content).userList
                    if (list.isEmpty()) {
                        LogUtils.i("bp2p 设备没有用户数据,查看是否有ecg数据")
                        BleUtilService.connectModelType(current, 2)
                    } else {
                        // Only the first user in the list is checked against the logged-in
                        // account.
                        if (list[0].userId.toString() != LoginUtil.getUserId()) {
                            LogUtils.i("bp2p 设备有用户数据,提示是否清空数据")
                            MaterialDialog.Builder(requireContext())
                                .title(getString(R.string.bind_delete_data))
                                .content(getString(R.string.bind_device_confirm_del_data_problem, data.deviceName))
                                .canceledOnTouchOutside(false)
                                .positiveText("是")
                                .negativeText("否")
                                .onPositive { _, _ ->
                                    BleUtilService.deleteBp2wFile(current)
                                }
                                .onNegative { _, _ ->
                                    ToastHelper.showText(getString(R.string.setting_modify_device_info_unbind))
                                    // Disconnecting before finish keeps the device from staying
                                    // linked after the user declines.
                                    BleUtilService.disconnectAll(false)
                                    requireActivity().finish()
                                }
                                .show()

                        } else {
                            bindAndSyncUser(info!!)
                        }
                    }
                }
                1 -> {
                    val list = Bp3BpList(data.content)
                    LogUtils.i("bp2p 获取bp数据成功，size:" + list.bpFileList.size)
                    bindAndSyncUser(info!!)
                }
                2 -> {
                    ecgList = LeBp2wEcgList(data.content).fileList
                    LogUtils.i("bp2p 获取ecg数据成功，size:" + ecgList?.size)
                    BleUtilService.connectModelType(current, 1)
                }
                else -> {

                }
            }
        }

    }

    /**
     * Reads ecgList one file at a time. It is first called by the bound-status handler with index
     * 0, and then by each save callback. For a list of 3, the calls with index 0, 1 and 2 read
     * files, and the call with index 3 ends the loop.
     */
    private fun downloadEcgFiles() {
        //读取ecg文件
        ecgList?.apply {
            if (mCurrentEcgIndex < ecgList!!.size) {
                // The message shows a one-based count: index 0 of 3 records reads as 1 of 3.
                dialogMsg = getString(R.string.import_data) + "\n" + "第${mCurrentEcgIndex + 1}条/共${ecgList!!.size}条"
                LogUtils.i("bp2p $dialogMsg")
                val name = ecgList!![mCurrentEcgIndex].fileName
                // Progress is reset before each read so the dialog does not show the previous
                // file's percent. isEcgReading lets progress events reach updateProgress.
                dialogProgress = 0
                isEcgReading = true
                val accountId = LoginUtil.getUserId()
                BleUtilService.readFile(accountId, name, current, 0)
            } else {
                // After the last file, the index and list are reset so a later list starts from
                // zero. The dialog is then closed, the sync and upload events are posted, the user
                // list is synced again, and the Wi-Fi config read finishes the chain.
                mCurrentEcgIndex = 0
                ecgList = null
                isEcgReading = false
                // The download's progress dialog can't be cancelled, so it is closed here.
                progressDialog?.dismissDialog()
                progressDialog = null
                LiveEventBus.get<Boolean>("sync_data").post(true)
                LiveEventBus.get<LivenEventDevice>("upload_ecg_data").post(LivenEventDevice(48))
                // 重新getUser获取更新数据
                EventBus.getDefault().post(Event("bp2p_sync_user_list"))
                BleUtilService.getBp3WifiConfig(current)
            }
        }
    }

    /**
     * Builds the dialog on the first progress event of a download and reuses it afterwards. Later
     * calls only update the text and bar while it is showing. The views are kept in fields so
     * updates need no lookup.
     */
    private fun updateProgress() {
        progressDialog?.apply {
            if (isShowing()) {
                tvMsg?.text = dialogMsg
                progress?.setProgress(dialogProgress)
                tvProgress?.text = "$dialogProgress%"
            }

        } ?: kotlin.run {
            val dialog = DialogHelper.newInstance(context, R.layout.dialoghelper_progress_upgrade)
                .apply {
                    tvMsg = this.findView(R.id.tv_msg) as TextView
                    tvProgress = this.findView(R.id.tv_progress) as TextView
                    progress = this.findView(R.id.progress) as ProgressBar

                    (this.findView(R.id.dialogHelperLayoutTvRight) as View).visibility = View.GONE
                    (this.findView(R.id.dialogHelperLayoutTvTitle) as View).visibility = View.GONE
                    (this.findView(R.id.dialogHelperLayoutTvLeft) as View).visibility = View.GONE
                    (this.findView(R.id.dialogHelperLayoutTvCenter) as View).visibility = View.GONE
                    (this.findView(R.id.center_line) as View).visibility = View.GONE

                    tvMsg?.setText(dialogMsg)
                    progress?.max = 100
                    progress?.setProgress(dialogProgress)
                    setCancelable(false)
                }
            dialog.show(requireFragmentManager(), "")
            // Stored so that the next progress event takes the update branch instead of building a
            // second dialog.
            progressDialog = dialog
        }
    }

    /**
     * The user id text is parsed with toInt, so a non-numeric id throws NumberFormatException
     * before any request is made.
     */
    fun bindServerNet(deviceSn: String, macAddress: String, deviceName: String) {
        LogUtils.i("bindServerNet=====")
        userInfoViewModel.bindDevicePost(
            LoginUtil.getUserId().toInt(),
            48,
            deviceSn,
            macAddress,
            deviceName
        )
    }

    /**
     * IView callbacks: loading is left empty, messages are shown as a snackbar and activities are
     * started through ArmsUtils.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }


    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {}


}
