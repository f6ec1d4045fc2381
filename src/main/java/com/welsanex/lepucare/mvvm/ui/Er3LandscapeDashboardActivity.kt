/*
 * Shows a full-screen landscape live ECG view for one lead at a time, with a strip of lead buttons
 * that also marks which leads have lost electrode contact. Real-time packets arrive over
 * LiveEventBus. Their wave samples are queued in Er3LandscapeDataController, and their lead-off
 * flags become a text summary and a state for each strip item. A Runnable that reposts itself on a
 * main-thread Handler drains the controller in batches and pushes each channel into a
 * DashboardViewModel LiveData, whose observers redraw the matching Er3LandscapeEcgView. Lead state
 * is kept in two places: the Int tag of each child of landscape_ecg_view_ll, which the lead-off
 * helpers read back, and the landStatr of each Er3LandBean in landList, the list the RecyclerView
 * adapter is given.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.LepodBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.observer.BIOL
import com.welsanex.blepro.observer.BleChangeObserver
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.ui.adapter.Er3LeadAdapter
import com.welsanex.lepucare.mvp.ui.fragment.Er3DashboardFragment
import com.welsanex.lepucare.mvvm.data.Er3LandBean
import com.welsanex.lepucare.mvvm.util.Er3LandscapeDataController
import com.welsanex.lepucare.mvvm.viewmodel.DashboardViewModel
import com.evvelor.lib.duoek.widget.EcgBkg
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper
import me.jessyan.autosize.utils.LogUtils
import org.xutils.common.util.DensityUtil

/**
 * Screen reached through the ARouter path below, with Hilt generating its base class. onCreate
 * attaches a BIOL for curModel to the lifecycle, and onDestroy detaches it.
 */
@AndroidEntryPoint
@Route(path = "/app/Er3LandscapeDashboardActivity")
class Er3LandscapeDashboardActivity : Hilt_Er3LandscapeDashboardActivity(), BleChangeObserver {

    /**
     * These three codes are stored both in Er3LandBean.landStatr and as Int tags on the strip item
     * views. The strip click handler in initView compares a tag against the literal 2, so ABNORMAL
     * must keep that value.
     */
    companion object {
        // 非选中
        const val NORMAL = 0

        // 选中
        const val SELECTED = 1

        // 脱落
        const val ABNORMAL = 2

        /**
         * Intent extra keys read in initView. LEAD_TYPE is a 1-based lead position whose default
         * of -1 selects nothing. For LEAD_NUM, 1 means 8 leads and any other value means 12.
         */
        const val LEAD_TYPE: String = "LEAD_TYPE"
        const val LEAD_NUM: String = "LEAD_NUM"

        /**
         * Lives in the companion, so every instance shares it. startWave starts nothing while it
         * is true, and the wave task stops reposting once stopWave clears it.
         */
        @JvmStatic
        var runWave: Boolean = false
    }

    /**
     * Kept so onDestroy can remove the pending post from waveHandler.
     */
    private var er3EcgWaveTask: Er3EcgWaveTask? = null
    var er3LeadAdapter: Er3LeadAdapter? = null
    /**
     * Built on the first click on a detached lead, from either the strip or the RecyclerView, and
     * reused after that. alertDialog != null is the test both click paths use for "the dialog
     * already exists".
     */
    var dialog: AlertDialog? = null
    var alertDialog: AlertDialog.Builder? = null
    var groupLand: Group? = null
    /**
     * Text view inside the dialog. It is filled when the dialog is built and refreshed with
     * leadFallsOffStr when the strip path shows the dialog again.
     */
    var tvLandOff: TextView? = null
    /**
     * Either 12 or 8. It divides the screen width when items are sized and makes leadTypeUi remap
     * type 8 to 11.
     */
    var leadNum = 0

    /**
     * Lead names in strip order; this 8-name list stays unless initView switches to 12 leads. The
     * lead-off helpers test array.size > 8 to decide whether indices 8 to 11 exist. The chest
     * checks search it by name, so a name that is absent, such as V2 in 8-lead mode, marks
     * nothing.
     */
    var array: Array<String> =
        arrayOf("I", "II", "III", "aVR", "aVL", "aVF", "V1", "V5")

    val TAG: String = "Er3LandscapeDashboardActivity"
    var biol: BIOL? = null//蓝牙回调接口

    //获取接收广播收到的是什么具体蓝牙设备
    var curModel: Int = 96
    /**
     * Its twelve LiveData sources are written by Er3EcgWaveTask and observed in addViewModel.
     */
    private val viewModel: DashboardViewModel by viewModels()

    override fun getContentViewId(): Int {
        return R.layout.activity_er3_landscape_dashboard
    }

