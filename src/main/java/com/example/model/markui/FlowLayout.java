/*
 * Lays out children left to right and starts a new line when the next child's width plus margins
 * would pass the view's width. onMeasure and onLayout make the same walk over visible children.
 * onMeasure adds each line's tallest child, lineSpacing between lines, and the vertical padding.
 * onLayout places each child, stores the inner width in availableWidth and records how many
 * children landed on each line in lineCounts. The selection helpers read the children's selected
 * state, and addTagView builds a styled TextView tag and appends it.
 */
package com.example.model.markui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.model.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 随着字符的长短来决定是几行.
 * 这里实现的是每行的 view 居左停靠.
 * padding 属性直接跟随系统使用, 不考虑自定义的 paddingTop 和 paddingBottom
 */

public class FlowLayout extends ViewGroup {

    /**
     * Set in onLayout to the width minus left and right padding. It stays 0 until the first layout
     * pass.
     */
    public int availableWidth;
    /**
     * 行间距
     */
    public int lineSpacing = 0;
    public Context context;

    public List<View> viewList = new ArrayList<>();
    /**
     * 保存每行的view的个数
     */
    public List<Integer> lineCounts = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // lineSpacing comes from the FlowLayout styleable and defaults to 0 when the attribute is
        // absent. The TypedArray is recycled right after this single read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        lineSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        a.recycle();
    }

    /**
     * These overrides give children added without explicit params, and children inflated from XML,
     * MarginLayoutParams. That makes the margin branches in onMeasure and onLayout apply to them.
     */
    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        // Copying from plain LayoutParams keeps width and height, but every margin starts at 0.
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingHorizontal = paddingLeft + paddingRight;

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int realWidth = sizeWidth;

        int childCount = getChildCount();
        int height = paddingTop; // 总高度
        int lineWidth = paddingHorizontal;  // 每一行宽度
        int lineHeight = 0;  // 当前行的高度

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int childWidth = 0;
            int childHeight = 0;
            int childMarginWidth = 0;  // 包含两边的 margin 的宽度
            int childMarginHeight = 0;  // 包含上下的 margin 的高度

            LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                // heightUsed is the height already used by earlier lines, so under an AT_MOST or
                // EXACTLY height spec each later child is offered less vertical room. The
                // framework call itself subtracts padding and margins.
                measureChildWithMargins(child, widthMeasureSpec, 0,  heightMeasureSpec, height);
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
                // 一左一右的 margin 造成的宽度
                childMarginWidth = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                childMarginHeight = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }

            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            int childWidthTotal = childWidth + childMarginWidth; // childView的真实宽度
            int childHeightTotal = childHeight + childMarginHeight; // childView的真实高度

            // 换行
            if (lineWidth + childWidthTotal > realWidth) {
                // Example: width 300, padding 10+10, child totals 120, 120, 80. lineWidth goes 20,
                // 140, 260, and 260 + 80 = 340 > 300, so the third child starts a new line. A
                // child too wide even for an empty line also takes this branch, which adds
                // lineSpacing above it.
                height = height + lineHeight + lineSpacing;
                // 每一行开始重新计算
                lineWidth = paddingHorizontal;
                lineHeight = 0;
            }

            // 行高取子View最大的高度
            if (childHeightTotal > lineHeight) {
                lineHeight = childHeightTotal;
            }

            // 每一行增加一个宽度
            lineWidth = lineWidth + childWidthTotal;
        }
        // The last line never reaches the break branch, so its height is added here along with the
        // bottom padding. With no visible children the result is just top plus bottom padding.
        height += lineHeight;
        height += paddingBottom;

        // Only an EXACTLY height replaces the sum; AT_MOST keeps the computed height even if it
        // exceeds the spec size. Width always takes the spec size, whatever its mode.
        if (modeHeight == MeasureSpec.EXACTLY) {
            height = sizeHeight;
        }

        setMeasuredDimension(sizeWidth, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        // realWidth only feeds availableWidth. The break test below compares against the full
        // width r - l because lineWidth already includes both paddings, which matches onMeasure.
        int realWidth = (r - l) - paddingLeft - paddingRight;
        availableWidth = realWidth;
        int paddingHorizontal = paddingLeft + paddingRight;

        int childCount = getChildCount();
        int lineTop = paddingTop;  // 当前行的顶部位置
        int lineHeight = 0;
        int lineWidth = paddingHorizontal;
        int itemCount = 0;

        // lineCounts is rebuilt on every layout pass, with one entry per line from top to bottom,
        // so it only has meaning after layout.
        lineCounts.clear();
        int startLeft = paddingLeft; // 每一行的起始位置
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int childLeft = 0;
            int childTop = 0;
            int childRight = 0;
            int childBottom = 0;

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            int childMarginWidth = 0;  // 包含两边的 margin 的宽度
            int childMarginHeight = 0;  // 包含上下的 margin 的高度

            LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;
                // 一左一右的 margin 造成的宽度
                childMarginWidth = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                childMarginHeight = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;

                // 加上 左 和 上 的 margin
                childLeft = startLeft + marginLayoutParams.leftMargin;
                childTop = lineTop + marginLayoutParams.topMargin;
                childRight = childLeft + childWidth;
                childBottom = childTop + childHeight;
            } else {
                childLeft = startLeft;
                childTop = lineTop;
                childRight = childLeft + childWidth;
                childBottom = childTop + childHeight;
            }

            int childWidthTotal = childWidth + childMarginWidth; // childView的真实宽度
            int childHeightTotal = childHeight + childMarginHeight; // childView的真实高度

            // 换行 (行宽包含左右 padding, 与整体宽度比较)
            if (lineWidth + childWidthTotal > r - l) {
                // Closes the current line with the number of children placed on it before moving
                // down.
                lineCounts.add(itemCount);

                itemCount = 0;
                // 换行
                lineTop = lineTop + lineHeight + lineSpacing;
                startLeft = paddingLeft;
                lineHeight = 0;
                lineWidth = paddingHorizontal;

                // The position computed above assumed the old line, so it is worked out again from
                // the new line's start.
                if (layoutParams instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) layoutParams;

                    childLeft = startLeft + marginLayoutParams.leftMargin;
                    childTop = lineTop + marginLayoutParams.topMargin;
                    childRight = childLeft + childWidth;
                    childBottom = childTop + childHeight;
                } else {
                    childLeft = startLeft;
                    childTop = lineTop;
                    childRight = childLeft + childWidth;
                    childBottom = childTop + childHeight;
                }
            }

            // 真实位置布局
            child.layout(childLeft, childTop, childRight, childBottom);
            itemCount++;

            // 取行内子View的最大高度
            if (childHeightTotal > lineHeight) {
                lineHeight = childHeightTotal;
            }

            lineWidth = lineWidth + childWidthTotal;
            // Advancing by the margin-inclusive width means the right margin of one child and the
            // left margin of the next add together rather than overlap.
            startLeft = startLeft + childWidthTotal;
        }
        // The final line is recorded here. A layout that is empty or all GONE yields the single
        // entry 0, and a first child that breaks the line yields a leading 0.
        lineCounts.add(itemCount);
    }

    /**
     * Counts selected children among all children, GONE ones included.
     */
    public int getSelectedCount() {
        int selectedCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }
    /**
     * Joins the text of selected children with "|" in child order; for example, selected "Red" and
     * "Blue" give "Red|Blue", and no selection gives an empty string. Every child must be a
     * TextView because each one is cast.
     */
    public String getSelectedTags() {
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            TextView childAt = (TextView) getChildAt(i);
            if (childAt.isSelected()) {
                if (tags.length() > 0) {
                    tags.append("|");
                }
                tags.append(childAt.getText().toString());
            }
        }
        return tags.toString();
    }
    /**
     * Builds a one-line tag TextView 24dp tall, with 11dp horizontal and 2dp vertical padding and
     * 14sp text, then appends it. When the layout is null the view is built but never attached.
     */
    public static void addTagView(Context context, FlowLayout mFlowLayout, String text, int position) {
        int tagHeight = DisplayUtil.dpToPxInt(context, 24);
        MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, tagHeight);
        TextView textView = new TextView(context);
        textView.setPadding(DisplayUtil.dpToPxInt(context, 11), DisplayUtil.dpToPxInt(context, 2), DisplayUtil.dpToPxInt(context, 11), DisplayUtil.dpToPxInt(context, 2));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setTextColor(context.getResources().getColor(R.color.color_them));
        textView.setBackgroundResource(R.drawable.see_mark_tv_bg);
        // space = (300 − 5 × 50) / 8 = 6.25 in the units DisplayUtil returns, and it is truncated
        // to int when used as a margin.
        float space = ((float) DisplayUtil.dpToPx(context, 300f) - DisplayUtil.dpToPx(context, 50f) * 5) / 8f;
        // (position + 1) % 5 == 1 holds for positions 0, 5, 10 and so on, so the first tag of
        // every group of five gets no left margin and the others get space on both sides. Every
        // tag gets a 10dp bottom margin.
        if ((position + 1) % 5 != 1) {
            layoutParams.setMargins((int) space, 0, (int) space, DisplayUtil.dpToPxInt(context, 10));
        } else {
            layoutParams.setMargins(DisplayUtil.dpToPxInt(context, 0), 0, (int) space, DisplayUtil.dpToPxInt(context, 10));
        }
        if (mFlowLayout != null) {
            mFlowLayout.addView(textView, layoutParams);
        }
    }
}
