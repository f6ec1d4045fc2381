/*
 * Shows a full-screen sleep test page with a transparent status bar. Its only interaction is a
 * back icon that closes the activity.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper

@Route(path = "/app/SleepTestActivity")
class SleepTestActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_sleep_test

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setTransparentStatusBar(this)
        // Full-screen mode is set after super.onCreate and the status-bar helper, so the window
        // starts with the status bar hidden.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        ) //全屏
        // The back icon only finishes the activity and sets no result for the caller.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
