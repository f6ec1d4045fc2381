package com.evvelor.lib.duoek.adapter.recyclerview.lm;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自适应列数的GridLayoutManager
 *
 * <pre>
 *     GridAutofitLayoutManager lm
 *         = new GridAutofitLayoutManager(getActivity(), 180);
 *     recyclerView.setLayoutManager(lm);
 * </pre>
 */
public class GridAutofitLayoutManager extends GridLayoutManager {

    public int columnWidth;
    public boolean sizeDirty = true;
    public int lastWidth;
    public int lastHeight;

    /**
     * Constructor for GridAutofitLayoutManager
     *
     * @param context     通过context对DP做转换
     * @param columnWidth 一列的想要宽度(像素), <= 0 时使用48dp
     */
    public GridAutofitLayoutManager(@NonNull final Context context, final int columnWidth) {
        // Span count 1 is only a placeholder; the real count is set on the first layout with a
        // measured size.
        super(context, 1);
        setColumnWidth(resolveColumnWidth(context, columnWidth));
    }

    /**
     * Falls back to a 48dp column width when no positive width is given.
     */
    public final int resolveColumnWidth(@NonNull final Context context, final int columnWidth) {
        // For a non-positive width the 48dp fallback goes straight into the field and the input is
        // returned as is, so setColumnWidth ignores it and the fallback stays.
        if (columnWidth <= 0) {
            this.columnWidth = (int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 48f, context.getResources().getDisplayMetrics());
        }
        return columnWidth;
    }

    /**
     * Sets the column width; the span count is recomputed on the next layout.
     * Values <= 0 are ignored.
     *
     * @param columnWidth 1列的宽度
     */
    public void setColumnWidth(final int columnWidth) {
        if (columnWidth > 0 && columnWidth != this.columnWidth) {
            sizeDirty = true;
            this.columnWidth = columnWidth;
        }
    }

    @Override
    public void onLayoutChildren(@NonNull final RecyclerView.Recycler recycler, @NonNull final RecyclerView.State state) {
        final int width = getWidth();
        final int height = getHeight();
        // Skipped while unmeasured (zero width or height), and when neither the size nor the
        // column width has changed.
        if (columnWidth > 0 && width > 0 && height > 0
            && (sizeDirty || lastWidth != width || lastHeight != height)) {
            final int totalSpace = getOrientation() == VERTICAL ?
                width - getPaddingRight() - getPaddingLeft()
                : height - getPaddingTop() - getPaddingBottom();
            // At least one span. For example, 1080px with no padding over 180px gives 6, while a
            // 100px space gives 0, raised to 1.
            final int span = Math.max(1, totalSpace / columnWidth);
            setSpanCount(span);
            sizeDirty = false;
        }
        // Recorded even when no recompute ran, so the next pass compares against the last size
        // seen.
        lastWidth = width;
        lastHeight = height;
        super.onLayoutChildren(recycler, state);
    }
}