    /**
     * Lead-off summary from the previous packet. dialogTipLeadOff recolours the strip only when
     * the new summary differs from it, so setting it to "" forces the next packet to recolour.
     */
    var oldLeadStr = ""
    /**
     * Holds one bean per name in array, built in initView, and is also the data list handed to
     * er3LeadAdapter.
     */
    var landList: ArrayList<Er3LandBean> = ArrayList<Er3LandBean>()
    /**
     * Zero-based index of the chosen lead in both landList and the strip. leadColorChange
     * reapplies SELECTED to it after each reset.
     */
    var selectPosition = 0
    /**
     * Latest summary from buildLeadFallsOff. The dialog shows it, and its length picks the dialog
     * size when the dialog is built.
     */
    var leadFallsOffStr: String = ""
    /**
     * Created on the thread that constructs the activity, so the wave task runs on the main
     * thread, where assigning LiveData.value is allowed.
     */
    private val waveHandler = Handler()
    /**
     * Restyles the strip child at index to one of the three states and stores that state in the
     * child's tag, which laOff and llOff read back. Only the strip views change; landList and the
     * adapter are left as they are. The index must name an existing child of
     * landscape_ecg_view_ll, because the child is fetched and tagged before the landList size
     * test.
     */
    fun itemSelect(index: Int, start: Int) {
        LogUtils.d("index======:$index=====$start")
        //根据index得到导联条目
        val view =
            findViewById<LinearLayout>(R.id.landscape_ecg_view_ll).getChildAt(index)
        view.tag = start
        val tv_lead_name = view.findViewById<TextView>(R.id.tv_lead_name)
        //根据导联改变颜色

        if (landList.size > index) {
            val view =
                findViewById<LinearLayout>(R.id.landscape_ecg_view_ll).getChildAt(index)
            view.tag = start
            val tv_lead_name = view.findViewById<TextView>(R.id.tv_lead_name)


            // A start value outside the three constants leaves the styling as it was, but the tag
            // has already been set to it.
            when (start) {
                // 非选中
                NORMAL -> {
                    tv_lead_name
                        .setBackgroundResource(R.mipmap.ic_er3_normal_bg)
                    tv_lead_name
                        .setTextColor(getColor(R.color.style_text_color))
                }

                // 选中
                SELECTED -> {
                    tv_lead_name.setBackgroundResource(R.mipmap.ic_er3_select_bg)
                    tv_lead_name.setTextColor(getColor(R.color.color10c9bd))
                }

                // 脱落
                ABNORMAL -> {
                    tv_lead_name
                        .setBackgroundResource(R.mipmap.ic_er3_abnormal_bg)
                    tv_lead_name
                        .setTextColor(getColor(R.color.colorff2727))
                }
            }


        }

    }

    /**
     * Applies the same styling as the index overload to a view already in hand, and leaves its tag
     * unchanged.
     */
    fun itemSelect(view: View, start: Int) {
        val tv_lead_name = view.findViewById<TextView>(R.id.tv_lead_name)
        when (start) {
            // 非选中
            NORMAL -> {
                tv_lead_name
                    .setBackgroundResource(R.mipmap.ic_er3_normal_bg)
                tv_lead_name
                    .setTextColor(getColor(R.color.style_text_color))
            }

            // 选中
            SELECTED -> {
                tv_lead_name.setBackgroundResource(R.mipmap.ic_er3_select_bg)
                tv_lead_name.setTextColor(getColor(R.color.color10c9bd))
            }

            // 脱落
            ABNORMAL -> {
                tv_lead_name.setBackgroundResource(R.mipmap.ic_er3_abnormal_bg)
                tv_lead_name.setTextColor(getColor(R.color.colorff2727))
            }
        }

    }

