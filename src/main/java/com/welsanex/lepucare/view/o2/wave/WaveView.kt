/*
 * Draws a scrolling two-series trend chart from OxySmartData: spo2Array in the upper half of the
 * plot and prArray in the lower half, with the newest sample at the right edge. onSizeChanged must
 * run first, because it fills the label lists and computes the plot rectangle and vertical scales
 * that every draw method reads. Each onDraw places the x-axis dots, recomputes the time span and
 * horizontal step from the sample count, and draws the labels. It then draws the curves and the
 * warning lines when their flags are set, and schedules itself again one second later.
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

/**
 * Layout fields are written in onSizeChanged and read by the draw methods; xStep and totalTime are
 * rewritten on every frame.
 */
class WaveView: View {
    //曲线画笔
    lateinit var mPaint: Paint
    //x轴坐标画笔
    lateinit var mTextPaint: Paint
    //圆点画笔
    lateinit var mPointPaint: Paint

    //曲线图绘制区域
    private var plotLeft = 0F
    /**
     * Plot rectangle in pixels: plotLeft leaves room for the wider y maximum as text, and
     * plotRight leaves room for half of the first x label.
     */
    private var plotRight = 0F
    private var plotWidth = 0F
    private var plotTop = 0F
    private var plotBottom = 0F
    private var plotCenterY = 0F
    /**
     * Both are half the plot height: yUnit spans spo2 from plotCenterY up to plotTop, and y2Unit
     * spans pr from plotBottom up to plotCenterY.
     */
    private var yUnit = 0F
    private var y2Unit = 0F

    //曲线下面阴影
    lateinit var shadowPaint1: Paint
    lateinit var shadowPaint2: Paint
    var shadowList: ArrayList<Array<Any>>? = null

    //整个view的宽高
    private var viewWidth = 0
    private var viewHeight = 0

    private var contentWidth = 0
    private var contentHeight = 0

    //x轴刻度值间隔，单位像素
    private var xLabelSpacing = 8
    //x轴刻度值和坐标轴之间的偏移距离，单位像素
    private var xLabelOffset = 8
    //曲线相邻采样点间隔时间
    private var sampleInterval = 1

    /**
     * Holds two labels, newest time first; drawXLabels, drawXMarkers and drawWarningLines read
     * index 0, so the list must be filled before drawing.
     */
    private val xLabels = ArrayList<String>()

    /**
     * Spo2 scale: y1MinValue lands on plotCenterY and y1MaxValue on plotTop; higher samples are
     * clamped and lower ones are not drawn.
     */
    var y1MaxValue = 100
    var y1MinValue = 70
    val y1LabelNum = 3
    private val y1Labels = mutableListOf<String>()

    /**
     * Pr scale: y2MinValue lands on plotBottom and y2MaxValue on plotCenterY; samples outside the
     * range are not drawn.
     */
    var y2MaxValue = 250
    var y2MinValue = 30
    val y2LabelNum = 3
    private val y2Labels = mutableListOf<String>()

    private var lineColor1 = Color.parseColor("#3B85ED")
    private var lineColor2 = Color.parseColor("#27D6C0")
    private var axisColor = Color.parseColor("#242A38")

    private var warningColor2 = Color.parseColor("#F8AE42")
    private var warningColor = Color.parseColor("#FF3939")

    /**
     * Horizontal pixels between adjacent samples, recomputed in updateTotalTime.
     */
    private var xStep = 1F
    private var totalTime = 1 // 曲线图总时间，单位分钟

    private var warning = false

    /**
     * When false, onDraw skips the curves but still draws the axis dots and labels.
     */
    private var redraw = true
    /**
     * Both warning values are mapped with the spo2 scale, so their lines fall inside the plot only
     * between y1MinValue and y1MaxValue.
     */
    var warningValue :Int = 93  // spo2 低血氧预警值
    var warningValue2 :Int= 95  // spo2 第二条预警值

    //View的构造函数
    constructor(context: Context) : super(context) {
        initPaints()
    }

