/*
 * Lets the user choose between two display options stored in the shared-preference flag
 * "big_size_model", and marks the active one. onCreate reads the flag once to set the two labels'
 * text size and the selection icons. Each option's click listener swaps the icons, writes its
 * value to the flag and calls RestartAPPTool.restartApp with the application context.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.util.RestartAPPTool

@Route(path = "/app/AppModelSizeSwitchActivity")
class AppModelSizeSwitchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing flag counts as false, which gives 16f labels with professional_pic_iv
        // selected. True gives 14f labels with ring_closing_pic_iv selected.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            findViewById<TextView>(R.id.professional_mode_content_tv).textSize = 14f
            findViewById<TextView>(R.id.the_font_size_is_larger_tv).textSize = 14f
            findViewById<ImageView>(R.id.professional_pic_iv).setImageResource(R.mipmap.no_select_icon)
            findViewById<ImageView>(R.id.ring_closing_pic_iv).setImageResource(R.mipmap.select_icon)
        } else {
            findViewById<TextView>(R.id.professional_mode_content_tv).textSize = 16f
            findViewById<TextView>(R.id.the_font_size_is_larger_tv).textSize = 16f
            findViewById<ImageView>(R.id.professional_pic_iv).setImageResource(R.mipmap.select_icon)
            findViewById<ImageView>(R.id.ring_closing_pic_iv).setImageResource(R.mipmap.no_select_icon)
        }

        // Runs on every tap, including when this option is already selected, so tapping the
        // current option again still rewrites the flag and calls restartApp.
        findViewById<ConstraintLayout>(R.id.professional_cl).setOnClickListener {
            findViewById<ImageView>(R.id.professional_pic_iv).setImageResource(R.mipmap.select_icon)
            findViewById<ImageView>(R.id.ring_closing_pic_iv).setImageResource(R.mipmap.no_select_icon)
            SPUtils.getInstance().put("big_size_model", false)
            RestartAPPTool.restartApp(applicationContext)
        }

        // Mirrors the listener above: it selects the second icon and stores true.
        findViewById<ConstraintLayout>(R.id.ring_closing_mode_cl).setOnClickListener {
            findViewById<ImageView>(R.id.professional_pic_iv).setImageResource(R.mipmap.no_select_icon)
            findViewById<ImageView>(R.id.ring_closing_pic_iv).setImageResource(R.mipmap.select_icon)
            SPUtils.getInstance().put("big_size_model", true)
            RestartAPPTool.restartApp(applicationContext)
        }
    }

    /**
     * The findViewById calls in onCreate look up their ids in this layout.
     */
    override fun getLayoutId(): Int = R.layout.activity_app_module_size_switch
}
