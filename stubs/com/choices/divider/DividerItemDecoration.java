// Stand-in for RecyclerView_Divider 1.0 (com.choices.divider.DividerItemDecoration): draws the looked-up dividers.
package com.choices.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public interface DividerLookup {
        /** Divider drawn at the item's right edge (between columns), or null. */
        Divider getVerticalDivider(int position);

        /** Divider drawn below the item (between rows), or null. */
        Divider getHorizontalDivider(int position);
    }

    private final Paint paint = new Paint();
    private DividerLookup dividerLookup;

    public void setDividerLookup(DividerLookup dividerLookup) { this.dividerLookup = dividerLookup; }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (dividerLookup == null) return;
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        Divider v = dividerLookup.getVerticalDivider(position);
        Divider h = dividerLookup.getHorizontalDivider(position);
        outRect.set(0, 0, v != null ? v.size : 0, h != null ? h.size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (dividerLookup == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            Divider h = dividerLookup.getHorizontalDivider(position);
            if (h != null) {
                paint.setColor(h.color);
                c.drawRect(child.getLeft() + h.marginStart, child.getBottom(), child.getRight() - h.marginEnd, child.getBottom() + h.size, paint);
            }
            Divider v = dividerLookup.getVerticalDivider(position);
            if (v != null) {
                paint.setColor(v.color);
                c.drawRect(child.getRight(), child.getTop() + v.marginStart, child.getRight() + v.size, child.getBottom() - v.marginEnd, paint);
            }
        }
    }
}
