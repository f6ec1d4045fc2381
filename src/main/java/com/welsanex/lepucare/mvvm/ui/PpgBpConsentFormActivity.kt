/*
 * Shows the informed consent screen for a study. A checkbox tints the join button and gates it.
 * Joining stores an agreement flag in shared preferences, closes this screen and opens the next
 * route. initView builds a clickable, underlined link inside the agreement sentence that opens the
 * full consent document, and underlines a second text view that opens an example page.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.lepucare.R
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_ppg_bp_consent_form.*

@AndroidEntryPoint
@Route(path = "/app/PpgBpConsentFormActivity")
class PpgBpConsentFormActivity : Hilt_PpgBpConsentFormActivity() {
    override fun getLayoutId(): Int = R.layout.activity_ppg_bp_consent_form


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       initClick()
        setTitle(getString(R.string.Informed_Consent))
        initView()
    }
    private fun initClick() {

        agree_consent_rb.setOnClickListener {

            // This only changes the button's look. The join handler checks isChecked again on its
            // own, so the button's colour never decides whether joining is allowed.
            if (agree_consent_rb.isChecked) {

                Join_the_study_btn.setBackgroundResource(R.drawable.shape_bottom_green_btn)
            } else {

                Join_the_study_btn.setBackgroundResource(R.drawable.shape_bottom_gray_btn)
            }

        }



        Join_the_study_btn.setOnClickListener {

            if (!agree_consent_rb.isChecked) {

                // The user gets a short toast asking them to tick the consent box, and nothing is
                // stored.
                Toast.makeText(this, "请先阅读并勾选同意书", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The flag is stored before the screen closes, so the agreement outlives this
            // activity.
            SharedPrefHelper.getInstance(this).putBoolean("IS_AGREE_PPG_BP_CONSENT_FORM",true)


            // finish() keeps this screen off the back stack, so pressing back on the next screen
            // does not return here.
            finish()
            ARouter.getInstance().build("/app/SleepBloodPressureDescriptionActivity").navigation()

        }

    }

    private fun initView() {

        val clickAction: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/app/InformedConsentPageActivity").navigation()
            }
        }
        // The spans below use offsets 6 to 13, which cover the last seven of this string's
        // thirteen characters, the bracketed title. If the text is edited, the offsets must be
        // changed with it, because an end past the string's length makes setSpan throw.
        val ssString = SpannableString("已阅读并同意《知情同意书》")

        val foregroundColorSpan= ForegroundColorSpan(resources.getColor(R.color.lepu_blue))
        ssString.setSpan(foregroundColorSpan, 6, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        ssString.setSpan(UnderlineSpan(), 6, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssString.setSpan(clickAction, 6, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        agree_consent_tv.text = ssString
        // Without LinkMovementMethod, the TextView does not send taps to the ClickableSpan, so the
        // link would not respond.
        agree_consent_tv.movementMethod = LinkMovementMethod.getInstance()


        val style_case_title= SpannableString(style_case_title_tv.text)
        // The underline spans the view's entire current text, which is taken from the layout, so
        // it adapts to any length.
        style_case_title.setSpan(UnderlineSpan(),0,style_case_title_tv.text.length,0)
        style_case_title_tv.text = style_case_title
        style_case_title_tv.setOnClickListener {
           ARouter.getInstance().build("/app/OxyBpStyleCaseActivity").navigation();

        }

    }
}
