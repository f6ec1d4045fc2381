/*
 * Draws a blood-pressure chart inside a custom Android view: a fixed 40–200 mmHg grid with labels,
 * a line and a gradient-filled area for each of the two series in Data, start and end time labels,
 * and a dashed marker with a tooltip for the touched sample. setData stores the series and clears
 * the selection, while onMeasure works out the plot frame, the two gradients and the horizontal
 * space per sample from the view size. onDraw then runs drawFrame, drawGraph, drawShadow and
 * drawTouch in that order. drawShadow fills the paths that drawGraph has just built, so it depends
 * on that order. Drag moves inside the frame set clickIndex and trigger a redraw, and all steps
 * share and reuse the same paint and path fields.
 */
package com.welsanex.lepucare.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.db.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class O2BpChart : View {

    private val mPaint = Paint()
    private val mPath = Path()
    private val mShadowPath = Path()
    private var mWidth = 0
    private var mHeight = 0
    private var mFrameLeft = 0f
    private var mFrameTop = 0f
    private var mFrameRight = 0f
    private var mFrameBottom = 0f
    private var mColumnSpace = 0f
    private val mColumnPart = 4
    /**
     * Yields 200, 160, 120, 80, 40, so first is the top of the scale and last the bottom;
     * mColumnPart is the 4 gaps between these five grid lines.
     */
    private val mColumnRange = 200 downTo 40 step 40
    private var mRowSpace = 0f

    /**
     * Evaluated at construction with the same scale as sp2Px, so it reads the big_size_model
     * preference once, when the view is created.
     */
    private val xyTextSize = sp2Px(12f)

    var modeSrcIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    /**
     * sdf formats the start and end labels under the axis; sdf1 formats the time shown in the
     * tooltip.
     */
    private val sdf = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
    private val sdf1 = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * data and dataDiastolicPressure are read at the same index, one entry per sample, with sample
     * i taken i * secondPerPoint seconds after startTimeMill. drawTouch indexes
     * dataDiastolicPressure with an index chosen from data, so it must be at least as long as
     * data.
     */
    public data class Data(val startTimeMill: Long, val data: List<Int>,
                           val dataDiastolicPressure: List<Int>, val secondPerPoint: Int)

    private var data: Data? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Uses a scale of 3 when the big_size_model preference is true, otherwise the display density,
     * and adds 0.5 as a rounding offset; for example, at density 2.0, 8 dp gives 16.5 px.
     */
    private fun dp2px(value: Float): Float {
        val scale: Float
        scale = if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            3f
        } else {
            context.resources.displayMetrics.density
        }
        return value * scale + 0.5f
    }

    private fun drawFrame(canvas: Canvas) {
        mPaint.reset()
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = dp2px(1f)
        mPaint.textSize = xyTextSize
        // The unit label sits in a band from 30 dp to 15 dp above the frame top, which is inside
        // the 50 dp top margin set by onMeasure.
        mPaint.color = context.getColor(R.color.color4E596F)
        //画单位
        drawTextOnRect(
            Rect(
                dp2px(4f).toInt(),
                (mFrameTop - dp2px(30f)).toInt(),
                (mPaint.measureText("mmHg") + dp2px(4f)).toInt(),
                (mFrameTop - dp2px(15f)).toInt()
            ), "mmHg", mPaint, canvas
        )
        //画纵坐标轴数字
        mColumnRange.forEachIndexed { index, column ->
            mPaint.color = context.getColor(R.color.colorf2f2f2)
            //画线
            canvas.drawLine(
                mFrameLeft,
                mFrameTop + mColumnSpace * index,
                mFrameRight,
                mFrameTop + mColumnSpace * index,
                mPaint
            )
            // Grid line i lies at mFrameTop + mColumnSpace * i, so 200 is on the frame top and 40
            // on the frame bottom. Each label's rect ends at mFrameLeft and spans from 16 dp above
            // to 10 dp below its line.
            mPaint.color = context.getColor(R.color.color4E596F)
            //画文字
            val text = column.toString()
            val textWidth = mPaint.measureText(text)
            drawTextOnRect(
                Rect(
                    (mFrameLeft - textWidth - dp2px(4f)).toInt(),
                    (mFrameTop + mColumnSpace * index - dp2px(16f)).toInt(),
                    mFrameLeft.toInt(),
                    (mFrameTop + mColumnSpace * index + dp2px(10f)).toInt()
                ), text, mPaint, canvas
            )
        }
        //画横坐标时间
        data?.apply {
            val startTime = sdf.format(Date(startTimeMill))
            // The end is start + size * secondPerPoint seconds; for example, 120 samples at 30 s
            // each give a label 3,600,000 ms after the start.
            val endTime = sdf.format(Date(startTimeMill + data.size * secondPerPoint * 1000))

            val startRect = Rect(
                mFrameLeft.toInt(),
                mFrameBottom.toInt(),
                (mFrameLeft + mPaint.measureText(startTime)).toInt(),
                (mFrameBottom + dp2px(10f)).toInt()
            )
            drawTextOnRect(startRect, startTime, mPaint, canvas)
            // The right edge of this rect is pinned to mFrameRight, so the end label lines up with
            // the right end of the plot.
            val endRect = Rect(
                (mFrameRight + - mPaint.measureText(endTime)).toInt(),
                (mFrameBottom).toInt(),
                (mFrameRight).toInt(),
                (mFrameBottom + dp2px(10f)).toInt()
            )
            drawTextOnRect(endRect, endTime, mPaint, canvas)
        }
    }

    /**
     * Builds and strokes the line for each series and fills the shadow paths that drawShadow
     * paints next; it needs mRowSpace from onMeasure or setData.
     */
    private fun drawGraph(canvas: Canvas) {
        data?.apply {
            if (data.isEmpty()) {
                return
            }
            mPath.reset()
            mShadowPath.reset()
            mPaint.reset()
            mPaint.style = Paint.Style.STROKE
            // Above 1080 samples the stroke drops to a single pixel, so dense lines don't merge
            // into a band.
            mPaint.strokeWidth = if (data.size < 1080) dp2px(1f) else 1f
            mPaint.color = context.getColor(R.color.oxy_bp_dp_line)
            mPaint.strokeJoin = Paint.Join.ROUND

            mDiastolicPressurePaint.reset()
            mDiastolicPressureShadowPath.reset()
            mDiastolicPressurePath.reset()
            mDiastolicPressurePaint.style = Paint.Style.STROKE
            mDiastolicPressurePaint.strokeWidth = if (data.size < 1080) dp2px(1f) else 1f
            mDiastolicPressurePaint.color = context.getColor(R.color.oxy_bp_sp_line)
            mDiastolicPressurePaint.strokeJoin = Paint.Join.ROUND
            // The lines are drawn into an offscreen layer, which restoreToCount composites back
            // onto the canvas.
            val sc = canvas.saveLayer(null, null)
            //收缩压的线
            var isFirst = true
            var isClose = false
            data.forEachIndexed { index, point ->
                var value = point
                // Values above 200 are clamped to the top of the frame; values below 40 are not
                // clamped, and getDataY places them below the frame bottom.
                if (value > mColumnRange.first) {
                    value = mColumnRange.first
                }
                // x is the centre of the sample's slot; for example, with mRowSpace 3, index 0
                // sits at mFrameLeft + 1.5.
                val valueX = mFrameLeft + mRowSpace * index + mRowSpace / 2f
                val valueY = getDataY(value * 1f)
                // isFirst is only set back to true before the second loop, so in this loop only
                // index 0 takes the first-point branch.
                if (isFirst) {
                    isFirst = false
                    mPath.moveTo(valueX, valueY)
                    mShadowPath.moveTo(valueX, mFrameBottom)
                    // The shadow outline starts on the frame bottom and rises to 1 px below the
                    // point.
                    mShadowPath.lineTo(valueX, valueY + 1)
                    // a starting point not followed by an in-range value is drawn as a dot
                    if (index == data.size - 1) {
                        canvas.drawCircle(valueX, valueY, dp2px(1f), mPaint)
                    } else if (!(mColumnRange.last <= data[index + 1] && data[index + 1] <= mColumnRange.first)) {
                        canvas.drawCircle(valueX, valueY, dp2px(1f), mPaint)
                    }
                } else {
                    // At the last sample the outline drops back to the frame bottom and closes,
                    // enclosing the area under the curve.
                    if (index == data.size - 1) {
                        mShadowPath.lineTo(valueX, valueY + 1)
                        mShadowPath.lineTo(valueX, mFrameBottom)
                        mShadowPath.close()
                    } else {
                        mShadowPath.lineTo(valueX, valueY + 1)
                    }
                    // A value of exactly 40 (the scale bottom) leaves a gap: the line is not
                    // extended, and the next value that is not 40 starts a new subpath with moveTo
                    // instead of joining across the gap.
                    if (value == 40) {
                        isClose = true
                    } else {
                        LogUtils.i("isSpClose = $isClose========$valueX======$valueY")
                        if (isClose) {
                            mPath.moveTo(valueX, valueY)
                        }
                        isClose = false
                        // Each visible sample adds a segment that ends 2 px to the right of its x.
                        mPath.lineTo(valueX + 2f, valueY)
                    }
                }
            }

            //舒张压的线
            isFirst = true
            isClose = false
            // Values outside 40..200 are not drawn, and they set isFirst, so the next in-range
            // value opens a new subpath.
            dataDiastolicPressure.forEachIndexed { index, value ->
                if (value in mColumnRange.last..mColumnRange.first) {
                    val valueX = mFrameLeft + mRowSpace * index + mRowSpace / 2f
                    val valueY = getDataY(value * 1f)
                    if (isFirst) {
                        isFirst = false
                        mDiastolicPressurePath.moveTo(valueX, valueY)
                        mDiastolicPressureShadowPath.moveTo(valueX, mFrameBottom)
                        mDiastolicPressureShadowPath.lineTo(valueX, valueY)
                        if (index == data.size - 1) {
                            canvas.drawCircle(valueX, valueY, dp2px(1f), mDiastolicPressurePaint)
                        } else if (!(mColumnRange.last <= data[index + 1] && data[index + 1] <= mColumnRange.first)) {
                            canvas.drawCircle(valueX, valueY, dp2px(1f), mDiastolicPressurePaint)
                        }
                    } else {
                        if (index == data.size - 1) {
                            mDiastolicPressureShadowPath.lineTo(valueX, valueY + 1)
                            mDiastolicPressureShadowPath.lineTo(valueX, mFrameBottom)
                            mDiastolicPressureShadowPath.close()
                        } else {
                            // The shadow closes before an out-of-range neighbour, so each run of
                            // in-range values becomes its own filled region.
                            if (mColumnRange.last <= dataDiastolicPressure[index + 1] && dataDiastolicPressure[index + 1] <= mColumnRange.first) {
                                mDiastolicPressureShadowPath.lineTo(valueX, valueY + 1)
                            } else {
                                mDiastolicPressureShadowPath.lineTo(valueX, valueY + 1)
                                mDiastolicPressureShadowPath.close()
                            }
                        }
                        if (value == 40) {
                            isClose = true
                        } else {
                            LogUtils.i("isClose = $isClose========$valueX======$valueY")
                            if (isClose) {
                                mDiastolicPressurePath.moveTo(valueX, valueY)
                            }
                            isClose = false
                            mDiastolicPressurePath.lineTo(valueX + 2f, valueY)
                        }
                    }
                } else {
                    // an out-of-range value starts a new segment
                    isFirst = true
                }
            }

            // Both lines are stroked into the layer before it is restored.
            canvas.drawPath(mPath, mPaint)
            canvas.drawPath(mDiastolicPressurePath, mDiastolicPressurePaint)


            mPaint.setXfermode(modeSrcIn)
            mPaint.style = Paint.Style.FILL
            mPaint.color = context.getColor(R.color.colorFFAB39)
            mDiastolicPressurePaint.color = context.getColor(R.color.colorFFAB39)
            mPaint.color = context.getColor(R.color.color24D885)
            canvas.restoreToCount(sc)
            // Clearing the transfer modes matters because drawShadow reuses both paints without
            // resetting them.
            mPaint.setXfermode(null)
            mDiastolicPressurePaint.setXfermode(null)
        }
    }

    /**
     * Fills the shadow paths built by drawGraph with the gradients made in onMeasure; the gradient
     * fields are lateinit, so a measure pass must come first. mPaint keeps this shader until
     * drawTouch resets it.
     */
    private fun drawShadow(canvas: Canvas) {
        mPath.reset()
        mPaint.style = Paint.Style.FILL
        mPaint.setShader(shader)
        canvas.drawPath(mShadowPath, mPaint)

        mDiastolicPressurePath.reset()
        mDiastolicPressurePaint.style = Paint.Style.FILL
        mDiastolicPressurePaint.setShader(shaderDiastolicPressure)
        canvas.drawPath(mDiastolicPressureShadowPath, mDiastolicPressurePaint)
    }

    private lateinit var shader: Shader
    private lateinit var shaderDiastolicPressure: Shader

    /**
     * -1 means nothing is selected; onTouchEvent sets it, and setData clears it.
     */
    private var clickIndex = -1

    private val mDiastolicPressurePaint = Paint()
    private val mDiastolicPressurePath = Path()
    private val mDiastolicPressureShadowPath = Path()

    /**
     * Draws nothing when the text is wider or taller than the bounds, so the label is dropped
     * rather than clipped. Text is centred horizontally, and the baseline works out to centerY -
     * textBounds.top, which puts the top of the glyphs on the rect's vertical centre.
     */
    private fun drawTextOnRect(bounds: Rect, text: String, paint: Paint, canvas: Canvas) {
        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)
        if (textBounds.width() > bounds.width() || textBounds.height() > bounds.height()) return
        val x = bounds.centerX() - textBounds.width() / 2f
        val y =
            bounds.centerY() + textBounds.height() / 2f -
                    textBounds.bottom + (textBounds.bottom - textBounds.top) / 2f
        canvas.drawText(text, x, y, paint)
    }

    /**
     * 10 px dashes with 20 px gaps.
     */
    private val pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 0F)
    /**
     * Draws the selection marker and its value card for clickIndex; it returns at once while
     * nothing is selected.
     */
    private fun drawTouch(canvas: Canvas) {
        data?.apply {
            if (clickIndex == -1) {
                return
            }
            mPaint.reset()
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = dp2px(1f)
            mPaint.color = context.getColor(R.color.color242A38)
            mPaint.setPathEffect(pathEffect)
            val valueX = mFrameLeft + mRowSpace * clickIndex + mRowSpace / 2f
            val valueY = getDataY(data[clickIndex] * 1f)
            // A diastolic value of 40, the same value drawGraph treats as a gap, hides both the
            // dashed line and the card.
            if (dataDiastolicPressure[clickIndex] != 40) {
                canvas.drawLine(valueX, mFrameBottom, valueX, mFrameTop, mPaint)
            }
            mPaint.setPathEffect(null)

            val controlTop = mFrameTop + dp2px(5f)
            val controlBottom = controlTop + dp2px(67f + 5)
            val controlLeft: Float
            val controlRight: Float
            // The card flips sides to stay inside the frame: in the left half it sits 5 dp right
            // of the line, otherwise 5 dp left of it. It is 133 dp wide and 72 dp tall, 5 dp below
            // the frame top.
            if (valueX < (mFrameLeft + mFrameRight) / 2) {
                controlLeft = valueX + dp2px(5f)
                controlRight =
                    controlLeft + dp2px(67f + 66)
            } else {
                controlRight = valueX - dp2px(5f)
                controlLeft =
                    controlRight - dp2px(67f + 66)
            }

            mPaint.style = Paint.Style.FILL
            mPaint.color = Integer.valueOf(Color.WHITE)
            mPaint.setShadowLayer(10f, 0.0f, 0.0f, context.getColor(R.color.color334E596F))
            if (dataDiastolicPressure[clickIndex] != 40) {
                canvas.drawRoundRect(
                    controlLeft,
                    controlTop,
                    controlRight,
                    controlBottom,
                    dp2px(5f),
                    dp2px(5f),
                    mPaint
                )
            }

            mPaint.reset()
            mPaint.color = context.getColor(R.color.color4E596F)
            mPaint.textSize = sp2Px(16f)
            // Values of 40 are shown as 0, and the text is written only when the diastolic value
            // is still non-zero after this mapping.
            var sys = data[clickIndex]
            var dia = dataDiastolicPressure[clickIndex]
            if (sys == 40) {
                sys = 0
            }
            if (dia == 40) {
                dia = 0
            }

            // Both value strings start after the width of the label text at 16 sp, so the numbers
            // line up in one column.
            val ctrlLen = mPaint.measureText("收缩压")
            if (dia != 0) {
                canvas.drawText("收缩压", controlLeft + dp2px(6f), controlTop + dp2px(20f), mPaint)
                canvas.drawText("舒张压", controlLeft + dp2px(6f), controlTop + dp2px(45f), mPaint)
                canvas.drawText(
                    getTime(clickIndex),
                    controlLeft + dp2px(4f),
                    controlBottom - dp2px(6f),
                    mPaint
                )

                mPaint.color = context.getColor(R.color.color27D6C0)
                canvas.drawText(
                    " ${sys}mmHg",
                    controlLeft + dp2px(6f) + ctrlLen,
                    controlTop + dp2px(20f),
                    mPaint
                )
                canvas.drawText(
                    " ${dia}mmHg",
                    controlLeft + dp2px(6f) + ctrlLen,
                    controlTop + dp2px(45f),
                    mPaint
                )
            }
        }
    }

    /**
     * Maps 40..200 linearly onto frame bottom..top; for example, with top 50 and bottom 450, a
     * value of 120 gives 450 - 400 * (80 / 160) = 250.
     */
    private fun getDataY(data: Float): Float {
        return mFrameBottom - (mFrameBottom - mFrameTop) * ((data - mColumnRange.last) /
                (mColumnRange.first - mColumnRange.last))
    }

    private fun getTime(position: Int): String {
        // Each index adds secondPerPoint seconds to startTimeMill. For example, at 300 s, index 12
        // gives start + 3,600,000 ms.
        val mills = data!!.startTimeMill + position * data!!.secondPerPoint * 1000
        return sdf1.format(Date(mills))
    }

    /**
     * Applies the same factor as dp2px: 3 in big-size mode, otherwise the display density, plus
     * 0.5.
     */
    private fun sp2Px(value: Float): Float {
        val scale: Float
        scale = if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            3f
        } else {
            context.resources.displayMetrics.density
        }
        return value * scale + 0.5f
    }

    /**
     * The order sets the z-order, and drawShadow relies on the paths that drawGraph has just
     * rebuilt.
     */
    override fun onDraw(canvas: Canvas) {
        drawFrame(canvas)
        drawGraph(canvas)
        drawShadow(canvas)
        drawTouch(canvas)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight
        mPaint.textSize = sp2Px(12f)
        mFrameLeft = mPaint.measureText("200") + dp2px(8f)
        mDiastolicPressurePaint.textSize = sp2Px(12f)
        // The left margin is the width of "200" at 12 sp plus 8 dp, which leaves room for the
        // widest axis label.
        mFrameLeft = mDiastolicPressurePaint.measureText("200") + dp2px(8f)

        // The 50 dp top margin holds the unit label, and the 30 dp bottom margin holds the time
        // labels.
        mFrameTop = dp2px(50f)
        mFrameRight = 1f * mWidth
        mFrameBottom = mHeight - dp2px(30f)
        // For example, with a 400 px view at density 2, the top is 100.5, the bottom is 339.5 and
        // the spacing is 59.75.
        mColumnSpace = (mFrameBottom - mFrameTop) / mColumnPart

        // Both gradients run vertically over the frame, from a solid colour at the top to a faded
        // one at the bottom.
        shader = LinearGradient(
            mFrameLeft,
            mFrameTop,
            mFrameLeft,
            mFrameBottom,
            context.getColor(R.color.colorBAFFF2),
            context.getColor(R.color.color11BAFFF2),
            Shader.TileMode.CLAMP
        )
        shaderDiastolicPressure = LinearGradient(
            mFrameLeft,
            mFrameTop,
            mFrameLeft,
            mFrameBottom,
            context.getColor(R.color.colorBCD1FF),
            context.getColor(R.color.color11BAFFF2),
            Shader.TileMode.CLAMP
        )
        data?.apply {
            if (data.isNotEmpty()) {
                // Splits the plot width evenly among the samples; for example, 900 px and 300
                // samples give 3 px each.
                mRowSpace = (mFrameRight - mFrameLeft) / data.size
                "mRowSpace:$mRowSpace"
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        data?.apply {
            if (event.y in mFrameTop..mFrameBottom && event.x in mFrameLeft..mFrameRight) {
                when (event.action) {
                    // Returning true for the down event keeps the later move events coming to this
                    // view.
                    MotionEvent.ACTION_DOWN -> {
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val x = event.x
                        // The index is the slot under the finger; for example, x - mFrameLeft =
                        // 450 with 3 px slots gives 150. At the right edge the result equals the
                        // size, so it is clamped to the last sample.
                        var index = ((x - mFrameLeft) / ((mFrameRight - mFrameLeft) / data.size)).toInt()
                        if (index > data.size - 1) {
                            index = data.size - 1
                        }
                        if (index != clickIndex) {
                            // A systolic value of 0 is ignored, so the previous selection stays.
                            if (data[index] != 0) {
                                clickIndex = index
                                invalidate()
                            }
                        }
                    }
                }
            }
        }
        // A tap without movement selects nothing, and the selection is kept after the finger
        // lifts.
        return super.onTouchEvent(event)
    }

    fun setData(data: Data) {
        this.data = data
        clickIndex = -1
        // Before the first measure mFrameRight is still 0, so mRowSpace is left for onMeasure to
        // compute.
        if (data.data.isNotEmpty() && mFrameRight != 0f) {
            mRowSpace = (mFrameRight - mFrameLeft) / data.data.size
            "mRowSpace:$mRowSpace"
        }
        invalidate()
    }

    companion object {
        const val TAG = "O2PrChart"
    }
}
