/*
 * Draws a sleep-stage chart as four horizontal rows, one per stage type, where each segment
 * becomes a colored bar spanning its start and end seconds scaled across the frame width.
 * onMeasure sets the frame bounds and row height that every draw step and touch test read, so it
 * must run before onDraw or onTouchEvent use them. onDraw paints the axes, labels and legend
 * first, then the bars, then the dashed marker and tooltip for the touched second. setData stores
 * the Data and redraws. Dragging inside the frame turns the x position into a second index held in
 * clickIndex and redraws only when that index changes.
 */
package com.welsanex.lepucare.mvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.db.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.xutils.common.util.DensityUtil

class SleepView2 : View {
    private var mWidth = 0
    private var mHeight = 0
    private var mPaint: Paint = Paint()
    private var mColorPaint: Paint = Paint()

    private var mFrameLeft = 0f
    private var mFrameTop = 0f
    private var mFrameRight = 0f
    private var mFrameBottom = 0f
    private var mColumnSpace = 0f

    /**
     * Row labels for types 0 to 3 in top-to-bottom order; drawIndex also picks from this list by
     * segment type.
     */
    private var desc = arrayListOf("清醒", "眼动", "浅睡", "深睡")
    private var data: Data? = null
    /**
     * Second offset under the finger, or -1 before any drag, which keeps the marker and tooltip
     * hidden.
     */
    private var clickIndex: Int = -1
    private val pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 0f)
    /**
     * Formats the tooltip's start-end range; sdf1 below adds the date for the frame's start and
     * end labels.
     */
    private val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val sdf1 = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    private fun drawFrame(canvas: Canvas?) {
        if (data == null) return

        // Resetting here clears the dash effect that drawIndex left on the shared paint in the
        // previous frame, so the axes stay solid.
        val mPaint = mPaint.apply {
            reset()
            textSize = sp2Px(12f)
            color = context.getColor(R.color.color989CB5)
            strokeWidth = dp2px(1f)
        }
        // 左边纵坐标
        canvas!!.drawLine(mFrameLeft, mFrameTop, mFrameLeft, mFrameBottom, mPaint)
        // 底部横坐标
        canvas.drawLine(mFrameLeft, mFrameBottom, mFrameRight, mFrameBottom, mPaint)

        // 睡眠状态共四种，每种一行标签和一个图例
        val width = (mFrameRight - mFrameLeft) / 4  // 宽度
        for (i in desc.indices) {
            var item = desc[i]
            // 清醒、眼动、浅睡、深睡
            val measureText = mPaint.measureText(item)

            // Label box for row i sits left of the vertical axis, with its right edge on
            // mFrameLeft and one row height tall.
            val rectText = Rect(
                (mFrameLeft - measureText - dp2px(6f)).toInt(),
                (mFrameTop + mColumnSpace * i).toInt(),
                (mFrameLeft.toInt()),
                (mFrameTop + mColumnSpace * (i + 1)).toInt()
            )
            drawTextOnRect(rectText, item, mPaint, canvas)

            // Legend entries run right to left, so i = 0 takes the rightmost quarter; with a frame
            // width of 800 each quarter is 200 and the first label is centered at mFrameRight -
            // 100.
            val rightX = mFrameRight - i * width
            val x = rightX - width / 2 - measureText / 2
            // Places the legend below the time labels in the 60dp bottom margin; the 10 goes
            // through DensityUtil rather than dp2px, so it ignores the big-size flag.
            val y = mFrameBottom + dp2px(35f) + DensityUtil.dip2px(10f)
            canvas.drawText(item, x, y, mPaint)
            mColorPaint.style = Paint.Style.FILL
            mColorPaint.color = when (i) {
                0 -> context.getColor(R.color.colorSleepClear)
                1 -> context.getColor(R.color.colorSleepEye)
                2 -> context.getColor(R.color.colorSleepLittle)
                else -> context.getColor(R.color.colorSleepDeep)
            }
            // Legend dot sits 6dp left of its label and is raised 3sp toward the text's middle.
            canvas.drawCircle(
                x - dp2px(6f),
                y - sp2Px(3f),
                dp2px(3f),
                mColorPaint
            )
        }
        val st = sdf1.format(Date(data!!.startTimeMill))
        // duration is in seconds, so it is multiplied by 1000 before being added to the
        // millisecond start.
        val et =
            sdf1.format(Date((data!!.startTimeMill + data!!.duration * 1000)))
        LogUtils.i("et========$et")
        canvas.drawText(
            st,
            mFrameLeft,
            mFrameBottom + dp2px(15f),
            mPaint
        )
        // End label is right-aligned to the frame edge by subtracting its measured width.
        canvas.drawText(
            et,
            mFrameRight - mPaint.measureText(et),
            mFrameBottom + dp2px(15f),
            mPaint
        )
    }

    /**
     * 画睡眠珩架图
     */
    private fun drawGraph(canvas: Canvas) {


        if (data != null && data!!.duration > 0) {
            // Pixels per second, for example a 600 px frame and a duration of 3600 gives 1/6, so a
            // segment from 600 to 1200 spans mFrameLeft + 100 to mFrameLeft + 200.
            val dw = (mFrameRight - mFrameLeft) / data!!.duration
            for (bean in data!!.segments) {
                var l = mFrameLeft + bean.st * dw
                var r = mFrameLeft + bean.et * dw
                var t: Float
                var b: Float
                // Any type other than 0, 1 or 2 falls into the bottom row, which reaches down to
                // mFrameBottom.
                when (bean.type) {
                    0 -> {
                        t = mFrameTop
                        b = mFrameTop + mColumnSpace
                        mColorPaint.color = context.getColor(R.color.colorSleepClear)
                    }
                    1 -> {
                        t = mFrameTop + mColumnSpace
                        b = mFrameTop + mColumnSpace * 2
                        mColorPaint.color = context.getColor(R.color.colorSleepEye)
                    }
                    2 -> {
                        t = mFrameTop + mColumnSpace * 2
                        b = mFrameTop + mColumnSpace * 3
                        mColorPaint.color = context.getColor(R.color.colorSleepLittle)
                    }
                    else -> {
                        t = mFrameTop + mColumnSpace * 3
                        b = mFrameBottom
                        mColorPaint.color = context.getColor(R.color.colorSleepDeep)
                    }
                }
                canvas.drawRect(l, t, r, b, mColorPaint)
            }
        }
    }

    /**
     * 画下标
     */
    private fun drawIndex(canvas: Canvas) {
        if (clickIndex >= 0 && data != null) {
            val dw = (mFrameRight - mFrameLeft) / data!!.duration

            mPaint.run {
                color = context.getColor(R.color.color242A38)
                pathEffect = this@SleepView2.pathEffect
            }
            // Centers the marker inside the slot of the touched second, half a slot right of its
            // start.
            var x = mFrameLeft + clickIndex * dw + dw / 2
            canvas.drawLine(x, mFrameBottom, x, mFrameTop, mPaint)

            var top = mFrameTop + dp2px(5f)
            var bottom = top + dp2px(55f)

            var segment: Segment? = null
            // A later matching segment overwrites an earlier one, so when two segments share a
            // boundary second the later one in the list is shown.
            data!!.segments.forEach { bean ->
                if (bean.st <= clickIndex && clickIndex <= bean.et) {
                    segment = bean
                }
            }

            segment?.let {
                val startTime = data!!.startTimeMill + it.st * 1000
                val endTime = data!!.startTimeMill + it.et * 1000
                val time = sdf.format(Date(startTime)) + "-" + sdf.format(Date(endTime))
                val duringTime = it.et - it.st
                val desc = desc[it.type]
                // Durations under a minute show seconds; longer ones use whole minutes by integer
                // division, so 150 shows 2 with the minute unit.
                val during =
                    if (duringTime < 60) " " + duringTime + "秒" else " " + duringTime / 60 + "分钟"

                var timeWidth = mPaint.measureText(time) + dp2px(10f)
                var left = mFrameLeft
                var right: Float
                // With timeWidth 120 and mFrameLeft 40, x = 50 gives 10 < 60, so the box is pinned
                // to the frame left from 40 to 160; near the right edge it is pinned to the view
                // width; otherwise it is centered on x.
                if (x - left < timeWidth / 2) {
                    right = left + timeWidth
                } else {
                    if (mWidth - x < timeWidth / 2) {
                        right = mWidth.toFloat()
                        left = mWidth - timeWidth
                    } else {
                        left = x - timeWidth / 2
                        right = x + timeWidth / 2
                    }
                }
                mPaint.setColor(Color.WHITE);
                mPaint.setShadowLayer(10f, 0f, 0f, context.getColor(R.color.color70000000))
                canvas.drawRoundRect(left, top, right, bottom, dp2px(5f), dp2px(5f), mPaint)
                // Reset removes the shadow and dash effect so that the tooltip text draws plainly.
                mPaint.reset()
                mPaint.textSize = sp2Px(12f)
                mPaint.color = context.getColor(R.color.color242A38)

                canvas.drawText(desc, left + dp2px(6f), top + dp2px(20f), mPaint)
                mPaint.color = context.getColor(R.color.color6030AA)
                canvas.drawText(
                    during,
                    left + dp2px(6f) + mPaint.measureText(desc),
                    top + dp2px(20f),
                    mPaint
                )
                mPaint.color = context.getColor(R.color.color242A38)
                canvas.drawText(time, left + dp2px(6f), (top + bottom) / 2 + dp2px(15f), mPaint)

            }
        }
    }

    /**
     * 在一个矩形区域画文字
     *
     * @param rect     矩形区域
     * @param string   将要绘制的文字
     * @param mPaint   画笔
     * @param mCurrent 绘制区域
     */
    private fun drawTextOnRect(rect: Rect, string: String, mPaint: Paint, mCurrent: Canvas) {
        val targetRect = Rect()
        mPaint.getTextBounds(string, 0, string.length, targetRect)

        // Text whose bounds exceed the box is not drawn at all, so a label can silently vanish on
        // narrow rows.
        if (targetRect.width() > rect.width() || targetRect.height() > rect.height()) {
            return
        } else {
            // 计算baseline
            val bottomY = rect.centerY() + targetRect.height() / 2f
            // Baseline works out to centerY minus bounds.top, so with bounds top -12, bottom 3 and
            // centerY 50 the baseline is 62, and the glyphs span 50 to 65.
            val baseline =
                bottomY - targetRect.bottom + (targetRect.bottom - targetRect.top) / 2f
            mCurrent.drawText(
                string, rect.centerX() - targetRect.width() / 2f,
                baseline, mPaint
            )
        }
    }


    private fun dp2px(dp: Float): Float {
        // Uses a fixed scale of 3 when the stored big_size_model flag is set, otherwise the screen
        // density; at density 2.75, 4dp gives 11.5.
        var scale =
            (if (SPUtils.getInstance().getBoolean("big_size_model", false)) 3f else context.resources.displayMetrics.density).toFloat()
        return dp * scale + 0.5f
    }

    private fun sp2Px(sp: Float): Float {
        var scale =
            (if (SPUtils.getInstance().getBoolean("big_size_model", false)) 3f else context.resources.displayMetrics.density).toFloat()
        return sp * scale + 0.5f
    }

    override fun onDraw(canvas: Canvas) {
        drawFrame(canvas)
        drawGraph(canvas)
        drawIndex(canvas)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight

        mPaint.textSize = sp2Px(12f)
        // Frame left leaves room for a two-character row label plus 4dp, matching the label boxes
        // drawFrame places left of the axis.
        mFrameLeft = mPaint.measureText("眼动") + dp2px(4f)
        mFrameRight = mWidth * 1f
        // Leaves 60dp below the frame for the time labels and legend; mFrameTop is never assigned,
        // so the frame starts at the view's top.
        mFrameBottom = mHeight - dp2px(60f)
        mColumnSpace = (mFrameBottom - mFrameTop) / 4
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data == null) return super.onTouchEvent(event)

        if (event.y < mFrameTop || event.y > mFrameBottom) return super.onTouchEvent(event)
        if (event.x < mFrameLeft || event.x > mFrameRight) return super.onTouchEvent(event)
        // Claiming ACTION_DOWN inside the frame makes the view receive the MOVE events that
        // follow.
        if (event.action == MotionEvent.ACTION_DOWN) {
            return true
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val x = event.x
            val dw = (mFrameRight - mFrameLeft)
            // With a 600 px frame and a duration of 3600, a finger at mFrameLeft + 300 maps to
            // second 1800.
            var currentIndex = ((x - mFrameLeft) / (dw / data!!.duration)).toInt()
            "currentIndex:${currentIndex}"
            // A touch exactly at mFrameRight would map to duration, so the index is clamped to the
            // last second.
            if (currentIndex > data!!.duration - 1) {
                currentIndex = data!!.duration - 1
            }

            // Invalidates only on a new index, so moves within the same second cost no redraw.
            if (currentIndex != clickIndex) {
                clickIndex = currentIndex
                "clickIndex:${clickIndex}"
                invalidate()
            }
        }
        return super.onTouchEvent(event)
    }

    fun setData(data: Data) {
        this.data = data
        invalidate()
    }

    /**
     * startTimeMill is epoch milliseconds, duration is the total length in seconds, and segments
     * hold second offsets from the start.
     */
    data class Data(
        val startTimeMill: Long,
        val duration: Int,
        val segments: List<Segment>
    )

    /**
     * type selects the row and color (0 to 3), and st and et are start and end offsets in seconds
     * from Data.startTimeMill.
     */
    data class Segment(
        val type: Int,
        val st: Int,
        val et: Int
    )

    companion object {
        const val TAG = "SleepView"
    }
}
