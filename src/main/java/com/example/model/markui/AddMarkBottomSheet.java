/*
 * A bottom-sheet dialog that, once shown, sets the sheet's peek height to the content view's
 * natural height and anchors the sheet container to the top center. contentView must be assigned
 * before show() is called.
 */
package com.example.model.markui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.example.model.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AddMarkBottomSheet extends BottomSheetDialog {
    public View contentView;
    public static final int[] tagIds = new int[]{R.string.tag_1,R.string.tag_2, R.string.tag_3, R.string.tag_4,R.string.tag_5,R.string.tag_6,R.string.tag_7,R.string.tag_8,R.string.tag_9,R.string.tag_10,R.string.tag_11};
    public void configureSheet(final View view) {
        // BottomSheetBehavior.from throws IllegalArgumentException unless this parent carries that
        // behavior inside a CoordinatorLayout.
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) passes UNSPECIFIED specs for both sides, so the measured height is the
        // content's full unconstrained height.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
    }
    @Override
    public void show() {
            super.show();
            // Runs after super.show() so that contentView is attached and already has the sheet
            // container as its parent.
            configureSheet(contentView);
}

    protected AddMarkBottomSheet(Context context) {
        super(context);
    }
}
