/*
 * Takes a Bluetooth blood pressure device from scan to pairing, server binding and data download
 * while ScanActivity is on top, with each step started by a LiveEventBus event carrying the
 * device's reply to the step before. Scanning runs until an advertisement passes the pairing check
 * or 15 s pass. After connecting, the UTC-time reply triggers an info request, and the server is
 * asked whether that serial number is already bound. Transfer modes then request the user list,
 * the ECG list and the blood pressure list in turn, and the server bind starts once the user
 * checks pass. After the device's bound status is set, readings are saved to Realm, ECG files are
 * read one at a time, and the Wi-Fi configuration is read last, with progress reported to the
 * activity as BleBindState values.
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
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2FilePart
import com.welsanex.blepro.ble.data.Bp2Server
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
import com.welsanex.lepucare.mvvm.util.showToast
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.viewmodel.ConnectViewModel
import com.welsanex.lepucare.mvvm.viewmodel.UserInfoViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.ToastHelper
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.dialog.DialogHelper
import com.evvelor.lib.duoek.model.BpmRecord
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.ToastUtils
import com.evvelor.lib.duoek.utils.modelsPair
import com.evvelor.v2.ble.listener.ReadBleFileListener
import com.evvelor.v2.event.Er1Event
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.armscomponent.commonsdk.utils.DateConvert
import org.greenrobot.eventbus.EventBus

/**
 * @Description bp3设备所有操作
 **/

class ConnectBp3Fragment : BaseFragment(), IView {

    /**
     * Shared with the activity. It holds the chosen Bluetooth object, the scanning and enabled
     * flags, and the connected state that the handlers below read.
     */
    private val scanVM: ScanViewModel by activityViewModels()
    /**
     * Models passed to the scan filter and checked again on each scan result; an advertisement
     * whose model is not in it is ignored.
     */
    private val currentModel = modelsPair
    /**
     * Set once a pairing advertisement starts a connection, so later matches are dropped until
     * startScan clears it.
     */
    private var isConnecting = false

    // 当前连接的设备型号
    private var current = 136
    private val userInfoViewModel: UserInfoViewModel by activityViewModels()
    /**
     * ECG records from the type 2 file list. Non-null means downloadEcgFiles has work to do; it is
     * set back to null after the last entry is read.
     */
    private var ecgList: List<LeBp2wEcgList.EcgRecord>? = null
    /**
     * Progress events drive the dialog only while this is true, so progress for other file reads
     * is only logged.
     */
    private var isEcgReading = false   //是否正在下载ecg文件
    /**
     * Index into ecgList of the file being read. It is advanced after each save attempt, whether
     * the save succeeded or failed.
     */
    private var mCurrentEcgIndex = 0

    // 搜索超时任务
    var scanningTimeOut: Job? = null

    // 每次返回的设备信息
    private var info: LepuDevice? = null

    // Readings of the device's blood pressure list, saved once the device is bound
    private var bpRecords: List<Bp3BpList.BpRecord>? = null

    val connectViewModel: ConnectViewModel by activityViewModels()

    /**
     * Scan timeout in milliseconds used by startScan.
     */
    val outTime = 15_000L

    override fun getLayoutId(): Int {
        return R.layout.fragment_dev
    }

