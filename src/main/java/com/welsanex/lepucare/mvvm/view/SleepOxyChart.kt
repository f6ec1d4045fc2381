/*
 * Draws a custom view that charts percentage readings between 70 and 100 over time, with axis
 * labels, a line tinted by value band, a gradient fill under it and a tooltip for the point under
 * a dragging finger. onMeasure fixes the plotting frame and gradient, setData stores the points
 * and their slot width, and onDraw paints frame, graph, fill and tooltip in that order. drawGraph
 * builds mShadowPath, which drawShadow then fills, so the two must run in that sequence on each
 * pass. Touch moves update clickIndex and call invalidate, and drawTouch reads clickIndex on the
 * next draw.
 */
package com.welsanex.lepucare.mvvm.view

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
import com.blankj.utilcode.util.SPUtils
import com.welsanex.db.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SleepOxyChart @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributes, defStyleAttr) {

  companion object {
    const val TAG = "SleepOxyChart"
  }

  /**
   * startTimeMill is the epoch time in milliseconds of the first point, and consecutive points are
   * secondPerPoint seconds apart. Only values from 70 to 100 are plotted; any other value, such as
   * 0 or -1, breaks the line.
   */
  data class Data(val startTimeMill: Long, val data: List<Int>, val secondPerPoint: Int)

  init {
    /**
     * Software rendering lets the setShadowLayer shadow under the tooltip box in drawTouch be
     * drawn, since hardware acceleration before API 28 supports it only on text.
     */
    setLayerType(LAYER_TYPE_SOFTWARE, null)
  }

  private var data: Data? = null
  private val mPaint = Paint()
  private val mPath = Path()
  private val mShadowPath = Path()

  /**
   * Axis values from top to bottom are 100, 90, 80 and 70. getDataY maps first (100) to mFrameTop
   * and last (70) to mFrameBottom, and drawFrame draws one grid line per value.
   */
  private val mColumnRange = 100 downTo 70 step 10
  /**
   * Number of gaps between the four grid lines, used to split the frame height into mColumnSpace.
   */
  private val mColumnPart = 3

  private val xyTextSize = sp2Px(12f)

  private var mWidth = 0
  private var mHeight = 0
  private var mFrameLeft = 0f
  private var mFrameRight = 0f
  private var mFrameTop = 0f
  private var mFrameBottom = 0f

  private var mColumnSpace = 0f // 垂直方向条目间距
  /**
   * Width of one data slot: point i is plotted at mFrameLeft + i*mRowSpace + mRowSpace/2. For 900
   * px and 300 points each slot is 3 px, so point 0 sits 1.5 px right of the axis.
   */
  private var mRowSpace = 0f // 水平方向

  /**
   * Set in onMeasure and read by drawShadow, so drawing before the first measure would throw.
   */
  private lateinit var shader: Shader
  var modeSrcIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
  private val pathEffect = DashPathEffect(floatArrayOf(10F, 20F), 0F)
  private val sdf = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
  private val sdf1 = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

  /**
   * -1 means no point is selected; onTouchEvent sets it and setData clears it.
   */
  private var clickIndex = -1

  /**
   * When the big_size_model preference is on, a fixed factor of 3 replaces the screen density. The
   * 0.5 is added but the result is not truncated, so 12 dp at density 2 gives 24.5.
   */
  private fun dp2px(dpValue: Float): Float {
    val dm = if (SPUtils.getInstance().getBoolean("big_size_model", false)){
      3f
    }else{
      context.resources.displayMetrics.density
    }
    return dpValue * dm + 0.5f
  }

  /**
   * Scales by density (or 3 in big size mode) like dp2px, not by the user's font scale.
   */
  private fun sp2Px(spValue: Float): Float {
    val dm = if (SPUtils.getInstance().getBoolean("big_size_model", false)){
      3f
    }else{
      context.resources.displayMetrics.density
    }
    return spValue * dm + 0.5f
  }

  private fun drawFrame(canvas: Canvas) {
    mPaint.reset()
    mPaint.style = Paint.Style.FILL
    mPaint.strokeWidth = this.dp2px(1f)

    //draw label
    mPaint.textSize = this.xyTextSize
    mPaint.textSize = this.sp2Px(12f)
    mPaint.color = context.getColor(R.color.color242A38)
    val labelRect = Rect(
      (mFrameLeft - mPaint.measureText("氧含量") - dp2px(6f)).toInt(),
      (mFrameTop - dp2px(30f)).toInt(),
      (mFrameLeft).toInt(),
      (mFrameTop - dp2px(15f)).toInt()
    )
    drawTextOnRect(labelRect, "氧含量", mPaint, canvas)

    mPaint.color = context.getColor(R.color.color98A4BB)

    // 画竖线
    canvas.drawLine(mFrameLeft, mFrameTop, mFrameLeft, mFrameBottom, mPaint)

    // 画4根横线
    for ((index, data) in mColumnRange.withIndex()) {
      // Line i lies i*mColumnSpace below the top, which matches getDataY: 90 at index 1 is one
      // third of the way down.
      canvas.drawLine(
        mFrameLeft,
        mFrameTop + mColumnSpace * index,
        mFrameRight,
        mFrameTop + mColumnSpace * index,
        mPaint
      )

      val text = "${data}%"
      val w = mPaint.measureText(text)
      val rect =
        Rect(
          (mFrameLeft - w - dp2px(6f)).toInt(),
          (mFrameTop + mColumnSpace * index - dp2px(10f)).toInt(),
          (mFrameLeft).toInt(),
          (mFrameTop + mColumnSpace * index + dp2px(10f)).toInt()
        )
      drawTextOnRect(rect, text, mPaint, canvas)
    }

    data?.run {
      val startDateFormat = sdf.format(Date(startTimeMill))
      // The end label counts the whole list length: 120 points at 30 s each give a time one hour
      // after the start.
      val endDateFormat = sdf.format(Date(startTimeMill + data.size * secondPerPoint * 1000))

      drawTextOnRect(
        Rect(
          mFrameLeft.toInt(),
          (mFrameBottom).toInt(),
          (mFrameLeft + mPaint.measureText(startDateFormat)).toInt(),
          (mFrameBottom + dp2px(10f)).toInt()
        ),
        startDateFormat,
        mPaint,
        canvas
      )

      drawTextOnRect(
        Rect(
          (mFrameRight - mPaint.measureText(endDateFormat)).toInt(),
          (mFrameBottom).toInt(),
          (mFrameRight).toInt(),
          (mFrameBottom + dp2px(10f)).toInt()
        ),
        endDateFormat,
        mPaint,
        canvas
      )
    }
  }

  /**
   * Text that does not fit inside rect in either direction is skipped rather than clipped.
   */
  private fun drawTextOnRect(rect: Rect, text: String, paint: Paint, canvas: Canvas) {
    val tempRect = Rect()
    paint.getTextBounds(text, 0, text.length, tempRect)
    if (tempRect.width() > rect.width() || tempRect.height() > rect.height()) {
      return
    }

    val x = rect.centerX() - tempRect.width() / 2f
    // The terms reduce to centerY minus tempRect.top, so the glyphs' top edge is placed on the
    // rect's vertical center.
    val y = rect.centerY() + tempRect.height() / 2f - tempRect.bottom + (tempRect.bottom - tempRect.top) / 2f
    canvas.drawText(text, x, y, paint)

  }

  /**
   * Linear map from value to y: 70 gives mFrameBottom and 100 gives mFrameTop. With top 150 and
   * bottom 750, 85 gives 750 - 600*0.5 = 450.
   */
  private fun getDataY(data: Float) =
    mFrameBottom - (mFrameBottom - mFrameTop) * (((data - mColumnRange.last) / (mColumnRange.first - mColumnRange.last)))

  private fun drawGraph(canvas: Canvas) {
    data?.run {
      // Inside run, data is the receiver's point list, not the view's field.
      if (data.isEmpty()) return

      mPath.reset()
      mShadowPath.reset()
      mPaint.reset()
      mPaint.style = Paint.Style.STROKE
      mPaint.strokeWidth = this@SleepOxyChart.dp2px(1f)
      mPaint.color = Color.BLACK
      mPaint.strokeJoin = Paint.Join.ROUND

      // The line and dots are drawn black into an offscreen layer, so the SRC_IN band rectangles
      // below recolor only those pixels before the layer is composited.
      val saveLayer = canvas.saveLayer(null, null)

      // True while the previous point was in range, so the current point extends the open subpath
      // instead of starting a new one.
      var preIsBigger: Boolean = false
      data.forEachIndexed { index, value ->
        // in range draw path
        if (value in mColumnRange.last..mColumnRange.first) {
          val x = mFrameLeft + index * mRowSpace + mRowSpace / 2
          val y = getDataY(value * 1f)
          // The first point of a run starts new line and fill subpaths, and the fill outline rises
          // from the frame bottom.
          if (!preIsBigger) {
            mPath.moveTo(x, y)
            mShadowPath.moveTo(x, mFrameBottom)
            mShadowPath.lineTo(x, y + 1)
            // A lone in-range point has no segment to stroke, so a 1 dp circle marks it; for [95,
            // 0, 92] both points become dots.
            if (index == data.size - 1 || data[index + 1] !in mColumnRange.last..mColumnRange.first)
              canvas.drawCircle(x, y, this@SleepOxyChart.dp2px(1f), mPaint)

            preIsBigger = true
          } else {
            mPath.lineTo(x, y)

            // At the last point of a run, the fill outline drops back to the bottom and closes,
            // enclosing the area under this run.
            if (index == data.size - 1) {
              mShadowPath.lineTo(x, y + 1)
              mShadowPath.lineTo(x, mFrameBottom)
              mShadowPath.close()
            } else if (data[index + 1] !in mColumnRange.last..mColumnRange.first) {
              mShadowPath.lineTo(x, y + 1)
              mShadowPath.lineTo(x, mFrameBottom)
              mShadowPath.close()
            } else {
              mShadowPath.lineTo(x, y + 1)
            }
          }
        } else {
          // An out-of-range value ends the run, and the next in-range point opens a new subpath.
          preIsBigger = false
        }
      }

      // draw path
      canvas.drawPath(mPath, mPaint)

      // draw color area
      mPaint.xfermode = modeSrcIn
      // With SRC_IN the layer keeps its alpha and takes the band color, so each band recolors only
      // the stroke inside it: above 95, 95 to 90, 90 to 85 and below 85.
      mPaint.style = Paint.Style.FILL
      mPaint.color = context.getColor(R.color.color265094)
      canvas.drawRect(mFrameLeft, mFrameTop, mFrameRight, getDataY(95f), mPaint)
      mPaint.color = context.getColor(R.color.color99E566)
      canvas.drawRect(mFrameLeft, getDataY(95f), mFrameRight, getDataY(90f), mPaint)
      mPaint.color = context.getColor(R.color.colorFFFF7A)
      canvas.drawRect(mFrameLeft, getDataY(90f), mFrameRight, getDataY(85f), mPaint)
      mPaint.color = context.getColor(R.color.colorFF5151)
      canvas.drawRect(mFrameLeft, getDataY(85f), mFrameRight, mFrameBottom, mPaint)

      canvas.restoreToCount(saveLayer)
      // mPaint is shared with later draws, so the xfermode is cleared.
      mPaint.xfermode = null
    }
  }

  /**
   * Fills the area paths built by drawGraph in this pass with the gradient, on top of the tinted
   * line. mPaint is not reset, so the shader overrides the color left by drawGraph.
   */
  private fun drawShadow(canvas: Canvas) {
    mPath.reset()
    mPaint.style = Paint.Style.FILL
    mPaint.shader = shader
    canvas.drawPath(mShadowPath, mPaint)
  }

  private fun drawTouch(canvas: Canvas) {
    val data = this.data
    if (this.clickIndex == -1 || data == null) {
      return
    }

    mPaint.reset()
    mPaint.style = Paint.Style.STROKE
    mPaint.strokeWidth = this@SleepOxyChart.dp2px(1f)
    mPaint.color = context.getColor(R.color.color242A38)
    mPaint.pathEffect = pathEffect

    // Uses the same slot-center x as drawGraph, so the dashed line runs through the selected
    // point.
    val x = mFrameLeft + clickIndex * mRowSpace + mRowSpace / 2
    val y = getDataY(data.data[clickIndex] * 1f)
    canvas.drawLine(x, mFrameBottom, x, mFrameTop, mPaint)
    mPaint.pathEffect = null

    val height = mFrameTop + dp2px(5f) + dp2px(54f)

    val drawLeft: Float
    val drawRight: Float
    // The box opens toward the wider side: it goes right of the line in the left half and left of
    // it otherwise, 105 dp wide with a 5 dp gap.
    if (x < (mFrameLeft + mFrameRight) / 2) {
      drawLeft = x + dp2px(5f)
      drawRight = drawLeft + dp2px(105f)
    } else {
      drawRight = x - dp2px(5f)
      drawLeft = drawRight - dp2px(105f)
    }

    mPaint.style = Paint.Style.FILL
    mPaint.color = Color.WHITE
    mPaint.setShadowLayer(10f, 0f, 0f, context.getColor(R.color.color000000_05))
    canvas.drawRoundRect(
      drawLeft,
      mFrameTop + dp2px(5f),
      drawRight,
      height,
      dp2px(5f),
      dp2px(5f),
      mPaint
    )

    mPaint.reset()
    mPaint.color = context.getColor(R.color.color5C677E)
    mPaint.textSize = sp2Px(16f)
    val value = data.data[clickIndex]
    val breathRateWidth = mPaint.measureText("氧含量")
    canvas.drawText("氧含量", drawLeft + dp2px(6f), mFrameTop + dp2px(5f) + dp2px(20f), mPaint)
    canvas.drawText(
      getTime(clickIndex),
      drawLeft + dp2px(4f),
      height - dp2px(6f),
      mPaint
    )
    mPaint.color = context.getColor(R.color.color25E5B0)
    // A value of -1 is not rejected by onTouchEvent and is shown as a dash.
    canvas.drawText(
      if (value == -1) " -%" else " $value%",
      drawLeft + dp2px(6f) + breathRateWidth,
      mFrameTop + dp2px(5f) + dp2px(20f),
      mPaint
    )
  }

  /**
   * Only drawTouch calls this, after its null check, which the !! relies on. For index 10 at 4 s
   * per point the result is the start plus 40 s, formatted as HH:mm:ss.
   */
  private fun getTime(index: Int): String {
    // Time is start plus index times secondPerPoint seconds.
    return sdf1.format(Date(data!!.startTimeMill + index * data!!.secondPerPoint * 1000))
  }

  /**
   * drawGraph must build the fill path before drawShadow uses it, and the tooltip is drawn last so
   * it stays on top.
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

    mPaint.textSize = this.sp2Px(12f)
    // The left margin leaves room for the axis labels at 12 sp. The top margin holds the caption
    // and tooltip, and the bottom margin holds the date labels.
    mFrameLeft = mPaint.measureText("含氧量") + dp2px(4f)
    mFrameTop = dp2px(50f)
    mFrameRight = 1F * mWidth
    mFrameBottom = mHeight - dp2px(30f)

    mColumnSpace = (mFrameBottom - mFrameTop) / mColumnPart

    shader = LinearGradient(
      mFrameLeft,
      mFrameTop,
      mFrameLeft,
      mFrameBottom,
      context.getColor(R.color.color10A9F1),
      context.getColor(R.color.color0772E0),
      Shader.TileMode.CLAMP
    )

    data?.run {
      if (data.isEmpty()) return

      // Computed here as well because setData skips this until the frame has been measured.
      mRowSpace = (mFrameRight - mFrameLeft) / data.size
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    val data = this.data ?: return super.onTouchEvent(event)
    // Touches outside the plotting frame leave the selection unchanged.
    if (event.y !in mFrameTop..mFrameBottom || event.x !in mFrameLeft..mFrameRight)
      return super.onTouchEvent(event)

    when (event.action) {
      // Returning true on DOWN is what lets the following MOVE events arrive; a tap without any
      // movement selects nothing.
      MotionEvent.ACTION_DOWN -> return true
      MotionEvent.ACTION_MOVE -> {
        // With 900 px and 300 points, an x 451 px right of the axis gives index 150. An x at
        // mFrameRight gives size, which is clamped to the last index.
        val index = (((event.x - mFrameLeft) / ((mFrameRight - mFrameLeft) / data.data.size))).toInt()
          .run {
            if (this > data.data.size - 1) {
              data.data.size - 1
            } else this
          }
        // an empty point list leaves no valid index to select
        if (index >= 0 && index != clickIndex) {
          // Points with value 0 cannot be selected, and the previous selection stays.
          if (data.data[index] != 0) {
            clickIndex = index
            invalidate()
          }
        }
      }
    }
    return super.onTouchEvent(event)
  }

  /**
   * Resets the selection so an old index cannot point past the new list. The slot width is
   * computed here only once layout has set mFrameRight; otherwise onMeasure computes it.
   */
  fun setData(data: Data) {
    this.data = data
    clickIndex = -1
    if (data.data.isNotEmpty() && mFrameRight != 0f)
      mRowSpace = (mFrameRight - mFrameLeft) / data.data.size

    invalidate()
  }
}
