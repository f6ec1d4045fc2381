/*
 * Drives the blood glucose dashboard for the meter with code 82. It shows one of three panels: a
 * tip, a meal-type selection, or a result. The panel depends on the Bluetooth connection and on
 * how far a measurement has got. Connection changes arrive in onBleStateChanged, which resets the
 * selection and switches panels through changeState. Measurement progress arrives on LiveEventBus
 * channels registered in initLiveEvent. A count-down event marks a live measurement, and the next
 * glucose reading after it is shown, rated and stored in Realm unless the same user already has a
 * record for that minute.
 */
package com.welsanex.lepucare.mvp.ui.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import cn.bingoogolapple.bgabanner.BGABanner
import cn.bingoogolapple.bgabanner.BGALocalImageSize

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse.DeviceInfo
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse.GluData
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvvm.base.BaseFragment
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.MemberUtil
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.BloodGluBar
import com.welsanex.lepucare.view.BloodGluDataType
import com.evvelor.lib.duoek.model.BloodGluRecord
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.widget.BatteryView

import io.realm.Realm

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Receives BLE state changes as a BleChangeObserver. A BIOL built with this fragment and code 82
 * is attached to its lifecycle in onViewCreated and removed in onDestroy.
 */
class BloodGluDashboardFragment : BaseFragment(), BleChangeObserver {

    companion object {
        fun newInstance() = BloodGluDashboardFragment()


        /**
         * Lives in the companion, so every instance shares this flag and isMeasuring() can read it
         * without an instance. The count-down event sets it true. It goes back to false when the
         * Realm write succeeds or fails, or when connection state 2 arrives.
         */
        private var isMeasuring = false
        fun isMeasuring() = this.isMeasuring
    }


    private lateinit var dot: ImageView
    /**
     * Meal type for the next reading. It starts as RANDOM and goes back to RANDOM on connection
     * states 1 and 2. Its ordinal is both the level key passed to BloodGluBar.getLevel and the
     * type stored in the record.
     */
    private var selectedType = BloodGluDataType.RANDOM
    private var currentImage = 1
    private lateinit var tvType: TextView
    private lateinit var textView97: TextView

    private lateinit var group1: Group
    private lateinit var group2: Group
    private lateinit var group3: Group
    private lateinit var radioGroup: RadioGroup
    private lateinit var bannerTip: BGABanner
    private lateinit var resultValue: TextView
    private lateinit var bluetoothState: ImageView
    private lateinit var battery: BatteryView
    private lateinit var tvGuideTip: TextView
    private lateinit var gluBarView: BloodGluBar
    private lateinit var tvEstimate: TextView

    /**
     * The pattern matches the measureTimeString built in the glucose observer, so parse can turn
     * that string back into the epoch millis stored as measureTime.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    override fun getLayoutId(): Int = R.layout.fragment_blood_glu_dashboard


    /**
     * COUNT_DOWN works only as a gate. changeState does no view work for it, and the count-down
     * observer sets mState directly.
     */
    enum class STATE {
        TIP, SELECT, IDLE, COUNT_DOWN, RESULT
    }

    /**
     * Starts at TIP. The glucose observer accepts a reading only while this is COUNT_DOWN.
     */
    private var mState = STATE.TIP