    /**
     * Attributes are read before initPaints, because initPaints copies lineColor1 and lineColor2
     * into the paints' starting colors.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        readAttributes(context, attributeSet, 0, 0)
        initPaints()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){
        readAttributes(context, attributeSet, defStyleAttr, 0)
        initPaints()
    }

    /**
     * Invalidates at once instead of waiting for the one-second redraw loop.
     */
    fun setWarning(isWarning: Boolean) {
        warning = isWarning
        invalidate()
    }

    /**
     * Does not invalidate; the change shows on the next frame, which onDraw schedules within a
     * second.
     */
    fun setRedraw(redrawState: Boolean) {
        redraw = redrawState
    }

    //设置曲线图表刻度与时间间隔，单位分钟
    private fun setTotalTime(time: Int) {
        // Refreshes the labels and redraws only when the span changes, since this is called from
        // onDraw on every frame.
        if (this.totalTime != time) {
            this.totalTime = time
            updateXLabels()
            invalidate()
        }
    }

    //画曲线
    fun drawWaves(canvas: Canvas?) {

        // last() throws on an empty array, so both series need at least one sample.
        if (OxySmartData.spo2Array.isEmpty()) return
        if (OxySmartData.prArray.isEmpty()) return

        // 画血氧
        var y1Last = OxySmartData.spo2Array.last()
        val y2Last = OxySmartData.prArray.last()

        y1Last = if (y1Last > y1MaxValue) {y1MaxValue.toByte()} else {y1Last}

        // For integer samples this means y1Last >= y1MinValue; lower values get no dot.
        if (y1Last > y1MinValue-1) {
            // Example with plotTop 0 and plotBottom 400: yUnit is 200 and plotCenterY is 200, so
            // spo2 85 maps to 200 - 15*200/30 = 100.
            val y1Float = plotCenterY-(y1Last-y1MinValue)*yUnit/(y1MaxValue-y1MinValue)
            mPointPaint.color = lineColor1
            canvas?.drawCircle(plotRight, y1Float, 8f, mPointPaint)
        }

        // Reversing a copy puts the newest sample at index 0, drawn at plotRight, with older
        // samples stepping left by xStep; the source array keeps its order.
        val y1Merge = ArrayUtils.clone(OxySmartData.spo2Array).reversedArray()

        var lastPt = floatArrayOf(plotRight, plotCenterY-(y1Last - y1MinValue)*yUnit/(y1MaxValue-y1MinValue))
        var beforeLastPt : FloatArray? = null
        val path1 = Path()
        var lastIsValid = false
        val connectablePoints1: ArrayList<FloatArray> = ArrayList()
        val allPoints1 = ArrayList<FloatArray>()
        var maxY1 = 0F
        y1Merge.forEachIndexed { index, y1 ->
            var curPointF = floatArrayOf(-1F, -1F)
            var curPoint = y1
            curPoint = if (curPoint > y1MaxValue) {y1MaxValue.toByte()} else {curPoint}

            if (curPoint > y1MinValue-1) {
                curPointF = floatArrayOf(plotRight - index * xStep, plotCenterY - (curPoint - y1MinValue) * yUnit / (y1MaxValue - y1MinValue))
            }

            // A segment is drawn only between two valid points, and index 0 always takes the other
            // branch, so the path starts with moveTo. Points left of plotLeft also fail, which
            // cuts off samples older than the time span.
            if (index > 0 && isValidPoint(lastPt) && isValidPoint(curPointF)) {
                path1.lineTo(curPointF[0], curPointF[1])
                allPoints1.add(curPointF)
                if (curPointF[1] > maxY1) {
                    maxY1 = curPointF[1]
                }
                // The first point reached by a segment opens a shadow pair; the run's starting
                // point itself is never added to allPoints1.
                if (!lastIsValid) {
                    connectablePoints1.add(curPointF)
                }
                lastIsValid = true
                beforeLastPt = curPointF
            } else {
                // Invalid points only move the pen, which leaves a gap in the curve.
                path1.moveTo(curPointF[0], curPointF[1])
                // The previous point ended a run, so it closes the open pair.
                if (lastIsValid) {
                    connectablePoints1.add(lastPt)
                }
                lastIsValid = false
            }
            lastPt = curPointF
        }
        mPaint.color = lineColor1
        canvas?.drawPath(path1, mPaint)

        if (connectablePoints1.size > 0) {
            // A run still open at the oldest sample is closed with the last connected point.
            // Example with four valid samples p0 to p3: p1 opens a pair and nothing closes it, so
            // p3 is appended, giving [p1, p3].
            if (connectablePoints1.size % 2 != 0 && beforeLastPt != null) {
                connectablePoints1.add(beforeLastPt!!)
            }
            val col = 2
            for (j in connectablePoints1.indices step col) {
                val path = Path()
                path.moveTo(connectablePoints1[j][0], connectablePoints1[j][1])
                path.lineTo(connectablePoints1[j][0], connectablePoints1[j][1])
                // indexOf compares FloatArray by reference; this works because the same array
                // objects were added to both lists.
                val startIndex = allPoints1.indexOf(connectablePoints1[j])
                val endIndex = allPoints1.indexOf(connectablePoints1[j + 1])
                for (i in startIndex until endIndex) {
                    path.lineTo(allPoints1[i][0], allPoints1[i][1])
                }
                path.lineTo(connectablePoints1[j + 1][0], connectablePoints1[j + 1][1])
                // The area drops to plotCenterY, the spo2 baseline, and returns under the pair's
                // start.
                path.lineTo(connectablePoints1[j + 1][0], plotCenterY)
                path.lineTo(connectablePoints1[j][0], plotCenterY)
                path.close()
                // The gradient runs from maxY1, the largest pixel y among the connected points,
                // down to the baseline.
                shadowPaint1.shader = LinearGradient(0F, maxY1, 0F, plotCenterY, Color.parseColor("#263b85ed"), Color.parseColor("#003b85ed"), Shader.TileMode.CLAMP)
                canvas?.drawPath(path, shadowPaint1)
            }
        }


        // 画心率
        val y2LastReal = if (y2Last > y2MaxValue) {y2MaxValue.toShort()} else {y2Last}
        if (y2LastReal > y2MinValue-1) {
            val y2Float = plotBottom-(y2LastReal-y2MinValue)*y2Unit/(y2MaxValue-y2MinValue)
            mPointPaint.color = lineColor2
            canvas?.drawCircle(plotRight, y2Float, 8f, mPointPaint)
        }

        val y2Merge = ArrayUtils.clone(OxySmartData.prArray).reversedArray()

        // Example with plotTop 0 and plotBottom 400: y2Unit is 200, so pr 140 maps to 400 -
        // 110*200/220 = 300.
        lastPt = floatArrayOf(plotRight, plotBottom-(y2LastReal - y2MinValue)*y2Unit/(y2MaxValue-y2MinValue))
        beforeLastPt = null
        val path2 = Path()
        lastIsValid = false
        val connectablePoints2 = arrayListOf<FloatArray>()
        val allPoints2 = ArrayList<FloatArray>()
        var maxY2 = 0F
        y2Merge.forEachIndexed { index, y2 ->
            var curPointF = floatArrayOf(-1F, -1F)
            var curPoint = y2
            if (curPoint < y2MaxValue+1 && curPoint > y2MinValue-1) {
                curPointF = floatArrayOf(plotRight - index * xStep, plotBottom - (curPoint - y2MinValue) * y2Unit / (y2MaxValue - y2MinValue))
            }

            if (index > 0 && isValidPoint(lastPt) && isValidPoint(curPointF)) {
                path2.lineTo(curPointF[0], curPointF[1])
                allPoints2.add(curPointF)
                if (curPointF[1] > maxY2) {
                    maxY2 = curPointF[1]
                }
                if (!lastIsValid) {
                    connectablePoints2.add(curPointF)
                }
                lastIsValid = true
                beforeLastPt = curPointF
            } else {
                path2.moveTo(curPointF[0], curPointF[1])
                if (lastIsValid) {
                    connectablePoints2.add(lastPt)
                }
                lastIsValid = false
            }
            lastPt = curPointF
        }
        mPaint.color = lineColor2
        canvas?.drawPath(path2, mPaint)

        // Same run pairing as the spo2 shadow, with plotBottom as the baseline.
        if (connectablePoints2.size > 0) {
            if (connectablePoints2.size % 2 != 0 && beforeLastPt != null) {
                connectablePoints2.add(beforeLastPt!!)
            }
            val col = 2
            for (j in connectablePoints2.indices step col) {
                val path = Path()
                path.moveTo(connectablePoints2[j][0], connectablePoints2[j][1])
                path.lineTo(connectablePoints2[j][0], connectablePoints2[j][1])
                val startIndex = allPoints2.indexOf(connectablePoints2[j])
                val endIndex = allPoints2.indexOf(connectablePoints2[j + 1])
                for (i in startIndex until endIndex) {
                    path.lineTo(allPoints2[i][0], allPoints2[i][1])
                }
                path.lineTo(connectablePoints2[j + 1][0], connectablePoints2[j + 1][1])
                path.lineTo(connectablePoints2[j + 1][0], plotBottom)
                path.lineTo(connectablePoints2[j][0], plotBottom)
                path.close()
                shadowPaint2.shader = LinearGradient(0F, maxY2, 0F, plotBottom, Color.parseColor("#2603cea4"), Color.parseColor("#0003cea4"), Shader.TileMode.CLAMP)
                canvas?.drawPath(path, shadowPaint2)
            }
        }
    }

