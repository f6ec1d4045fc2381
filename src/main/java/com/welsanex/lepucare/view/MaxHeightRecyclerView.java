/*
 * Caps the RecyclerView's measured height at maxHeight pixels: onMeasure swaps the parent's height
 * spec for an AT_MOST spec of that size, so shorter content wraps and longer content scrolls
 * within the cap. The two attribute constructors read the cap from the MaxHeightScrollView
 * styleable; the one-argument constructor keeps 100.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.R;

public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight = 100;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyledAttributes(context, attrs);
    }

    public final void readStyledAttributes(Context context, AttributeSet attrs) {
        //获取自定义View属性集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // A match_parent or wrap_content value comes back negative, which the check in onMeasure
        // treats as no cap.
        maxHeight = typedArray.getLayoutDimension(0, maxHeight);
        //回收TypedArray
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            //使用AT_MOST限制最大高度
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
