/*
 * Adds horizontal gaps between columns of a grid-style RecyclerView and a top gap on every row
 * after the first. The column gap is split across the two sides of each cell.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HHSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int spanCount;
    public int topSpacing;

    public HHSpacesItemDecoration(int spanCount, int spacing, int topSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Column index from adapter position; assumes every item takes one span.
        int column = position % spanCount;

        // With spanCount 3 and spacing 30: column 0 gets left 0/right 20, column 1 gets 10/10,
        // column 2 gets 20/0, so each inner gap is 30 and the outer edges are 0.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // Positions below spanCount form the first row and get no top offset.
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