    //画提示线
    fun drawWarningLines(canvas: Canvas?) {
        val xFirstLabel = xLabels[0]
        val xFontWidth = DrawUtil.measureTextWidth(mTextPaint, xFirstLabel)
        var xLabelFirstX = viewWidth - xFontWidth/2f
        val y1Max = Math.max(y1MaxValue, y2MaxValue)     //曲线图1和曲线图2的最大值中的较大者
        val y2FontWidth = DrawUtil.measureTextWidth(mTextPaint, y1Max.toString())

        // Equals plotRight - plotLeft as computed in onSizeChanged, so each warning line spans the
        // full plot width.
        var canras = viewWidth - xFontWidth/2f - (paddingLeft + y2FontWidth + xLabelSpacing + 8)
        canras /= (1)

        // Example with plotTop 0 and plotBottom 400: warningValue 93 maps to 200 - 23*200/30 ≈
        // 46.7.
        val warningPoint1 = plotCenterY-(warningValue-y1MinValue)*yUnit/(y1MaxValue-y1MinValue)
        val warningPoint2 = plotCenterY-(warningValue2-y1MinValue)*yUnit/(y1MaxValue-y1MinValue)

        val pt = Paint()
        pt.reset()
        pt.isAntiAlias = true
        pt.style = Paint.Style.STROKE

        pt.strokeWidth = 2F

        pt.color = warningColor
        // Dashes and gaps of 10 pixels each.
        pt.pathEffect = DashPathEffect(floatArrayOf(10f, 10f, 10f, 10f), 20F)

        val path1 = Path()
        for (i in 0 until 1) {
            path1.moveTo(xLabelFirstX - 0 * canras, warningPoint1)
            path1.lineTo(xLabelFirstX - 1 * canras, warningPoint1)
            canvas?.drawPath(path1, pt)
        }

        pt.color = warningColor2
        val path2 = Path()
        for (i in 0 until 1) {
            path2.moveTo(xLabelFirstX - 0 * canras, warningPoint2)
            path2.lineTo(xLabelFirstX - 1 * canras, warningPoint2)
            canvas?.drawPath(path2, pt)
        }
    }

