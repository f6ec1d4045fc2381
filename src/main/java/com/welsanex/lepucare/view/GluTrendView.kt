/*
 * Draws a blood glucose trend chart as a custom View. setData stores the readings and a
 * GraphConfig, builds the axis labels and invalidates; onDraw then paints the frame, grid, dashed
 * normal-range lines, one dot per reading, a legend or title, and a tooltip for the selected
 * column. Readings fall into xPart equal columns whose meaning depends on timeType: hours of a day
 * (0), days of a week (1), days of a longer range (2) or months of a year (3). onDraw also fills
 * dataMap, the column-to-readings lookup that onTouchEvent uses to pick clickIndex, so selection
 * only works after a draw has happened. Horizontal swipes are reported to an OnPageChangeListener.
 */
package com.welsanex.lepucare.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class GluTrendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Set from measuredWidth in onMeasure; stays 0 before the first measure.
     */
    private var mWidth = 0
    /**
     * The fixed height is a 160 dp plot, plus 30 dp below it for x labels and 50 dp above it for
     * the legend or title.
     */
    private var mHeight = dp2px(160F).toInt()+dp2px(30F).toInt()+dp2px(50F).toInt() //图表区域的高度
    /**
     * The frame edges are pixel positions inside the view, and every dot, grid line and tooltip is
     * placed relative to them.
     */
    private var mFrameLeft = dp2px(16F).toFloat()
    /**
     * The 50 dp top margin holds the legend row centred at 25 dp and the title baseline at 33 dp.
     */
    private var mFrameTop = dp2px(50F).toFloat()
    /**
     * Stays 0 until onMeasure sets it to the width minus 30 dp.
     */
    private var mFrameRight = 0f
    /**
     * The 30 dp left under the frame holds the x tick labels, so the plot area is 160 dp tall.
     */
    private var mFrameBottom = mHeight - dp2px(30F).toFloat()
    /**
     * Number of equal columns across the frame, set by initXString; it divides the frame width for
     * dot placement, tooltips and touch hit-testing.
     */
    private var xPart = 1

    /**
     * Tick labels along the bottom; null until setData, and kept as they are when timeType is none
     * of 0 to 3.
     */
    private var xStrings: MutableList<String>? = null
    /**
     * After initYString this holds exactly two labels: index 0 is drawn at the frame bottom and
     * index 1 at the frame top.
     */
    private val yStrings = mutableListOf<String>()

    private val mPaint = Paint()

    /**
     * Readings in the order setData received them; each Point caches its column in Point.index.
     */
    private val data = mutableListOf<GluTrendView.Point>()
    /**
     * Maps a column index to the readings drawn in it, with keys in first-drawn order; setData
     * sets it to null and the next onDraw rebuilds it.
     */
    private var dataMap: LinkedHashMap<Int, MutableList<GluTrendView.Point>>? = null

    /**
     * One ARGB colour per reading type, shared by the dots and the legend, parsed again on every
     * draw.
     */
    private val emptyColor = "#FF5AC8FA"
    private val beforeColor = "#FF3784FB"
    private val afterColor = "#FF0D41A0"
    private val randomColor = "#FFB523FA"
    private val normalValueColor="#FF34C759"

    /**
     * 10 px dashes with 10 px gaps, used only for the reference lines.
     */
    private val pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)

    /**
     * The tooltip cuts this output at fixed positions: 5..10 gives MM-dd and 11..16 gives HH:mm.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * Null until setData; onDraw draws nothing while it is null.
     */
    private var graphConfig: GraphConfig? = null

    /**
     * Column whose tooltip is shown, or -1 for none; only ACTION_MOVE sets it, and setData clears
     * it.
     */
    private var clickIndex = -1 // 用户点击的索引

    /**
     * Sets xPart and the tick labels from graphConfig.timeType; xRange is in epoch seconds and is
     * multiplied by 1000 for Date.
     */
    private fun initXString() {
        graphConfig?.apply {
            when (timeType) {
                // Day view: 24 hourly columns, labelled every six hours.
                0 -> {
                    xPart=24
                    xStrings= mutableListOf("00","06","12","18")
                }
                // Week view: seven daily columns, each labelled with its MM-dd counted from
                // xRange.first.
                1 -> {
                    val sdf = SimpleDateFormat("MM-dd",Locale.CHINA)
                    xPart = 7
                    xStrings = mutableListOf<String>().apply {
                        for (i in 0 until xPart) {
                            // For example, with i = 2 the label is the date 172,800,000 ms after
                            // xRange.first.
                            val timeStamp = xRange.first * 1000L + i * 1000 * 3600 * 24
                            add(sdf.format(Date(timeStamp)))
                        }
                    }
                }
                // Long range view: one column per whole day in the range, with at most four labels
                // placed eight days apart.
                2 -> {
                    val sdf = SimpleDateFormat("MM-dd",Locale.CHINA)
                    // Integer division drops any partial day, so a range of 30 × 86,400 s plus a
                    // few hours gives 30 columns.
                    xPart = (xRange.last - xRange.first) / (24 * 3600)
                    LogUtils.i("趋势图","计算xpart:$xPart ${xRange.last}-${xRange.first}")
                    xStrings = mutableListOf<String>().apply {
                        for (index in 0..3) {
                            // 每个刻度间隔8天
                            val timeStamp = xRange.first.toLong() * 1000L + index * 8 * 1000 * 3600 * 24
                            // A label past xRange.last is not added, so short ranges get fewer
                            // than four labels.
                            if (timeStamp > xRange.last.toLong() * 1000L) break
                            add(sdf.format(Date(timeStamp)))
                        }
                    }
                }
                // Year view: twelve monthly columns labelled 1 to 12.
                3 -> {
                    xPart=12
                    xStrings= mutableListOf("1","2","3","4","5","6","7","8","9","10","11","12")
                }
            }
        }
    }

    /**
     * The bottom label is always "0", whatever yMin is; only yMax is read from the config.
     */
    private fun initYString(){
        graphConfig?.apply {
            yStrings.clear()
            yStrings.add("0")
            yStrings.add(yMax.toString())
        }
    }

    /**
     * Each paint helper calls reset first, because one shared Paint serves every drawing step and
     * would otherwise carry over style, text size or the dash effect.
     */
    private fun setBackGrandPaint() {
        mPaint.reset()
        mPaint.color = Color.parseColor("#BDC2CE")
        mPaint.strokeWidth = dp2px(1F)
        mPaint.style = Paint.Style.FILL
    }

    private fun setClickLinePaint() {
        mPaint.reset()
        mPaint.color= Color.parseColor("#E0E0E0")
        mPaint.strokeWidth=SizeUtils.dp2px(1f).toFloat()
    }

    private fun setDialogPaint() {

    }

    /**
     * In big_size_model the sp value is 2 lower while sp2Px switches to a fixed factor of 3.
     */
    private fun setFrameTextPaint() {
        mPaint.reset()
        mPaint.color = Color.parseColor("#BDC2CE")
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            mPaint.textSize = sp2Px(10F)
        } else {
            mPaint.textSize = sp2Px(12F)
        }
    }

    private fun setNormalValuePaint() {
        mPaint.reset()
        mPaint.color = Color.parseColor(normalValueColor)
        mPaint.strokeWidth = 2f
        mPaint.style = Paint.Style.FILL
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            mPaint.textSize = sp2Px(10F)
        } else {
            mPaint.textSize = sp2Px(12F)
        }
    }

    private fun setTextPaint() {
        mPaint.reset()
        mPaint.color = Color.BLACK
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            mPaint.textSize = sp2Px(10F)
        } else {
            mPaint.textSize = sp2Px(12F)
        }
    }

    private fun setTitlePaint() {
        mPaint.reset()
        mPaint.color = Color.BLACK
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            mPaint.textSize = sp2Px(14F)
        } else {
            mPaint.textSize = sp2Px(16F)
        }
    }

    /**
     * The 0.5 offset is added but never truncated, so the result stays fractional: density 2.0 and
     * 16 dp give 32.5, and big_size_model gives 3 × 16 + 0.5 = 48.5 on any screen.
     */
    private fun dp2px(dpVal: Float):Float {
        return if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            3 * dpVal + 0.5f
        } else {
            context.resources.displayMetrics.density * dpVal + 0.5f
        }
    }

    /**
     * Uses the same density factor as dp2px, so the user's font scale is not applied.
     */
    private fun sp2Px(dpVal: Float):Float {
        return if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            3 * dpVal + 0.5f
        } else {
            context.resources.displayMetrics.density * dpVal + 0.5f
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (graphConfig==null){
            return
        }
        // The frame's four sides are drawn as separate lines in the grey background paint.
        setBackGrandPaint()
        //绘制边框
        canvas.drawLine(mFrameLeft, mFrameTop, mFrameLeft, mFrameBottom, mPaint)
        canvas.drawLine(mFrameLeft, mFrameBottom, mFrameRight, mFrameBottom, mPaint)
        canvas.drawLine(mFrameRight, mFrameBottom, mFrameRight, mFrameTop, mPaint)
        canvas.drawLine(mFrameRight, mFrameTop, mFrameLeft, mFrameTop, mPaint)
        //绘制刻度文字
        xStrings?.apply {
            // Returning here also skips the y labels drawn at the end of this block.
            if (this.isEmpty()) {
                return@apply
            }
            setFrameTextPaint()
            // For example, timeType 0 has four labels, so each label slot spans six hour columns.
            // For timeType 2 each slot is eight columns wide: a 300 px frame with 30 columns gives
            // 80 px.
            val width = if (graphConfig!!.timeType == 2) (mFrameRight - mFrameLeft) / xPart * 8 else (mFrameRight - mFrameLeft) / this.size
            for ((index, value) in this.withIndex()) {
                // Labels are left-aligned at the start of their slot, with the baseline 14 sp
                // below the frame.
                val startX = mFrameLeft + index * width
                val startY = mFrameBottom + sp2Px(14F)

                canvas.drawText(value, startX, startY, mPaint)
                val axisLeft = (index + 1) * width + mFrameLeft
                // The last slot's right edge is the frame's right side, which has already been
                // drawn.
                if (index != this.size - 1) {
                    canvas.drawLine(axisLeft, mFrameBottom, axisLeft, mFrameTop, mPaint)
                }
            }

            // Both y labels sit in the 30 dp right margin, one at the bottom edge and one at the
            // top edge of the frame.
            val yStartX = mFrameRight + dp2px(3F)
            canvas.drawText(yStrings[0], yStartX, mFrameBottom, mPaint)
            canvas.drawText(yStrings[1], yStartX, mFrameTop, mPaint)
        }

        val graphConfig = this.graphConfig!!

        setNormalValuePaint()
        // The dash effect applies to the reference lines and their value labels until the reset
        // below.
        mPaint.pathEffect = pathEffect

        // Each reference line's height is its mmol/L value above yMin over the y span, times the
        // frame height, measured up from the bottom. For example, with yMin 0, yMax 20 and a 200 px
        // frame, 3.9 sits 39 px above mFrameBottom.
        val yHighValue1 = (mFrameBottom - (3.9f - graphConfig.yMin) / (graphConfig.yMax - graphConfig.yMin) * (mFrameBottom - mFrameTop))
        val yHighValue2 = (mFrameBottom - (4.4f - graphConfig.yMin) /(graphConfig.yMax-graphConfig.yMin) * (mFrameBottom-mFrameTop))
        val yHighValue3 = (mFrameBottom - (6.1f - graphConfig.yMin) /(graphConfig.yMax-graphConfig.yMin) * (mFrameBottom-mFrameTop))
        val yHighValue4 = (mFrameBottom - (7.8f - graphConfig.yMin) /(graphConfig.yMax-graphConfig.yMin) * (mFrameBottom-mFrameTop))

        // The let block returns Unit for every non-null dataType, so run only fires when dataType
        // is null. It then draws the 3.9 and 7.8 lines, the same as RANDOM.
        graphConfig.dataType?.let {
            when (it) {
                BloodGluDataType.EMPTY,
                BloodGluDataType.BEFORE_MEAL-> {
                    canvas.drawLine(mFrameLeft, yHighValue1, mFrameRight, yHighValue1, mPaint)
                    canvas.drawText(3.9f.toString(),mFrameRight+dp2px(3F), yHighValue1, mPaint)
                    canvas.drawLine(mFrameLeft, yHighValue3, mFrameRight, yHighValue3, mPaint)
                    canvas.drawText(6.1f.toString(),mFrameRight+dp2px(3F), yHighValue3, mPaint)
                }
                BloodGluDataType.AFTER_MEAL -> {
                    canvas.drawLine(mFrameLeft, yHighValue2, mFrameRight, yHighValue2, mPaint)
                    canvas.drawText(4.4f.toString(),mFrameRight+dp2px(3F), yHighValue2, mPaint)
                    canvas.drawLine(mFrameLeft, yHighValue4, mFrameRight, yHighValue4, mPaint)
                    canvas.drawText(7.8f.toString(),mFrameRight+dp2px(3F), yHighValue4, mPaint)
                }
                BloodGluDataType.RANDOM -> {
                    canvas.drawLine(mFrameLeft, yHighValue1, mFrameRight, yHighValue1, mPaint)
                    canvas.drawText(3.9f.toString(),mFrameRight+dp2px(3F), yHighValue1, mPaint)
                    canvas.drawLine(mFrameLeft, yHighValue4, mFrameRight, yHighValue4, mPaint)
                    canvas.drawText(7.8f.toString(),mFrameRight+dp2px(3F), yHighValue4, mPaint)
                }
            }
        }?:run{
            canvas.drawLine(mFrameLeft, yHighValue1, mFrameRight, yHighValue1, mPaint)
            canvas.drawText(3.9f.toString(),mFrameRight+dp2px(3F), yHighValue1, mPaint)
            canvas.drawLine(mFrameLeft, yHighValue4, mFrameRight, yHighValue4, mPaint)
            canvas.drawText(7.8f.toString(),mFrameRight+dp2px(3F), yHighValue4, mPaint)
        }

        // Clears the dash effect and the green colour before the dots are drawn.
        mPaint.reset()

        val xMax = graphConfig.xRange.last
        val xMin = graphConfig.xRange.first
        val yMax = graphConfig.yMax
        val yMin = graphConfig.yMin

        val ySpace = yMax - yMin

        // Pixel width of one column; a dot sits at the centre of its column.
        val width = (mFrameRight - mFrameLeft) / xPart
        val height = mFrameBottom - mFrameTop

        // Rebuilt lazily because setData sets it to null.
        if (dataMap==null){
            dataMap=LinkedHashMap()
        }

        data.forEach { point ->
            // 首次绘制时根据时间类型计算点所在的刻度索引
            if (point.index == -1) {
                // For example, in timeType 0 a reading at xRange.first + 9000 s goes to column
                // 9000 / 3600 = 2. Date.month is 0-based in local time, so January becomes column
                // 0. Any other timeType gives -1, which places the dot left of the first column.
                // The value is cached on the Point, so reusing Point objects with a new config
                // keeps their old column.
                point.index = when (graphConfig.timeType) {
                    0 -> (point.Xtime - graphConfig.xRange.first) / 3600
                    1 -> (point.Xtime - graphConfig.xRange.first) / (24 * 3600)
                    2 -> (point.Xtime - graphConfig.xRange.first) / (24 * 3600)
                    3 -> Date(point.Xtime * 1000L).month
                    else -> -1
                }
            }
            val xStartIndex =  point.index

                // For example, frame left 16, column width 12.5 and index 2 give cx = 16 + 25 +
                // 6.25 = 47.25.
                val cx = mFrameLeft + xStartIndex * width + width / 2
                // Readings outside yMin..yMax are drawn outside the frame.
                val cy = mFrameBottom - (point.yValue - yMin) / ySpace * height
                mPaint.color = when (point.type) {
                    BloodGluDataType.EMPTY -> Color.parseColor(emptyColor)
                    BloodGluDataType.BEFORE_MEAL -> Color.parseColor(beforeColor)
                    BloodGluDataType.AFTER_MEAL -> Color.parseColor(afterColor)
                    BloodGluDataType.RANDOM -> Color.parseColor(randomColor)
                }
                canvas.drawCircle(cx,cy,dp2px(3F),mPaint)

                // contains uses data class equality on Xtime, yValue and type. Redraws therefore
                // do not add the same reading again, and two readings equal in all three fields
                // appear only once in the tooltip.
                val mutableList = dataMap!![xStartIndex]
                if (mutableList != null) {
                    if (!mutableList.contains(point)){
                        mutableList.add(point)
                    }
                }else{
                    dataMap!![xStartIndex]= mutableListOf(point)
                }

        }

        // The day view shows a colour legend; every other view shows the dataType name as a title.
        if (graphConfig.timeType==0) {
            // 横向图例
            val typeTxtWidth = dp2px(5F)
            val typeContainerWidth = SizeUtils.dp2px(45F)
            // Entries are matched against BloodGluDataType ordinals in this order; a value that
            // matches no ordinal draws an empty label with a black dot.
            val dataTypes = intArrayOf(1,2,3,0)
            dataTypes.forEachIndexed { index, type ->
                val left = mFrameLeft + index * typeContainerWidth + typeTxtWidth
                val startY = dp2px(25F)

                val txt: String
                val color: Int
                when {
                    type == BloodGluDataType.EMPTY.ordinal -> {
                        // Only the first two characters of the type name are shown.
                        txt = BloodGluDataType.EMPTY.typeName.substring(0 until 2)
                        color = Color.parseColor(emptyColor)
                    }
                    type == BloodGluDataType.BEFORE_MEAL.ordinal -> {
                        txt = BloodGluDataType.BEFORE_MEAL.typeName.substring(0 until 2)
                        color = Color.parseColor(beforeColor)
                    }
                    type == BloodGluDataType.AFTER_MEAL.ordinal -> {
                        txt = BloodGluDataType.AFTER_MEAL.typeName.substring(0 until 2)
                        color = Color.parseColor(afterColor)
                    }
                    type == BloodGluDataType.RANDOM.ordinal -> {
                        txt = BloodGluDataType.RANDOM.typeName.substring(0 until 2)
                        color = Color.parseColor(randomColor)
                    }
                    else -> {
                        txt = ""
                        color = Color.BLACK
                    }
                }

                setTextPaint()
                // The text starts to the right of the dot, which has a 5 dp radius.
                canvas.drawText(
                    txt,
                    left+dp2px(5F)+5F,
                    startY+dp2px(5F),
                    mPaint
                )
                mPaint.reset()
                mPaint.color = color
                canvas.drawCircle(
                    left,
                    startY,
                    dp2px(5F),
                    mPaint
                )
            }
        }else{
            setTitlePaint()
            // A null dataType draws no title.
            when(graphConfig.dataType) {
                BloodGluDataType.EMPTY -> {
                    canvas.drawText(BloodGluDataType.EMPTY.typeName, mFrameLeft, dp2px(33F), mPaint)
                }
                BloodGluDataType.BEFORE_MEAL ->{
                    canvas.drawText(BloodGluDataType.BEFORE_MEAL.typeName, mFrameLeft, dp2px(33F), mPaint)
                }
                BloodGluDataType.AFTER_MEAL ->{
                    canvas.drawText(BloodGluDataType.AFTER_MEAL.typeName, mFrameLeft, dp2px(33F), mPaint)
                }
                BloodGluDataType.RANDOM -> {
                    canvas.drawText(BloodGluDataType.RANDOM.typeName, mFrameLeft, dp2px(33F), mPaint)
                }
                null -> {
                }
            }
        }

        // Same column width as above; touch hit-testing also uses it to map back to clickIndex.
        val width1 = (mFrameRight - mFrameLeft) / xPart
        //point click show
        if (clickIndex!=-1){
            // Nothing is drawn unless the column has readings in dataMap.
            val mutableList = dataMap?.get(clickIndex)
            mutableList?.let {
                val cx = mFrameLeft + clickIndex * width1 + width1 / 2
                setClickLinePaint()
                canvas.drawLine(
                    cx,
                    mFrameTop,
                    cx,
                    mFrameBottom,
                    mPaint
                )

                // Each array holds [min, max] for one reading type, and stays null when the column
                // has no reading of that type.
                var emptyValue: FloatArray? = null
                var beforeValue: FloatArray? = null
                var afterValue: FloatArray? = null
                var randomValue: FloatArray? = null
                it.forEach {
                    when (it.type) {
                        BloodGluDataType.EMPTY -> {
                            if (emptyValue == null) {
                                emptyValue = floatArrayOf(0f, 0f)
                            }
                            // A 0 in slot 0 counts as "unset", so the first reading fills it; max
                            // starts from 0. For example, readings 5.6 then 4.9 give [4.9, 5.6].
                            emptyValue!![0] = if (emptyValue!![0] == 0f) {
                                it.yValue
                            } else {
                                min(emptyValue!![0], it.yValue)
                            }
                            emptyValue!![1] = max(emptyValue!![1], it.yValue)
                        }
                        BloodGluDataType.BEFORE_MEAL -> {
                            if (beforeValue == null) {
                                beforeValue = floatArrayOf(0f, 0f)
                            }
                            beforeValue!![0] = if (beforeValue!![0] == 0f) {
                                it.yValue
                            } else {
                                min(beforeValue!![0], it.yValue)
                            }
                            beforeValue!![1] = max(beforeValue!![1], it.yValue)
                        }
                        BloodGluDataType.AFTER_MEAL -> {
                            if (afterValue == null) {
                                afterValue = floatArrayOf(0f, 0f)
                            }
                            afterValue!![0] = if (afterValue!![0] == 0f) {
                                it.yValue
                            } else {
                                min(afterValue!![0], it.yValue)
                            }
                            afterValue!![1] = max(afterValue!![1], it.yValue)
                        }
                        BloodGluDataType.RANDOM -> {
                            if (randomValue == null) {
                                randomValue = floatArrayOf(0f, 0f)
                            }
                            randomValue!![0] = if (randomValue!![0] == 0f) {
                                it.yValue
                            } else {
                                min(randomValue!![0], it.yValue)
                            }
                            randomValue!![1] = max(randomValue!![1], it.yValue)
                        }
                    }
                }

                // This returns from onDraw, and can only happen when the column's list holds no
                // readings.
                if (emptyValue==null&&beforeValue==null&&afterValue==null&&randomValue==null){
                    return
                }
                val startX: Float
                val endX: Float

                val edgePadding = SizeUtils.dp2px(5f)

                // The box is half the frame wide and opens away from the nearer edge. With a frame
                // of 16..330 the centre is 173, so cx = 200 gives a box from 43 to 195.
                if ((cx-(mFrameRight+mFrameLeft)/2)>=0){
                    endX = cx - edgePadding
                    startX=cx-(mFrameRight-mFrameLeft)/2
                }else{
                    startX = cx + edgePadding
                    endX=cx+(mFrameRight-mFrameLeft)/2
                }

                val itemHeight = SizeUtils.dp2px(20f)

                val startY = mFrameTop + SizeUtils.dp2px(50f)

                // A non-null array always has two elements, so this counts the reading types
                // present in the column.
                val size = arrayListOf(
                    emptyValue, beforeValue, afterValue, randomValue
                ).count { it != null && it.isNotEmpty() }

                // One header row plus one row per type; two types give a box three rows (60 dp)
                // tall.
                val endY = startY + itemHeight + itemHeight * size

                // The white fill is drawn first, then a grey stroke over the same rectangle forms
                // the border.
                mPaint.reset()
                mPaint.style=Paint.Style.FILL
                mPaint.color= Color.WHITE
                canvas.drawRoundRect(
                    startX,startY,endX,endY,SizeUtils.dp2px(5f).toFloat(),SizeUtils.dp2px(5f).toFloat(),mPaint
                )
                mPaint.style=Paint.Style.STROKE
                mPaint.color= Color.GRAY
                canvas.drawRoundRect(
                    startX,startY,endX,endY,SizeUtils.dp2px(5f).toFloat(),SizeUtils.dp2px(5f).toFloat(),mPaint
                )
                // Tooltip sizes come from SizeUtils and are not changed by big_size_model.
                mPaint.textSize = SizeUtils.sp2px(14f).toFloat()
                mPaint.style= Paint.Style.FILL
                // Row counter below the header; it increases only after a row is drawn, so the
                // present types stack without gaps.
                var index = 1
                when(this.graphConfig?.timeType){
                    0 -> {
                        // The header reads "MM-dd HH:mm-HH:mm" for the clicked hour; with
                        // xRange.first at local midnight, clickIndex 9 shows 09:00-10:00 after the
                        // date.
                        val xRangeStart = graphConfig.xRange.first + clickIndex * 3600
                        val xRangeEnd = graphConfig.xRange.first + (clickIndex + 1) * 3600
                        val startTime = sdf.format(Date(xRangeStart * 1000L)).substring(5,16)
                        val endTime = sdf.format(Date(xRangeEnd * 1000L)).substring(11,16)
                        canvas.drawText("$startTime-${endTime}",startX+ SizeUtils.dp2px(10f), startY + SizeUtils.sp2px(14f), mPaint)
                    }
                    1,2 -> {
                        // The header is the MM-dd of the clicked day's start.
                        val xRangeStart = graphConfig.xRange.first + clickIndex * (24 * 3600)
                        canvas.drawText(sdf.format(Date(xRangeStart * 1000L)).substring(5,10),startX+ SizeUtils.dp2px(10f), startY + SizeUtils.sp2px(14f), mPaint)
                    }
                    3 -> {
                        // clickIndex is the 0-based month, so column 0 is shown as 1月.
                        val format = (clickIndex + 1).toString() + "月"
                        canvas.drawText(format,startX+ SizeUtils.dp2px(10f), startY + SizeUtils.sp2px(14f), mPaint)
                    }
                }

                emptyValue?.let {
                    // A single value is shown when min equals max; otherwise the row shows
                    // "min-max".
                    canvas.drawText("空腹:${if (it[0] == it[1]) it[0].toString() else "${it[0]}-${it[1]}"}${" mmol/L"}", startX + SizeUtils.dp2px(10f),
                        startY + SizeUtils.sp2px(14f) + SizeUtils.sp2px(20f) * index++, mPaint)
                }
                beforeValue?.let {
                    canvas.drawText("餐前:${if (it[0] == it[1]) it[0].toString() else "${it[0]}-${it[1]}"}${" mmol/L"}", startX + SizeUtils.dp2px(10f),
                        startY + SizeUtils.sp2px(14f) + SizeUtils.sp2px(20f) * index++, mPaint)
                }
                afterValue?.let {
                    canvas.drawText("餐后:${if (it[0] == it[1]) it[0].toString() else "${it[0]}-${it[1]}"}${" mmol/L"}", startX + SizeUtils.dp2px(10f),
                        startY + SizeUtils.sp2px(14f) + SizeUtils.sp2px(20f) * index++, mPaint)
                }
                randomValue?.let {
                    canvas.drawText("随机:${if (it[0] == it[1]) it[0].toString() else "${it[0]}-${it[1]}"}${" mmol/L"}", startX + SizeUtils.dp2px(10f),
                        startY + SizeUtils.sp2px(14f) + SizeUtils.sp2px(20f) * index++, mPaint)
                }
            }
        }
    }

    /**
     * The height is forced to mHeight whatever the parent's spec is; only the width follows the
     * measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        // Leaves 30 dp on the right for the y labels and the reference line values.
        mFrameRight = mWidth - dp2px(30f)
        setMeasuredDimension(mWidth, mHeight)
    }

    /**
     * Touch positions in view pixels: startX and startY come from ACTION_DOWN, endX and endY from
     * ACTION_UP. onDraw has its own locals with the same names.
     */
    var startX: Float = 0f
    var startY: Float = 0f
    var endX: Float = 0f
    var endY: Float = 0f

    /**
     * Becomes true once the finger has stayed down for 500 ms, and then turns off swipe paging for
     * that gesture.
     */
    private var selectedGesture = false
    private val gesture = Runnable {
        selectedGesture = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches above or below the plot are handed to View's default handling.
        if (mFrameTop > event.y || event.y > mFrameBottom) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                removeCallbacks(gesture)
                // Restarts the 500 ms hold timer on every press.
                postDelayed(gesture, 500)
                // Returning true is what brings the later MOVE and UP events to this view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Column selection below follows the finger whether or not the hold timer has
                // fired.
                if (selectedGesture) {
                    removeCallbacks(gesture)
                }
                // For example, x = 100 with frame left 16 and column width 12.5 gives 84 / 12.5 =
                // 6.72, truncated to column 6; positions past the right edge are clamped to the
                // last column.
                var currentIndex = ((event.x - mFrameLeft) / ((mFrameRight - mFrameLeft) / xPart)).toInt()
                if (currentIndex > xPart-1) currentIndex = xPart-1
                // Redraws only when the finger enters a different column that has readings, so
                // empty columns keep the previous tooltip.
                if (currentIndex != clickIndex && dataMap?.get(currentIndex) != null) {
                    clickIndex = currentIndex
                    LogUtils.i("趋势图","clickIndex:$clickIndex")
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP-> {
                if (!selectedGesture) {
                    endX = event.x
                    endY = event.y
                    // A swipe needs more than 150 px of horizontal travel and must be more
                    // horizontal than vertical; a rightward swipe reports -1 and a leftward one
                    // reports 1.
                    if ((endX - startX > 150) && (abs(endX - startX) > abs(endY - startY))) {
                        // 前一页
                        mPageListener?.onPageChange(-1)
                    }else if (startX - endX > 150 && abs(endX - startX) > abs(endY - startY)) {
                        // 后一页
                        mPageListener?.onPageChange(1)
                    }
                }
                // 松开后移除定时器并重置状态
                removeCallbacks(gesture)
                // Clears the hold state so the next press starts fresh.
                selectedGesture = false
            }
        }

        // MOVE and UP return whatever View's default handling returns.
        return super.onTouchEvent(event)
    }

    /**
     * Xtime is in epoch seconds, since it is multiplied by 1000 for Date. index is declared in the
     * body, so it is left out of equals, hashCode and copy; -1 means its column has not been
     * computed yet.
     */
    data class Point(
        var Xtime: Int,
        var yValue: Float,
        var type: BloodGluDataType
    ) {
        var index=-1
    }

    /**
     * xRange is in epoch seconds; yMax minus yMin is the divisor for every vertical position.
     * timeType picks the column layout from 0 to 3, and a null dataType gives the default 3.9/7.8
     * lines and no title.
     */
    data class GraphConfig(
        val xRange: IntRange,
        val yMin: Float,
        val yMax: Float,
        val timeType: Int,
        val dataType:BloodGluDataType? = null
    )

    /**
     * graphConfig must be assigned before initXString and initYString, because both read it.
     * Clearing dataMap and clickIndex stops the tooltip from showing columns built for the
     * previous data.
     */
    fun setData(points: List<GluTrendView.Point>,graphConfig: GraphConfig){
        data.clear()
        data.addAll(points)
        dataMap=null
        clickIndex=-1
        this.graphConfig=graphConfig
        initXString()
        initYString()
        invalidate()
    }

    /**
     * Receives -1 for a rightward swipe and 1 for a leftward swipe.
     */
    interface OnPageChangeListener {
        fun onPageChange(leftOrRight: Int)
    }

    private var mPageListener: OnPageChangeListener? = null

    /**
     * Passing null stops swipe reports.
     */
    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        this.mPageListener = listener
    }
}
