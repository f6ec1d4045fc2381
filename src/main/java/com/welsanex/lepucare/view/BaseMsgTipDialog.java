/*
 * Forms a two-button message dialog on a shared layout: subclasses supply the title, the button
 * texts and the right-button action. The constructor looks up the views, gives the button row a
 * white rounded background, and wires both buttons to run their hook and then dismiss.
 */
package com.welsanex.lepucare.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welsanex.lepucare.R;

import com.welsanex.lepucare.util.CustomUtils;

public abstract class BaseMsgTipDialog extends BaseAllScreenDialog {

    public LinearLayout buttonContainer;
    public TextView leftButton;
    public TextView rightButton;
    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_base_msg_tip;
    }


    /**
     * initViews runs inside this constructor, so the subclass's getter overrides are called before
     * the subclass's own fields are initialised and must not rely on them.
     */
    public BaseMsgTipDialog() {
        super();
        initViews();
    }

    /**
     * No-op by default; override to react to the left button before the dialog closes.
     */
    public void onLeftClick() {

    }

    public abstract void onRightClick();

    public abstract String getLeftButtonText();

    public abstract String getTitleText();

    public abstract String getRightButtonText();

    public final void initViews() {
        leftButton = findViewById(R.id.tv_cancel);
        rightButton = findViewById(R.id.right_button);
        titleView = findViewById(R.id.title_view);
        buttonContainer = findViewById(R.id.ll_container);

        // White background with a corner argument of 10 applied to the button row.
        GradientDrawable buttonContainerBGD = CustomUtils.createCornerDrawable(Color.WHITE, 10);
        buttonContainer.setBackground(buttonContainerBGD);


        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hook runs first, so it still sees the dialog showing; dismiss follows either
                // way.
                onLeftClick();
                BaseMsgTipDialog.this.dismiss();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
                BaseMsgTipDialog.this.dismiss();
            }
        });

        // Texts are read once here, so later changes to the getters' results are not shown.
        titleView.setText(getTitleText());
        leftButton.setText(getLeftButtonText());
        rightButton.setText(getRightButtonText());
    }



}