    //画X轴刻度
    fun drawXLabels(canvas: Canvas?) {
        val xFirstLabel = xLabels[0]
        val xFontWidth = DrawUtil.measureTextWidth(mTextPaint, xFirstLabel)
        // Centred text at this x ends at the view's right edge, directly under plotRight.
        val xLabelFirstX = viewWidth - xFontWidth/2f
        val xFontDescent = DrawUtil.getFontDescent(mTextPaint)
        // Places the text so its descent sits just above the bottom padding.
        val xLabelY = viewHeight - paddingBottom - xFontDescent
        mTextPaint.color = lineColor2
        mTextPaint.textAlign = Paint.Align.CENTER
        canvas?.drawText(xLabels[0], xLabelFirstX, xLabelY, mTextPaint)

        //x轴最后一个刻度值
        val y1Max = Math.max(y1MaxValue, y2MaxValue)     //曲线图1和曲线图2的最大值中的较大者
        val y2FontWidth = DrawUtil.measureTextWidth(mTextPaint, y1Max.toString())
        // Left aligned 8 pixels after the width of the wider y maximum, which is xLabelSpacing
        // short of plotLeft.
        val y2LabelX = paddingLeft + y2FontWidth + 8

        mTextPaint.textAlign = Paint.Align.LEFT
        canvas?.drawText(xLabels[xLabels.size-1], y2LabelX, xLabelY, mTextPaint)
    }

