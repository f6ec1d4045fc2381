/*
 * Base for device dashboard fragments: it ties a BIOL observer to the fragment lifecycle, reacts
 * to Bluetooth link changes and sizes the DataController buffer from screen width. A subclass
 * calls addBiol in onCreate with its model ids, which makes this fragment the BleChangeObserver.
 * Each changed state then passes through onBleStateChanged, which may post a user-list sync and
 * rebroadcasts the state on LiveEventBus. Timer calls forward to a TimerTaskInterface that must be
 * set first, and the layout and init hooks are empty defaults.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.app.BaseFragment
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.mvp.inter.MainDashboardInterface
import com.welsanex.lepucare.mvp.inter.TimerTaskInterface
import com.welsanex.lepucare.util.BindDeviceUtils
import com.evvelor.lib.duoek.utils.DataController
import com.evvelor.lib.duoek.utils.model155Ids
import com.evvelor.lib.duoek.utils.model136Ids
import org.greenrobot.eventbus.EventBus
import kotlin.math.floor

open class BaseDashboardAllFragment<P : IPresenter> : BaseFragment<P>(),
    BleChangeObserver {
    /**
     * Null until addBiol runs; onDestroy skips the removal while it is null.
     */
    var biol: BIOL? = null

    var isHidn = false
    var bleState = 0
    // The state this base last handled; subclasses keep bleState themselves after calling super.
    private var lastBleState = 0
    /**
     * Must be set through setTaskInter before startTimer or stopTimer, otherwise those throw
     * UninitializedPropertyAccessException.
     */
    lateinit var timerTaskInterface: TimerTaskInterface
    override fun setLayoutId(): Int {
        return 0
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData(savedInstanceState: Bundle?) {}

    override fun setupFragmentComponent(appComponent: AppComponent) {}

    open fun startTimer() {
        timerTaskInterface.start()
    }

    open fun stopTimer() {
        timerTaskInterface.stop()
    }

    open fun setTaskInter(t: TimerTaskInterface) {
        timerTaskInterface = t
    }

    open fun addBiol(model: Int) {
        // Passes this fragment as the observer and wraps the model in a one-element array, the
        // same shape the IntArray overload takes.
        biol = BIOL(this, intArrayOf(model))
        lifecycle.addObserver(biol!!)
    }

    open fun calScreen() {
        val dm = resources.displayMetrics
        // Screen width in inches (pixels over xdpi) times 25.4 gives millimetres, which are
        // divided by 25 and multiplied by 125. For 1080 px at 400 xdpi that is 68.58 mm, then
        // 342.9, floored to 342. The result equals calScreen(125).
        DataController.bufferSize =
            floor(dm.widthPixels / dm.xdpi * 25.4 / 25.toDouble() * 125.toDouble())
                .toInt()
        // Millimetres per pixel, for example 0.0635 at 400 xdpi.
        DataController.scaleFactor = 25.4f / dm.xdpi
    }

    open fun addBiol(model: IntArray) {
        biol = BIOL(this, model)
        lifecycle.addObserver(biol!!)
    }

    open fun calScreen(rate: Int) {
        val dm = resources.displayMetrics
        DataController.bufferSize = floor(
            dm.widthPixels / dm.xdpi * 25.4 / 25.toDouble() * rate.toDouble()
        ).toInt()
        DataController.scaleFactor = 25.4f / dm.xdpi
    }

    override fun onBleStateChanged(model: Int, state: Int) {
        // Repeated states are dropped before anything is posted, so the states 1, 1, 2 produce two
        // broadcasts.
        if (lastBleState == state) return
        // The sync fires only when the state enters 1 from another state, and only for model 52,
        // model 177 or ids in the two lists.
        if (lastBleState != 1 && state == 1 && (model == 52 || model == 177 ||
                    model in model136Ids || model in model155Ids)
        ) {
            // Connected: sync the user list of a bonded device
            if (BindDeviceUtils.currentDevice.isBonded) {
                LogUtils.i("bp2p MainBaseFragment 蓝牙连接成功，去上传")
                EventBus.getDefault().post(Event("bp2p_sync_user_list"))
            } else {
                LogUtils.i("is not bonded")
            }
        }
        // Stored before the broadcast so the next call compares against this state.
        lastBleState = state
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.change.state").post(InterfaceEvent(model, state))
        LogUtils.i("ble changed model = ", model, "state = ", state)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (biol == null) return
        lifecycle.removeObserver(biol!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setData(data: Any?) {}

    companion object {
        @JvmStatic
        fun newInstance(
            dashboardInterface: MainDashboardInterface,
            deviceType: Int
        ): Fragment {
            // Which fragment is built for a device type is decided by the interface, not here.
            return dashboardInterface.createDashboardFragment(deviceType)
        }
    }
}
