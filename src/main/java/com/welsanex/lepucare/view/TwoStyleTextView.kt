/*
 * A TextView that shows two pieces of text joined by a space, each part in its own size. The split
 * is at the first space in the joined string.
 */
package com.welsanex.lepucare.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import com.blankj.utilcode.util.SizeUtils
import com.welsanex.lepucare.R

class TwoStyleTextView @JvmOverloads constructor (
    context: Context, attr: AttributeSet? = null,
    defTextViewStyle: Int = 0) :
    androidx.appcompat.widget.AppCompatTextView(context, attr, defTextViewStyle) {

    fun setText(text1: CharSequence,
                text2: CharSequence,
                text1Size: Float = 16f,
                text2Size: Float = 20f) {
        // Because a space is always inserted, indexOf(" ") is never −1. If text1 already contains
        // a space, the split falls inside text1.
        val stringBuilder = SpannableString("$text1 $text2")
        // The part before the space gets text2Size and the rest gets text1Size, the reverse of the
        // parameter names. For example, setText("98", "%") shows "98" at 20sp and " %" at 16sp.
        stringBuilder.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(text2Size)), 0, stringBuilder.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(text1Size)), stringBuilder.indexOf(" "), stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Only the second part, starting at the space, is coloured gray; the first keeps the
        // view's own text colour.
        stringBuilder.setSpan(ForegroundColorSpan(context.getColor(R.color.tcm_gray_text_color)), stringBuilder.indexOf(" "), stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        text = stringBuilder
    }
}