    //画x刻度对应的圆点
    fun drawXMarkers(canvas: Canvas?) {
        val xFirstLabel = xLabels[0]
        val xFontWidth = DrawUtil.measureTextWidth(mTextPaint, xFirstLabel)
        val xLabelFirstX = viewWidth - xFontWidth/2f

        val y1Max = Math.max(y1MaxValue, y2MaxValue)
        val y2FontWidth = DrawUtil.measureTextWidth(mTextPaint, y1Max.toString())

        var canras = viewWidth - xFontWidth/2f - (paddingLeft + y2FontWidth + xLabelSpacing + 8)
        canras /= (2 - 1)

        val xFontHeight = DrawUtil.getFontHeight(mTextPaint)

        // Same formula as plotBottom, so the dots sit on the bottom edge of the plot.
        val y = viewHeight - paddingBottom - xFontHeight - xLabelOffset
        mPointPaint.color = lineColor2

        // i = 0 gives plotRight and i = 1 gives plotLeft, placing one dot at each end of the axis.
        for (i in 0 until 2) {
            val x = xLabelFirstX - i * canras
            canvas?.drawCircle(x, y, 8f, mPointPaint)
        }
    }

    /**
     * Text size is 14 dp converted by DrawUtil.dpToPx; the shadow paints get their shaders each
     * time the curves are drawn.
     */
    fun initPaints() {
        mPaint = Paint()
        mPaint.strokeWidth = 4f
        mPaint.style = Paint.Style.STROKE

        mTextPaint = Paint()
        mTextPaint.color = lineColor1
        mTextPaint.textSize = DrawUtil.dpToPx(context, 14F)

        mPointPaint = Paint()
        mPointPaint.color = lineColor2
        mPointPaint.strokeWidth = 4f
        mPointPaint.style = Paint.Style.FILL_AND_STROKE

        shadowPaint1 = Paint()
        shadowPaint2 = Paint()
    }

    fun isValidPoint(point: FloatArray?) : Boolean {
        if (point == null) {
            return false
        }
        if (point.size != 2) {
            return false
        }
        // Rejects points left of the plot and the (-1, -1) marker through y < 0; the right and
        // bottom edges are not checked.
        if (point[0] < plotLeft || point[1] < 0F) {
            return false
        }
        return true
    }

    fun readAttributes(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        // Indexes 0 to 4 follow the entry order of R.styleable.WaveView; attributes that are not
        // set keep the field defaults.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.WaveView, defStyleAttr, defStyleRes)
        try {
            lineColor1 = array.getColor(0, lineColor1)
            lineColor2 = array.getColor(1, lineColor2)
            axisColor = array.getColor(2, axisColor)
            warningColor2 = array.getColor(3, warningColor2)
            warning = array.getBoolean(4, warning)
        } finally {
            // Recycling in finally releases the array even if a read throws.
            array.recycle()
        }
    }