    /**
     * Every change is posted onward before the screen reacts. Only states 1 and 2 change the
     * screen, and both clear the radio check first, so the user must pick a meal type again.
     */
    override fun onBleStateChanged(model: Int, state: Int) {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.change.state").post(InterfaceEvent(model, state))
        when (state) {
            2 -> {
                // clearCheck calls the checked-change listener with -1, which the listener skips,
                // so IDLE does not override the panel set below.
                radioGroup.clearCheck()
                selectedType = BloodGluDataType.RANDOM

                // State 2 returns to the tip panel, hides the battery, blanks the result and
                // releases isMeasuring, so a measurement still in progress is dropped.
                changeState(STATE.TIP)
                battery.visibility = View.GONE
                bluetoothState.isSelected = false
                tvEstimate.text = ""
                resultValue.text = "--"
                gluBarView.setValue(-1f, selectedType)
                isMeasuring = false
            }
            1 -> {
                radioGroup.clearCheck()
                selectedType = BloodGluDataType.RANDOM
                // State 1 opens the meal-type selection. Picking a type then moves the screen to
                // IDLE through the radio listener.
                changeState(STATE.SELECT)
                battery.visibility = View.VISIBLE
                bluetoothState.isSelected = true
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(biol)
    }

    private lateinit var biol: BIOL
    private fun addBiol() {
        // Built on each view creation with this fragment and code 82, the same code passed to
        // BleUtilService below.
        biol = BIOL(this, intArrayOf(82))
        lifecycle.addObserver(biol)
    }

    /**
     * Each state other than COUNT_DOWN shows exactly one group: group1 for TIP, group2 for SELECT,
     * group3 for IDLE and RESULT. COUNT_DOWN leaves the views as they are.
     */
    private fun changeState(state: STATE) {
        mState = state
        when (mState) {
            STATE.TIP -> {
                group1.visibility = View.VISIBLE
                group2.visibility = View.GONE
                group3.visibility = View.GONE
            }
            STATE.SELECT -> {
                group1.visibility = View.GONE
                group2.visibility = View.VISIBLE
                group3.visibility = View.GONE
            }
            STATE.IDLE -> {
                group1.visibility = View.GONE
                group2.visibility = View.GONE
                group3.visibility = View.VISIBLE
                tvType.text = selectedType.typeName
                // IDLE relabels the chosen type and passes -1f to the bar, the same value
                // connection state 2 passes when it resets the result to "--".
                gluBarView.setValue(-1f, selectedType)

            }
            STATE.COUNT_DOWN -> {
                // do nothing
            }
            STATE.RESULT -> {
                group1.visibility = View.GONE
                group2.visibility = View.GONE
                group3.visibility = View.VISIBLE

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBiol()

        group1 = view.findViewById(R.id.blood_glu_group_tip)
        group2 = view.findViewById(R.id.blood_glu_group_selected)
        group3 = view.findViewById(R.id.blood_glu_group_result)
        radioGroup = view.findViewById(R.id.radio_group)
        bannerTip = view.findViewById(R.id.banner_blood_glu)
        resultValue = view.findViewById(R.id.tv_blood_glu_result_value)
        bluetoothState = view.findViewById(R.id.iv_bt_state)
        battery = view.findViewById(R.id.bv_dash_battery)
        tvGuideTip = view.findViewById(R.id.tv_guide)
        gluBarView = view.findViewById(R.id.blood_glu_bar)
        tvType = view.findViewById(R.id.tv_blood_glu_type)
        textView97 = view.findViewById(R.id.textView97)
        tvEstimate = view.findViewById(R.id.blood_glu_estimate)
        dot = view.findViewById(R.id.dot)

        // When the large-text preference is on, three labels get fixed text sizes. When it is off,
        // the layout's sizes stay.
        val big = SPUtils.getInstance().getBoolean("big_size_model", false)
        if (big) {
            resultValue.setTextSize(20f)
            textView97.setTextSize(12f)
            tvType.setTextSize(12f)

        }

        //初始化监听
        radioGroup.setOnCheckedChangeListener() { _, checkedId ->
            when (checkedId) {
                R.id.fasting -> {
                    selectedType = BloodGluDataType.EMPTY
                    dot.setBackgroundResource(R.drawable.dot3)
                }
                R.id.randomly -> {
                    selectedType = BloodGluDataType.RANDOM
                    dot.setBackgroundResource(R.drawable.dot4)
                }
                R.id.before_meals -> {
                    selectedType = BloodGluDataType.BEFORE_MEAL
                    dot.setBackgroundResource(R.drawable.dot2)
                }
                R.id.after_meals -> {
                    selectedType = BloodGluDataType.AFTER_MEAL
                    dot.setBackgroundResource(R.drawable.dot)
                }
                else -> {
                }
            }
            LogUtils.i("checkId:" + checkedId)
            // -1 means nothing is checked, which is what clearCheck produces. Only a real
            // selection moves the screen to IDLE.
            if (checkedId != -1) {
                changeState(STATE.IDLE)
            }
        }


        // Auto-play cycles the banner through the two tip drawables, each listed twice.
        bannerTip.setAutoPlayAble(true)
        bannerTip.setData(
            BGALocalImageSize(720, SizeUtils.dp2px(300f), 0f, SizeUtils.dp2px(300f).toFloat()),
            ImageView.ScaleType.FIT_CENTER,
            R.drawable.blood_glu_tip1, R.drawable.blood_glu_tip2,
            R.drawable.blood_glu_tip1, R.drawable.blood_glu_tip2
        )


        // 使用情况下如何采血
        val sybutdom = resources.getString(R.string.blood_glu_guide) + " "
        // The span runs from the searched phrase to the end of the guide text and stops before the
        // appended space. For example, a 10-character guide becomes 11 characters, and the span
        // ends, exclusive, at index 10.
        val builder = SpannableString(sybutdom)
        val start = sybutdom.indexOf("如何采血")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A tap opens /app/WebActivity through ARouter, with Const.COLLECT_INSTRUCTION as
                // its url extra.
                ARouter.getInstance().build("/app/WebActivity")
                    .withString("url", Const.COLLECT_INSTRUCTION).navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.mainColor)     //设置文字颜色
                ds.isUnderlineText = true
            }
        }, start, sybutdom.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what lets the ClickableSpan receive taps on this TextView.
        tvGuideTip.movementMethod = LinkMovementMethod.getInstance()
        tvGuideTip.text = builder

        // Observers are registered before getInfo is called below, so any device.info event it
        // leads to already has a listener.
        initLiveEvent()

        // 判断连接状态
        if (BleUtilService.isBonded(82)) {
            changeState(STATE.SELECT)
            battery.visibility = View.VISIBLE
            bluetoothState.isSelected = true

            // 获取电量
            BleUtilService.getInfo(82)

        } else {
            changeState(STATE.TIP)
        }


    }

    private fun initLiveEvent() {
        // Observing with this fragment as the lifecycle owner ties each channel's delivery to the
        // fragment's lifecycle.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.count.down")
            .observe(this) {
                LogUtils.i("血糖仪", "倒计时：" + it.data)
                // Set directly rather than through changeState, so the visible panel does not
                // change. This is the only place mState becomes COUNT_DOWN.
                mState = STATE.COUNT_DOWN
                isMeasuring = true
            }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.glu.data").observe(this) {
            val result = it.data
            if (result is GluData) {
                LogUtils.i("血糖仪", result.gluMmol.toString() + " + mmol/L", result.glu.toString() + " + mmg/L")
                // A reading that no count-down came before is logged and dropped, so only a
                // measurement in progress is shown and stored.
                if (mState != STATE.COUNT_DOWN) {
                    LogUtils.i("血糖仪", "之前状态不是倒计时，非实时数据")
                    return@observe
                }
                // After the switch to RESULT, any further reading is dropped until another
                // count-down arrives.
                changeState(STATE.RESULT)

                // Rounds mmol/L to one decimal. For example, 5.46 times 10 is 54.6, which rounds
                // to 55, and dividing gives 5.5.
                val f = (result.gluMmol * 10).roundToInt() / 10f
                tvEstimate.apply {
                    // getLevel rates the rounded value using the type ordinal. Levels -1, 0 and 1
                    // each set a colour and a label. Any other level gives an empty label and
                    // leaves the colour as it was.
                    text = when (BloodGluBar.getLevel(f, selectedType.ordinal)) {
                        -1 -> {
                            setTextColor(requireContext().getColor(R.color.be_low))
                            "血糖偏低"
                        }
                        0 -> {
                            setTextColor(requireContext().getColor(R.color.normal))
                            "血糖正常"
                        }
                        1 -> {
                            setTextColor(requireContext().getColor(R.color.be_high))
                            "血糖偏高"
                        }
                        else -> ""

                    }
                }
                resultValue.text = "$f"
                tvType.text = selectedType.typeName
                gluBarView.setValue(f, selectedType)

                // 存入数据库
                val year = result.year
                val month = result.month
                val day = result.day
                val hour = result.hour
                val minute = result.minute
                // Seconds are fixed at 00, so two readings in the same minute share a key and only
                // the first one is stored.
                val measureTimeString = "$year-${Utils.padZero(month)}-${Utils.padZero(
                    day
                )} ${Utils.padZero(hour)}:${Utils.padZero(minute)}:00"
                // This Realm is closed in both the success and the error callback, once the async
                // transaction ends.
                val mRealm = Constant.getRealm()
                mRealm.executeTransactionAsync(object : Realm.Transaction {
                    override fun execute(realm: Realm) {
                        //查询是否有相同数据
                        val bgtRecordBean =
                            realm.where(BloodGluRecord::class.java)
                                .equalTo("userId", LoginUtil.getUserId())
                                .equalTo(
                                    "measureTimeString",
                                    measureTimeString
                                )
                                .findFirst()
                        if (bgtRecordBean == null) {
                            // The new id is the largest existing id plus one, or 1 when the table
                            // is empty. With ids up to 7, the record gets 8. The max covers every
                            // user's records, not just this user's.
                            val pkId = realm.where(BloodGluRecord::class.java).max("id")
                            val currentIdNum = if (pkId == null) {
                                1
                            } else {
                                pkId.toInt() + 1
                            }
                            val newBgtRecord =
                                realm.createObject(BloodGluRecord::class.java, currentIdNum)
                            newBgtRecord.userId = LoginUtil.getUserId()
                            newBgtRecord.familyID = MemberUtil.getSavedUserId()
                            // Every new record gets device type 32 and upload state "0".
                            newBgtRecord.deviceType = 32
                            newBgtRecord.measureTimeString = measureTimeString
                            val date: Date = sdf.parse(measureTimeString) as Date
                            newBgtRecord.measureTime = date.time
                            newBgtRecord.setUploadState("0")
                            // The stored value is result.glu, not the rounded mmol/L figure shown
                            // on screen.
                            newBgtRecord.value = result.glu
                            // The ordinal of the type selected when the reading arrived, the same
                            // key used for getLevel above.
                            newBgtRecord.type = selectedType.ordinal

                            val currentDevice = BindDeviceUtils.findCurrentDevice()
                            val deviceName = currentDevice.getDeviceName()
                            val deviceSn = currentDevice.SerialNumber
                            newBgtRecord.deviceName = deviceName
                            newBgtRecord.deviceSn = deviceSn
                        } else
                            LogUtils.i("血糖仪 有相同数据")
                    }
                }, Realm.Transaction.OnSuccess {
                    // This also runs when a duplicate was found and nothing was written, so both
                    // refresh channels are posted either way.
                    mRealm.close()

                    LiveEventBus.get<Boolean>("sync_blood_glu_data").post(true)
                    LiveEventBus.get<Boolean>("blood_glu_upload_data").post(true)
                    isMeasuring = false
                }, Realm.Transaction.OnError {
                    mRealm.close()
                    // On error no refresh event is posted, but isMeasuring is still released.
                    isMeasuring = false
                })
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bioland.bgm.device.info").observe(this) {
            // Payloads that are not DeviceInfo are ignored. The local battery value shadows the
            // view field, which is why the view is reached through this.battery.
            if (it?.data is DeviceInfo) {
                val info = it.data as DeviceInfo
                val battery = info.battery
                this.battery.setPower(battery)
            }
        }

    }


}