    /**
     * The event observers are registered before initVM, because its observers may start scanning
     * at once and produce events.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BleUtilService.setInterfaces(currentModel)
        initLiveEvent()
        BluetoothController.clear()
        initVM()
    }

    /**
     * 最近一次返回的文件事件
     */
    var interfaceEvent: InterfaceEvent? = null
    /**
     * Registers every step of the flow. Most handlers return early unless ScanActivity is on top,
     * so replies that arrive while another screen is shown are ignored.
     */
    private fun initLiveEvent() {
        // Result of the server query made when device info arrives. An unbound device, or one
        // bound to this account, goes straight to the user-list read in mode 6; a device bound to
        // another account first asks before erasing.
        this.observe(connectViewModel.deviceIsBindState) {
            it.data?.apply {
                if (!this.isBind) {
                    // 未绑定，传输模式改为6，同步用户列表
                    BleUtilService.connectModelType(current, 6)
                    LogUtils.i("bp3 USER_TYPE")
                } else {
                    LogUtils.i("accountId=====", this.accountId, LoginUtil.getUserId())
                    // getUserId returns a string and is converted with toInt to compare with
                    // accountId; toInt throws NumberFormatException on a non-numeric id.
                    if (this.accountId != LoginUtil.getUserId()
                            .toInt()
                    ) {
                        val dialog =
                            MaterialDialog.Builder(requireContext()).customView(
                                R.layout.dialog_bp2w_clean,
                                false
                            ).show()
                        val view = dialog.customView!!
                        view.findViewById<TextView>(R.id.tv_dev_clean_title).text =
                            getString(R.string.had_user_data)
                        view.findViewById<TextView>(R.id.tv_dev_clean_msg).text =
                            getString(R.string.desc_clean_file, this.deviceName)
                        val tv_enter = view.findViewById<TextView>(R.id.tv_enter)
                        tv_enter.setOnClickListener {
                            // The erase reply comes back as the delete.file event, whose handler
                            // starts the server bind.
                            BleUtilService.deleteBp2wFile(current)
                            dialog.dismiss()
                        }
                        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
                        tv_cancel.visibility = View.VISIBLE
                        tv_cancel.setOnClickListener {
                            dialog.dismiss()
                            ToastHelper.show(getString(R.string.text_sync_failed))
                            // Declining disconnects every device and closes the activity, which
                            // ends the flow.
                            BleUtilService.disconnectAll(false)
                            requireActivity().finish()
                        }
                    } else {
                        // 传输模式改为6，同步用户列表
                        BleUtilService.connectModelType(current, 6)
                    }
                }
            } ?: it.throwable?.apply {
                // A failed query posts state 1 to BleBindState.
                LiveEventBus.get<Int>("BleBindState").post(1)
            }
        }

        // Server bind result. When interfaceEvent is set, the device is marked bound with status 1
        // only if the local bindDevice check passes, and with status 2 otherwise; the device's
        // reply then arrives as the set.bound.status event.
        this.observe(userInfoViewModel.deviceBindState) {
            it.data?.apply {
                if (interfaceEvent != null) {
                    val bluetooth = scanVM.bluetooth.value as Bluetooth
                    if (BleUtilService.bindDevice(this@ConnectBp3Fragment.info!!, bluetooth)) {
                        BleUtilService.setBp3BoundStatus(current, 1)
                    } else {
                        // 绑定校验失败
                        BleUtilService.setBp3BoundStatus(current, 2)
                    }
                }
            } ?: it.throwable?.apply {
                // On a network error, state 1 is posted and a toast asks the user to check the
                // network and bind again.
                LogUtils.i("throwable=====", it.throwable)
                LiveEventBus.get<Int>("BleBindState").post(1)
                showToast("网络异常，请检查网络后重新绑定")
            } ?: run {
                LogUtils.i("throwable=====", it.throwable)
            }

        }


        /**
         * 扫描到对应的设备 发指令停止扫描，连接蓝牙
         */
        LiveEventBus.get<HashMap<String, Any?>>("com.welsanex.ble.device.found.scanResult").observe(viewLifecycleOwner) {
            // The map carries the Bluetooth object and the raw ScanRecord under the two keys read
            // below.
            if (!isTopActivity()) return@observe
            val bluetooth = it["com.welsanex.ble.device.found.device"] as Bluetooth
            val scanResult = it["com.welsanex.ble.device.found.scanResult"] as ScanRecord
            // Rejects models that are not in currentModel before any pairing check.
            if (!currentModel.contains(bluetooth.model)) {
                return@observe
            }
            //连接对应设备
            if (isConnecting) {
                // Only one connection is attempted per scan session.
                LogUtils.i("正在连接中，不再连接另一设备")
                return@observe
            }
            // Only a device whose scan record passes PairDevice.pair is connected; for any other
            // device, scanning continues.
            val pair = PairDevice.pair(scanResult)
            LogUtils.i("bp3 配对结果 = $pair,${bluetooth.name}")
            if (pair) {
                //停止扫描超时计时
                scanningTimeOut?.cancel()
                // The timeout is cancelled first so it cannot stop the scan and post state 4 after
                // a connection has begun.
                scanningTimeOut = null
                // The scanned model replaces the default, and every later command is sent with it.
                current = bluetooth.model
                scanVM.mutableBluetooth.value = bluetooth
                BleUtilService.connect(requireActivity().applicationContext, bluetooth)
                isConnecting = true
                // State 0 tells the activity that a connection has started.
                LiveEventBus.get<Int>("BleBindState").post(0)
                BleUtilService.stopScan()
            }
        }
        //设备绑定状态设置完成
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.set.bound.status")
            .observe(viewLifecycleOwner) { it ->

                val bluetooth = scanVM.bluetooth.value as Bluetooth
                ToastUtils.show(requireContext(), getString(R.string.hint_device_bind))
                Constant.setCurrentDeviceName(requireContext(), bluetooth.name)
                // info is set by the get.info event, which comes before binding; the non-null
                // assertion relies on that order.
                val info = info!!
                RealmHelper.saveLepuDeviceInfoAlt(
                    bluetooth.device,
                    info,
                    info.bytes,
                    Constant.getSharedPrefHelper()
                )
                LogUtils.i("bp3 绑定成功，封装用户信息")
                // Readings read from the device are saved first; after them the ECG download ends
                // with the same user sync and Wi-Fi configuration read.
                bpRecords?.let {
                    // Cleared before saving, so a repeated bound-status event takes the sync path
                    // instead of saving the same readings again.
                    bpRecords = null
                    saveBp3File(it)
                    return@observe
                }
                //触发同步广播
                EventBus.getDefault().post(Event("bp2p_sync_user_list"))
                // With no pending readings, the user-list sync is broadcast and the Wi-Fi
                // configuration is read at once.
                BleUtilService.getBp3WifiConfig(current)  //获取wifi配置信息

            }


        //获取bp3设备信息
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.get.info")
            .observe(viewLifecycleOwner) { it ->
                if (!isTopActivity()) return@observe
                LogUtils.i("bp3 EventBp2wInfo", current)
                // Once scanVM reports connected, further info replies are ignored so the server
                // query is not repeated.
                if (scanVM.connected.value == true) return@observe

                // Kept for the later binding and device-record save; the query sends its serial
                // number with device type 51.
                info = it.data as LepuDevice

                //查询设备是否已绑定
                connectViewModel.queryDevicesBindUser("${info!!.sn}", 51)

            }

        //设置utc时间
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.set.utc.time")
            .observe(viewLifecycleOwner) { it ->
                if (!isTopActivity()) return@observe
                LogUtils.i("bp3 EventBp2wSyncTime")
                it?.apply {
                    // The UTC-time reply triggers the info request, the next step after
                    // connecting.
                    BleUtilService.getInfo(current)
                }
            }

        //获取所有ble指定文件列表
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.file.list")
            .observe(viewLifecycleOwner) { it ->
                if (!isTopActivity()) return@observe
                // Stored so the deviceBindState handler knows that a file list arrived before it
                // binds locally.
                interfaceEvent = it
                syncAndBind(it)
            }
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.write.file.complete")
            .observe(viewLifecycleOwner) { it ->
                if (!isTopActivity()) return@observe
                val data = it.data
                // Only logs the CRC reply of a written file; for file type 6 the CRC value is
                // logged as well.
                if (data is FileListCrc) {
                    LogUtils.i("bp3", "写用户完成crc：" + data.fileType)
                    if (data.fileType == 6) {
                        LogUtils.i("bp3", "写用户完成crc：" + data.crc)
                    }
                }
            }

        //wifi_config
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.get.wifi.config").observe(viewLifecycleOwner) { it ->
            LogUtils.i("EventBp3GetWifiConfig")
            if (!isTopActivity()) return@observe
            // The cast assumes this event always carries a Bp2WifiConfig.
            val data = it.data as Bp2WifiConfig
            LogUtils.i("EventBp3GetWifiConfig $data")
            // For model 137, an empty server address means no server is set, so a server with
            // option 2 is written. The write reply re-reads the configuration, and a filled
            // address then ends with state 2.
            if (current == 137) {
                if (data.server.addr.isEmpty()) {
                    val bp2Wconfig = Bp2WifiConfig()
                    val bp2Server = Bp2Server()
                    bp2Server.addr = "socket.devicehub.example"
                    bp2Server.port = 7600
                    bp2Wconfig.server = bp2Server
                    bp2Wconfig.option = 2
                    BleUtilService.setBp2WifiConfig(bp2Wconfig, current)
                } else {
                    LiveEventBus.get<Int>("BleBindState").post(2)
                }
            } else {
                // For other models, an empty SSID opens the network setup screen when ScanActivity
                // is on top; state 2 is posted in both branches.
                if (data.wifi.ssid.isEmpty()) {
                    if (ActivityUtils.getTopActivity() is ScanActivity) {
                        ARouter.getInstance().build("/app/Bp2pNetConfigActivity")
                            .withInt("curModel", current)
                            .withBoolean("isFromSetting", false).navigation()
                    }
                    LiveEventBus.get<Int>("BleBindState").post(2)
                } else {
                    LiveEventBus.get<Int>("BleBindState").post(2)
                }
            }
        }

