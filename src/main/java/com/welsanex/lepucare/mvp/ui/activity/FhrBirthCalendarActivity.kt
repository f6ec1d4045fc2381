/*
 * Shows a static tip screen whose text comes from one string resource, with several phrases inside
 * it set in bold, under a transparent status bar. Each phrase is found by searching the tip text
 * for another string resource and placing a bold span at that position. The close image finishes
 * the activity. No Dagger component is built, so no presenter is injected.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.welsanex.lepucare.R
import me.jessyan.armscomponent.commonres.app.BaseActivity
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper

class FhrBirthCalendarActivity : BaseActivity<IPresenter>() {
    /**
     * The clicked view is ignored; this only finishes the activity.
     */
    private fun finishActivity(view: View) {
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowHelper.setStatusBarColor(this, R.color.transparent)
        WindowHelper.setStatusBarMode(window, false)

        var content = findViewById<TextView>(R.id.content_tv)
        var contentStr = getString(R.string.fhr_birth_calendar_tip)
        var span = SpannableString(contentStr)

        // bold the key phrases of the tip
        var span1 = getString(R.string.fhr_birth_calendar_tip_index_1)
        // Bolds only the first occurrence, and only its first four characters, whatever the
        // resource's length. The phrase must appear in the tip: indexOf returns -1 otherwise, and
        // setSpan rejects a negative start.
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            contentStr.indexOf(span1),
            contentStr.indexOf(span1) + 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        var span2 = getString(R.string.fhr_birth_calendar_tip_index_2)
        // Same lookup with a fixed length of five characters, so the bold run is start to start +
        // 5.
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            contentStr.indexOf(span2),
            contentStr.indexOf(span2) + 5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        var span3 = getString(R.string.fhr_birth_calendar_tip_index_3)
        // Unlike the other spans, this one covers the whole phrase by using its length.
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            contentStr.indexOf(span3),
            contentStr.indexOf(span3) + span3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        var span4 = getString(R.string.fhr_birth_calendar_tip_index_5)
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            contentStr.indexOf(span4),
            contentStr.indexOf(span4) + 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        var span5 = getString(R.string.fhr_birth_calendar_tip_index_6)
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            contentStr.indexOf(span5),
            contentStr.indexOf(span5) + 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // Setting the SpannableString itself, not its toString(), keeps the bold spans.
        content.setText(span)

        findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            finishActivity(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fhr_birth_calendar
    }

    /**
     * Left empty because this screen has no presenter to inject.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }
}
