/*
 * Hides a floating action button while its RecyclerView dependency shows the first item
 * completely, and shows it again once the first completely visible position is past 2. At
 * positions 1 and 2 the button keeps whatever state it had. Other dependencies are left to the
 * default behavior, as are nested scrolls of any type except 2.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {


    /**
     * The context and attributes are accepted for XML inflation but not used.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, @NonNull FloatingActionButton child, View dependency) {
        // Only a RecyclerView dependency drives visibility here; any other view is handled by super.
        if (!(dependency instanceof RecyclerView)) {
            return super.onDependentViewChanged(parent, child, dependency);
        }
        // The layout manager must be a LinearLayoutManager, or this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView)dependency).getLayoutManager();
        if(layoutManager != null) {
            // When no item is completely visible this returns -1, and neither branch runs.
            int curPos = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (curPos == 0 && child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.INVISIBLE);
            } else if (curPos > 2 && child.getVisibility() == View.INVISIBLE) {
                child.setVisibility(View.VISIBLE);
            }
        }
        // Reports the child as possibly changed even when its visibility stayed the same.
        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Accepts every nested scroll of type 2 and passes the others to the default behavior.
        return type == 2 || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }
}