        // A successful write re-reads the configuration to check it, and a failed write ends the
        // flow with state 2.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.set.wifi.config").observe(viewLifecycleOwner) { it ->
            val data = it.data as Boolean
            LogUtils.i("bp3 EventBp3SetWifiConfig, $data")
            if (data) {
                BleUtilService.getBp3WifiConfig(current)
            }else{
                LiveEventBus.get<Int>("BleBindState").post(2)
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.reading.file.process")
            .observe(viewLifecycleOwner) { it ->
                if (!isTopActivity()) return@observe
                val data = it.data as Bp2FilePart         //进度返回
                // percent is a fraction, so 0.375 becomes 37.5 and truncates to 37.
                dialogProgress = (data.percent * 100).toInt()
                LogUtils.i("bp3 progress:$dialogProgress")
                //得到指定文件返回进度
                if (isEcgReading) {
                    // Builds the dialog on the first update and refreshes it afterwards.
                    updateProgress()
                }
            }

        //读文件完成事件-写入本地数据库
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.read.file.complete")
            .observe(viewLifecycleOwner) { it ->
                if (!isTopActivity()) return@observe
                LogUtils.i("bp3 下载到用户：-1")
                val data = it.data
                if (data is Bp2BleFile) {
                    // Only type 2, an ECG file, is stored; other types are ignored.
                    when (data.type) {
                        2 -> {
                            if (ecgList != null) {
                                val file = Bp3EcgFile(data.fileName, data.content, data.deviceName)
                                // The finished file belongs to the entry at mCurrentEcgIndex,
                                // because downloadEcgFiles requests one file at a time.
                                val ecgRecord = ecgList!![mCurrentEcgIndex]
                                LogUtils.i("bp3 下载到用户：" + "-1")
                                // Saved with user "-1" and device type "51". Both callbacks
                                // advance the index and request the next file, so one failed save
                                // does not stop the rest.
                                RealmHelper.saveBp3EcgAsync(
                                    requireContext(),
                                    file,
                                    ecgRecord,
                                    "-1",
                                    object : ReadBleFileListener {
                                        override fun onBleReadSuccess(
                                            strFileFullName: String?,
                                            byteFileType: Byte,
                                            byteContent: ByteArray?
                                        ) {
                                            Er1Event.post("load_new_data")
                                            mCurrentEcgIndex++
                                            downloadEcgFiles()    //下载下一条心电
                                        }

                                        override fun onReadFailed(
                                            strFileFullName: String?,
                                            byteFileType: Byte,
                                            byteErrorCode: Byte
                                        ) {
                                            //保存失败，继续下一条
                                            mCurrentEcgIndex++
                                            downloadEcgFiles()    //下载下一条心电
                                        }
                                    },
                                    Constant.getSharedPrefHelper(),
                                    "51"
                                )
                            }
                        }
                    }
                }

            }

        //删除设备数据 -> 绑定并同步
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bp3.delete.file")
            .observe(viewLifecycleOwner) { it ->
                //删除成功回调
                interfaceEvent = it
                val data = it.data
                LogUtils.i("bp3 EventLeBp2wDeleteFile 删除设备数据：$data")
                if (data is Boolean) {
                    if (data) {
                        // After erasing, the server bind starts directly, without another
                        // user-list read.
                        bindAndSyncUser(info!!)
                    }

                }
            }

    }

