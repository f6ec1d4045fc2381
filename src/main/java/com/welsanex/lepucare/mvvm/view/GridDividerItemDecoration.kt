/*
 * Outlines every attached RecyclerView child with a line along each of its four edges, using one
 * colour and one stroke width for all of them.
 */
package com.welsanex.lepucare.mvvm.view

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration(
    private var dividerWidth: Float,//分割线宽高，一般相同
    private var dividerColor: Int,//分割线颜色
) : RecyclerView.ItemDecoration() {
    /**
     * Runs before the children draw and adds no item offsets, so each line is centred on a child's
     * edge, an opaque child covers the inner half, and neighbouring cells draw over their shared
     * edge.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            // 子View在父布局中的四条边界坐标
            val left = child.left.toFloat()
            val top = child.top.toFloat()
            val right = child.right.toFloat()
            val bottom = child.bottom.toFloat()
            val p = Paint()
            p.color = (dividerColor)
            p.strokeWidth = (dividerWidth)
                c.drawLine(left, top, right, top, p)//上，横线
                c.drawLine(left, bottom, right, bottom, p)//下，横线
                c.drawLine(left, top, left, bottom, p)//左，竖线
                c.drawLine(right, top, right, bottom, p)//右，竖线

        }
    }
}
