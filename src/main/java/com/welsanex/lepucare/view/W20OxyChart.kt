/*
 * Draws one day of blood-oxygen readings as a chart with 48 half-hour slots across and 70–100%
 * down, plus gridlines, time labels and a two-colour legend. onMeasure sets the frame rectangle,
 * the slot width and the fill gradient. onDraw then draws the frame, the curve, the shaded area
 * and the touch tooltip, in that order. drawGraph builds mShadowPath, which drawShadow fills later
 * in the same pass. setData accepts a list only when its size equals xPart, and dragging inside
 * the frame selects a slot for the tooltip.
 */
package com.welsanex.lepucare.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.util.Utils
import kotlin.ranges.IntProgression

class W20OxyChart : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Software rendering lets the shadow layer on the tooltip's rounded rectangle be drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    companion object {
        const val TAG: String = "W20OxyChart"
    }

    private val mPaint = Paint()
    private val mPath = Path()

    private val mShadowPath = Path()
    /**
     * Vertical gap between gridlines, set in onMeasure.
     */
    private var mColumnSpace = 0f
    /**
     * Width of one data slot, set in onMeasure, which is used for both drawing and hit-testing.
     */
    private var mRowSpace = 0f
    private var mFrameLeft = 0f
    private var mFrameTop = 0f
    private var mFrameRight = 0f
    private var mFrameBottom = 0f
    private var mHeight = 0
    private var mWidth = 0

    // column range 代表Y轴刻度范围
    private val mColumnRange: IntProgression = 100 downTo 70 step 10

    // 代表Y轴刻度个数-1
    private val mColumnPart = 3

    private val mXText = arrayOf("00:00", "06:00", "12:00", "18:00", "24:00")
    /**
     * Number of data slots; setData rejects lists of any other size, and touch clamps to xPart -
     * 1.
     */
    private var xPart = 48 // 代表X轴第刻度个数-1
    private val xyTextSize: Float = sp2Px(12f)//画布坐标字体大小


    var modeSrcIn: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    /**
     * Holds one value per slot. Values outside 70..100 break the curve, and a value of 0 cannot be
     * selected by touch.
     */
    private val data = mutableListOf<Int>()

    val cornerPathEffect = CornerPathEffect(20f)

    /**
     * Created in onMeasure, so the view must be measured before drawShadow reads it.
     */
    private lateinit var shader: Shader

    // 画刻度
    private fun drawFrame(canvas: Canvas) {
        // 刻度线
        mPaint.reset()
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = dp2px(1f)
        // y轴血氧xy刻度线
        mPaint.textSize = xyTextSize
        // The progression yields 100, 90, 80 and 70 at i = 0..3. Because mColumnSpace is a third
        // of the frame height, the 70 line lands on mFrameBottom.
        for ((i, a) in mColumnRange.withIndex()) {
            mPaint.color = context.getColor(R.color.col_DDDEE4)
            canvas.drawLine(
                mFrameLeft,
                mFrameTop + i * mColumnSpace,
                mFrameRight,
                mFrameTop + i * mColumnSpace,
                mPaint
            )
            mPaint.color = context.getColor(R.color.col_333A3F)
            // Labels start just inside mFrameRight and extend into the right margin left free by
            // onMeasure. Adding half the text size lowers the baseline so the text sits roughly
            // centred on its line.
            canvas.drawText(
                a.toString() + "%", mFrameRight-3, mFrameTop + i * mColumnSpace + xyTextSize / 2,
                mPaint
            )
        }
        // 时间
        mPaint.color = context.getColor(R.color.col_333A3F)
        mPaint.textSize = xyTextSize

        val textWidth = mPaint.measureText("00:00")
        // The leftover width is split into four equal gaps, so the five labels run from edge to
        // edge. For example, a 440 px frame with 40 px labels gives gaps of 60 and label starts at
        // 0, 100, 200, 300 and 400.
        val space = ((mFrameRight - mFrameLeft) - textWidth * 5) / 4
        for ((i, s) in mXText.withIndex()) {
            canvas.drawText(
                s,
                mFrameLeft + i * (textWidth + space),
                mFrameBottom + xyTextSize * 5 / 3,
                mPaint
            )
        }

        mPaint.reset()
        mPaint.style = Paint.Style.FILL

        //图例
        val start = (mHeight + mFrameBottom) / 2

        mPaint.color = context.getColor(R.color.col_BCC1C7)
        canvas.drawRect(
            mWidth * 0.24f, start,
            mWidth * 0.24f + dp2px(10f),
            start + dp2px(20f), mPaint
        )
        mPaint.color = context.getColor(R.color.col_0DB2AA)
        canvas.drawRect(
            mWidth * 0.55f, start,
            mWidth * 0.55f + dp2px(10f),
            start + dp2px(20f), mPaint
        )
        mPaint.color = context.getColor(R.color.col_333A3F)
        mPaint.textSize = sp2Px(14f)
        canvas.drawText("70-94%", mWidth * 0.24f + dp2px(15f), start + dp2px(20f), mPaint)
        canvas.drawText("95-100%", mWidth * 0.55f + dp2px(15f), start + dp2px(20f), mPaint)
    }

    private fun drawGraph(canvas: Canvas) {
        // 曲线
        if (data.isEmpty()) return

        // The curve goes into its own layer so that the SRC_IN rectangles below tint only the
        // curve's pixels; restoreToCount then merges the layer.
        val layer = canvas.saveLayer(null, null)

        mPath.reset()
        mShadowPath.reset()

        mPaint.reset()
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = dp2px(2f)
        mPaint.color = Color.BLACK
        mPaint.strokeJoin = Paint.Join.ROUND
        var needClose = false
        // needClose is true while a run of consecutive in-range points is open in both paths.
        for ((i, v) in data.withIndex()) {
            // i: 0～xPart
            if (v !in mColumnRange.last..mColumnRange.first) {
                needClose = false
                continue
            }
            // x is the centre of slot i, which spans i*mRowSpace to (i+1)*mRowSpace.
            val x = mFrameLeft + i * mRowSpace + mRowSpace / 2
            val y = getDataY(v * 1f)

            // Inside a run, both paths are extended. The shadow polygon drops to the baseline and
            // closes at the run's last point, either because the next value is invalid or because
            // this is the final slot.
            if (needClose) {
                mPath.lineTo(x, y)
                if (i == data.size - 1) {
                    mShadowPath.lineTo(x, y)
                    mShadowPath.lineTo(x, mFrameBottom)
                    mShadowPath.close()
                } else {
                    val hasNext = data[i + 1] in mColumnRange.last..mColumnRange.first
                    if (!hasNext) {
                        mShadowPath.lineTo(x, y)
                        mShadowPath.lineTo(x, mFrameBottom)
                        mShadowPath.close()
                    } else {
                        mShadowPath.lineTo(x, y)
                    }
                }
            } else {
                // A run's first point starts the shadow at the baseline. A point with no valid
                // neighbour after it is drawn only as a 1 dp dot.
                mShadowPath.moveTo(x, mFrameBottom)
                mShadowPath.lineTo(x, y)
                if (i == data.size - 1) {
                    canvas.drawCircle(x, y, dp2px(1f), mPaint)
                } else {
                    val hasNext = data[i + 1] in mColumnRange.last..mColumnRange.first
                    if (!hasNext)
                        canvas.drawCircle(x, y, dp2px(1f), mPaint)
                    else {
                        mPath.moveTo(x, y)
                    }
                }
                needClose = true
            }
            StringBuilder().append("x:").append(x).append(" y:").append(y)
        }
        // Rounds the joints between slot points with a 20 px corner radius.
        mPaint.pathEffect = cornerPathEffect
        canvas.drawPath(mPath, mPaint)

        // 按血氧区间给已画的曲线着色
        mPaint.xfermode = modeSrcIn
        mPaint.style = Paint.Style.FILL
        mPaint.color = context.getColor(R.color.col_0DB2AA)
        // SRC_IN paints only where the curve already has pixels, so the curve is coloured by band.
        // The 94.5 boundary puts 95 in the col_0DB2AA band and 94 in the col_BCC1C7 band, which
        // matches the 95-100% and 70-94% legend.
        canvas.drawRect(mFrameLeft, mFrameTop, mFrameRight, getDataY(94.5f), mPaint)
        mPaint.color = context.getColor(R.color.col_BCC1C7)
        canvas.drawRect(mFrameLeft, getDataY(94.5f), mFrameRight, getDataY(69.5f), mPaint)
        mPaint.color = context.getColor(R.color.col_A7E9E6)
        canvas.drawRect(mFrameLeft, getDataY(69.5f), mFrameRight, mFrameBottom, mPaint)

        canvas.restoreToCount(layer)

        mPaint.xfermode = null
    }

    private fun drawShadow(canvas: Canvas) {
        // 渐变背景
        if (data.isEmpty()) return
        mPaint.reset()
        mPaint.style = Paint.Style.FILL
        // The vertical gradient from onMeasure fills the area under the curve built by drawGraph.
        mPaint.shader = shader
        canvas.drawPath(mShadowPath, mPaint)
    }

    private var clickIndex = -1
    private fun drawTouch(canvas: Canvas) {
        // -1 means no slot is selected; setData resets the selection to -1.
        if (clickIndex == -1) return
        // 画竖线
        mPaint.reset()
        mPaint.style = Paint.Style.STROKE

        mPaint.strokeWidth = dp2px(2f)
        mPaint.color = context.getColor(R.color.col_7ADAD6)
        val x = mFrameLeft + clickIndex * mRowSpace + mRowSpace / 2
        val y = getDataY(data[clickIndex].toFloat() * 1f)
        canvas.drawLine(x, y, x, mFrameBottom, mPaint)

        canvas.drawCircle(x, y, dp2px(3f), mPaint)

        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.WHITE
        canvas.drawCircle(x, y, dp2px(2f), mPaint)

        var textRectL: Float
        var textRectR: Float
        var textRectT: Float
        var textRectB: Float
        // The 92×54 dp box is offset 5 dp from the point toward the frame centre, so it stays
        // inside the frame. For example, a point in the upper-left quarter puts the box to its
        // right and below it.
        if (x < (mFrameLeft + mFrameRight) / 2) {
            textRectL = x + dp2px(5f)
            textRectR = textRectL + dp2px(92f)
            if (y < (mFrameTop + mFrameBottom) / 2) {
                textRectT = y + dp2px(5f)
                textRectB = textRectT + dp2px(54f)
            } else {
                textRectB = y - dp2px(5f)
                textRectT = textRectB - dp2px(54f)
            }
        } else {
            textRectR = x - dp2px(5f)
            textRectL = textRectR - dp2px(92f)
            if (y < (mFrameTop + mFrameBottom) / 2) {
                textRectT = y + dp2px(5f)
                textRectB = textRectT + dp2px(54f)
            } else {
                textRectB = y - dp2px(5f)
                textRectT = textRectB - dp2px(54f)
            }
        }

        // 画圆角矩形
        mPaint.color = Color.WHITE
        // Adds a 10 px blurred col_333A3F shadow around the white box.
        mPaint.setShadowLayer(10f, 0f, 0f, context.getColor(R.color.col_333A3F))
        canvas.drawRoundRect(
            textRectL, textRectT, textRectR, textRectB,
            dp2px(5f), dp2px(5f), mPaint
        )

        mPaint.reset()
        mPaint.color = context.getColor(R.color.col_333A3F)
        mPaint.textSize = sp2Px(16f)
        // The label width is measured so the percentage can be drawn right after the label on the
        // same baseline.
        var textWidth = mPaint.measureText("\u6c27\u542b\u91cf")
        // This local shadows the data field and holds the selected slot's reading.
        val data = data[clickIndex]

        // 文字
        canvas.drawText("\u6c27\u542b\u91cf", textRectL + dp2px(6f), textRectT + dp2px(20f), mPaint)
        canvas.drawText(
            getTimeRange(clickIndex),
            textRectL + dp2px(4f), textRectB - dp2px(6f), mPaint
        )

        mPaint.color = context.getColor(R.color.col_7ADAD6)
        canvas.drawText(
            data.toString() + "%",
            textRectL + dp2px(6f) + textWidth, textRectT + dp2px(20f), mPaint
        )

    }

    /**
     * Maps linearly from 70 at mFrameBottom to 100 at mFrameTop. With top 20 and bottom 320, a
     * value of 85 gives 320 - 300*0.5 = 170, and 94.5 gives 320 - 245 = 75.
     */
    private fun getDataY(data: Float): Float {
        return mFrameBottom - ((mFrameBottom - mFrameTop)
                * ((data - mColumnRange.last) / (mColumnRange.first - mColumnRange.last)))
    }

    private fun getTimeRange(index: Int): String {
        // Each index is a half-hour slot. Index 19 gives hour 9, and since 19 is odd the range
        // runs from 9:30 to 10:00. Index 47 gives 23:30 to 24:00.
        val hour = index / 2
        val range: String
        if (index % 2 == 1) {
            range = Utils.padZero(hour) + ":30-" + Utils.padZero(hour + 1) + ":00"
        } else {
            range = Utils.padZero(hour) + ":00-" + Utils.padZero(hour) + ":30"
        }
        return range
    }

    private fun dp2px(dpValue: Float): Float {
        // When the big_size_model preference is set, a fixed factor of 3 replaces the screen
        // density. The field initialiser for xyTextSize reads the preference once, at
        // construction.
        return (if (SPUtils.getInstance().getBoolean("big_size_model", false)) 3f else resources.displayMetrics.density) * dpValue + 0.5f; }

    private fun sp2Px(spValue: Float): Float {
        return (if (SPUtils.getInstance().getBoolean("big_size_model", false)) 3f else resources.displayMetrics.density) * spValue + 0.5f; }


    /**
     * drawGraph must run before drawShadow because it fills mShadowPath. drawTouch comes last so
     * the tooltip draws over everything else.
     */
    public override fun onDraw(canvas: Canvas) {
        drawFrame(canvas)
        drawGraph(canvas)
        drawShadow(canvas)
        drawTouch(canvas)
    }

    @SuppressLint("DrawAllocation")
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        mHeight = measuredHeight

        mFrameLeft = 0f
        // The margins are 4% at the top, the right twelfth for the percentage labels and the
        // bottom fifth for the time labels and the legend.
        mFrameTop = mHeight * 0.04f
        mFrameRight = mWidth * 11 / 12f
        mFrameBottom = mHeight * 4 / 5f

        mColumnSpace = (mFrameBottom - mFrameTop) / (mColumnPart)
        // For example, a 480 px wide view gives mFrameRight = 440 and a slot width of 440/48 ≈
        // 9.17 px.
        mRowSpace = (mFrameRight - mFrameLeft) / (xPart)

        // The gradient runs down the frame and is rebuilt on every measure pass.
        shader = LinearGradient(
            mFrameLeft,
            mFrameTop,
            mFrameLeft,
            mFrameBottom,
            context.getColor(R.color.col_1A0DB2AA),
            context.getColor(R.color.col_00BCC1C7),
            Shader.TileMode.CLAMP
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        StringBuilder().append("onTouchEvent:").append(event.y).append(" ").append(mFrameTop..mFrameBottom)
        // Only touches inside the frame are handled. Returning true on DOWN lets the MOVE events
        // arrive, so a drag selects a slot but a plain tap does not.
        if (event.y in mFrameTop..mFrameBottom && event.x in mFrameLeft..mFrameRight) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                return true
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // The slot equals the x offset divided by the slot width. A touch at mFrameRight
                // yields 48, which is clamped to 47.
                var currentIndex = ((event.x - mFrameLeft) / ((mFrameRight - mFrameLeft) / xPart)).toInt()
                StringBuilder().append("currentIndex:").append(currentIndex)
                if (currentIndex > xPart - 1) {
                    currentIndex = xPart - 1
                }
                // The view redraws only when the slot changes, lies within data and holds a
                // non-zero reading.
                if (currentIndex != clickIndex && currentIndex < data.size && data[currentIndex] != 0) {
                    clickIndex = currentIndex
                    StringBuilder().append("clickIndex:").append(clickIndex)
                    invalidate()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setData(data: List<Int>) {
        // A list of the wrong size is ignored and the previous data stays on screen.
        if (data.size != xPart) return
        this.data.clear()
        this.data.addAll(data)
        clickIndex = -1
        invalidate()
    }

}