    /**
     * Starting a scan follows both the scanning flag and Bluetooth becoming enabled; clearing the
     * flag stops the scan.
     */
    private fun initVM() {
        scanVM.scanning.observe(viewLifecycleOwner) { flag ->
            if (flag) {
                startScan()
            } else {
                BleUtilService.stopScan()
            }
        }
        scanVM.enabled.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                //开始扫描并连接设备
                startScan()
            }
        }
    }


    /**
     * The first call builds a non-cancelable dialog and hides its buttons and extra views. Later
     * calls update the message, the bar and the percent text, but only while the dialog is
     * showing.
     */
    private fun updateProgress() {
        if (progressDialog == null) {
            val helper: DialogHelper =
                DialogHelper.newInstance(context, R.layout.dialog_common_progress)
            tvMsg = helper.findView(R.id.progress_msg) as TextView
            tvProgress = helper.findView(R.id.progress_progress) as TextView
            progress = helper.findView(R.id.update_progress_horizontal) as ProgressBar
            helper.findView<View>(R.id.progress_ok).visibility =
                View.GONE
            helper.findView<View>(R.id.progress_message).visibility =
                View.GONE
            helper.findView<View>(R.id.progress_cancel).visibility =
                View.GONE
            helper.findView<View>(R.id.progress_horizontal).visibility =
                View.GONE
            helper.findView<View>(R.id.progress_rel).visibility =
                View.GONE
            tvMsg?.setText(dialogMsg)
            progress?.max = 100
            progress?.progress = dialogProgress
            helper.setCancelable(false)
            // Shown with an empty tag; progressDialog keeps the reference that later calls use.
            helper.show(requireFragmentManager(), "")
            progressDialog = helper
        } else if (progressDialog?.isShowing() == true) {
            tvMsg?.setText(dialogMsg)
            progress?.progress = dialogProgress
            tvProgress?.setText("$dialogProgress%")
        }
    }

    private var dialogHelper: DialogHelper? = null

    /**
     * 根据设备返回的文件列表类型进行绑定和同步
     */
    fun syncAndBind(it: InterfaceEvent) {
        LogUtils.i("bp3 EventBp2wFileList")
        val data = it.data
        // Branches on the type of list in the reply. Each branch either requests the next list
        // through connectModelType or starts the server bind.
        if (data is Bp2BleFile) {
            LogUtils.i("bp3 EventBp2wFileList", data.type)
            when (data.type) {
                // Type 1 is the blood pressure list. Its readings are kept for saving once the
                // device is bound, and the server bind starts.
                1 -> {
                    val bp2BpList = Bp3BpList(data.content)
                    val bpList = bp2BpList.records
                    LogUtils.i("bp3 获取bp数据成功，size:${bpList.size}")
                    bpRecords = bpList
                    // Type 1 is reached last in the mode 6, 2, 1 sequence, so the server bind
                    // starts here.
                    bindAndSyncUser(info!!)
                }
                2 -> {
                    val bp2ecgList = LeBp2wEcgList(data.content)
                    ecgList = bp2ecgList.fileList   //保存心电文件
                    LogUtils.i("bp3 获取ecg数据成功，size:${ecgList?.size}")
                    // Mode 1 requests the blood pressure list, which returns to the type 1 branch.
                    BleUtilService.connectModelType(current, 1)
                }
                6 -> {
                    val userList = LeBp2wUserList(data.content)
                    LogUtils.i("bp3 userData $userList")
                    // Only the first user's uid is compared with the login id. For example, users
                    // with uid 1001 and 1002 checked against login "1001" go straight to binding.
                    val userInfo = userList.users
                    // An empty user list moves on to mode 2, the ECG list.
                    if (userInfo.size == 0) {
                        LogUtils.i("bp3 设备没有用户数据,查看是否有ecg数据")
                        //设备没有用户数据,查看是否有ecg数据
                        BleUtilService.connectModelType(current, 2)
                    } else if (userInfo[0].uid.toString() != LoginUtil.getUserId()) {
                        LogUtils.i("bp3 设备有用户数据,提示是否清空数据")
                        //设备有其他用户数据
                        showUserDataDialog(data)
                    } else {
                        bindAndSyncUser(info!!)
                    }
                }
            }
        }
    }

    /**
     * "是" erases the device data, and its reply goes to the delete.file handler; "否" shows a
     * sync-failed toast, disconnects and closes the activity.
     */
    private fun showUserDataDialog(data: Bp2BleFile) {
        MaterialDialog.Builder(this.requireContext()).title(
            getString(R.string.had_user_data)
        ).content(
            getString(
                R.string.desc_clean_file,
                data.deviceName
            )
        ).cancelable(false).positiveText("是").negativeText("否").onPositive(
            MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, which: DialogAction ->
                BleUtilService.deleteBp2wFile(current)   //清空设备数据
            })
            .onNegative(
                MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, which: DialogAction ->
                    ToastHelper.show(getString(R.string.text_sync_failed))
                    BleUtilService.disconnectAll(false)
                    requireActivity().finish()
                }).show()
    }

    /**
     * Resets isConnecting so the next matching advertisement can connect, then scans for every
     * model in currentModel.
     */
    private fun startScan() {
        isConnecting = false
        BleUtilService.startScanModels(currentModel, true)
        // The previous timeout job is cancelled here. If nothing pairs within outTime (15 s),
        // scanning stops and state 4 is posted.
        scanningTimeOut?.cancel()
        // Launched in lifecycleScope, so it is also cancelled when the fragment's lifecycle ends;
        // onDestroy cancels it explicitly as well.
        scanningTimeOut = lifecycleScope.launch {
            //扫描超时停止扫描
            delay(outTime)
            BleUtilService.stopScan()
            // Reached only when no advertisement paired within 15 s; state 4 tells the activity
            // the scan ended without a device.
            LiveEventBus.get<Int>("BleBindState").post(4)
        }
    }

    private fun isTopActivity(): Boolean {
        // Used by the handlers as a guard, so that events arriving while another activity is on
        // top do nothing.
        return ActivityUtils.getTopActivity() is ScanActivity
    }

    /**
     * Description：上传绑定数据
     */
    fun bindServerNet(deviceSn: String, macAddress: String, deviceName: String) {
        LogUtils.i("bindServerNet=====")
        val userId = LoginUtil.getUserId()
        // Sends the user id as an int, device type 51, the serial number, the MAC address and the
        // name; the result arrives on deviceBindState.
        userInfoViewModel.bindDevicePost(userId.toInt(), 51, deviceSn, macAddress, deviceName)
    }

    /**
     * Description：绑定设备，同步数据
     */
    private fun bindAndSyncUser(info: LepuDevice?) {
        // Takes the serial number from the device info and the MAC address and name from the
        // scanned Bluetooth object.
        LogUtils.i("bp3 绑定并同步用户")
        val bluetooth = scanVM.bluetooth.value as Bluetooth
        // Throws if the info reply has not arrived yet.
        val deviceSn = info!!.sn
        val macAddress = bluetooth.macAddr
        val deviceName = bluetooth.name
        bindServerNet(deviceSn, macAddress, deviceName)
    }

    /**
     * Description：下载血压数据，下载心电文件
     */
    private fun bindAndDownloadBp3(info: LepuDevice, list: List<Bp3BpList.BpRecord>) {
        // Binds locally, saves the device record and then the readings; nothing happens when
        // bindDevice returns false.
        LogUtils.i("bp3 绑定并开始下载")
        val bluetooth = scanVM.bluetooth.value as Bluetooth
        if (BleUtilService.bindDevice(info, bluetooth)) {
            Constant.setCurrentDeviceName(requireContext(), bluetooth.name)
            RealmHelper.saveLepuDeviceInfoAlt(
                bluetooth.device,
                info,
                info.bytes,
                Constant.getSharedPrefHelper()
            )
            //保存用户bp数据
            saveBp3File(list)
        }
    }

    /**
     * Description：保存血压数据
     */
    private fun saveBp3File(list: List<Bp3BpList.BpRecord>) {
        // With no readings, the flow moves straight on to the ECG download.
        if (list.isEmpty()){
            LogUtils.i("bp3 血压数据0，开始下载心电")
            downloadEcgFiles()  //下载心电
            return
        }
        // The Realm instance is closed in both the success and the error callback.
        val realm = Constant.getRealm()
        val device = BindDeviceUtils.findCurrentDevice()
        realm.executeTransactionAsync({ bgRealm ->
                 for (record in list) {
                     // Device time is in seconds and is multiplied by 1000L into milliseconds, for
                     // example 1700000000 becomes 1700000000000.
                     val formattedDate = DateConvert.formatDateByPattern(Date(record.time * 1000L), "yyyy-MM-dd HH:mm:ss")
                     // Duplicate check by device id and formatted time; a reading already stored
                     // for the same second is skipped.
                     val bpmRecord = bgRealm.where(BpmRecord::class.java)
                         .equalTo("UserID", Constant.getDeviceId())
                         .equalTo("measureTime", formattedDate)
                         .findFirst()
                     if (bpmRecord == null) {  //数据不重复
                         val findAll = MemberUtil.listMembers()  //多成员列表
                         var unique = "-1"
                         // The last member whose FamilyID equals the record uid wins; if none
                         // matches, the value stays "-1".
                         for (user in findAll) {
                             if (user.FamilyID == record.uid.toString())
                                 unique = user.FamilyID
                         }
                         // The new id is the current max plus one, so a max of 41 gives 42 and an
                         // empty table gives 1. It is read inside the transaction, so each created
                         // record raises the max for the next one.
                         val maxId = bgRealm.where(BpmRecord::class.java).max("id")
                         val newId = if (maxId != null) maxId.toInt() + 1 else 1
                         val entData: BpmRecord =
                             bgRealm.createObject(BpmRecord::class.java, newId).apply {
                                 lpDeviceType = "51"   //51-bp3
                                 serialNumber = device.serialNumber
                                 userID = LoginUtil.getUserId()
                                 familyID = unique
                                 sys = record.sys
                                 dia = record.dia
                                 pr = record.pr
                                 date = Date(record.time * 1000L)
                                 measureTime = DateConvert.formatDateByPattern(
                                     Date(record.time * 1000L),
                                     "yyyy-MM-dd HH:mm:ss"
                                 )
                                 recordIsDeleted = 0
                                 isUploadService = "0"
                                 mode = record.mode
                             }
                         // copyFromRealm posts an unmanaged copy that can be used outside the
                         // background transaction.
                         LiveEventBus.get<BpmRecord>("upload_hJmr_bp_data_comp")
                             .post(bgRealm.copyFromRealm(entData))
                     }
                 }
             },
             {
                 realm.close()
                 LogUtils.i("bp3 保存血压数据成功")
                 // Both callbacks post sync_bp_data and continue to the ECG download, so a failed
                 // save does not block the ECG files.
                 LiveEventBus.get<Boolean>("sync_bp_data").post(true)
                 downloadEcgFiles()       //保存血压数据成功-》下载心电文件
             },
             {
                 realm.close()
                 LogUtils.i("bp3 保存血压数据失败")
                 LiveEventBus.get<Boolean>("sync_bp_data").post(true)
                 downloadEcgFiles()       //保存血压数据失败-》仍下载心电文件
             }
         )
    }

    /**
     * 下载心电数据
     */
    private fun downloadEcgFiles() {
        // With no ECG list, the flow ends here and no further step runs.
        if (ecgList == null) {
            return
        }
        //当前完成，才下载下一个
        if (mCurrentEcgIndex < ecgList!!.size) {
            // The message shows the position, for example index 1 of 5 gives "第2条/共5条".
            dialogMsg =
                getString(R.string.DeviceForm_downloadFile) + "\n第" + (mCurrentEcgIndex + 1) + "条/共" + ecgList!!.size + "条"
            LogUtils.i("bp3 $dialogMsg")
            val fileName = ecgList!![mCurrentEcgIndex].fileName

            // Reset for each file, so the bar starts at zero.
            dialogProgress = 0
            isEcgReading = true  //显示下载进度
            //请求读蓝牙指定文件，根据其返回再刷新UI
            BleUtilService.readFile(LoginUtil.getUserId(), fileName, current, 0)
        } else {
            // Clears the download state so a later list starts from the first entry with no
            // dialog.
            mCurrentEcgIndex = 0
            ecgList = null
            isEcgReading = false
            progressDialog?.dismissDialog()
            progressDialog = null

            /**刷新设备列表ui**/
            LiveEventBus.get<Boolean>("sync_data")
                .post(true)
            // Notifies listeners of new ECG data for device type 51.
            LiveEventBus.get<LivenEventDevice>("upload_ecg_data").post(
                LivenEventDevice(
                    51
                )
            )
            // After the downloads, the user-list sync is broadcast and the Wi-Fi configuration is
            // read, the same end step that the set.bound.status handler runs.
            EventBus.getDefault().post(Event("bp2p_sync_user_list"))


            /**获取wifi配置***/
            BleUtilService.getBp3WifiConfig(current)

        }
    }

    /**
     * Shared by downloadEcgFiles, which sets the message and zeroes the progress, by the progress
     * event, and by updateProgress, which displays them.
     */
    private var dialogProgress = 0
    private var dialogMsg = ""
    /**
     * Null until updateProgress builds the dialog; downloadEcgFiles sets it back to null after
     * dismissing it.
     */
    private var progressDialog: DialogHelper? = null
    private var tvMsg: TextView? = null
    private var tvProgress: TextView? = null
    private var progress: ProgressBar? = null

    companion object {
        fun newInstance() = ConnectBp3Fragment()
    }

    override fun killMyself() {
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun hideLoading() {

    }

    override fun showLoading() {
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending scan timeout, so it cannot stop scanning or post state 4 after the
        // fragment is gone.
        scanningTimeOut?.cancel()
        scanningTimeOut = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disconnects only when a current device record exists and is not bonded, so a bonded
        // device stays connected.
        val bindBluetoothDevice = BindDeviceUtils.findCurrentDevice()
        if (bindBluetoothDevice != null && !bindBluetoothDevice.isBonded) {
            LogUtils.i("bp3 onDestroyView disconnect all")
            BleUtilService.disconnectAll(false)
        }
    }
}
