/*
 * Runs the scale measuring screen: it shows a guide layout until a realtime weight arrives, then a
 * measuring layout with the weight in large text and three dots redrawn by a one-second RxJava
 * interval. Realtime weights come in through the EventBus handler and a final result comes through
 * LiveEventBus. Both paths meet in refreshRealtimeWeight, which switches the layout and thereby
 * starts the interval. The result sets hasResult, which blocks further realtime updates, and
 * canFinishMeasure, which lets the interval open BodyFatScaleDetailActivity with the result's
 * timestamp once finishMeasureTimer expires.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.data.BleBfsResultBean
import com.welsanex.lepucare.ble.util.BleBfsRealMeasureWeight
import com.welsanex.lepucare.ble.util.BodyFatDataParser
import com.welsanex.lepucare.ble.util.setForeground
import com.welsanex.lepucare.ble.util.setMeasuring
import com.welsanex.lepucare.util.PeroidTimer
import com.welsanex.lepucare.view.CompleteUserInfoDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.jessyan.armscomponent.commonres.app.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

@Route(path = "/app/BleBfsMeasureActivity")
class BleBfsMeasureActivity : BaseActivity<IPresenter>() {

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_ble_bfs_measure
    }

    override fun initData(savedInstanceState: Bundle?) {
        initImmersionBar()
        setTitle(R.string.blood_oxygen_measure_title)
        setMeasuring(false)

        findViewById<RelativeLayout>(R.id.public_toolbar_back).setOnClickListener {
            finish()
        }

        //设置初始布局
        setLayoutStatus(0)

        // When there is no current user, the name, the avatar and the big-size title tweak are all
        // skipped, because the preference check sits inside this block.
        val currentUser = BodyFatDataParser.getCurrentUserBean()
        currentUser?.run {
            findViewById<TextView>(R.id.tv_user_name).text = memberName
            if (StringUtils.isEmpty(FileUrl)) {
                findViewById<ImageView>(R.id.head_img).setImageResource(R.drawable.default_head_patient)
            } else {
                Glide.with(this@BleBfsMeasureActivity)
                        .load(FileUrl)
                        .apply(RequestOptions
                                .circleCropTransform()
                                .placeholder(R.drawable.default_head_patient))
                        .into(findViewById<ImageView>(R.id.head_img))
            }

            if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
                findViewById<TextView>(R.id.public_toolbar_title).textSize = 14F
            }
        }

        // Observing with this activity as owner ties the subscription to its lifecycle, so no
        // manual removal is done in onDestroy.
        LiveEventBus.get<BleBfsResultBean>("BLE_BFS_RESULT_DATA")
                .observe(this) { bean ->
                    if (bean != null && !hasResult) {
                        runOnUiThread {
                            hasResult = true
                            currentMeasureTime = bean.item?.timeStamp
                            // Resetting the finish timer makes the interval wait for it to expire
                            // again before leaving the screen.
                            finishMeasureTimer.reset()
                            canFinishMeasure = true
                        }
                        // A null item or weight falls back to "0.0"; the value is passed through
                        // the same dedupe and layout switch as realtime readings.
                        val weightDecimal = bean.item?.weight?.toDouble()?.toString() ?: "0.0"
                        refreshRealtimeWeight(weightDecimal)
                    }
                }
    }

    /**
     * canFinishMeasure gates the single hand-off to the detail screen, and hasResult makes later
     * realtime events and results be ignored.
     */
    private var canFinishMeasure = false
    private var hasResult = false
    private var currentMeasureTime : Long? = null

    /**
     * Advances countNum on each interval tick, then highlights only the dot whose index equals its
     * count and resets the other dots to the normal shape.
     */
    private fun changePointViews() {
        countNum.tick()
        iconsViews.forEachIndexed { index, id ->
            if (index == countNum.count.toInt()) {
                findViewById<View>(id).setBackgroundResource(R.drawable.public_shape_point_checked)
            } else {
                findViewById<View>(id).setBackgroundResource(R.drawable.public_shape_point_normal)
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorTransformEnable(false)
                .navigationBarColor(R.color.dialog_bg)
                .init()
    }

    private val iconsViews by lazy {
        intArrayOf(R.id.icon_1, R.id.icon_2, R.id.icon_3)
    }
    private val countNum by lazy { com.welsanex.lepucare.util.PeroidTimer(iconsViews.size.toLong(), 1) }
    /**
     * Starting at "0.0" means an initial zero reading is dropped by the equality check, so the
     * guide layout stays until a non-zero weight arrives.
     */
    private var currentMeasureWeight: String? = "0.0"

    /**
     * Identical consecutive readings return early, so the layout, the measuring flag and the text
     * are only touched when the value changes.
     */
    private fun refreshRealtimeWeight(weightValue: String) {
        if (currentMeasureWeight == weightValue) {
            return
        }
        currentMeasureWeight = weightValue
        setMeasuring(true)
        runOnUiThread {
            setLayoutStatus(1)
            // Builds two lines: the number at 60sp in a dark color, then the unit string at 26sp
            // in the primary color.
            val sb = SpanUtils()
                    .append(currentMeasureWeight ?: "0.0")
                    .setFontSize(SizeUtils.sp2px(60F))
                    .setForegroundColor(resources.getColor(com.welsanex.db.R.color.color242A38))
                    .append("\n")
                    .append(resources.getString(R.string.body_fat_scale_measure_weight_unit))
                    .setFontSize(SizeUtils.sp2px(26F))
                    .setForegroundColor(resources.getColor(R.color.colorPrimary))
                    .create()
            findViewById<TextView>(R.id.centerWeight).text = sb
        }
    }

    companion object {

        /**
         * Opens the screen through ARouter only when the current member's info is complete;
         * otherwise it shows a dialog asking for it.
         */
        fun startMeasure() {
            if (BodyFatDataParser.isCurrentMemberInfoComplete()) {
                ARouter.getInstance().build("/app/BleBfsMeasureActivity").navigation()
            } else {
                val dialog = CompleteUserInfoDialog()
                dialog.show()
            }
        }
    }

    /**
     * @step 0 : 引导页
     * @step 1 : 测量中
     */
    private var currentLayoutStatus: Int? = null

    /**
     * A repeated status is ignored so the interval is not restarted; any value other than 0 or 1
     * is recorded but changes nothing on screen.
     */
    private fun setLayoutStatus(status: Int = 0) {
        if (currentLayoutStatus != null && currentLayoutStatus == status) {
            return
        }
        currentLayoutStatus = status
        when (status) {
            0 -> {
                findViewById<RelativeLayout>(R.id.rl_guide).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_measure).visibility = View.GONE
                // Leaving the measuring layout stops the dot animation and resets its counter.
                stopLoopDis()
            }
            1 -> {
                findViewById<RelativeLayout>(R.id.rl_guide).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_measure).visibility = View.VISIBLE
                startLoopDis()
            }
        }
    }

    //开始倒数算法
    private var loopDis: Disposable? = null
    private fun startLoopDis() {
        // A new interval is created only if there is none yet or the previous one was disposed, so
        // repeated calls cannot stack subscriptions.
        val notRunning = !(loopDis != null && loopDis?.isDisposed == false)
        if (notRunning) {
            // The first tick fires immediately and then once a second; observeOn moves each tick
            // to the main thread so the views can be changed.
            loopDis = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        //完成体重测量
                        if (canFinishMeasure && finishMeasureTimer.tick().isExpired()) {
                            canFinishMeasure = false
                            // If the result had no timestamp, canFinishMeasure is already false
                            // and the screen stays open.
                            currentMeasureTime?.let {
                                BodyFatScaleDetailActivity.actionStart(it,false)
                                finish()
                            }
                        }
                        changePointViews()
                    }
        }
    }

    //关闭倒数算法
    private fun stopLoopDis() {
        loopDis?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        // Resetting countNum makes the dots start from the beginning the next time the interval
        // starts.
        countNum.reset()
    }

    private val finishMeasureTimer by lazy {
        PeroidTimer(1, 1)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    /**
     * POSTING delivers on the sender's thread, which is why refreshRealtimeWeight posts its view
     * updates with runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onSubscribeEvent(event: BleBfsRealMeasureWeight) {
        if (hasResult) {
            return
        }
        val bean = event.weight
        LogUtils.d("bean->$bean  bean.tostring->${bean.toString()}")
        // The raw value is treated as tenths: a value of zero or below gives "0.0", 7 gives "0.7",
        // and 653 gives "65.3".
        when {
            bean <= 0 -> refreshRealtimeWeight("0.0")
            bean < 10 -> {
                refreshRealtimeWeight("0.$bean")
            }
            else -> {
                //添加小数点位置，转成正确的数据
                val weight = StringBuilder()
                val string = bean.toString()
                val length = string.length
                // Copies every digit and puts a dot before the last one, so the string for 1205
                // becomes "120.5".
                string.forEachIndexed { index, char ->
                    if (index < (length - 1)) {
                        weight.append(char)
                    } else {
                        weight.append(".")
                        weight.append(char)
                    }
                }
                refreshRealtimeWeight(weight.toString())
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        val win = this.window
        // The keep-screen-on flag is set before super.onCreate so that it is already in place when
        // the base class sets up the window.
        win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    /**
     * Tears down the status bar setup and the interval, and clears the measuring and foreground
     * flags, so nothing from this screen runs on after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        //界面销毁  解除沉溺式
        ImmersionBar.with(this)
                .destroy()
        stopLoopDis()
        setMeasuring(false)
        setForeground(false)
    }

    /**
     * Marks the screen as foreground on every resume; only onDestroy clears the flag, not onPause.
     */
    override fun onResume() {
        super.onResume()
        setForeground(true)
    }

}
