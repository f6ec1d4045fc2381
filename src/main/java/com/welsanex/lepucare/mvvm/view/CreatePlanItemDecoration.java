/*
 * Gives each RecyclerView item a left and bottom gap of spacing pixels, no right gap, and leaves
 * the top unset.
 */
package com.welsanex.lepucare.mvvm.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CreatePlanItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public CreatePlanItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        // With right at zero, two side-by-side items are separated by one spacing, not two.
        outRect.right = 0;
        outRect.bottom = spacing;
    }
}
