/*
 * Draws a battery bitmap with a fill bar sized to a 0–100 level. The bar turns red when power is
 * low and the battery is not charging, and a charging bitmap is drawn over the icon while
 * charging. Setting state decides charging. State 1 starts an endless animator that drives
 * powerInt, and each powerInt write clamps the level and redraws.
 */
package com.evvelor.lib.duoek.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.evvelor.lib.duoek.R
import com.evvelor.lib.duoek.utils.UIUtils

class BatteryWhiteView : View {

    private var charging: Boolean = false

    /**
     * States 1 and 2 count as charging and state 3 counts as low power. Every write goes through
     * setCharging, so the animation and the drawing follow the new state.
     */
    var state: Int = 0
        set(value) {
            field = value
            charging = state == 1 || state == 2
            setCharging()
        }

    /**
     * Holds the level shown by the bar. Only powerInt and setCharging write it, and both keep it
     * within 0–100.
     */
    private var power = 100
    var color = Color.parseColor("#ffffff")
        set(value) {
            field = value
            invalidate()
        }

    private val lowColor = Color.rgb(255, 0, 0)
    private var animator: ObjectAnimator? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * State 3 counts as low at any level. Otherwise any level below 10 counts as low. onDraw
     * ignores this while charging.
     */
    fun isLowPower(): Boolean {
        return state == 3 || power < 10
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val l = 0

        val width = UIUtils.dpToPx(context, 36f)
        val height = UIUtils.dpToPx(context, 20f)

        val poleWidth = UIUtils.dpToPx(context, 4f)
        val poleHeight = UIUtils.dpToPx(context, 7f)

        val rx: Int = UIUtils.dpToPx(context, 0f)
        val ry: Int = UIUtils.dpToPx(context, 0f)

        val rectMargin: Int = UIUtils.dpToPx(context, 1f)

        val w = UIUtils.dpToPx(context, 32f)

        val paint = Paint()
        val drawable = context.getDrawable(R.drawable.battery_icon) as BitmapDrawable
        val batteryBitmap = drawable.bitmap
        val w1: Int = batteryBitmap.width
        val h1: Int = batteryBitmap.height
        // The bar spans at most five sixths of the bitmap width. For example, a 120 px bitmap
        // gives cutWidth 100, so level 50 puts the right edge at rectMargin + 50 - 5.
        val cutWidth = w1 - w1 / 6
        val battery = RectF(0F, 0F, w1.toFloat(), h1.toFloat())
        canvas.drawBitmap(batteryBitmap, 0F, 0F, paint)

        val power2 = power / 100f
        val outPaint = Paint(paint)
        outPaint.style = Paint.Style.FILL

        val inPaint = Paint(paint)
        inPaint.style = Paint.Style.FILL
        inPaint.color = color
        // At level 0 no bar is drawn at all.
        if (power2 != 0f) {
            val rect = RectF(
                (rectMargin + l - resources.getDimension(R.dimen.battery_left)).toInt().toFloat() + 5,
                (rectMargin + l - resources.getDimension(R.dimen.battery_left)).toInt()
                    .toFloat() + 5,
                rectMargin + (cutWidth * power2).toInt().toFloat() - 5,
                h1 - ry.toFloat() - 5
            )

            if (isLowPower() && !charging) {
                inPaint.color = lowColor
            }
            canvas.drawRoundRect(rect, rx.toFloat(), ry.toFloat(), inPaint)
        }

        if (!charging) {
            val textPaint = Paint()
            textPaint.style = Paint.Style.FILL
            val btextSize = SizeUtils.sp2px(12f)
            textPaint.textSize = btextSize.toFloat()
            textPaint.color = Color.BLACK

            val fm = textPaint.fontMetrics
            /* txt top */
            battery.centerY() + fm.bottom
            textPaint.measureText("$power%")
        }

        val rect2 = Rect(
            w1 + l,
            0 + h1 / 2 - poleHeight / 2,
            w1 + poleWidth + l,
            h1 / 2 - poleHeight / 2 + poleHeight
        )
        // The charging bitmap is scaled into the icon bounds, inset 5 px on the top, left and
        // bottom and 10 px on the right.
        if (charging) {
            val c = RectF(
                0 + rx + 5.toFloat(), 0 + rx + 5.toFloat(),
                (w1 - rx - 10).toFloat(),
                h1 - rx - 5.toFloat()
            )
            val charge = getResources().getDrawable(R.drawable.charged)
            val cb = (charge as BitmapDrawable).bitmap
            canvas.drawBitmap(cb, null, c, paint)
        }
    }

    fun setCharging() {

        if (charging) {
            if (state == 1) {
                // While the animator is running, a repeated state 1 only redraws and does not
                // restart the cycle.
                if (animator == null || !animator!!.isRunning) {
                    // The animator finds the powerInt setter by this property name. Every 2
                    // seconds it animates from 0 through the current level to 100, and it repeats
                    // forever.
                    animator = ObjectAnimator.ofInt(
                        this, "powerInt",
                        *intArrayOf(0, power, 100)
                    )
                    animator!!.duration = 2000
                    animator!!.repeatCount = ObjectAnimator.INFINITE
                    animator!!.start()
                } else {
                    invalidate()
                    return
                }
            } else {
                if (animator != null && animator!!.isRunning) {
                    animator!!.cancel()
                }
                // State 2 stops any animation and shows a full battery.
                power = 100
            }
        } else {
            // Leaving the charging states keeps whatever level the animation last wrote.
            if (animator != null && animator!!.isRunning) {
                animator!!.cancel()
            }
        }
        invalidate()
    }

    var powerInt: Int
        get() = power
        set(p) {
            // In state 2, animated or outside values are ignored. Otherwise values are clamped, so
            // -5 becomes 0 and 130 becomes 100.
            if (state == 2) {
                power = 100
            } else {
                power = p
                if (p < 0) {
                    power = 0
                } else if (p > 100) {
                    power = 100
                }
            }
            invalidate()
        }
}
