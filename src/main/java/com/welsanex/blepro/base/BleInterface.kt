/*
 * Keeps one Bluetooth LE link to a device model, from connection through reassembling the device's
 * notified bytes into frames to timed polling for real-time data. A subclass's initManager calls
 * the protected connect with its manager's constructor. The manager then reports through the
 * ConnectionObserver callbacks here, which drive state and post bus events. It also hands notified
 * bytes to onNotify, where they join the leftover pool before the subclass's hasResponse takes
 * whole frames off the front. Commands go out through sendCmd only while connected, and the
 * polling task runs on the main looper's Handler.
 */
package com.welsanex.blepro.base

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.BleServiceHelper
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.appendBytes
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * The link to one device model: connects through its LpBleManager, gathers the notified bytes
 * into frames (hasResponse), sends the model's commands and runs the real-time polling task.
 * Connection states: STATE_CONNECTING, STATE_CONNECTED, STATE_DISCONNECTED.
 */
abstract class BleInterface(val model: Int) : ConnectionObserver {

    /**
     * Made by the protected connect and kept for later connections as long as it still reports a
     * device, so the same object can serve several connect calls.
     */
    lateinit var manager: LpBleManager

    val isManagerInitialized: Boolean
        get() = this::manager.isInitialized

    var device: BluetoothDevice? = null

    /**
     * Written only through changeState, which also dispatches each change to BleServiceHelper.
     */
    var state = STATE_DISCONNECTED
        private set

    /** Command waiting for its response, -1 when idle. */
    var curCmd = -1

    /** Bytes of the current file already read. */
    var offset = 0

    /** Key of the models that encrypt their commands (LpBleCmd); null sends plain frames. */
    var aesEncryptKey: ByteArray? = null

    /** Reconnect by itself after a link loss. */
    var autoReconnect = true

    /** Start the real-time task as soon as the device is ready. */
    var runRtImmediately = false

    /** Interval of the real-time task in ms. */
    var rtDelayMillis = 1000L

    /**
     * Read by rtTask on every run, so clearing it ends the loop even if a run is already posted.
     */
    var isRtRunning = false
        private set

    /**
     * Bytes left over after the last hasResponse call, such as the start of a frame whose tail has
     * not arrived yet; null when nothing is pending.
     */
    private var pool: ByteArray? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posts itself again every rtDelayMillis while isRtRunning is set; when the link is not
     * connected it skips the poll but keeps the schedule, so polling resumes without a new
     * startRtTask.
     */
    private val rtTask = object : Runnable {
        override fun run() {
            if (!isRtRunning) return
            if (state == STATE_CONNECTED) getRtData()
            handler.postDelayed(this, rtDelayMillis)
        }
    }

