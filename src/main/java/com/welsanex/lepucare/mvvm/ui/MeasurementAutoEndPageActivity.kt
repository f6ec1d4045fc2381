/*
 * Tells the user why a measurement stopped automatically, choosing the image and message from the
 * "isBleEnd" intent extra. Its button opens the report screen with the same startTime and closes
 * this page.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity

@Route(path = "/app/MeasurementAutoEndPageActivity")
class MeasurementAutoEndPageActivity() : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_measurement_auto_end_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val isBleEnd = intent.getIntExtra("isBleEnd", 0)
        val startTime = intent.getStringExtra("startTime")
        // A value of 1 shows the connection-timeout image and message, and 2 shows the other stop
        // image. Any other value, including the default 0, keeps the layout's own content.
        when (isBleEnd) {
            1 -> {
                findViewById<ImageView>(R.id.automatic_stop_reason_bg_iv).setImageResource(R.mipmap.ic_ble_disconnect_bg)
                findViewById<TextView>(R.id.automatic_stop_reason_tv).text = "蓝牙连接超时，系统已为您自动提交"
            }
            2 -> {
                findViewById<ImageView>(R.id.automatic_stop_reason_bg_iv).setImageResource(R.mipmap.automatic_stop_reason_bg)
            }
        }
        findViewById<Button>(R.id.view_report_btn).setOnClickListener {
            // startTime is passed on unchanged and may be null if the extra was missing.
            ARouter.getInstance().build("/app/SleepBloodPressureReportActivity")
                .withString("startTime", startTime)
                .navigation(this)
            // Finishing here means Back from the report does not return to this page.
            finish()
        }
    }
}
