/*
 * Adds string-labelled group headers to a vertical RecyclerView. A row whose label differs from
 * the previous row's gets a 100 px gap above it from getItemOffsets, and onDraw fills that gap
 * with a bar and the label text. The labels list runs parallel to the adapter positions, shifted
 * by one when headView says the first adapter row has no label. Both passes read these two fields,
 * so setLabels must run before them for the offsets and the drawing to agree.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.xutils.common.util.DensityUtil

class HomeStrDecoration @JvmOverloads constructor() : RecyclerView.ItemDecoration() {

    var labels : List<String> ? = null  //数据源
    // 头部的高度
    val headerHeight = 100
    //设置文字的左内边距
    val textPadding = 20
    //头部的画笔
    var dividerPaint: Paint? = null
    //文字的画笔
    var textPaint: TextPaint? = null

    /**
     * When true, adapter position p reads labels[p - 1], and adapter position 0 gets neither an
     * offset nor a header.
     */
    var headView: Boolean = false

    init {
        //画笔初始化
        dividerPaint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#FFEEEEEE")
        }
        //文字的画笔初始化
        textPaint = TextPaint().apply {
            isAntiAlias = true
            color = Color.parseColor("#242A38")
            textSize = DensityUtil.dip2px(18F).toFloat()
        }
    }

    fun drawHeader(
            c: Canvas,
            parent: RecyclerView,
            view: View,
            tag: String) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val bottom: Int = view.top - params.topMargin
        // top is headerHeight above the child's outer top edge, which is exactly the band that
        // getItemOffsets reserved.
        val top = bottom - headerHeight
        //分组背景栏
        c.drawRect(left.toFloat(),top.toFloat(),right.toFloat(),bottom.toFloat(),dividerPaint!!)
        //添加文字
        c.drawText(
                tag,
                (left + textPadding).toFloat(),
                (top + (headerHeight + measureTextHeight(textPaint!!, tag)) / 2).toFloat(),
                textPaint!!
        )
    }


    /**
     * 测量文字高度
     */
    fun measureTextHeight(textPaint: TextPaint, text:String):Int{
        val mBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, mBounds)
        return mBounds.height()
    }


    /**
     * isHeadView defaults to false, so Kotlin callers can pass only the list.
     */
    fun setLabels(labels: List<String>?, isHeadView: Boolean = false) {
        this.headView = isHeadView
        if (isHeadView) {
            //在列表副本的头部插入占位项
            labels?.toMutableList()?.add(0,"")
        }
        this.labels = labels
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager
        if(layoutManager is LinearLayoutManager) {
            //不处理水平的情况
            if (RecyclerView.VERTICAL != layoutManager.orientation) { //只处理纵向列表
                return
            }
        }
        //判断labels是否调用
        if(labels?.isEmpty() == true) return
        //在顶部的item设置高度
        var curPos = parent.getChildAdapterPosition(view) //获取当前Item的Position
        if (headView) {
            curPos -= 1
        }
        if (curPos < 0) return
        var content = ""
        try  {
            // When labels is null, "" + null yields the string "null", which the condition below
            // treats as no label.
            content = "" + labels?.get(curPos)  // 判断是否越界,越界就会报错,报错证明已经到头了
        } catch (e : IndexOutOfBoundsException) {

        }

        // 获取上一个Item的内容
        var preContent = if (curPos == 0) "" else "" + labels?.get(curPos - 1)
        // For example, labels X, X, Y put gaps above positions 0 and 2. With headView set, these
        // shift to adapter positions 1 and 3.
        if(content != "null" && preContent != "null" && !labels.isNullOrEmpty() && (curPos == 0 || content != preContent) ){
            outRect.set(0, headerHeight, 0, 0)
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            var curPos = parent.getChildAdapterPosition(view) //获取当前Item的Position
            if (headView) {
                curPos -= 1
            }
            if(labels?.isEmpty() == true) return
            // A negative position skips only this child; the remaining children are still drawn.
            if (curPos < 0) continue

            var content = ""
            try {
                content = "" + labels?.get(curPos)  // 判断是否越界,越界就会报错,报错证明已经到头了
            } catch (e : IndexOutOfBoundsException) {

            }
            var preContent = if (curPos == 0) "" else "" + labels?.get(curPos - 1) // 获取上一个Item的内容

            //遇到无效数据时停止绘制
            if (content == "null" || preContent == "null") break
            if(!labels.isNullOrEmpty() && (curPos == 0 || content != preContent) ){
                drawHeader(c, parent, view, content)
            }
        }

    }

}
