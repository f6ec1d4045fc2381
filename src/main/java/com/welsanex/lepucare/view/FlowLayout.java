/*
 * Lays out its children left to right in rows. A new row starts when the next child, with its
 * margins, would push the current row past the view's width. onMeasure measures every non-GONE
 * child and adds the row heights into the measured height. onLayout repeats the same row-breaking
 * test to place the children and records how many went on each row in lineCounts. Both passes
 * compare a running row width, which starts at the left plus right padding, against the full
 * width, so rows break at the same child when the layout width equals the measured width. The
 * spacing value is added only between rows, never between children in a row.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsanex.lepucare.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：流布局Layout
 */
public class FlowLayout extends ViewGroup {

    /**
     * Vertical gap in pixels added between rows, read from the styled attributes in the
     * three-argument constructor.
     */
    public int spacing = 0;
    public List<View> views = new ArrayList<>();
    /**
     * Number of visible children placed on each row, in order. It is cleared and rebuilt on every
     * onLayout, and the last row is appended after the loop.
     */
    public List<Integer> lineCounts = new ArrayList<>();
    /**
     * Width inside the left and right padding, recomputed on each onLayout.
     */
    public int availableWidth;
    public Context context;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // Reads the dimension at index 1 of the FlowLayout styleable as whole pixels, falling back
        // to 0 when it is not set.
        spacing = typedArray.getDimensionPixelSize(1, 0);
        typedArray.recycle();
    }

    /**
     * Giving children MarginLayoutParams lets measure and layout read their margins. These three
     * overrides cover default, converted and XML-inflated params.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Counts children whose selected state is set, GONE ones included, since visibility is not
     * checked here.
     */
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Joins the text of selected children with a pipe in child order, so A|C when the first and
     * third of three are selected. Every child must be a TextView or the cast throws
     * ClassCastException. Returns an empty string when nothing is selected.
     */
    public String getSelectedTags() {
        StringBuilder strBuffer = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            TextView v = (TextView) getChildAt(i);
            if (v.isSelected()) {
                if (!first) {
                    strBuffer.append("|");
                }
                first = false;
                strBuffer.append(v.getText().toString());
            }
        }
        return strBuffer.toString();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();

        int width = r - l;

        availableWidth = width - paddingLeft - paddingRight;
        // Running width of the current row, seeded with both paddings so the wrap test can compare
        // it against the full width, padding included.
        int lineWidthAll = paddingLeft + paddingRight;
        lineCounts.clear();
        int count = 0;
        int initLeft = paddingLeft;
        int left = initLeft;
        int top = paddingTop;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                int widthSpace = 0;
                int heightSpace = 0;

                int leftMargin = 0;
                int topMargin = 0;
                int rightMargin = 0;
                int bottomMargin = 0;
                LayoutParams lp = child.getLayoutParams();
                if (lp instanceof MarginLayoutParams) {
                    leftMargin = ((MarginLayoutParams) lp).leftMargin;
                    topMargin = ((MarginLayoutParams) lp).topMargin;
                    rightMargin = ((MarginLayoutParams) lp).rightMargin;
                    bottomMargin = ((MarginLayoutParams) lp).bottomMargin;
                    widthSpace = leftMargin + rightMargin;
                    heightSpace = topMargin + bottomMargin;
                }
                // Child bounds before any wrap: the child sits at the current cursor, shifted by
                // its left and top margins when the params carry them.
                int lc = left;
                int rc = left + childWidth;
                int tc = top;
                int bc = top + childHeight;

                if (lp instanceof MarginLayoutParams) {
                    lc = left + leftMargin;
                    rc = left + leftMargin + childWidth;
                    tc = top + topMargin;
                    bc = top + topMargin + childHeight;
                }

                // 宽度+当前偏移量+padding 判断
                int finalWidth = childWidth + widthSpace;
                int finalHeight = childHeight + heightSpace;
                // Wrap test, worked: width 300, padding 10 on each side, children 100 wide with no
                // margins. The row total goes 20, 120, 220, and the third child would reach 320,
                // so it starts the second row and lineCounts gets 2.
                if (lineWidthAll + finalWidth > width) {
                    // Records the finished row before the counters are reset.
                    lineCounts.add(count);
                    // 换行
                    top = top + maxHeight + spacing;

                    // 恢复初始化
                    left = paddingLeft;
                    lineWidthAll = paddingLeft + paddingRight;
                    count = 0;
                    maxHeight = 0;

                    // Bounds are recomputed because the cursor has moved to the start of the new
                    // row.
                    lc = left;
                    rc = left + childWidth;
                    tc = top;
                    bc = top + childHeight;

                    if (lp instanceof MarginLayoutParams) {
                        lc = left + leftMargin;
                        rc = lc + childWidth;
                        tc = top + topMargin;
                        bc = tc + childHeight;
                    }
                }
                child.layout(lc, tc, rc, bc);

                count += 1;
                // 叠加当前高度
                if (finalHeight > maxHeight) {
                    maxHeight = finalHeight;
                }
                lineWidthAll += finalWidth;

                left = left + finalWidth;
            }
        }
        // 加上最后一行的子item个数
        lineCounts.add(count);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // The width mode is ignored: the measured width is always the offered size, and only the
        // height depends on the children.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //如果是warp_content设置为我们计算的值
        //否则：直接设置为父容器计算的值
        int width = widthSize;
        int height = 0;

        int initLeft = paddingLeft + paddingRight;
        int lineWidthAll = initLeft;
        int lineHeightMax = 0;
        int top = paddingTop;

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams layoutParams = child.getLayoutParams();
                int widthSpace = 0;
                int heightSpace = 0;
                if (layoutParams instanceof MarginLayoutParams) {
                    int calculateWidth = widthMeasureSpec;
                    int calculateHeight = heightMeasureSpec;
                    // Passes top as heightUsed, so each child is measured against the height left
                    // after the rows above it.
                    measureChildWithMargins(child, calculateWidth, 0, calculateHeight, top);
                    // 叠加margin
                    MarginLayoutParams lp = (MarginLayoutParams) layoutParams;
                    widthSpace = lp.leftMargin + lp.rightMargin;
                    heightSpace = lp.topMargin + lp.bottomMargin;
                } else {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec);
                }

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // 宽度+当前偏移量+padding 判断
                int finalWidth = childWidth + widthSpace;
                int finalHeight = childHeight + heightSpace;

                // Same break rule as onLayout, so the rows counted here match the rows placed
                // there.
                if (lineWidthAll + finalWidth > widthSize) {
                    // 换行
                    top += lineHeightMax + spacing;

                    lineHeightMax = 0;
                    lineWidthAll = initLeft;
                }

                // 设置高度，height叠加
                if (finalHeight > lineHeightMax) {
                    lineHeightMax = finalHeight;
                }
                lineWidthAll += finalWidth;
            }
        }
        // 最后一行item高度相加
        height += lineHeightMax + top + paddingBottom;

        // Height, worked: paddingTop 8, rows 40 and 50 tall, spacing 10, paddingBottom 8. top
        // becomes 8 + 40 + 10 = 58 after the wrap, so height is 50 + 58 + 8 = 116. An EXACTLY spec
        // replaces this with the given size.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);

    }

}
