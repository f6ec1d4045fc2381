/*
 * Sets fixed offsets around every RecyclerView item, with no top offset.
 */
package com.welsanex.lepucare.mvvm.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spreads the gap left in a grid row evenly: each item gets half of [space] on either side and a
 * whole [space] below it.
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring items add their halves. A space of 20 gives 10 at each outer edge and 20
        // between items, while an odd 7 gives 3 and 6 because of integer division.
        outRect.left = space / 2
        outRect.right = space / 2
        outRect.bottom = space
    }
}
