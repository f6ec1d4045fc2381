/*
 * Draws a scrolling SpO2 trend from the shared OxySmartData.spo2Array. The newest sample sits at
 * the right edge, and each older sample steps one pixelsPerSample to the left. The line is broken
 * into continuous runs, and each run gets a gradient fill down to the plot bottom. onSizeChanged
 * must run before any drawing, because it builds xLabels and the plot bounds that every draw
 * method reads. After that, each onDraw recomputes the time window from the sample count, draws
 * dots, labels, wave and optional warning lines, then schedules the next frame one second later.
 */
package com.welsanex.lepucare.view.o2.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.welsanex.lepucare.R
import org.apache.commons.lang3.ArrayUtils
import kotlin.math.max

class WaveSpo2View : View {
    /**
     * This constructor skips readAttributes, so the built-in default colors and warning flag stay
     * in effect.
     */
    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Attributes are read before initPaints so that themed lineColor and accentColor reach
        // mTextPaint and mPointPaint.
        readAttributes(context, attributeSet, 0, 0)
        initPaints()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        readAttributes(context, attributeSet, defStyle, 0)
        initPaints()
    }

    /**
     * Plot bounds in pixels, all zero until onSizeChanged runs; labelBaseline ends up equal to
     * plotBottom.
     */
    private var labelBaseline = 0.0f
    private var plotBottom = 0f
    private var plotHeight = 0f
    private var plotSpan = 0f
    private var plotTop = 0f
    private var plotWidth = 0.0f
    private var plotLeft = 0f
    private var plotRight = 0f

    /**
     * Each constructor assigns these through initPaints, so they are set before any draw or size
     * callback.
     */
    lateinit var mPointPaint: Paint
    lateinit var mTextPaint: Paint
    lateinit var shadowPaint1: Paint
    lateinit var shadowPaint2: Paint

    private var warning = false
    /**
     * SpO2 levels mapped onto the y1 scale; warningValue is drawn in alarmColor and warningValue2
     * in warningColor.
     */
    var warningValue = 93
    var warningValue2 = 95

    var shadowList: ArrayList<Array<Any>>? = null

    private var viewWidth = 0
    private var viewHeight = 0
    private var contentWidth = 0
    private var contentHeight = 0

    lateinit var mPaint: Paint

    // y轴中右边txt与左边txt的间距
    private var yLabelGap = 8

    /**
     * Vertical gap between the bottom text row and the plot bottom, where the end dots sit.
     */
    private var labelOffset = 8

    private var spacing = 1

    /**
     * After updateXLabels there are always two entries: index 0 is the "now" label and the last is
     * the minutes-ago label.
     */
    private var xLabels: ArrayList<String> = ArrayList()

    /**
     * Vertical scale of the wave: y = plotBottom - (v - 70) * plotHeight / 30, so with plotHeight
     * 300 a value of 85 lands 150 px above plotBottom.
     */
    var y1MaxValue = 100
    var y1MinValue = 70
    val y1LabelNum = 3
    private var y1Labels: MutableList<String> = mutableListOf()

    /**
     * Here the y2 range only feeds y2Labels and, through the larger of the two max values, the
     * width reserved on the left.
     */
    var y2MaxValue = 250
    var y2MinValue = 30
    val y2LabelNum = 3
    private var y2Labels: MutableList<String> = mutableListOf()

    private var lineColor = Color.parseColor("#3B85ED")
    private var accentColor = Color.parseColor("#27D6C0")
    private var backgroundColor = Color.parseColor("#242A38")
    private var warningColor = Color.parseColor("#F8AE42")
    private var alarmColor = Color.parseColor("#FF3939")

    /**
     * Horizontal distance between neighbouring samples, recomputed by updateTotalTime on each
     * draw.
     */
    private var pixelsPerSample = 1f

    private var totalTime = 1 // 已采集的时间，单位为分钟

    /**
     * Labels are rebuilt and a redraw is requested only when the minute count actually changes.
     */
    private fun setTotalTime(time: Int) {
        if (totalTime != time) {
            totalTime = time
            updateXLabels()
            invalidate()
        }
    }

    /**
     * When false, onDraw still draws dots and labels but skips the wave.
     */
    private var redraw = true

    fun setRedraw(redrawState: Boolean) {
        redraw = redrawState
    }

    fun setWarning(isWarning: Boolean) {
        warning = isWarning
        invalidate()
    }

    /**
     * Builds one stroked path for the whole series plus one filled polygon per continuous run.
     * pointList1 holds every point reached by a segment, and pointList2 holds start/end pairs of
     * runs. Values above y1MaxValue are clamped to it; values below y1MinValue become the sentinel
     * (-1, -1), which breaks the line.
     */
    fun drawWave(canvas: Canvas?) {
        if (OxySmartData.spo2Array.size == 0) {
            return
        }
        // The newest sample also gets a filled marker at plotRight.
        var y1Last = OxySmartData.spo2Array.last()
        if (y1Last > y1MaxValue) {
            y1Last = y1MaxValue.toByte()
        }
        // Byte values are whole numbers, so "greater than min - 1" means "at least y1MinValue".
        if (y1Last > y1MinValue - 1) {  // 超出边界不画
            val y: Float =
                plotBottom - (y1Last - y1MinValue) * plotHeight / (y1MaxValue - y1MinValue)

            mPointPaint.color = lineColor
            canvas?.drawCircle(plotRight, y, 8f, mPointPaint)

        }
        val ss = ArrayUtils.clone(OxySmartData.spo2Array)
        val reverseB1Array = ss.reversedArray() // 末尾到头部是15min前到现在，time从小到大

        // Seeded with the newest sample's position; index 0 always takes the moveTo branch because
        // of the valueIndex > 0 test.
        var lastPoint = floatArrayOf(
            plotRight,
            plotBottom - (y1Last - y1MinValue) * plotHeight / (y1MaxValue - y1MinValue)
        )
        val wavePath = Path()
        val pointList2 = ArrayList<FloatArray>() // 每段连续线的起止点，用来fill
        val pointList1 = ArrayList<FloatArray>() // 存放连续线上的每个点
        var thisPoint: FloatArray
        var pointList2Temp: FloatArray? = null
        var isLastContinuous = false
        var maxY = 0.0f // 连续线上最大的y，作为阴影渐变的起点
        for (valueIndex in reverseB1Array.indices) {
            var rightB2Value = reverseB1Array[valueIndex]
            thisPoint = floatArrayOf(-1f, -1f)  // 不存在的时候，[-1,-1]，这样不连续不会画

            if (rightB2Value > y1MaxValue) {
                rightB2Value = y1MaxValue.toByte()
            }

            if (rightB2Value > y1MinValue - 1) { // 超出边界，判定不存在
                val currentX = plotRight - valueIndex * pixelsPerSample
                val currentY =
                    plotBottom - (rightB2Value - y1MinValue) * plotHeight / (y1MaxValue - y1MinValue)
                thisPoint = floatArrayOf(currentX, currentY)
            }
            // A segment is added only when both the previous and the current point pass
            // isValidPoint, which also drops samples that fall left of plotLeft.
            if (valueIndex > 0 && isValidPoint(lastPoint) && isValidPoint(thisPoint)) {   //相邻点都是正的才画之间的线
                wavePath.lineTo(thisPoint[0], thisPoint[1])
                pointList1.add(thisPoint)
                if (thisPoint[1] > maxY) {
                    maxY = thisPoint[1]
                }
                if (!isLastContinuous) {
                    pointList2.add(thisPoint)
                }
                pointList2Temp = thisPoint
                isLastContinuous = true  // 相邻点都是正才画一条path
            } else {
                // After a gap, the pen moves to the current point, or to the sentinel, without
                // drawing anything.
                wavePath.moveTo(thisPoint[0], thisPoint[1])
                // Closing a run stores its last valid point as the run's end.
                if (isLastContinuous) {
                    pointList2.add(lastPoint)
                }
                isLastContinuous = false
            }

            lastPoint = thisPoint
        }

        mPaint.color = lineColor
        canvas?.drawPath(wavePath, mPaint)
        if (pointList2.size > 0) {
            // 最后一段仍在连续时，用最后一个点补齐终点
            if (pointList2.size % 2 != 0 && pointList2Temp != null) {
                pointList2.add(pointList2Temp)
            }
            for (blockIndex in pointList2.indices step 2) {
                val path = Path()
                // indexOf works here because FloatArray equality is identity, and the stored run
                // endpoints are the same instances held in pointList1.
                val startIndex = pointList1.indexOf(pointList2[blockIndex])
                val endIndex = pointList1.indexOf(pointList2[blockIndex + 1])
                path.apply {
                    moveTo(pointList2[blockIndex][0], pointList2[blockIndex][1])
                    lineTo(pointList2[blockIndex][0], pointList2[blockIndex][1])
                    for (blockPointListIndex in startIndex until endIndex) {
                        lineTo(
                            pointList1[blockPointListIndex][0],
                            pointList1[blockPointListIndex][1]
                        )
                    }
                    lineTo(pointList2[blockIndex + 1][0], pointList2[blockIndex + 1][1])
                    // Drops from the run's end to plotBottom and back under its start, making a
                    // closed area for the fill.
                    lineTo(pointList2[blockIndex + 1][0], plotBottom)   //阴影区域
                    lineTo(pointList2[blockIndex][0], plotBottom)
                    close()
                }
                // y grows downward, so maxY is the lowest line point of all runs; the gradient
                // fades from there to plotBottom.
                shadowPaint1.shader = LinearGradient(
                    0.0f,
                    maxY,
                    0.0f,
                    plotBottom,
                    Color.parseColor("#263b85ed"),
                    Color.parseColor("#003b85ed"),
                    Shader.TileMode.CLAMP
                )
                canvas?.drawPath(path, shadowPaint1)
            }
        }
    }

    // 构建并绘制警戒线
    fun drawWarningLines(canvas: Canvas?) {
        // warningLineRight equals plotRight and effectPathWidth equals plotWidth, so each dashed
        // line spans the full plot width.
        val yLabelWidth = DrawUtil.measureTextWidth(mTextPaint, xLabels[0])
        val warningLineRight = viewWidth - yLabelWidth / 2f
        val yLabel2Width =
            DrawUtil.measureTextWidth(mTextPaint, max(y1MaxValue, y2MaxValue).toString())
        val effectPathWidth = (warningLineRight - (paddingLeft + yLabel2Width + yLabelGap + 8)) / 1
        val warningLineY =
            plotBottom - (warningValue - y1MinValue) * plotHeight / (y1MaxValue - y1MinValue)
        val warningLineY2 =
            plotBottom - (warningValue2 - y1MinValue) * plotHeight / (y1MaxValue - y1MinValue)
        val warningPaint = Paint()
        warningPaint.reset()
        warningPaint.isAntiAlias = true
        warningPaint.style = Paint.Style.STROKE
        warningPaint.strokeWidth = 2f
        // The paint is new on each call, so switching it to warningColor for the second line does
        // not carry over to the next frame.
        warningPaint.color = alarmColor
        warningPaint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f, 10f, 10f), 20f)

        var path: Path
        // Runs once with i = 0, drawing each line from plotRight to plotLeft.
        for (i in 0 until 1) {
            path = Path()
            path.moveTo(
                warningLineRight - i * effectPathWidth,
                warningLineY
            )//向着指定路径的起点移动
            path.lineTo(
                warningLineRight - (i + 1) * effectPathWidth,
                warningLineY
            )//绘制直线
            canvas?.drawPath(path, warningPaint)
            warningPaint.color = warningColor
            path = Path()
            path.moveTo(
                warningLineRight - i * effectPathWidth,
                warningLineY2
            )//向着指定路径的起点移动
            path.lineTo(
                warningLineRight - (i + 1) * effectPathWidth,
                warningLineY2
            )//绘制直线
            canvas?.drawPath(path, warningPaint)
        }
    }

    /**
     * "Now" is centred under plotRight, and the minutes label is left-aligned at plotLeft minus
     * yLabelGap. This changes mTextPaint's color and alignment, leaving it left-aligned.
     */
    fun drawXLabels(canvas: Canvas?) {
        val yLabelWidth = DrawUtil.measureTextWidth(mTextPaint, xLabels[0])
        val y1LabelYCenter = viewWidth - yLabelWidth / 2f
        val yLabel2Width =
            DrawUtil.measureTextWidth(mTextPaint, max(y1MaxValue, y2MaxValue).toString())
        val yLabelY =
            viewHeight - paddingBottom - DrawUtil.getFontDescent(mTextPaint)
        mTextPaint.color = accentColor
        mTextPaint.textAlign = Paint.Align.CENTER
        canvas?.drawText(xLabels[0], y1LabelYCenter, yLabelY, mTextPaint)
        val y2LabelX: Float = paddingLeft + yLabel2Width + 8
        mTextPaint.textAlign = Paint.Align.LEFT
        canvas?.drawText(xLabels[xLabels.size - 1], y2LabelX, yLabelY, mTextPaint)
    }

    /**
     * The loop covers i = 0 and 1, placing one dot at plotRight and one at plotLeft. dotY equals
     * plotBottom, so both dots sit on the plot's bottom edge.
     */
    fun drawDots(canvas: Canvas?) {
        val yLabelWidth = DrawUtil.measureTextWidth(mTextPaint, xLabels[0])
        val warningLineRight = viewWidth - yLabelWidth / 2f
        val yLabel2Width =
            DrawUtil.measureTextWidth(mTextPaint, max(y1MaxValue, y2MaxValue).toString())
        val effectPathWidth = (warningLineRight - (paddingLeft + yLabel2Width + yLabelGap + 8)) / 1

        val dotY =
            viewHeight - paddingBottom - DrawUtil.getFontHeight(mTextPaint) - labelOffset
        mPointPaint.color = accentColor
        for (i in 0..1) {
            canvas?.drawCircle(warningLineRight - i * effectPathWidth, dotY, 8f, mPointPaint)
        }
    }

    /**
     * updateTotalTime must come before drawXLabels and drawWave so the label text and
     * pixelsPerSample match the current sample count. Warning lines are drawn last so they lie
     * above the wave.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawDots(canvas)
        updateTotalTime()
        drawXLabels(canvas)
        if (redraw) {
            drawWave(canvas)
        }

        if (warning) {
            drawWarningLines(canvas)
        }

        // Keeps the view polling the shared data by redrawing once a second.
        postInvalidateDelayed(1000)
    }

    fun initPaints() {
        mPaint = Paint()
        mPaint.strokeWidth = 4f
        mPaint.style = Paint.Style.STROKE

        mTextPaint = Paint()
        mTextPaint.color = lineColor
        // Text size is 14 dp; drawXLabels overrides this color with accentColor.
        mTextPaint.textSize = DrawUtil.dpToPx(context, 14f)
        mPointPaint = Paint()
        mPointPaint.color = accentColor
        mPointPaint.strokeWidth = 4f
        mPointPaint.style = Paint.Style.FILL_AND_STROKE
        shadowPaint1 = Paint()
        shadowPaint2 = Paint()
    }

    /**
     * A point is accepted when x is at least plotLeft and y is not negative. This rejects the (-1,
     * -1) sentinel, since plotLeft is always above 8, and any sample stepped past the left edge.
     */
    fun isValidPoint(point: FloatArray?): Boolean {
        return if (point == null) {
            false
        } else point.size == 2 && point[0] >= plotLeft && point[1] >= 0f
    }


    /**
     * Colors and the warning flag are read by position 0 to 4 within R.styleable.WaveView. The
     * typed array is recycled even if a read throws.
     */
    fun readAttributes(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) {
        val arr = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.WaveView,
            defStyle,
            defStyleRes
        )
        try {
            lineColor = arr.getColor(0, lineColor)
            accentColor = arr.getColor(1, accentColor)
            backgroundColor = arr.getColor(2, backgroundColor)
            warningColor = arr.getColor(3, warningColor)
            warning = arr.getBoolean(4, warning)
        } finally {
            arr.recycle()
        }
    }


    /**
     * The window is the number of started minutes, counting 60 samples per minute, capped at 15.
     * For example, 60 samples give 1 minute and 61 give 2. Dividing plotWidth by totalTime * 60 -
     * 1 puts the oldest sample of a full window exactly at plotLeft; for example, a 1-minute
     * window over 590 px gives 10 px per sample.
     */
    fun updateTotalTime() {
        if (OxySmartData.spo2Array.size == 0) {
            setTotalTime(1)
        } else {
            val time = (OxySmartData.spo2Array.size - 1) / 60 + 1
            if (time < 16) {
                setTotalTime(time)
            } else {
                setTotalTime(15)
            }
        }
        pixelsPerSample = plotWidth / (totalTime * 60f - 1)   // 长度/点数，画线
    }


    fun updateXLabels() {
        xLabels.clear()
        xLabels.add("现在")
        xLabels.add("${totalTime}分钟前")
    }


    /**
     * Labels step by whole-number intervals from min up to max, then are reversed to run top-down.
     * With the defaults, y1 gives 100, 85, 70 and y2 gives 250, 140, 30.
     */
    fun updateYLabels() {
        y1Labels.clear()
        var yLabel = y1MinValue
        val yIntervalY1: Int = (y1MaxValue - yLabel) / (y1LabelNum - 1)
        while (yLabel <= y1MaxValue) {
            y1Labels.add("${yLabel}")
            yLabel += yIntervalY1
        }
        y1Labels.reverse()

        y2Labels.clear()
        var yLabel2 = y2MinValue
        val yIntervalY2: Int = (y2MaxValue - yLabel2) / (y2LabelNum - 1)
        while (yLabel2 <= y2MaxValue) {
            y2Labels.add("${yLabel2}")
            yLabel2 += yIntervalY2
        }
        y2Labels.reverse()

    }


    /**
     * Sets the plot bounds. The right margin is half the width of the "now" label; the left margin
     * is the widest max value plus yLabelGap plus 8. The plot runs from paddingTop down to one
     * font height plus labelOffset above the bottom padding. This needs mTextPaint, so initPaints
     * must already have run.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        contentWidth = width - paddingLeft - paddingRight
        contentHeight = height - paddingTop - paddingBottom

        updateXLabels()
        updateYLabels()

        val xLabelWidth = DrawUtil.measureTextWidth(mTextPaint, xLabels[0])
        plotRight = viewWidth - (xLabelWidth / 2f)
        val yLabel2Width =
            DrawUtil.measureTextWidth(mTextPaint, max(y1MaxValue, y2MaxValue).toString())
        plotLeft = paddingLeft + yLabel2Width + yLabelGap + 8//向右空出标点点
        plotWidth = plotRight - plotLeft

        plotTop = paddingTop.toFloat()
        labelBaseline = viewHeight - paddingBottom - DrawUtil.getFontHeight(mTextPaint) - labelOffset

        plotHeight = labelBaseline - plotTop
        plotBottom = plotTop + plotHeight
        plotSpan = plotHeight
    }
}