    /**
     * Called by the public connect with the application context; implementations pass their
     * manager's constructor to the protected connect.
     */
    abstract fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean)

    /**
     * Connects to the device through a manager made by [create] (made anew once the last one lost its device):
     * no auto-connect, 10 s, three retries 100 ms apart.
     */
    protected fun connect(context: Context, device: BluetoothDevice, isUpdater: Boolean, create: (Context) -> LpBleManager) {
        if (!isManagerInitialized || manager.bluetoothDevice == null) {
            manager = create(context)
        }
        // Set on every call, so a manager kept from an earlier connection still reports to this
        // object.
        manager.setUpdater(isUpdater)
        manager.setConnectionObserver(this)
        manager.setBleInterface(this)
        // The done callback only logs; state changes come through the observer callbacks below.
        manager.connect(device)
            .useAutoConnect(false)
            .timeout(10000)
            .retry(3, 100)
            .done { LepuBleLog.debug("BleInterface", "model:$model connect done") }
            .enqueue()
    }

    /** Takes the complete frames off the front of the bytes; returns what is left. */
    abstract fun hasResponse(bytes: ByteArray?): ByteArray?

    abstract fun getInfo()
    abstract fun syncTime()
    abstract fun getRtData()
    abstract fun getFileList()
    abstract fun reset()
    abstract fun factoryReset()
    abstract fun factoryResetAll()
    abstract fun dealReadFile(userId: String, fileName: String)
    abstract fun dealContinueRF(userId: String, fileName: String)

    /** The model's settings; the reply comes as the model's config event. */
    open fun getConfig() = LepuBleLog.debug(TAG, "model:$model has no config command")

    /** The model's switch states (alerts, sound). */
    open fun getSwitcherState() = LepuBleLog.debug(TAG, "model:$model has no switcher command")

    /** Ends the measurement running on the device. */
    open fun stopMeasure() = LepuBleLog.debug(TAG, "model:$model has no stop command")

    /**
     * Stores the device and the reconnect choice and moves to connecting before the manager
     * starts, so callbacks that arrive early find them set; the application context keeps the
     * manager from holding an Activity.
     */
    fun connect(context: Context, device: BluetoothDevice, isAutoConnect: Boolean, toConnectUpdater: Boolean) {
        this.device = device
        this.autoReconnect = isAutoConnect
        changeState(STATE_CONNECTING)
        initManager(context.applicationContext, device, toConnectUpdater)
    }

    /**
     * autoReconnect is stored first because onDeviceDisconnected reads it when the link drops.
     */
    fun disconnect(autoReconnect: Boolean) {
        this.autoReconnect = autoReconnect
        stopRtTask()
        if (isManagerInitialized) manager.disconnect().enqueue()
    }

    /**
     * Commands issued while connecting or disconnected are dropped, not queued, and the caller is
     * not told.
     */
    fun sendCmd(bytes: ByteArray) {
        if (!isManagerInitialized || state != STATE_CONNECTED) {
            LepuBleLog.debug(TAG, "model:$model sendCmd while not connected")
            return
        }
        manager.sendCmd(bytes)
    }

    /** Bytes notified by the device. */
    fun onNotify(bytes: ByteArray) {
        // Example: if a 14-byte frame arrives as 8 bytes and then 6, the first call leaves all 8
        // in pool, and the second joins them into 14 and parses the frame.
        pool = hasResponse(appendBytes(pool, bytes))
    }

    fun startRtTask() {
        // Prevents a second copy of rtTask in the handler, which would double the polling rate.
        if (isRtRunning) return
        isRtRunning = true
        handler.post(rtTask)
    }

    fun stopRtTask() {
        isRtRunning = false
        handler.removeCallbacks(rtTask)
    }

    fun changeState(newState: Int) {
        // A repeat is not dispatched, for example when the public connect has already set
        // connecting before onDeviceConnecting fires.
        if (state == newState) return
        state = newState
        BleServiceHelper.getInstance().dispatchState(model, newState)
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        changeState(STATE_CONNECTING)
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        // Only logs; connected is set in onDeviceReady, once services are found and the manager's
        // initialize has run.
        LepuBleLog.debug(TAG, "model:$model connected ${device.address}")
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        LepuBleLog.debug(TAG, "model:$model failed to connect, reason $reason")
        changeState(STATE_DISCONNECTED)
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        // Drops bytes and a pending command left from the previous link, so they are not parsed
        // with new data and do not block a subclass guard on curCmd.
        pool = null
        curCmd = -1
        changeState(STATE_CONNECTED)
        if (manager.isUpdater) {
            LiveEventBus.get<Boolean>("com.welsanex.ble.updater.ble.connected").post(true)
        }
        LiveEventBus.get<Int>("com.welsanex.ble.device.ready").post(model)
        // Starting here, not in onDeviceConnected, means the first poll finds state connected.
        if (runRtImmediately) startRtTask()
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        stopRtTask()
    }

    /**
     * Stops polling and frees curCmd before announcing the disconnect, so listeners that react to
     * the event can reconnect and send again.
     */
    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        stopRtTask()
        curCmd = -1
        changeState(STATE_DISCONNECTED)
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.device.disconnect.reason").post(InterfaceEvent(model, reason))
        // Only a link loss with autoReconnect on starts a reconnect, and it uses auto-connect so
        // the system waits for the device to come back in range.
        if (autoReconnect && reason == ConnectionObserver.REASON_LINK_LOSS) {
            manager.connect(device).useAutoConnect(true).enqueue()
        }
    }

    /**
     * State values passed to BleServiceHelper.dispatchState.
     */
    companion object {
        private const val TAG = "BleInterface"
        const val STATE_CONNECTED = 1
        const val STATE_DISCONNECTED = 2
        const val STATE_CONNECTING = 3
    }
}