    fun updateTotalTime() {
        if (OxySmartData.spo2Array.isEmpty()) {
            setTotalTime(1)
        } else {
            val spo2Size = OxySmartData.spo2Array.size
            // Rounds the sample count up to whole minutes at 60 samples each: 60 samples give 1
            // and 61 give 2.
            val count = (spo2Size-1)/60 + 1
            if (count < 16) {
                setTotalTime(count)
            } else {
                setTotalTime(15)
            }
        }

        // Spreads totalTime*60 samples across plotWidth, with index 0 at plotRight and the last at
        // plotLeft. Example: 61 samples give totalTime 2 and xStep = plotWidth/119, so the curve
        // fills about half the width.
        xStep = plotWidth / (totalTime*60F-1)
    }

    //更新时间刻度
    fun updateXLabels() {
        this.xLabels.clear()
        xLabels.add("现在")
        xLabels.add("${totalTime}分钟前")
    }

    //更新y轴上的数值（两条纵坐标轴）
    fun updateYLabels() {
        //y1轴上的刻度 固定个数y1LabelNum
        y1Labels.clear()
        // Integer step: (100 - 70)/2 gives 15 and labels 70, 85, 100; the pr scale gives 110 and
        // labels 30, 140, 250. If the range does not divide evenly, the top label falls below the
        // maximum.
        val del1 = (y1MaxValue - y1MinValue) / (y1LabelNum - 1)
        var y1Label = y1MinValue
        while (y1Label <= y1MaxValue) {
            y1Labels.add(y1Label.toString())
            y1Label += del1
        }
        // Reversed so the list runs from the top of the axis to the bottom.
        y1Labels.reverse()

        //y2轴上的刻度 固定个数y2LabelNum
        y2Labels.clear()
        val del2 = (y2MaxValue - y2MinValue) / (y2LabelNum - 1)
        var y2Label = y2MinValue
        while (y2Label <= y2MaxValue) {
            y2Labels.add(y2Label.toString())
            y2Label += del2
        }
        y2Labels.reverse()
    }

    /**
     * drawXMarkers runs before updateTotalTime because it does not use the span; drawXLabels runs
     * after it, so the labels show the current span.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //画x轴坐标对应的点
        drawXMarkers(canvas)
        //调整时间刻度
        updateTotalTime()
        //画x轴坐标
        drawXLabels(canvas)
        //画曲线
        if (redraw)
        drawWaves(canvas)

        if (warning)
        //画预警提示线
        drawWarningLines(canvas)

        // Schedules the next frame, so the chart refreshes about once per second without outside
        // calls.
        postInvalidateDelayed(1000)
    }

    /**
     * Computes the layout that all draw methods depend on, and fills the label lists that drawing
     * reads by index.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        //得到整个view的宽高
        viewWidth = w
        viewHeight = h

        contentWidth = width - paddingLeft - paddingRight
        contentHeight = height - paddingTop - paddingBottom

        updateXLabels()

        updateYLabels()

        val xFirstLabel = xLabels[0]
        val xFontWidth = DrawUtil.measureTextWidth(mTextPaint, xFirstLabel)
        plotRight = viewWidth - xFontWidth/2f

        val y1Max = Math.max(y1MaxValue, y2MaxValue)
        var y2FontWidth = DrawUtil.measureTextWidth(mTextPaint, y1Max.toString())
        // Reserves room for the wider maximum of the two scales as text, plus xLabelSpacing and 8
        // pixels.
        plotLeft = paddingLeft + y2FontWidth + xLabelSpacing + 8

        plotWidth = plotRight - plotLeft

        plotTop = paddingTop.toFloat()
        val xFontHeight = DrawUtil.getFontHeight(mTextPaint)
        // Leaves room below the plot for the x labels and xLabelOffset.
        plotBottom = viewHeight - paddingBottom - xFontHeight - xLabelOffset
        // The upper half holds spo2 and the lower half holds pr, each scaled over half the plot
        // height.
        yUnit = (plotBottom - plotTop) / 2f
        plotCenterY = plotTop + yUnit
        y2Unit = (plotBottom - plotTop) / 2f
    }
}
