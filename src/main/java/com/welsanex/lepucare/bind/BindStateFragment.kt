/*
 * Shows the progress of binding a Bluetooth device and drives a matching status screen from
 * integer states posted on the "BleBindState" event channel. onCreate reads the device type and
 * resets the shared state, and onCreateView binds the views before it subscribes, because every
 * branch of bindState touches those views. bindState switches between the scanning layout and the
 * result layout, and state 0 starts a 15 second timer that forces the failure state unless
 * success, scanning or Bluetooth-off cancels it first. The current state lives in the companion
 * object, so every instance shares it, and other code can read it through getBindState.
 */
package com.welsanex.lepucare.bind

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.objs.Bluetooth
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.BindDeviceUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 * Use the [BindStateFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BindStateFragment : Fragment() {
    var bluetooth: Bluetooth?= null
    
    
    /**
     * This view model is scoped to the host activity. The retry button sets its mutableScanning
     * flag, and its coroutine scope hosts the timeout job.
     */
    private val appBleViewModel: ScanViewModel by activityViewModels()
    var scanningTimeOut: Job? = null
    /**
     * The delay is in milliseconds: 15 seconds after state 0, a bind that has not finished is
     * shown as failed.
     */
    val outTime: Long = 15000L

    lateinit var info: Any
    /**
     * Read from the "deviceType" argument, and 0 when that argument is absent. It picks the boot
     * hint in initUi and the type-36 images in bindState.
     */
    private var devicetype:Int = 0

    private fun initVM(){
        // The fragment is the lifecycle owner. Once the shared state is 2, incoming events are
        // dropped, so success stays on screen until onCreate resets the state.
        LiveEventBus.get<Int>("BleBindState").observe(this) {input ->
            if (bindState != 2) {
                bindState(input)
            }
        }
    }

     /**
      * Stores secType in the shared companion state before updating the views. Any value without a
      * branch, such as 6, is only recorded and changes nothing on screen.
      */
     fun  bindState(secType: Int){
        LogUtils.i("bindState:$secType")
        bindState = secType
         when(secType){
            // State 0 means waiting. It shows the result layout with the wait icon, hides the help
            // texts and retry button, and restarts the timeout.
            0 ->{
                clBindState.visibility = View.VISIBLE
                llScanState.visibility = View.GONE
                ivBindState.setBackgroundResource(R.drawable.ic_bind_wait)
                tvBindState.text = getText(R.string.text_wait_bind)
                tvHowSolve.visibility = View.GONE
                tvHowSolveDescribe.visibility = View.GONE
                tvDeviceRetry.visibility = View.GONE
                timerStart()
            }
            // State 1 means failure, reached from an event or from the timer. It shows the help
            // texts and the retry button and clears the bind flag.
            1 ->{
                clBindState.visibility = View.VISIBLE
                llScanState.visibility = View.GONE
                ivBindState.setBackgroundResource(R.drawable.ic_bind_fail)
                tvBindState.text = getText(R.string.text_bind_fail)
                tvHowSolve.visibility = View.VISIBLE
                tvHowSolveDescribe.visibility = View.VISIBLE
                tvHowSolveDescribe.text = getText(R.string.text_bind_retry)
                tvDeviceRetry.visibility = View.VISIBLE
                tvDeviceRetry.text = getText(R.string.text_device_retry)
                BleUtilService.setBindFlag(false)
                // Device type 36 gets its own failure artwork in an extra image view.
                if (devicetype == 36){
                    clBindState.visibility = View.VISIBLE
                    llScanState.visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_bind_succ_iv).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_bind_succ_iv).setImageResource(R.drawable.ic_iecg_bind_fail_iv)
                    ivBindState.setBackgroundResource(R.drawable.ic_iecg_bind_fail)
                }
            }
            // State 2 means success. The retry button turns into the confirm button, which posts
            // "bind_finish" when tapped.
            2 ->{
                clBindState.visibility = View.VISIBLE
                llScanState.visibility = View.GONE
                ivBindState.setBackgroundResource(R.drawable.bind_success)
                tvBindState.text = getText(R.string.text_bind_successful)
                tvBindState.setTextColor(requireContext().getColor(R.color.btn_color))
                tvHowSolve.visibility = View.GONE
                tvHowSolveDescribe.visibility = View.GONE
                tvDeviceRetry.visibility = View.VISIBLE
                tvDeviceRetry.text = getText(R.string.text_device_ok)
                // Without this cancel, the pending timer would still fire bindState(1) and replace
                // the success screen with failure.
                timeOutCancel()
                if (devicetype == 36){
                    requireView().findViewById<ImageView>(R.id.iv_bind_succ_iv).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_bind_succ_iv).setImageResource(R.drawable.ic_iecg_bind_succ_iv)
                    ivBindState.setBackgroundResource(R.drawable.ic_iecg_bind_succ)
                    tvDeviceRetry.setBackgroundResource(R.drawable.bind_btn_corner)
                    tvDeviceRetry.setTextColor(Color.WHITE)
                }



            }
            // State 3 means scanning. It swaps to the scan layout and stops any running timeout.
            3 ->{
                clBindState.visibility = View.GONE
                llScanState.visibility = View.VISIBLE
                timeOutCancel()
            }
            // State 4 means Bluetooth is off. It shows the open-Bluetooth prompt with a retry
            // button and cancels the timer.
            4 ->{
                clBindState.visibility = View.VISIBLE
                llScanState.visibility = View.GONE
                ivBindState.setBackgroundResource(R.drawable.ic_bind_bt_fail)
                tvBindState.text = getText(R.string.text_open_bluetooth)
                timeOutCancel()
                tvHowSolve.visibility = View.VISIBLE
                tvHowSolveDescribe.visibility = View.VISIBLE
                tvDeviceRetry.visibility = View.VISIBLE
                tvDeviceRetry.text = getText(R.string.text_device_retry)
            }
        }
    }

    lateinit var ivScanDevice: ImageView
    lateinit var tvDeviceBootHint: TextView
    lateinit var tvOpenType: TextView
    lateinit var selectDeviceTv: TextView
    lateinit var selectDeviceTipTv: TextView

    lateinit var clBindState: ConstraintLayout
    lateinit var llScanState: LinearLayout
    lateinit var ivBindState: ImageView
    lateinit var tvBindState: TextView
    lateinit var tvHowSolve: TextView
    lateinit var tvHowSolveDescribe: TextView
    lateinit var tvDeviceRetry: TextView

    /**
     * Every lateinit view is assigned here, so this must run before bindState is first called. It
     * also wires the retry button and sets the boot instructions for the device type.
     */
    fun initUi(rootView: View){
        ivScanDevice = rootView.findViewById(R.id.iv_scan_device)
        tvDeviceBootHint = rootView.findViewById(R.id.tv_device_boot_hint)
        tvOpenType = rootView.findViewById(R.id.tv_open_type)
        clBindState = rootView.findViewById(R.id.cl_bind_state)
        llScanState = rootView.findViewById(R.id.ll_scan_state)
        ivBindState = rootView.findViewById(R.id.iv_bind_state)
        tvBindState = rootView.findViewById(R.id.tv_bind_state)
        tvHowSolve = rootView.findViewById(R.id.tv_how_solve)
        tvHowSolveDescribe = rootView.findViewById(R.id.tv_how_solve_describe)
        tvDeviceRetry = rootView.findViewById(R.id.tv_device_retry)
        selectDeviceTv = rootView.findViewById(R.id.select_device_tv)
        selectDeviceTipTv = rootView.findViewById(R.id.select_device_tip_tv)

        // The button's action depends on the shared state. In state 2 it finishes binding, and
        // otherwise it restarts scanning.
        tvDeviceRetry.setOnClickListener {
            if (bindState == 2){
                LiveEventBus.get<Boolean>("bind_finish").post(true)
            }else{
                // Group-two types post 6, which bindState only records. Other types post 3, which
                // the observer turns into the scan layout with the timer cancelled. Either way the
                // view model is told to scan.
                if(BindDeviceUtils.isGroupTwoType(devicetype)){
                    LiveEventBus.get<Int>("BleBindState").post(6)
                } else {
                    LiveEventBus.get<Int>("BleBindState").post(3)
                }
                appBleViewModel.mutableScanning.value = true
            }

        }
        // Device types with no branch here, including the default 0, keep the layout's own image
        // and texts.
        when(devicetype){
            1->{
                ivScanDevice.setBackgroundResource(R.drawable.boot_by_hand)
                tvDeviceBootHint.text = getString(R.string.text_long_press_the_left_key_hand)
                tvOpenType.text = getString(R.string.text_touch_type)
            }
            2->{
                ivScanDevice.setBackgroundResource(R.drawable.boot_by_button)
                tvDeviceBootHint.text = getString(R.string.text_long_press_the_left_key)
                tvOpenType.text = getString(R.string.text_button_type)
            }
            3->{
                ivScanDevice.setBackgroundResource(R.drawable.boot_by_power)
                tvDeviceBootHint.text = getString(R.string.text_ensure_device_powered_on)
                tvOpenType.text = getString(R.string.text_power_type)
            }
            15->{
                ivScanDevice.setBackgroundResource(R.drawable.ic_pc_60fw)
                tvDeviceBootHint.text = getString(R.string.bs_900_boot_hint)
                tvOpenType.text = getString(R.string.bs_nibp_text)
            }
            16->{
                ivScanDevice.setBackgroundResource(R.drawable.boot_by_pc60nw)
                tvDeviceBootHint.text = getString(R.string.text_long_press_the_left_key)
                tvOpenType.text = getString(R.string.text_button_type)
            }
            17->{
                ivScanDevice.setBackgroundResource(R.drawable.ic_pc_100)
                tvDeviceBootHint.text = getString(R.string.text_long_press_the_left_key)
                tvOpenType.text = getString(R.string.text_button_type)
            }
            23->{
                ivScanDevice.setBackgroundResource(R.drawable.boot_by_pc80bsw)
                tvDeviceBootHint.text = getString(R.string.bs_900_boot_hint)
                tvOpenType.text = getString(R.string.bs_nibp_text)
            }
            25->{
                ivScanDevice.setBackgroundResource(R.drawable.boot_by_o2ring)
                tvDeviceBootHint.text = getString(R.string.text_long_press_the_left_key)
                tvOpenType.text = getString(R.string.text_button_type)
            }
            34->{
                ivScanDevice.setBackgroundResource(R.drawable.dp2s)
                tvDeviceBootHint.text = getString(R.string.text_turn_on_device_bluetooth)
                tvOpenType.text = getString(R.string.text_button_type)
            }
            35->{
                ivScanDevice.setBackgroundResource(R.drawable.ic_oxy_mble_module)
                tvDeviceBootHint.text = getString(R.string.text_turn_on_device_bluetooth)
                tvOpenType.text = getString(R.string.text_button_type)
            }
            37->{
                ivScanDevice.setBackgroundResource(R.drawable.boot_by_bp1keys)
                tvDeviceBootHint.text = getString(R.string.text_turn_on_device_bluetooth)
                tvOpenType.text = getString(R.string.text_button_type)
            }
            38->{
                ivScanDevice.setBackgroundResource(R.drawable.bp1k_open)
                tvDeviceBootHint.text = getString(R.string.bs_900_boot_hint)
                tvOpenType.text = getString(R.string.bs_nibp_text)
            }
            44->{
                ivScanDevice.setBackgroundResource(R.drawable.icon_bind_komen)
                tvDeviceBootHint.text = getString(R.string.bs_60kw_boot_hint)
                // This branch sets a literal text instead of a string resource, and it alone hides
                // the device-selection texts.
                tvOpenType.text = "触摸绑定"
                selectDeviceTv.visibility = View.GONE
                selectDeviceTipTv.visibility = View.GONE

            }
            50->{
                ivScanDevice.setBackgroundResource(R.drawable.dp2s)
                tvDeviceBootHint.text = getString(R.string.text_turn_on_device_bluetooth)
                tvOpenType.text = getString(R.string.text_button_type)
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, devicetype keeps its initial 0.
        arguments?.let {
            devicetype = it.getInt("deviceType")
        }
        // The state is shared by every instance, so a new fragment clears it. Otherwise a leftover
        // 2 from an earlier bind would make initVM drop every event.
        bindState = -1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_bind_device_state, container, false)
        // initUi must come first, because events delivered after initVM subscribes call bindState,
        // which uses the lateinit views.
        initUi(root)
        initVM()
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer when the fragment is destroyed, so the job in the activity's view
        // model does not later call bindState on this fragment.
        timeOutCancel()
    }

    /**
     * Each call cancels the previous timer before storing the new job, so only one timer runs.
     */
    fun timerStart() {
        // The timer runs in the activity-scoped view model's scope, not the fragment's, so only
        // timeOutCancel stops it; onDestroy and the success, scanning and Bluetooth-off states call it.
        timeOutCancel()
        // For example, bindState(0) at 0 ms launches this job. If state 2 arrives at 8000 ms, the
        // job is cancelled. If nothing arrives, bindState(1) runs at 15000 ms and shows the
        // failure screen.
        scanningTimeOut = appBleViewModel.viewModelScope.launch {
            delay(outTime)
            bindState(1)
        }
    }
    /**
     * Safe to call when no timer has started, because the job may be null. Cancelling a job that
     * has already finished has no effect.
     */
    fun timeOutCancel(){
        scanningTimeOut?.cancel()
    }

    companion object{
        /**
         * Holds the last state passed to bindState, starting at -1. It is shared by every fragment
         * instance, and onCreate resets it.
         */
        private var bindState = -1

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment BindStateFragment.
         */
        @JvmStatic
        fun newInstance(devicetype: Int): BindStateFragment {
            // The device type travels in the arguments bundle under "deviceType", so onCreate can
            // read it again when the fragment is recreated.
            val fragment = BindStateFragment()
            val args = Bundle()
            args.putInt("deviceType", devicetype)
            fragment.arguments = args
            return fragment
        }

        /**
         * Gives other code read-only access to the shared state, where 2 means the bind succeeded.
         */
        fun getBindState(): Int {
            return bindState
        }
    }
}
