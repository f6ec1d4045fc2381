/*
 * A two-option toggle inflated from body_fat_selector. Tapping tv_weight or tv_body_fat marks it
 * selected, recolours both options, deselects the other and reports position 0 or 1 to the
 * registered listener. The int setSelected goes through performClick, so choosing in code follows
 * the same path as a tap.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welsanex.lepucare.R;

import org.jetbrains.annotations.NotNull;

public class BodyFatSelector extends ConstraintLayout implements View.OnClickListener {

    public TextView firstOption;
    public TextView secondOption;

    public BodyFatSelector(@NonNull @NotNull Context context) {
        this(context,null);
    }

    public BodyFatSelector(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BodyFatSelector(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View.inflate(getContext(), R.layout.body_fat_selector,this);
        firstOption = findViewById(R.id.tv_weight);
        secondOption = findViewById(R.id.tv_body_fat);

        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_weight:
                // A tap on the option that is already selected does nothing, so the listener fires
                // only when the choice changes. The chosen option gets 0xFF27D6C0 text and the
                // other gets 0xFF4E596F.
                if (!v.isSelected()) {
                    v.setSelected(true);
                    secondOption.setSelected(false);
                    firstOption.setTextColor(0xFF27D6C0);
                    secondOption.setTextColor(0xFF4E596F);
                    if (selectedListener != null) {
                        selectedListener.onSelected(0);
                    }
                }
                break;
            case R.id.tv_body_fat:
                if (!v.isSelected()) {
                    v.setSelected(true);
                    firstOption.setSelected(false);
                    secondOption.setTextColor(0xFF27D6C0);
                    firstOption.setTextColor(0xFF4E596F);

                    if (selectedListener != null) {
                        selectedListener.onSelected(1);
                    }
                }
                break;

        }
    }

    /**
     * Optional: when null, a change still updates selection and colours but notifies no one.
     */
    public OnSelectedListener selectedListener;
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * Overloads View.setSelected(boolean). Positions 0 and 1 click the matching option, which runs
     * onClick and the listener, and any other value is ignored.
     */
    public void setSelected(int position) {
        if (position == 0) {
            firstOption.performClick();
        } else if (position == 1) {
            secondOption.performClick();
        }
    }

    public interface OnSelectedListener {
        void onSelected(int position);
    }
}
