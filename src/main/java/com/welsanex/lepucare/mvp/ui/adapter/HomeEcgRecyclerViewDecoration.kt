/*
 * Groups ECG records in a vertical RecyclerView by month, using characters 0–3 (year) and 4–5
 * (month) of each record's time in string form. getItemOffsets reserves a fixed 100 px gap above a
 * row whose month characters differ from the previous record's. onDraw paints a bar labelled year
 * + "年" + month + "月" into that gap. Both passes index records directly by adapter position, so
 * the list must match the adapter's order and size.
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
import com.evvelor.lib.duoek.model.BaseEcgRecord
import org.xutils.common.util.DensityUtil
import org.xutils.common.util.LogUtil

class HomeEcgRecyclerViewDecoration : RecyclerView.ItemDecoration() {

    @JvmField
    var records : List<BaseEcgRecord> ? = null  //数据源
    // 头部的高度
    val headerHeight = 100
    //设置文字的左内边距
    val textPadding = 20
    //头部的画笔
    var dividerPaint: Paint? = null
    //文字的画笔
    var textPaint: TextPaint? = null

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
        // The bar spans from headerHeight above the child's outer top edge down to that edge. With
        // 40 px text, the baseline falls at top + 70, so the glyphs sit 30 px from each side of
        // the bar.
        val params = view.layoutParams as RecyclerView.LayoutParams
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val bottom: Int = view.top - params.topMargin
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


    fun setRecords(records: List<BaseEcgRecord>?) {
        this.records = records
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
        //在顶部的item设置高度
        var curPos = parent.getChildAdapterPosition(view) //获取当前Item的Position
        var content = ""
        try  {
            // An out-of-range position, including -1 for a view being removed, leaves content as
            // "". The month slices below then both stay "", so no offset is added.
            content = "" + records?.get(curPos)?.time  // 判断是否越界,越界就会报错,报错证明已经到头了
        } catch (e : IndexOutOfBoundsException) {

        }

        // 获取上一个Item的时间
        var preContent = if (curPos <= 0) "" else "" + records?.get(curPos - 1)?.time
        var contentS : String ? = ""
        var preContentS : String ? = ""
        if (content != "null" && preContent != "null") {
            try {
                // At curPos 0, preContent is "", so its substring throws after contentS has
                // already been set. This does no harm, because curPos == 0 already forces the
                // offset.
                contentS = content.substring(4,6)
                preContentS = preContent.substring(4,6)
            } catch (e : StringIndexOutOfBoundsException) {
            }

            if(!records.isNullOrEmpty() && (curPos == 0 || contentS != preContentS) ){
                LogUtil.d("getItemOffsets: "+curPos)
                outRect.set(0, headerHeight, 0, 0)
            }
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            var curPos = parent.getChildAdapterPosition(view) //获取当前Item的Position

            var content = ""
            var preContent = ""
            try {
                content = "" + records?.get(curPos)?.time  // 判断是否越界,越界就会报错,报错证明已经到头了
                preContent = if (curPos == 0) "" else "" + records?.get(curPos - 1)?.time // 获取上一个Item的时间
            } catch (e : IndexOutOfBoundsException) {
                content = ""
            }
            var contentS : String ? = ""
            var contentYearS : String ? = ""
            var preContentS : String ? = ""

            //遇到无效数据时停止绘制
            if (content == "null" || preContent == "null" || (preContent == "" && curPos != 0) || content == "") break
            try {
                contentYearS = content.substring(0,4)
                contentS = content.substring(4,6)
                preContentS = preContent.substring(4,6)
            } catch (e : StringIndexOutOfBoundsException) {
            }

            if(!records.isNullOrEmpty() && (curPos == 0 || contentS != preContentS) ){
                // The same month test as in getItemOffsets decides whether to draw, so each header
                // lands in a gap that was reserved for it.
                drawHeader(c, parent, view, contentYearS+"年"+contentS+"月")
            }
        }

    }

}
