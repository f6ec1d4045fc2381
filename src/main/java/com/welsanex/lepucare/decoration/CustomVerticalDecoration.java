/*
 * Spaces RecyclerView items vertically. Every item gets verticalSpacing below it plus the side
 * insets, and only the item at adapter position 0 also gets it above. With a spacing of 8, the
 * first item gets 8 above and 8 below, and each later gap is a single 8.
 */
package com.welsanex.lepucare.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomVerticalDecoration extends RecyclerView.ItemDecoration {

    public int verticalSpacing;

    public int leftInset;
    public int rightInset;

    /**
     * The insets keep their default 0 here, so items touch the sides.
     */
    public CustomVerticalDecoration(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public CustomVerticalDecoration(int verticalSpacing, int leftInset, int rightInset) {
        this.verticalSpacing = verticalSpacing;
        this.leftInset = leftInset;
        this.rightInset = rightInset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = verticalSpacing;
        outRect.left = leftInset;
        outRect.right = rightInset;

        // Only position 0 matches. An item without an adapter position (for example one being
        // removed) gets no top spacing.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = verticalSpacing;
        }
    }
}