    /**
     * Binds each of the twelve LiveData sources to one Er3LandscapeEcgView, scoped to this
     * activity's lifecycle, so updates reach the views only while the activity is started. Each
     * callback hands the channel to the view and invalidates it. The !! means all twelve view ids
     * must exist in the layout.
     */
    private fun addViewModel() {
        viewModel.apply {
            dataEcgSrc1.observe(this@Er3LandscapeDashboardActivity) {
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewI)!!.setDataSrc(
                    it
                )
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewI)!!.invalidate()
            }
            dataEcgSrc2.observe(this@Er3LandscapeDashboardActivity) {
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewII)!!.setDataSrc(
                    it
                )
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewII)!!.invalidate()
            }
            // The III and aVR views receive diffChannel and sumChannel, and the aVL and aVF views
            // receive the two offset channels, following the assignments in Er3EcgWaveTask.run.
            dataEcgSrc3.observe(this@Er3LandscapeDashboardActivity) {
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewIII)!!.setDataSrc(
                    it
                )
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewIII)!!.invalidate()
            }
            dataEcgSrc4.observe(this@Er3LandscapeDashboardActivity) {
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewAVR)!!.setDataSrc(
                    it
                )
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewAVR)!!.invalidate()
            }
            dataEcgSrc5.observe(this@Er3LandscapeDashboardActivity) {
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewAVL)!!.setDataSrc(
                    it
                )
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewAVL)!!.invalidate()
            }
            dataEcgSrc6.observe(this@Er3LandscapeDashboardActivity) {
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewAVF)!!.setDataSrc(
                    it
                )
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewAVF)!!.invalidate()
            }
            // Sources 7 to 12 drive the V1 to V6 views; the wave task fills them from channel4 to
            // channel8 and then channel3, in that order.
            dataEcgSrc7.observe(this@Er3LandscapeDashboardActivity) {
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewV1)!!.setDataSrc(
                    it
                )
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewV1)!!.invalidate()
            }
            dataEcgSrc8.observe(this@Er3LandscapeDashboardActivity) {
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewV2)!!.setDataSrc(
                    it
                )
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewV2)!!.invalidate()
            }
            dataEcgSrc9.observe(this@Er3LandscapeDashboardActivity) {
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewV3)!!.setDataSrc(
                    it
                )
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewV3)!!.invalidate()
            }
            dataEcgSrc10.observe(this@Er3LandscapeDashboardActivity) {
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewV4)!!.setDataSrc(
                    it
                )
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewV4)!!.invalidate()
            }
            dataEcgSrc11.observe(this@Er3LandscapeDashboardActivity) {
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewV5)!!.setDataSrc(
                    it
                )
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewV5)!!.invalidate()
            }
            dataEcgSrc12.observe(this@Er3LandscapeDashboardActivity) {
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewV6)!!.setDataSrc(
                    it
                )
                findViewById<com.welsanex.lepucare.mvvm.view.Er3LandscapeEcgView>(R.id.ecgViewV6)!!.invalidate()
            }
        }
    }

    /**
     * Wires the back arrow and the four range buttons. Each range button writes its index, 0 to 3,
     * into Er3LandscapeDataController.rangeIndex. It gives itself the selected background and the
     * other three the unselected one, so exactly one button looks selected after any click.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun click() {
        // setOnClickListener replaces any listener initView set on this same view, so whichever of
        // the two runs later decides what the back arrow does.
        findViewById<ImageView>(R.id.landscape_dashboard_back_iv).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.five_mm_mv_btn).setOnClickListener {
            Er3LandscapeDataController.rangeIndex = 0
            findViewById<Button>(R.id.five_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_select_bg)
            findViewById<Button>(R.id.ten_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_not_select_bg)
            findViewById<Button>(R.id.fifteen_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_not_select_bg)
            findViewById<Button>(R.id.forty_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_not_select_bg)
        }
        findViewById<Button>(R.id.ten_mm_mv_btn).setOnClickListener {
            Er3LandscapeDataController.rangeIndex = 1
            findViewById<Button>(R.id.ten_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_select_bg)
            findViewById<Button>(R.id.five_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_not_select_bg)
            findViewById<Button>(R.id.fifteen_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_not_select_bg)
            findViewById<Button>(R.id.forty_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_not_select_bg)
        }
        findViewById<Button>(R.id.fifteen_mm_mv_btn).setOnClickListener {
            Er3LandscapeDataController.rangeIndex = 2
            findViewById<Button>(R.id.ten_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_not_select_bg)
            findViewById<Button>(R.id.five_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_not_select_bg)
            findViewById<Button>(R.id.fifteen_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_select_bg)
            findViewById<Button>(R.id.forty_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_not_select_bg)
        }
        findViewById<Button>(R.id.forty_mm_mv_btn).setOnClickListener {
            Er3LandscapeDataController.rangeIndex = 3
            findViewById<Button>(R.id.ten_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_not_select_bg)
            findViewById<Button>(R.id.five_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_not_select_bg)
            findViewById<Button>(R.id.fifteen_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_not_select_bg)
            findViewById<Button>(R.id.forty_mm_mv_btn).background =
                getDrawable(R.mipmap.mv_select_bg)
        }

    }

    /**
     * Marks every item ABNORMAL except index 1 (II in both name lists). Index 1 becomes NORMAL
     * unless an earlier step of the same recolour already tagged it ABNORMAL. For example, with RA
     * and LA both off, raOff tags index 1 first, so it stays ABNORMAL here.
     */
    private fun laOff(isaLAOff: Boolean) {
        itemSelect(0, ABNORMAL)
        // A SELECTED tag fails this test too, so a selected II is turned NORMAL here; only an
        // ABNORMAL tag is kept.
        if (findViewById<LinearLayout>(R.id.landscape_ecg_view_ll).getChildAt(1).tag != ABNORMAL) {
            itemSelect(1, NORMAL)
        }
        itemSelect(2, ABNORMAL)
        itemSelect(3, ABNORMAL)
        itemSelect(4, ABNORMAL)
        itemSelect(5, ABNORMAL)
        itemSelect(6, ABNORMAL)
        itemSelect(7, ABNORMAL)
        if (array.size > 8) {
            itemSelect(8, ABNORMAL)
            itemSelect(9, ABNORMAL)
            itemSelect(10, ABNORMAL)
            itemSelect(11, ABNORMAL)
        }
    }

    private fun leadColorChange(data: LepodBleResponse.RtData) {
        recoverLeads()
        LogUtils.d("selectPosition======+" + selectPosition)
        // selectPosition is a valid landList index here: it starts at 0 and is only ever set from
        // indices of landList, the strip or the adapter.
        if (landList.get(selectPosition).landStatr != ABNORMAL) {
            itemSelect(selectPosition, SELECTED);
        }
        //右臂脱落
        val osRAOff = data.param.isRaOff
        if (osRAOff) {
            raOff(osRAOff)
        }
        //左臂
        val osLAOff = data.param.isLaOff
        if (osLAOff) {
            laOff(osLAOff)
        }
        //左腿
        val osLLOff = data.param.isLlOff
        if (osLLOff) {
            llOff(osLLOff)
        }

        //左臂、左腿、V1、V5同时脱落
        val Duolead = data.param.isLaOff && data.param.isLlOff && data.param.isV1Off && data.param.isV5Off
        // When LA, LL, V1 and V5 are all off, every item goes ABNORMAL through rlOff, which marks
        // all items whatever the RL flag passed to it.
        if (Duolead) {
            val STRDuolead = data.param.isRlOff
            rlOff(STRDuolead)
        }
        //v1脱落
        val osv1Off =  data.param.isV1Off
        // Each chest check walks array with a running index j and marks the item whose name
        // matches; j is reset before every later walk. In 8-lead mode only V1 (index 6) and V5
        // (index 7) exist, so the V2, V3, V4 and V6 flags change nothing there.
        var j = 0
        if (osv1Off) {
            array.forEach {
                if (it == "V1") {
                    itemSelect(j, ABNORMAL);
                }
                j++
            }
        }
        //v2脱落
        val osv2Off = data.param.isV2Off
        if (osv2Off) {
            j = 0
            array.forEach {
                if (it == "V2") {
                    itemSelect(j, ABNORMAL);
                }
                j++
            }
        }
        //v3脱落
        val osv3Off = data.param.isV3Off
        if (osv3Off) {
            j = 0
            array.forEach {
                if (it == "V3") {
                    itemSelect(j, ABNORMAL);
                }
                j++
            }
        }
        //v4脱落
        val osv4Off = data.param.isV4Off
        if (osv4Off) {
            j = 0
            array.forEach {
                if (it == "V4") {
                    itemSelect(j, ABNORMAL);
                }
                j++
            }
        }
        //v5脱落
        val osv5Off = data.param.isV5Off
        if (osv5Off) {
            j = 0
            array.forEach {
                if (it == "V5") {
                    itemSelect(j, ABNORMAL);
                }
                j++
            }
        }
        //v6脱落
        val osv6Off = data.param.isV6Off
        if (osv6Off) {
            j = 0
            array.forEach {
                if (it == "V6") {
                    itemSelect(j, ABNORMAL);
                }
                j++
            }
        }

    }

    /**
     * Counterpart of laOff with the roles of indices 0 and 1 swapped. Index 0 (I) becomes NORMAL
     * unless already ABNORMAL, and every other item becomes ABNORMAL. With LA and LL both off,
     * laOff has already tagged index 0, so it is kept and the whole strip ends ABNORMAL.
     */
    private fun llOff(isaLLOff: Boolean) {
        if (findViewById<LinearLayout>(R.id.landscape_ecg_view_ll).getChildAt(0).tag != ABNORMAL) {
            itemSelect(0, NORMAL)
        }
        itemSelect(1, ABNORMAL)
        itemSelect(2, ABNORMAL)
        itemSelect(3, ABNORMAL)
        itemSelect(4, ABNORMAL)
        itemSelect(5, ABNORMAL)
        itemSelect(6, ABNORMAL)
        itemSelect(7, ABNORMAL)
        if (array.size > 8) {
            itemSelect(8, ABNORMAL)
            itemSelect(9, ABNORMAL)
            itemSelect(10, ABNORMAL)
            itemSelect(11, ABNORMAL)
        }

    }

    /**
     * Marks every item ABNORMAL without reading its argument; the caller has already tested the
     * flag. Indices 8 to 11 are touched only when the 12-name list is in use.
     */
    private fun raOff(osRAOff: Boolean) {
        itemSelect(0, ABNORMAL)
        itemSelect(1, ABNORMAL)
        itemSelect(2, ABNORMAL)
        itemSelect(3, ABNORMAL)
        itemSelect(4, ABNORMAL)
        itemSelect(5, ABNORMAL)
        itemSelect(6, ABNORMAL)
        itemSelect(7, ABNORMAL)
        if (array.size > 8) {
            itemSelect(8, ABNORMAL)
            itemSelect(9, ABNORMAL)
            itemSelect(10, ABNORMAL)
            itemSelect(11, ABNORMAL)
        }

    }

    /**
     * Sets every strip item and its tag to NORMAL, so any SELECTED or ABNORMAL mark must be
     * reapplied by the caller afterwards.
     */
    private fun recoverLeads() {
        itemSelect(0, NORMAL)
        itemSelect(1, NORMAL)
        itemSelect(2, NORMAL)
        itemSelect(3, NORMAL)
        itemSelect(4, NORMAL)
        itemSelect(5, NORMAL)
        itemSelect(6, NORMAL)
        itemSelect(7, NORMAL)
        if (array.size > 8) {
            itemSelect(8, NORMAL)
            itemSelect(9, NORMAL)
            itemSelect(10, NORMAL)
            itemSelect(11, NORMAL)
        }
    }

    /**
     * Has the same effect as raOff: all items become ABNORMAL, whatever the argument.
     */
    private fun rlOff(isaRLOff: Boolean) {
        itemSelect(0, ABNORMAL)
        itemSelect(1, ABNORMAL)
        itemSelect(2, ABNORMAL)
        itemSelect(3, ABNORMAL)
        itemSelect(4, ABNORMAL)
        itemSelect(5, ABNORMAL)
        itemSelect(6, ABNORMAL)
        itemSelect(7, ABNORMAL)
        if (array.size > 8) {
            itemSelect(8, ABNORMAL)
            itemSelect(9, ABNORMAL)
            itemSelect(10, ABNORMAL)
            itemSelect(11, ABNORMAL)
        }
    }

    /**
     * Posts only the first run of the wave task, which then reposts itself. The runWave guard
     * stops a second call from starting a parallel loop. rangeIndex is reset to 0, the index the
     * first range button writes.
     */
    private fun startWave() {
        if (runWave) return
        runWave = true
        er3EcgWaveTask = Er3EcgWaveTask()
        Er3LandscapeDataController.rangeIndex = 0
        waveHandler.post(er3EcgWaveTask!!)
    }

    /**
     * Once runWave is false, any run still queued returns at once without reposting, which ends
     * the loop; the controller is then reset through clear().
     */
    private fun stopWave() {
        runWave = false
        Er3LandscapeDataController.clear()
    }

    /**
     * Keeps the BIOL in biol so onDestroy can detach it, and registers it on this activity's
     * lifecycle so it follows lifecycle events.
     */
    fun addBiol(model: Int) {
        biol = BIOL(this, intArrayOf(model))
        lifecycle.addObserver(biol!!)
    }

    /**
     * Builds a comma-separated list of detached electrodes in the fixed order RA, LA, RL, LL, V1
     * to V6. Each name after RA is appended with a leading comma, and one leading comma is
     * stripped at the end. Example: LA and V2 off give ",LA,V2", which becomes "LA,V2". No flags
     * set gives "", which dialogTipLeadOff treats as nothing detached. The local variable shadows
     * the field, so the field changes only when dialogTipLeadOff stores the result.
     */
    fun buildLeadFallsOff(data: LepodBleResponse.RtData): String {
        var leadFallsOffStr = ""
        //右臂脱落
        val osRAOff = data.param.isRaOff
        if (osRAOff) {
            leadFallsOffStr = "RA"
        }
        //左臂
        val osLAOff = data.param.isLaOff
        if (osLAOff) {
            leadFallsOffStr += ",LA"
        }
        //右腿
        val osRLOff = data.param.isRlOff
        if (osRLOff) {
            leadFallsOffStr += ",RL"
        }
        //左腿
        val osLLOff = data.param.isLlOff
        if (osLLOff) {
            leadFallsOffStr += ",LL"
        }

        //v1脱落
        val osv1Off =  data.param.isV1Off
        if (osv1Off) {
            leadFallsOffStr += ",V1"
        }
        //v2脱落
        val osv2Off = data.param.isV2Off
        if (osv2Off) {
            leadFallsOffStr += ",V2"
        }
        //v3脱落
        val osv3Off = data.param.isV3Off
        if (osv3Off) {
            leadFallsOffStr += ",V3"
        }
        //v4脱落
        val osv4Off = data.param.isV4Off
        if (osv4Off) {
            leadFallsOffStr += ",V4"
        }
        //v5脱落
        val osv5Off = data.param.isV5Off
        if (osv5Off) {
            leadFallsOffStr += ",V5"
        }
        //v6脱落
        val osv6Off = data.param.isV6Off
        if (osv6Off) {
            leadFallsOffStr += ",V6"
        }

        // Only the first character is checked, so at most one comma is removed and the separators
        // between later names stay.
        if (leadFallsOffStr.length > 0) {
            val substring = leadFallsOffStr.substring(0, 1)
            if (substring == ",") {
                leadFallsOffStr = leadFallsOffStr.replaceFirst(",", "")
            }
        }
        //左臂、左腿、V1、V5同时脱落
        if (data.param.isLaOff&&data.param.isLlOff&&data.param.isV1Off&&data.param.isV5Off){
            leadFallsOffStr = "全部"
        }
        //右臂脱落
        if (data.param.isRaOff) {
            leadFallsOffStr= "全部"
        }

        return leadFallsOffStr
    }

    /**
     * Handles the lead-off side of every packet. It refreshes leadFallsOffStr, recolours the strip
     * only when the summary text changed, and dismisses the dialog once nothing is detached. A
     * strip click clears oldLeadStr, so the packet after it reapplies the lead-off marks even when
     * the summary is unchanged.
     */
    fun dialogTipLeadOff(data: LepodBleResponse.RtData) {

        leadFallsOffStr = buildLeadFallsOff(data)


        if (oldLeadStr != leadFallsOffStr) {
            //判断导联脱落
            leadColorChange(data)
        }

        // The dialog is only dismissed, not released, so later clicks reuse it.
        if (leadFallsOffStr.length == 0 && dialog != null) {
            dialog?.dismiss()
        }

        oldLeadStr = leadFallsOffStr
    }

    /**
     * Reads the intent extras, builds landList and the strip of lead items, and sizes the items to
     * the screen. It then wires both the strip items and er3LeadAdapter to the same selection and
     * lead-off dialog logic. landList has to be complete before the adapter is created, since the
     * adapter is handed that list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        super.initView()

        findViewById<ImageView>(R.id.landscape_dashboard_back_iv).setOnClickListener {
            er3LeadAdapter?.notifyDataSetChanged()
        }

        addViewModel()

        // With the default of -1 the position >= 1 test below fails, so no bean is marked SELECTED
        // and selectPosition stays 0. The first strip item is still drawn selected because index 0
        // equals selectPosition.
        var position = intent.getIntExtra(LEAD_TYPE, -1)
        val mLeadNum = intent.getIntExtra(LEAD_NUM, 0)
        leadNum = if (mLeadNum == 0) 12 else if (mLeadNum == 1) 8 else 12
        LogUtils.d("leadNum====$leadNum")
        // Receives the position before the 8-lead remap below; leadTypeUi does its own remap of 8
        // to 11.
        leadTypeUi(position)

        if (leadNum == 12) {
            array = arrayOf("I", "II", "III", "aVR", "aVL", "aVF", "V1", "V2", "V3", "V4", "V5", "V6")

        } else {
            // In 8-lead mode a requested 11 becomes 8, the 1-based slot of V5 in the 8-name list,
            // so the selection below lands on index 7.
            if (position == 11) {
                position = 8
            }
        }

        array.forEach {
            val bean = Er3LandBean()
            bean.land = it
            bean.landStatr = NORMAL
            landList.add(bean)
        }
        // Example: with 12 leads, LEAD_TYPE 7 marks landList[6] (V1) and sets selectPosition to 6.
        // A position larger than the list size is ignored.
        if (position >= 1 && landList.size >= position) {
            landList.get(position - 1).landStatr = SELECTED
            selectPosition = position - 1
        }
        LogUtils.d("landList====" + landList.size + "=====" + selectPosition + "====" + position)

        val ctLinearLayoutManager: LinearLayoutManager =
            object : LinearLayoutManager(this@Er3LandscapeDashboardActivity) {
                override fun canScrollVertically(): Boolean {
                    return false//禁止垂直滑动
                }
            }

        // Example: a 2400 px wide screen with 12 leads gives 2400 / 12 - 30 = 170 px. Adding the
        // 15 px margins on each side makes each item 200 px, so the row fills the width. Integer
        // division drops any remainder.
        val mItemWidth: Int = resources.displayMetrics.widthPixels / leadNum - 30

        landList.forEachIndexed { index, land ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_er3_lead, null)
            val tv_lead_name = view.findViewById<TextView>(R.id.tv_lead_name)
            if (index == selectPosition) {
                tv_lead_name
                    .setBackgroundResource(R.mipmap.ic_er3_select_bg)
                tv_lead_name.setTextColor(getColor(R.color.color10c9bd))
            }

            tv_lead_name.text = land.land
            // The tag starts as the lead name, a String, so the test against 2 below fails until
            // itemSelect stores an Int state here.
            view.tag = land.land

            // The cast requires tv_lead_name's parent in item_er3_lead to be a FrameLayout.
            tv_lead_name.layoutParams.apply {
                this as FrameLayout.LayoutParams
                leftMargin = 15
                rightMargin = 15
                width = mItemWidth
                tv_lead_name.layoutParams = this
            }
            view.setOnClickListener {

                // A tag of 2 (ABNORMAL) opens the lead-off dialog instead of selecting the lead.
                if (it.tag == 2) {
                    // On reuse the text is refreshed with the latest summary, but the size chosen
                    // when the dialog was built is kept.
                    if (alertDialog != null) {
                        //导联
                        if (tvLandOff != null) {
                            tvLandOff?.text = getString(R.string.str_00a0, leadFallsOffStr)
                        }

                        dialog!!.show()

                        return@setOnClickListener
                    }
                    alertDialog = AlertDialog.Builder(this)
                    dialog = alertDialog!!.create()

                    dialog!!.let {
                        //获取window属性，控制其大小显示位置等
                        val dialogWindow = it.window
                        dialogWindow?.setGravity(Gravity.CENTER)
                        //参宽全屏
                        val decorView = dialogWindow?.decorView
                        decorView?.setPadding(0, 0, 0, 0)
                        //控制大小
                        var lp: WindowManager.LayoutParams? = dialogWindow?.attributes
                        // The size follows the summary length at build time: "LA,LL" (5
                        // characters) gives 380 x 250 dp, while "LA,V1,V5" (8) gives 540 x 300 dp.
                        if (leadFallsOffStr.length <= 6) {
                            lp?.width = DensityUtil.dip2px(380f)
                            lp?.height = DensityUtil.dip2px(250f)
                        } else {
                            lp?.width = DensityUtil.dip2px(540f)
                            lp?.height = DensityUtil.dip2px(300f)
                        }

                        dialogWindow?.attributes = lp
                        val windowValue1 =
                            LayoutInflater.from(this).inflate(R.layout.dialog_land, null)


                        // The custom layout is set before show(); tvLandOff is kept so the reuse
                        // path can update its text.
                        dialog!!.setView(windowValue1)

                        groupLand = windowValue1.findViewById(R.id.group_land)
                        tvLandOff = windowValue1.findViewById(R.id.tv_land_off)
                        //导联
                        if (tvLandOff != null) {
                            tvLandOff?.text = getString(R.string.str_00a0, leadFallsOffStr)
                        }

                        windowValue1.findViewById<TextView>(R.id.tvOkBut).setOnClickListener {
                            dialog!!.dismiss()
                        }

                        dialog!!.show()
                    }
                } else {
                    // Selecting an attached lead clears all marks and clears oldLeadStr so the
                    // next packet layers the lead-off colours over the new choice. It then
                    // highlights this item and shows its wave panel, passing a 1-based index.
                    recoverLeads()
                    oldLeadStr = ""
                    itemSelect(index, SELECTED)
                    selectPosition = index
                    leadTypeUi(index + 1)
                }

            }

            findViewById<LinearLayout>(R.id.landscape_ecg_view_ll).addView(view)

        }

        // The RecyclerView shows the same landList through er3LeadAdapter with the same item
        // width, in a horizontal row; the manager above turns off vertical scrolling.
        ctLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.recycler_lead).layoutManager =
            ctLinearLayoutManager
        er3LeadAdapter = Er3LeadAdapter(this, R.layout.item_er3_lead, landList, mItemWidth)
        findViewById<RecyclerView>(R.id.recycler_lead).adapter = er3LeadAdapter

        // Makes the same decision as the strip items, but reads the bean's landStatr instead of a
        // view tag. The dialog it builds or reuses is the one the strip path uses.
        er3LeadAdapter?.setOnItemClickListener { adapter, view, position ->
            if (landList[position].landStatr == ABNORMAL) {
                Log.e(">>>", landList[position].land + "导联已脱落，请检查佩戴状态")

                if (alertDialog != null) {
                    dialog!!.show()
                    return@setOnItemClickListener
                }
                alertDialog = AlertDialog.Builder(this)
                dialog = alertDialog!!.create()
                dialog!!.let {
                    //获取window属性，控制其大小显示位置等
                    val dialogWindow = it.window
                    dialogWindow?.setGravity(Gravity.CENTER)
                    //参宽全屏
                    val decorView = dialogWindow?.decorView

                    decorView?.setPadding(0, 0, 0, 0)

                    //控制大小

                    var lp: WindowManager.LayoutParams? = dialogWindow?.attributes

                    if (leadFallsOffStr.length <= 6) {
                        lp?.width = DensityUtil.dip2px(380f)
                        lp?.height = DensityUtil.dip2px(250f)
                    } else {
                        lp?.width = DensityUtil.dip2px(540f)
                        lp?.height = DensityUtil.dip2px(300f)
                    }

                    dialogWindow?.attributes = lp

                    val windowValue1 =
                        LayoutInflater.from(this).inflate(R.layout.dialog_land, null)
                    dialog!!.setView(windowValue1)

                    groupLand = windowValue1.findViewById(R.id.group_land)
                    tvLandOff = windowValue1.findViewById(R.id.tv_land_off)
                    //导联
                    if (tvLandOff != null) {
                        tvLandOff?.text = getString(R.string.str_00a0, leadFallsOffStr)
                    }

                    windowValue1.findViewById<TextView>(R.id.tvOkBut).setOnClickListener {
                        dialog!!.dismiss()
                    }

                    dialog!!.show()

                }
            } else {
                //正常导联选择后更换状态
                itemSelect(position, SELECTED)
                // selectPosition is what leadColorChange will reapply as SELECTED on the next
                // recolour.
                selectPosition = position
                leadTypeUi(position + 1)
            }

        }

    }


    /**
     * Hides all twelve wave panels, then shows the one whose Er3DashboardFragment lead constant
     * equals type; a type matching none of them leaves every panel hidden. Callers pass a 1-based
     * strip position, that is index + 1.
     */
    fun leadTypeUi(type: Int) {
        findViewById<RelativeLayout>(R.id.landscape_ecg_view_I_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.landscape_ecg_view_II_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.landscape_ecg_view_III_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.landscape_ecg_view_aVR_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.landscape_ecg_view_aVL_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.landscape_ecg_view_aVF_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.landscape_ecg_view_V1_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.landscape_ecg_view_V2_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.landscape_ecg_view_V3_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.landscape_ecg_view_V4_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.landscape_ecg_view_V5_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.landscape_ecg_view_V6_rl).visibility = View.GONE

        LogUtils.d("type========$type")
        var leadType = type
        // 8导联时第8项为V5，换成12导联中的序号
        if (leadNum != 12 && leadType == 8) {
            leadType = 11
        }
        when (leadType) {
            Er3DashboardFragment.I ->
                findViewById<RelativeLayout>(R.id.landscape_ecg_view_I_rl).visibility =
                    View.VISIBLE
            Er3DashboardFragment.II ->
                findViewById<RelativeLayout>(R.id.landscape_ecg_view_II_rl).visibility =
                    View.VISIBLE
            Er3DashboardFragment.III ->
                findViewById<RelativeLayout>(R.id.landscape_ecg_view_III_rl).visibility =
                    View.VISIBLE
            Er3DashboardFragment.aVR ->
                findViewById<RelativeLayout>(R.id.landscape_ecg_view_aVR_rl).visibility =
                    View.VISIBLE
            Er3DashboardFragment.aVF ->
                findViewById<RelativeLayout>(R.id.landscape_ecg_view_aVF_rl).visibility =
                    View.VISIBLE
            Er3DashboardFragment.aVL ->
                findViewById<RelativeLayout>(R.id.landscape_ecg_view_aVL_rl).visibility =
                    View.VISIBLE
            Er3DashboardFragment.V1 ->
                findViewById<RelativeLayout>(R.id.landscape_ecg_view_V1_rl).visibility =
                    View.VISIBLE
            Er3DashboardFragment.V2 ->
                findViewById<RelativeLayout>(R.id.landscape_ecg_view_V2_rl).visibility =
                    View.VISIBLE
            Er3DashboardFragment.V3 ->
                findViewById<RelativeLayout>(R.id.landscape_ecg_view_V3_rl).visibility =
                    View.VISIBLE
            Er3DashboardFragment.V4 ->
                findViewById<RelativeLayout>(R.id.landscape_ecg_view_V4_rl).visibility =
                    View.VISIBLE
            Er3DashboardFragment.V5 ->
                findViewById<RelativeLayout>(R.id.landscape_ecg_view_V5_rl).visibility =
                    View.VISIBLE
            Er3DashboardFragment.V6 ->
                findViewById<RelativeLayout>(R.id.landscape_ecg_view_V6_rl).visibility =
                    View.VISIBLE
        }
    }

    /**
     * requestWindowFeature runs before super.onCreate because Android accepts window features only
     * before content is added. initFontScale also comes first, so views inflated afterwards see
     * the fixed scale. The controller is sized in initEr3EcgView before startWave, so the first
     * tick already uses this screen's buffer size.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        initFontScale()
        super.onCreate(savedInstanceState)


        addBiol(curModel)

        initEr3EcgView()
        startWave()
        initLiveEvent()
        click()


        WindowHelper.setTransparentStatusBar(this)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

    }


    override fun onDestroy() {
        // The queued run is removed before runWave and the controller are cleared, so no tick
        // fires against a cleared controller.
        er3EcgWaveTask?.let { waveHandler.removeCallbacks(it) }
        stopWave()
        if (biol == null) {
            return
        }
        lifecycle.removeObserver(biol!!)
        LogUtils.d("onDestroy=======")
        LogUtils.d(TAG + "======onDestroy")

        super.onDestroy()

    }


    override fun onPause() {
        super.onPause()
        LogUtils.d(TAG + "======onPause")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d(TAG + "======onResume")
    }

    override fun onBleStateChanged(model: Int, state: Int) {
    }


    /**
     * Performs one tick of the drawing loop. It reposts itself first, with a delay that shrinks as
     * the backlog in dataRec grows, then consumes a batch and publishes every channel to the view
     * model. Example: 3000 entries fall in the over-2400 band, so the next tick comes 35 ms later,
     * while 1000 entries give 45 ms. Because the repost happens before consume, the time spent in
     * consume does not lengthen the interval.
     */
    inner class Er3EcgWaveTask : Runnable {
        override fun run() {
            // A run that finds runWave false neither reposts nor publishes, so the loop ends here.
            if (!runWave) {
                return
            }
            val er3LandscapeDataController = Er3LandscapeDataController
            val step: Int
            step = if (er3LandscapeDataController.dataRec.size > 4000) {
                // 积压的待绘制数据较多时，加快绘制速度
                30
            } else if (er3LandscapeDataController.dataRec.size > 2400) {
                35
            } else if (er3LandscapeDataController.dataRec.size > 1200) {
                40
            } else {
                45
            }
            waveHandler.postDelayed(this, step.toLong())
            val iterations = 10
            // The batch size is fixed at 10 per tick; only the delay adapts to the backlog.
            er3LandscapeDataController.consume(iterations)

            // This runs on the main thread, so value is assigned directly. Each assignment reaches
            // the matching observer in addViewModel while the activity is started.
            viewModel.dataEcgSrc1.value = er3LandscapeDataController.channel1
            viewModel.dataEcgSrc2.value = er3LandscapeDataController.channel2
            viewModel.dataEcgSrc3.value = er3LandscapeDataController.diffChannel
            viewModel.dataEcgSrc4.value = er3LandscapeDataController.sumChannel
            viewModel.dataEcgSrc5.value = er3LandscapeDataController.offsetChannelA
            viewModel.dataEcgSrc6.value = er3LandscapeDataController.offsetChannelB
            viewModel.dataEcgSrc7.value = er3LandscapeDataController.channel4
            viewModel.dataEcgSrc8.value = er3LandscapeDataController.channel5
            viewModel.dataEcgSrc9.value = er3LandscapeDataController.channel6
            viewModel.dataEcgSrc10.value = er3LandscapeDataController.channel7
            viewModel.dataEcgSrc11.value = er3LandscapeDataController.channel8
            viewModel.dataEcgSrc12.value = er3LandscapeDataController.channel3
        }

    }

    /**
     * Forces a font scale of 1 and recomputes scaledDensity from density, so sp sizes render like
     * dp whatever the system font setting. Example: density 3.0 gives scaledDensity 3.0 even when
     * the user has picked a larger font.
     */
    fun initFontScale() {
        val configuration = resources.configuration
        configuration.fontScale = 1.0.toFloat() //1 设置正常字体大小的倍数
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        resources.updateConfiguration(configuration, metrics)
    }

    /**
     * Sizes the controller from the physical screen width: widthPixels / xdpi is inches, and
     * multiplying by 25.4 gives millimetres. Example: 2400 px at xdpi 420 is about 145.14 mm, and
     * 145.14 / 25 * 250 ≈ 1451.4, so bufferSize becomes 1451. gain is 25.4 / 420 ≈ 0.0605,
     * millimetres per pixel. The background container is measured before an EcgBkg view is added
     * to it.
     */
    fun initEr3EcgView() {
        val dm = resources.displayMetrics
        val Er3Text = Math.floor(dm.widthPixels / dm.xdpi * 25.4 / 25 * 250).toInt()
        val erLandscapeDataController = Er3LandscapeDataController
        erLandscapeDataController.bufferSize = Er3Text
        LogUtils
            .d("Er3Text=====" + dm.widthPixels + "====" + dm.xdpi + "====" + Er3Text)
        erLandscapeDataController.gain = 25.4f/dm.xdpi

        // 绘图区域
        findViewById<RelativeLayout>(R.id.landscape_ecg_bkg_I).measure(0, 0)
        val bkg = EcgBkg(this)
        findViewById<RelativeLayout>(R.id.landscape_ecg_bkg_I).addView(bkg)

    }


    /**
     * Subscribes, bound to this activity's lifecycle, to real-time packets posted under the key
     * below. Each packet's wave samples are queued for the drawing loop, and its lead-off flags go
     * through dialogTipLeadOff. The cast assumes every event under this key carries a
     * LepodBleResponse.RtData.
     */
    fun initLiveEvent() {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lepod.rtData")
            .observe(this) { it ->
                val data: LepodBleResponse.RtData = it.data as LepodBleResponse.RtData
                //波形
                Er3LandscapeDataController.enqueue(data.wave.mv)
                StringBuilder().append("data.wave.waveMvs.size ")
                    .append(data.wave.mv.size)

                var status = ""
                // runStatus 2 and 3 map to the same text, and the text is only written to the log.
                when (data.param.runStatus) {
                    0 -> status = "空闲"
                    1 -> status = "准备状态"
                    2 -> status = "正式测量状态"
                    3 -> status = "正式测量状态"
                }

                //根据导联脱落情况更新显示
                dialogTipLeadOff(data)
                LogUtils.d("status=====" + status)

                val ShortOfBreath =
                    data.param.leadType

            }

    }
}
