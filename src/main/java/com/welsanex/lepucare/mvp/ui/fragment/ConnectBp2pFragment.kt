/*
 * Pairs a blood-pressure device found over BLE and binds it for the first time. It scans for the
 * models in connectModels and connects the first scan result that pairs. It then follows a chain
 * of LiveEventBus replies: device info, the user, ECG and BP file lists, a server bind, a local
 * bind and finally the Wi-Fi config. Each step is started by the reply to the one before, not by
 * direct calls. Fields carry state between handlers: the connected model, the device info, the
 * pending ECG list with its index, and the progress dialog.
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
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.ble.data.FileListCrc
import com.welsanex.blepro.ble.data.LeBp2wBpList
import com.welsanex.blepro.ble.data.LeBp2wEcgFile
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
import com.welsanex.lepucare.mvvm.util.ext.observe
import com.welsanex.lepucare.mvvm.util.showToast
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
import com.evvelor.lib.duoek.utils.modelsSecond
import com.evvelor.v2.ble.listener.ReadBleFileListener
import com.evvelor.v2.event.Er1Event
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.armscomponent.commonsdk.utils.DateConvert
import org.greenrobot.eventbus.EventBus

/**
 * Hilt fragment that also implements IView; showLoading, hideLoading and killMyself do nothing, so
 * only showMessage and launchActivity have any effect.
 */
@AndroidEntryPoint
class ConnectBp2pFragment: Hilt_ConnectBp2pFragment(), IView {
    /** Scan timeout in milliseconds, 15s */
    val outTime : Long = 15*1000L

    /**
     * Device info from the bp2w.info channel. Later steps dereference it with !!, so they assume
     * that event has already arrived.
     */
    private var info: LepuDevice? = null

    private val userInfoViewModel: UserInfoViewModel by activityViewModels()
    private val scanVM by activityViewModels<ScanViewModel>()

    /**
     * Timeout job armed by startScan. It is cancelled when a scan result pairs, when a new scan
     * starts and in onDestroy, so at most one timeout is pending.
     */
    var scanningTimeOut: Job? = null

    private var connectModels = modelsSecond
    /**
     * Set once a scan result pairs and connect is issued. While it is true, further scan results
     * are ignored; startScan clears it again.
     */
    private var isConnecting = false
    /**
     * Model of the device being connected, copied from the paired scan result and passed to every
     * later BleUtilService call; it is 0 until a device pairs.
     */
    private var model:Int = 0
    /**
     * Last file-list event. The bind-state observer returns early while this is null, so a server
     * bind reply is only acted on after a file list has arrived.
     */
    var interfaceEvent: InterfaceEvent? = null

    override fun getLayoutId(): Int  = R.layout.fragment_scan_connect_bp2p

    /**
     * Called from onViewCreated. It starts a scan without the extra flag that startScan passes,
     * and arms no timeout.
     */
    fun initData() {
        BleUtilService.startScanModels(connectModels)

        initLiveEvent()
    }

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

    override fun killMyself() {

    }

