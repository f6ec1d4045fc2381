/*
 * Static helpers for drawing views, converting dp to pixels and reading font metrics. Each font
 * call reads the paint's current fontMetrics, so results follow its text size.
 */
package com.welsanex.lepucare.view.o2.wave

import android.content.Context
import android.graphics.Paint

class DrawUtil {
    companion object {
        // Converts dp to pixels using the screen density
        fun dpToPx(context: Context, dp: Float): Float {
            val densityDpi = context.resources.displayMetrics.densityDpi.toFloat()
            // 160 dpi is the baseline density: at 480 dpi one dp is 3 px, so 10 dp gives 30 px.
            return dp * (densityDpi / 160)
        }

        fun getFontDescent(paint: Paint): Float {
            val fm = paint.fontMetrics
            return Math.abs(fm.bottom)
        }

        fun getFontHeight(paint: Paint): Float {
            val fm = paint.fontMetrics
            // top is negative above the baseline and bottom positive below it, so their absolute
            // sum is the full line height.
            return Math.abs(fm.top) + Math.abs(fm.bottom)
        }

        fun getFontAscent(paint: Paint): Float {
            return Math.abs(paint.fontMetrics.top)
        }

        fun measureTextWidth(paint: Paint, str: String): Float {
            return paint.measureText(str)
        }
    }
}
