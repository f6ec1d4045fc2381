/*
 * Shows and edits a connected device's timed reminder list, read and written as a Bp3TimingInfo
 * through BleUtilService for the model passed in the intent. onCreate binds the views, then calls
 * initView while info is still null, which draws the disabled state and attaches the switch and
 * add-button listeners, then initData requests the timing info and observes the get and set result
 * events. Each edit copies the confirmed info into tempInfo, changes the copy and sends it. A
 * successful set result makes that copy the new info, and a failed one resets tempInfo from info.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.forEach
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp3TimingInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.lepucare.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.util.ext.PlanItemTimeInterface
import com.welsanex.lepucare.mvvm.util.ext.showTimePicker
import com.welsanex.lepucare.mvvm.view.PlanItemView
import com.evvelor.lib.duoek.widget.SwitchButtonEr2

class MeasureReminderActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_measure_reminder


    /**
     * Model index read from the "curModel" intent extra (0 if absent) and passed to every
     * BleUtilService call.
     */
    var curModel = 0
    lateinit var switch: SwitchButtonEr2
    lateinit var llPlan: LinearLayout
    lateinit var plan: PlanItemView
    lateinit var tvTag: TextView

    /**
     * Timing info last reported or accepted by the device; stays null until the first get result
     * arrives.
     */
    var info: Bp3TimingInfo? = null
    /**
     * Copy of info that carries a pending change; it becomes info only after the device reports a
     * successful set.
     */
    var tempInfo: Bp3TimingInfo? = null

    private fun initData() {
        BleUtilService.getBp3TimingInfo(curModel)

        // Each get result replaces info and redraws the whole list; the casts throw if the event
        // data is not the expected type.
        LiveEventBus.get<Any>("com.welsanex.ble.bp3.get.timing.info").observe(this, Observer {
            val event = it as InterfaceEvent
            info = event.data as Bp3TimingInfo
            initView()
        })

        LiveEventBus.get<Any>("com.welsanex.ble.bp3.set.timing.info").observe(this, Observer {
            val event = it as InterfaceEvent
            val data = event.data as Boolean
            LogUtils.i("EventBp3SetTimingInfo", data)
            // A set result that arrives before any info is loaded is ignored.
            info?.let { info ->
                if (data) {
                    tempInfo?.let { temp ->
                        if (temp.switchOn != info.switchOn) {
                            this.info = Bp3TimingInfo(temp.getDataBytes())
                            initView()
                        } else {
                            this.info = Bp3TimingInfo(temp.getDataBytes())
                        }
                    }
                } else {
                    // On failure the pending copy is reset from the confirmed info.
                    this.tempInfo = Bp3TimingInfo(info.getDataBytes())
                }
            }
        })
    }

    private fun initView() {
        LogUtils.i("info, $info")
        // keep the first child, drop the previously added plan items
        if (llPlan.childCount > 1) llPlan.removeViews(1, llPlan.childCount - 1)
        info?.let { info ->
            switch.isEnabled = true
            switch.isChecked = info.switchOn
            tvTag.visibility = if (info.switchOn) View.VISIBLE else View.GONE
            llPlan.visibility = if (info.switchOn) View.VISIBLE else View.GONE
            val views = info.items.map {
                val view = PlanItemView(this).apply {
                    setPlanItemType(5)
                    setDeleteOrAddIv(null)
                    // Pads to two digits: hour 7 and minute 5 become "07:05", while values of 10
                    // or more are used as they are.
                    val hour = if (it.hour<10) "0"+it.hour else it.hour
                    val minute = if (it.minute<10) "0"+it.minute else it.minute
                    titleData = "$hour:$minute"
                }
                setClick(view)
                return@map view
            }
            views.forEach {
                llPlan.addView(it)
            }
        } ?: kotlin.run {
            tvTag.visibility = View.GONE
            llPlan.visibility = View.GONE
            switch.isChecked = false
            // Sends a change only while connected and only when the new state differs from info;
            // info keeps the old state until the set result confirms it.
            switch.setOnCheckedChangeListener { er2, isChecked ->
                if (!BleUtilService.isConnected(curModel)) return@setOnCheckedChangeListener
                info?.let { info ->
                    if (info.switchOn != isChecked) {
                        tempInfo = Bp3TimingInfo(info.getDataBytes())
                        tempInfo!!.switchOn = isChecked
                        LogUtils.i("info, $info")
                        BleUtilService.setBp3TimingInfo(curModel, tempInfo!!)
                    }
                }
            }
            // The switch stays disabled until initView runs with loaded info.
            switch.isEnabled = false
            // The fixed first row acts as the add button.
            plan.setDeleteOrAddIv(R.mipmap.add_btn_icon)
            plan.setOnClickListener {
                if (!BleUtilService.isConnected(curModel)) return@setOnClickListener
                plan.showTimePicker(time = "00:00", planItemTimeInterface = object : PlanItemTimeInterface {
                    override fun dataStr(time: String) {
                        val sampleItem = PlanItemView(this@MeasureReminderActivity)
                        // at most 6 children in the plan list
                        if (llPlan.childCount != 6) {
                            (llPlan as ViewGroup).forEach {
                                // Rejects a time that any row already shows, including the add
                                // row; the cast assumes every child of llPlan is a PlanItemView,
                                // and return leaves dataStr without adding anything.
                                if ((it as PlanItemView).titleData == time) {
                                    Toast.makeText(this@MeasureReminderActivity, sampleItem.context.getString(R.string.str_02f2), Toast.LENGTH_SHORT)
                                        .show()
                                    return
                                }
                            }
                            sampleItem.setDeleteOrAddIv(null)
                            sampleItem.setPlanItemType(5)
                            sampleItem.titleData = time
                            // Index 1 puts the new row right after the add row, so the newest time
                            // appears first.
                            llPlan.addView(sampleItem, 1)
                            setClick(sampleItem)
                            updateTimingInfo()
                        } else {
                            Toast.makeText(this@MeasureReminderActivity, sampleItem.context.getString(R.string.str_004d), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                })
            }
        }
    }

    /**
     * Tapping a row opens its time editor with every title in the list, so a repeated time is
     * rejected. A long press asks to delete the row. Both edit and delete send the whole list
     * again through updateTimingInfo.
     */
    fun setClick(view: PlanItemView) {

        view.setOnClickListener {
            val ll = llPlan
            val strList = ArrayList<String>().apply {
                (ll as ViewGroup).forEach {
                    val v = it as PlanItemView
                    add(v.titleData)
                }
            }
            view.onEditTime(strList, onRepeat = {
                Toast.makeText(this@MeasureReminderActivity, getString(R.string.str_02f2), Toast.LENGTH_SHORT).show()
            }, onSuccess = {
                updateTimingInfo()
            })
        }
        view.setOnLongClickListener {
            MaterialDialog.Builder(this)
                .content("确定删除提醒？")
                .positiveText(R.string.str_0acb)
                .onPositive { dialog, _ ->
                    dialog.dismiss()
                    llPlan.removeView(view)
                    updateTimingInfo()
                }
                .negativeText(R.string.cancel)
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    /**
     * Builds the item list from the rows and sends it as a modified copy of info; nothing is sent
     * while info is null.
     */
    fun  updateTimingInfo() {
        val ll = llPlan
        val timeList = ArrayList<String>().apply {
            (ll as ViewGroup).forEach {
                if (it is PlanItemView) {
                    val tag = it.findViewById<ImageView>(R.id.delete_or_add_iv).tag
                    // Only rows whose icon view has tag 1 are collected.
                    if (tag == 1) {
                        val data = it.titleData
                        add(data)
                    }
                }
            }
        }
        LogUtils.i("$timeList")
        val items = ArrayList<Bp3TimingInfo.Item>()
        timeList.filter { it.contains(":") }
            .forEach {
                LogUtils.i(it)
                // "07:05" splits into hour 7 and minute 5; toInt throws if either part is not a
                // number.
                val hm = it.split(":")
                val item = Bp3TimingInfo.Item().apply {
                    // Every item is sent as repeating on all seven weekdays.
                    repeatOn = true
                    hour = hm[0].toInt()
                    minute = hm[1].toInt()
                    everyMonday = true
                    everySunday = true
                    everyTuesday = true
                    everyWednesday = true
                    everyThursday = true
                    everyFriday = true
                    everySaturday = true
                }
                items.add(item)
            }
        info?.let { info ->
            tempInfo = Bp3TimingInfo(info.getDataBytes())
            tempInfo!!.items = items
            // itemSize is kept equal to the number of items being sent.
            tempInfo!!.itemSize = items.size
            BleUtilService.setBp3TimingInfo(curModel, tempInfo!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.str_06d2))
        // intent may be null here, so the model falls back to 0.
        curModel = intent?.getIntExtra("curModel", 0) ?: 0
        switch = findViewById(R.id.switch_btn)
        llPlan = findViewById(R.id.ll_plan)
        plan = findViewById(R.id.plan)
        tvTag = findViewById(R.id.tv_tag)
        // initView must run before initData so that the null-info branch attaches the listeners.
        initView()
        initData()
    }
}