    /**
     * Ties scanning to the shared ScanViewModel. scanning true restarts the scan with a fresh
     * timeout and false stops it; enabled becoming true also restarts it.
     */
    private fun initVM() {
        scanVM.scanning.observe(viewLifecycleOwner) {
            if (it) {
                startScan()
            } else {
                BleUtilService.stopScan()
            }
        }
        scanVM.enabled.observe(viewLifecycleOwner) {
            if (it) {
                startScan()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scanningTimeOut?.cancel()
        scanningTimeOut = null
    }

    /**
     * The connection is kept only when the current device is bonded. With no current device, or an
     * unbonded one, every connection is dropped when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val currentDevice = BindDeviceUtils.findCurrentDevice()
        if (currentDevice != null && !currentDevice.isBonded) {
            LogUtils.i("bp2p onDestroyView disconnect all")
            BleUtilService.disconnectAll(false)
        }
    }

    /**
     * Clears BluetoothController, starts the first scan, registers every event observer and then
     * the view-model observers; super is not called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BluetoothController.clear()
        initData()
        initVM()
    }

    companion object {
        fun newInstance(): ConnectBp2pFragment =
            ConnectBp2pFragment()
    }

    /**
     * Most handlers below return early unless ScanActivity is on top, because the bus channels are
     * global and can fire while another screen is in front.
     */
    private fun isTopActivity() = ActivityUtils.getTopActivity() is ScanActivity

    private fun initLiveEvent() {
        // Result of the server call made by bindServerNet. On success the device is bound locally,
        // its name and info are stored, a user-list sync is announced and the Wi-Fi config is
        // requested. A throwable posts 1 on BleBindState and shows a toast.
        observe(userInfoViewModel.deviceBindState) {
            if (it.data != null) {
                if (interfaceEvent == null) return@observe

                // bluetooth was put on scanVM when the scan result paired; this cast fails if it
                // is still null.
                val bluetooth = scanVM.bluetooth.value as Bluetooth
                if (BleUtilService.bindDevice(info!!, bluetooth)) {
                    ToastUtils.show(requireContext(), getString(R.string.bind_device_success))
                    Constant.setCurrentDeviceName(requireContext(), bluetooth.name)
                    RealmHelper.saveLepuDeviceInfo(bluetooth.device, info, info!!.bytes, Constant.getSharedPrefHelper())

                    LogUtils.i("bp2p 绑定成功，封装用户信息")
                    EventBus.getDefault().post(Event("bp2p_sync_user_list"))
                    BleUtilService.fetchWifiConfig(model)
                }
            } else if (it.throwable != null) {
                LogUtils.i("throwable=====", it.throwable)
                LiveEventBus.get<Any>("BleBindState").post(1)
                showToast("网络异常，请检查网络后重新绑定")
            } else {
                LogUtils.i("throwable=====", it.throwable)
            }
        }

        // Each scan result arrives as a map holding the Bluetooth object and its ScanRecord under
        // fixed keys.
        LiveEventBus.get<Any>("com.welsanex.ble.device.found.scanResult").observe(viewLifecycleOwner) { any ->
            if (!isTopActivity()) return@observe

            @Suppress("UNCHECKED_CAST")
            val map: HashMap<String, Any?> = any as HashMap<String, Any?>
            val bluetooth = map["com.welsanex.ble.device.found.device"] as Bluetooth
            val record = map["com.welsanex.ble.device.found.scanResult"] as ScanRecord

            // bluetooth.model is the device model. Scan results from models outside connectModels
            // are dropped.
            if(!connectModels.contains(bluetooth.model)) return@observe
            if(isConnecting) {
                // Only one device is connected at a time
                LogUtils.i("正在连接中，不再连接另一设备")
                return@observe
            }

            // PairDevice.pair decides from the advertisement record whether to accept this device;
            // connecting only starts when it returns true.
            val ret = PairDevice.pair(record)
            LogUtils.i("bp2pro 配对结果 = ${ret},${bluetooth.name}")
            if (ret) {
                // Pairing ends the scan phase. The timeout is dropped, the device is published on
                // scanVM for later steps and the connection starts. Then model and isConnecting
                // are set, 0 is posted on BleBindState and scanning stops.
                scanningTimeOut?.cancel()
                scanningTimeOut = null
                scanVM.mutableBluetooth.value = bluetooth
                BleUtilService.connect(
                    requireActivity().applicationContext, bluetooth)
                model = bluetooth.model
                isConnecting = true
                LiveEventBus.get<Any>("BleBindState").post(0)
                BleUtilService.stopScan()
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.info").observe(viewLifecycleOwner) {
            if (!isTopActivity()) return@observe
            LogUtils.i("bp2pro EventBp2wInfo")

            // Ignored once scanVM reports connected, so a repeated info event does not restart the
            // sequence. Otherwise the info is stored and connectModelType is called with 6 to
            // continue the chain.
            if (scanVM.connected.value == true) return@observe
            info = it.data as LepuDevice

            BleUtilService.connectModelType(model, 6)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.sync.utc.time").observe(viewLifecycleOwner) {
            if (!isTopActivity()) return@observe

            LogUtils.i("bp2pro EventBp2wSyncTime")
            // A non-null time-sync reply moves on by calling setModelState with 3.
            it?.let {
                BleUtilService.setModelState(3, model)
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.switch.state").observe(viewLifecycleOwner) {
            if (!isTopActivity()) return@observe
            val result = it.data

            // Only a Boolean true continues, by requesting device info for the model; false or any
            // other data ends the chain here.
            if (result is Boolean) {
                if (result) {
                    LogUtils.i("bp2p 切换状态成功")
                    BleUtilService.getInfo(model)
                }
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.fileList").observe(
            viewLifecycleOwner
        ) { event ->
            if (!isTopActivity()) return@observe
            // Stored before syncAndBind runs, so the bind-state observer will accept the server
            // reply that follows.
            interfaceEvent = event
            syncAndBind(event)
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.write.file.complete").observe(viewLifecycleOwner) {
            if (!isTopActivity()) return@observe

            val data = it.data
            // Only logs the CRC when fileType is 6; no further step follows from this event.
            if (data is FileListCrc) {
                if (data.fileType == 6) {
                    LogUtils.i("bp2pro", "写用户完成crc：${data.crc}")
                }
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.get.wifi.config").observe(viewLifecycleOwner) {
            if (!isTopActivity()) return@observe
            val result = it.data
            if(result is Bp2WifiConfig) {
                // An empty SSID opens the network setup screen when ScanActivity is on top. Both
                // branches post 2 on BleBindState.
                if(result.wifi.ssid.isEmpty()) {
                    if (ActivityUtils.getTopActivity() is ScanActivity) {
                        ARouter.getInstance().build("/app/Bp2pNetConfigActivity")
                            .withBoolean("isFromSetting", false).withInt("curModel", model).navigation()
                    }
                    LiveEventBus.get<Any>("BleBindState").post(2)
                } else {
                    LiveEventBus.get<Any>("BleBindState").post(2)
                }
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.reading.file.progress").observe(viewLifecycleOwner) {
            if (!isTopActivity()) return@observe
            val filePart = it.data as Bp2FilePart
            // percent is scaled to 0–100 and truncated, e.g. 0.375 becomes 37. The dialog is only
            // updated while ECG files are being read.
            dialogProgress = (filePart.percent*100).toInt()
            LogUtils.i("bp2p progress:${dialogProgress}")
            if (isEcgReading) updateProgress()
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.read.file.complete").observe(viewLifecycleOwner) {
            if (!isTopActivity()) return@observe
            val ecgFile = it.data
            if (ecgFile is LeBp2wEcgFile) {
                // The finished file is matched to the entry at mCurrentEcgIndex and saved with
                // family id "-1". Success and failure both advance the index and call
                // downloadEcgFiles, so one failed file does not stop the rest.
                ecgList?.let{ list->
                    val record = list[mCurrentEcgIndex]
                    LogUtils.i("bp2p 下载到用户：-1")
                    RealmHelper.saveLeBp2wEcgAsync(
                        requireContext(), ecgFile, record,
                        "-1",
                        object: ReadBleFileListener {
                            override fun onBleReadSuccess(
                                fileName: String?,
                                fileType: Byte,
                                fileBuf: ByteArray?,
                            ) {
                                // Success also posts load_new_data before moving on to the next
                                // file.
                                Er1Event.post("load_new_data")
                                mCurrentEcgIndex++
                                downloadEcgFiles()
                            }

                            override fun onReadFailed(
                                fileName: String?,
                                fileType: Byte,
                                errCode: Byte,
                            ) {
                                mCurrentEcgIndex++
                                downloadEcgFiles()
                            }
                        }, Constant.getSharedPrefHelper(), "21")
                }
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.le.bp2w.delete.file").observe(viewLifecycleOwner) {
            val result = it.data
            LogUtils.i("bp2p EventLeBp2wDeleteFile 删除设备数据：$result")
            // Once the device data has been deleted at the user's request, binding continues as if
            // the user list had matched.
            if (result is Boolean && result) {
                bindAndSyncUser(info!!)
            }
        }
    }

    /**
     * Handles one file-list reply per call and chooses the next request. The local model comes
     * from the event and shadows the field. deleteBp2wFile therefore uses the event's model, while
     * the connectModelType calls reach the fragment's field through this@.
     */
    fun syncAndBind(event: InterfaceEvent) {
        LogUtils.i("bp2pro EventBp2wFileList")
        val data = event.data
        val model: Int = event.model

        if (data is Bp2BleFile) {
            // File types: 0/6 user list, 1 blood pressure, 2 ECG
            when (data.type) {
                0,
                6 -> {
                    val userList = LeBp2wUserList(data.content).userList
                    // An empty user list moves on by calling connectModelType with 2. If the first
                    // user is not the logged-in user, a dialog asks whether to clear the device;
                    // if it matches, binding starts directly. Only the first entry is compared.
                    if(userList.size == 0){
                        LogUtils.i("bp2p 设备没有用户数据,查看是否有ecg数据")
                        BleUtilService.connectModelType(this@ConnectBp2pFragment.model, 2)
                    } else {
                        if (userList[0].userId.toString() != LoginUtil.getUserId()) {
                            LogUtils.i("bp2p 设备有用户数据,提示是否清空数据")
                            // The dialog cannot be cancelled, so the user must choose. Yes deletes
                            // the device files and waits for the delete event; no disconnects and
                            // finishes the activity.
                            MaterialDialog.Builder(requireContext())
                                .content(getString(R.string.delete_other_user_data))
                                .cancelable(false)
                                .positiveText("是")
                                .negativeText("否")
                                .onPositive { _: MaterialDialog?, _: DialogAction? ->
                                    BleUtilService.deleteBp2wFile(model)
                                }
                                .onNegative { _: MaterialDialog?, _: DialogAction? ->
                                    ToastHelper.show(getString(R.string.device_not_bond_1))
                                    BleUtilService.disconnectAll(false)
                                    requireActivity().finish()
                                }
                                .show()
                        } else {
                            bindAndSyncUser(info!!)
                        }
                    }
                }
                // BP records are only counted for the log, not saved; binding proceeds.
                1 -> {
                    LogUtils.i("bp2p 获取bp数据成功，size:${LeBp2wBpList(data.content).records.size}")
                    bindAndSyncUser(info!!)
                }
                // The ECG list is kept for downloadEcgFiles, then connectModelType is called with
                // 1.
                2 -> {
                    ecgList = LeBp2wEcgList(data.content).fileList
                    LogUtils.i("bp2p 获取ecg数据成功，size:${ecgList?.size}")
                    BleUtilService.connectModelType(
                        this@ConnectBp2pFragment.model,
                        1
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Binds locally, stores the device info, then saves the given BP records, and saving goes on
     * to start the ECG download.
     */
    private fun bindAndDownload(info: LepuDevice, bps: List<LeBp2wBpList.BpRecord>) {
        LogUtils.i("bp2p 绑定并开始下载")
        val bluetooth = scanVM.bluetooth.value as Bluetooth
        if (BleUtilService.bindDevice(info, bluetooth)) {
            Constant.setCurrentDeviceName(requireContext(), bluetooth.name)
            RealmHelper.saveLepuDeviceInfo(bluetooth.device, info, info.bytes, Constant.getSharedPrefHelper())
            saveBpFile(bps)
        }
    }

    /**
     * Binding goes through the server first; the local bind happens later, in the deviceBindState
     * observer, when the reply arrives.
     */
    private fun bindAndSyncUser(info: LepuDevice) {
        LogUtils.i("bp2p 绑定并同步用户")
        val bluetooth = scanVM.bluetooth.value as Bluetooth
        bindServerNet(
            info.sn,
            bluetooth.macAddr,
            bluetooth.name
        )
    }
    /**
     * The member id is parsed with toInt, so a non-numeric user id throws NumberFormatException.
     * The constant 21 is sent along with the device details.
     */
    fun bindServerNet(deviceSn: String, macAddress: String, deviceName: String) {
        val memberId = LoginUtil.getUserId()
        userInfoViewModel.bindDevicePost(
            memberId.toInt(),
            21, deviceSn, macAddress, deviceName
        )
    }

    /**
     * ECG records still to download; null when no download is pending.
     */
    private var ecgList: List<LeBp2wEcgList.EcgRecord>? = null
    private var progress: ProgressBar? = null
    private var tvProgress: TextView? = null
    private var tvMsg: TextView? = null
    private var progressDialog: DialogHelper? = null
    private var dialogHelper: DialogHelper? = null
    private var isEcgReading = false
    /**
     * Index into ecgList of the file being read; it is reset to 0 once all files are done.
     */
    var mCurrentEcgIndex = 0
    /**
     * Percentage shown in the progress dialog, from 0 to 100.
     */
    private var dialogProgress = 0
    private var dialogMsg: String = ""

    /**
     * Creates the progress dialog on the first call; later calls only refresh its text and bar
     * while it is showing. Unused sections of the layout are hidden and the dialog cannot be
     * cancelled, so it stays until downloadEcgFiles dismisses it.
     */
    private fun updateProgress(){
        if (progressDialog != null) {
            if (progressDialog!!.isShowing()) {
                tvMsg?.text = dialogMsg
                progress?.progress = dialogProgress
                tvProgress?.text = "$dialogProgress%"
            }
        } else {
            val helper: DialogHelper = DialogHelper.newInstance(context, R.layout.dialog_depart)
            tvMsg = helper.findView(R.id.tv_msg) as TextView
            tvProgress = helper.findView(R.id.tv_progress) as TextView

            progress = helper.findView(R.id.progress) as ProgressBar
            helper.findView<View>(R.id.ll_adult).setVisibility(View.GONE)
            helper.findView<View>(R.id.bg_1).setVisibility(View.GONE)
            helper.findView<View>(R.id.tv_uninstall).setVisibility(View.GONE)
            helper.findView<View>(R.id.tv_install).setVisibility(View.GONE)
            helper.findView<View>(R.id.switch1).setVisibility(View.GONE)

            tvMsg?.text = dialogMsg
            progress?.max = 100
            progress?.progress = dialogProgress

            helper.setCancelable(false)
            val fragmentManager = requireFragmentManager()
            helper.show(fragmentManager, "")
            progressDialog = helper
        }
    }
    /**
     * Reads ecgList one file at a time. Each call requests the file at mCurrentEcgIndex, and the
     * read-complete observer advances the index and calls back here. E.g. with 3 files the calls
     * show 1, 2 and 3 of 3, and the fourth call takes the finish branch. It does nothing when
     * ecgList is null.
     */
    private fun downloadEcgFiles() {
        ecgList?.let {
            if (mCurrentEcgIndex < it.size) {
                dialogMsg = getString(R.string.tip_step1) + "\n" +
                        "第${mCurrentEcgIndex + 1}条/共${it.size}条"
                LogUtils.i("bp2p $dialogMsg")

                val fileName = it[mCurrentEcgIndex].fileName
                dialogProgress = 0
                isEcgReading = true
                // readFileData builds the request, and its size is passed on to readFile.
                val request = BleUtilService.readFileData(
                    model,
                    LoginUtil.getUserId(),
                    fileName
                )
                BleUtilService.readFile(
                    LoginUtil.getUserId(),
                    fileName,
                    model,
                    request.size
                )
            } else {
                // Finish branch: state is reset and the dialog dismissed. Then sync and ECG upload
                // events are posted, a user-list sync is announced and the Wi-Fi config is
                // requested.
                mCurrentEcgIndex = 0
                ecgList = null
                isEcgReading = false
                progressDialog?.dismissDialog()
                progressDialog = null
                LiveEventBus.get<Any>("sync_data").post(true)
                LiveEventBus.get<Any>("upload_ecg_data").post(LivenEventDevice(21))
                EventBus.getDefault().post(Event("bp2p_sync_user_list"))
                BleUtilService.fetchWifiConfig(model)
            }
        }
    }

    /**
     * Stores BP records in Realm inside an async transaction, skipping any whose formatted measure
     * time already exists for this device id. It then moves on to the ECG download whatever the
     * outcome.
     */
    private fun saveBpFile(bps: List<LeBp2wBpList.BpRecord>) {
        if (bps.isEmpty()) {
            LogUtils.i("bp2p 血压数据0，开始下载心电")
            downloadEcgFiles()
        } else {
            val realm = Constant.getRealm()
            val currentDevice = BindDeviceUtils.findCurrentDevice()
            realm.executeTransactionAsync({
                for (bpRecord in bps) {
                    // The duplicate check compares a time string with one-second precision, so two
                    // records in the same second count as one. Record time is in seconds, hence
                    // the multiply by 1000.
                    val bloodId = it.where(BpmRecord::class.java).equalTo("UserID", Constant.getDeviceId())
                        .equalTo(
                            "measureTime",
                            DateConvert.formatDateByPattern(
                                Date(bpRecord.time * 1000L),
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        ).findFirst()
                    if (bloodId != null) {
                        continue
                    }
                    // The family id stays "-1" unless a family member's id matches the record's
                    // member id.
                    var fid = "-1"
                    for (item in MemberUtil.listMembers()) {
                        if (item.FamilyID == bpRecord.memberId.toString()) {
                            fid = item.FamilyID
                        }
                    }
                    // The next id is the current maximum plus one, e.g. a maximum of 41 gives 42
                    // and an empty table gives 1. The query runs inside the same transaction, so
                    // records created earlier in this loop are counted.
                    val num = it.where(BpmRecord::class.java).max("id")

                    var i = 0
                    if (num != null) {
                        i = num.toInt()
                    }
                    val bpmRecord = it.createObject(BpmRecord::class.java, i + 1)
                    bpmRecord.setLpDeviceType("21")
                    bpmRecord.setSerialNumber(currentDevice.getSerialNumber())
                    bpmRecord.setUserID(LoginUtil.getUserId())
                    bpmRecord.setFamilyID(fid)
                    bpmRecord.setSys(bpRecord.sys)
                    bpmRecord.setDia(bpRecord.dia)
                    bpmRecord.setPr(bpRecord.pr)
                    bpmRecord.setDate(Date(bpRecord.time * 1000L))
                    bpmRecord.setMeasureTime(
                        DateConvert.formatDateByPattern(
                            Date(bpRecord.time * 1000L),
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    )
                    bpmRecord.setRecordIsDeleted(0)
                    bpmRecord.setIsUploadService("0")
                    bpmRecord.setMode(bpRecord.mode)

                    // A detached copy of each new record is posted for upload.
                    LiveEventBus.get<Any>("upload_hJmr_bp_data_comp").post(it.copyFromRealm(bpmRecord))
                }

            }, {
                // Success and error both close the Realm, post sync_bp_data and continue with the
                // ECG files, so a failed save does not stall the sequence.
                realm.close()
                LogUtils.i("bp2p 保存血压数据成功")
                LiveEventBus.get<Any>("sync_bp_data").post(true)
                downloadEcgFiles()
            }, {
                realm.close()
                LogUtils.i("bp2p 保存血压数据失败")
                LiveEventBus.get<Any>("sync_bp_data").post(true)
                downloadEcgFiles()
            })
        }
    }
    /**
     * Clears isConnecting so a new scan result can be accepted, then restarts the scan. It arms a
     * fresh timeout that stops scanning and posts 4 on BleBindState after outTime, i.e. 15000 ms.
     */
    private fun startScan() {
        isConnecting = false
        BleUtilService.startScanModels(connectModels,true)
        scanningTimeOut?.cancel()
        scanningTimeOut = lifecycleScope.launch {
            delay(outTime)
            BleUtilService.stopScan()
            LiveEventBus.get<Any>("BleBindState").post(4)
        }
    }
}
