/*
 * Shows and manages a progress dialog while MainViewModel copies files, starting from the launch
 * intent or from the result of the USB share prompt. onCreate passes the intent to the view model
 * and observes its progress and dismiss signals. The first progress value builds the dialog, binds
 * its views and starts a spinning icon plus a looping health-tip animation; later values only move
 * the bar. dismissProgress sets a stop flag that ends the tip loop, cancels the spin and clears
 * the keep-screen-on flag. The stop button pauses the copy and then asks whether to resume or
 * cancel it.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivityNew
import com.welsanex.lepucare.mvvm.viewmodel.MainViewModel
import com.welsanex.lepucare.util.dialog.DialogHelper
import com.welsanex.lepucare.util.dialog.DialogUtil
import com.evvelor.lib.vbeat.activity.HomeActivity
import com.evvelor.v2.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 分享手动上传
abstract class BaseShareFileMainActivity : BaseActivityNew() {

    val mainViewModel: MainViewModel by viewModels()
    var progress: ProgressBar? = null
    var progressDialog: MaterialDialog? = null
    var ivOtgLoading: ImageView? = null
    var tvOtgRecommend: TextView? = null
    var downloadNum: TextView? = null
    var clLoading: ConstraintLayout? = null // 整个布局
    var clCompletes: ConstraintLayout? = null // 同步完成
    /**
     * Index into healthTipStr that is advanced on each collapse and wraps at 5, so after tip 4 the
     * next tip shown is tip 0.
     */
    var animatorIndex = 0
    /**
     * Read by the collapse and expand end callbacks; once true, the tip loop ends after its
     * current step. It is reset to false when a new dialog is built.
     */
    private var isAnimatorStop = false
    private var rotateAnimator: ObjectAnimator? = null
    private val healthTipStr = arrayOf(
        "持续监测心电\n有助排查心疾",
        "定时查看心电\n观察药物疗效",
        "保证充足睡眠\n避免心脏受损",
        "坚持有氧运动\n增强心肌活力",
        "保持愉悦心情\n有益心脏健康"
    )

    /**
     * Slides the tip down 180 px over 2 s. Unless stopped, it then starts expand and swaps in the
     * next tip as the text comes back up.
     */
    private fun collapse() {
        val animator =
            ObjectAnimator.ofFloat(tvOtgRecommend, "translationY", 0f, 180f)
        animator.duration = 2000
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isAnimatorStop) {
                    expand()

                    animatorIndex++
                    if (animatorIndex == 5) animatorIndex = 0
                    tvOtgRecommend?.text = healthTipStr[animatorIndex]
                }
            }
        })
    }

    /**
     * Slides the tip back up over 2 s and, unless stopped, waits 4 s before collapsing again, so
     * one tip cycle takes 2 + 2 + 4 = 8 s.
     */
    private fun expand() {
        val animator =
            ObjectAnimator.ofFloat(tvOtgRecommend, "translationY", 180f, 0f)
        animator.duration = 2000
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isAnimatorStop) {
                    val mainLooper = Handler(Looper.getMainLooper())
                    mainLooper.postDelayed(Runnable {
                        collapse()
                    }, 4000)
                }
            }
        })
    }

    /**
     * Repeats forever, so the animator is kept in rotateAnimator for dismissProgress and onDestroy
     * to cancel.
     */
    private fun rotating() {  //旋转动画
        val animator =
            ObjectAnimator.ofFloat(ivOtgLoading, "rotation", 0f, 359f)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 2000
        // 使用线性插值器
        animator.interpolator = LinearInterpolator()
        animator.start()
        rotateAnimator = animator
    }

    fun updateProgress(progressInt: Int) {
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // A null dialog marks the first progress value since the last dismissal, so the views are
        // bound and the animations started only once.
        if (progressDialog == null) {
            isAnimatorStop = false
            Logger.debug(HomeActivity::class.java, "updateProgress create new dialog")
            progressDialog = DialogUtil.createDialog(this, R.layout.layout_otg_process, Gravity.CENTER)

            progressDialog?.getCustomView()?.run {
                ivOtgLoading = findViewById(R.id.iv_otg_loading)
                tvOtgRecommend = findViewById(R.id.tv_otg_recommend)
                downloadNum = findViewById(R.id.download_nums)
                progress = findViewById(R.id.loading_progress)
                clLoading = findViewById(R.id.cl_loading)
                clCompletes = findViewById(R.id.cl_completes)

                // The maximum is totalSize times 100, so progressInt is read on that scale; with
                // totalSize 3, a value of 150 fills half the bar.
                progress?.max = mainViewModel.totalSize * 100
                downloadNum?.text = "同步中"
                progress?.progress = progressInt
                collapse() // 上下漂浮动画
                rotating() // 旋转动画

                // 结束监听
                findViewById<View>(R.id.tv_stop).setOnClickListener {
                    // The copy is paused before asking, so it does not advance while the choice
                    // dialog is open.
                    mainViewModel.pauseCopy()
                    showCancelUsbDownloadDialog()
                }
            }
        } else {
            downloadNum?.text = "同步中"
            progress?.progress = progressInt
        }
    }

    fun dismissProgress() {
        // 取消保持屏幕常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        LogUtils.i("dismissProgressDialog")
        // Only a dialog that is still showing is torn down. Otherwise the reference and animations
        // stay as they are, though the screen flag is already cleared.
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                isAnimatorStop = true
                rotateAnimator?.cancel()
                rotateAnimator = null
                progressDialog!!.dismiss()
                progressDialog = null
            }
        }
    }

    open fun showCancelUsbDownloadDialog() {
        // The dialog is built on the current top activity; if there is none, it returns with the
        // copy still paused.
        val activity = ActivityUtils.getTopActivity() ?: return
        MaterialDialog.Builder(activity).content(R.string.end_download)
            .negativeText(R.string.end_download_ask).positiveText(R.string.end_download_continue).canceledOnTouchOutside(false)
            .onNegative { dialog, _ ->
                dialog.dismiss()
                // Choosing to continue closes only the question, so the progress dialog and its
                // animations keep running.
                mainViewModel.resumeCopy()
            }
            .onPositive { dialog, _ ->
                dialog.dismiss()
                // The progress UI is closed before the copy is cancelled.
                dismissProgress()
                mainViewModel.cancelCopy()
            }.show()
    }

    /**
     * Stops the tip loop and the spin again, because dismissProgress skips them when the dialog is
     * not showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissProgress()
        isAnimatorStop = true
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    /**
     * The same code is passed to showUsbShareDialog and checked in onActivityResult.
     */
    private val fileRequestCode = 9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.run {
            mainViewModel.parseSendFileIntent(this@BaseShareFileMainActivity, this, false)
        }

        mainViewModel.shareFileProgress.observe(this) {
            updateProgress(it)
        }
        mainViewModel.dismissProgress.observe(this) {
            // This keeps the dialog visible for 2 s before closing it. It runs in lifecycleScope,
            // so the delay ends if the activity is destroyed first.
            if (it) lifecycleScope.launch {
                delay(2000)
                dismissProgress()
            }
        }

        LiveEventBus.get<Any>("showUsbShareDialog").observe(this) {
            // Only a Boolean true opens the USB share dialog; any other event payload is ignored.
            if (it == true) {
                DialogHelper.showUsbShareDialog(this, fileRequestCode)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileRequestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                // The picked result is passed with true, whereas the launch intent in onCreate is
                // passed with false.
                mainViewModel.parseSendFileIntent(this, it, true)
            }
        }
    }
}
