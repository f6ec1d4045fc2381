/*
 * Base for card widgets: subclasses inflate their own layout and bind data. longClick attaches the
 * given listener to whatever getLongClickView returns, which by default is the main_content child.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.ICardView;

public abstract class BaseCardView extends FrameLayout implements ICardView {
    public BaseCardView(@NonNull Context context) {
        super(context);
    }

    public BaseCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public View getLongClickView() {
        return findViewById(R.id.main_content);
    }

    /**
     * Does nothing when getLongClickView returns null, such as when the inflated layout lacks that
     * id.
     */
    @Override
    public void longClick(OnLongClickListener clickListener) {
        View v = getLongClickView();
        if (v != null) {
            v.setOnLongClickListener(clickListener);
        }
    }
}
