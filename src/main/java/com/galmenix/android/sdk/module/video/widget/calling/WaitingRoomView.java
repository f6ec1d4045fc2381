/*
 * Waiting-room screen for a call to a chosen doctor. It shows the room name, a tip and the queue
 * position, with cancel and change-doctor buttons. Setters skip any view the layout lacks, and
 * listener setters ignore null. setNum builds the position text with its two numbers enlarged, and
 * showTimeout changes the tip and reveals the change-doctor button.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;

public class WaitingRoomView extends FrameLayout {

    public ImageView doctorIcon;
    public TextView numView, tipView, roomNameView;
    public Button otherButton, cancelButton;

    public WaitingRoomView(@NonNull Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.hh_waiting_room_layout, this);
        cancelButton = findViewById(R.id.bt_waiting_cancel);
        otherButton = findViewById(R.id.bt_waiting_other);
        roomNameView = findViewById(R.id.tv_waiting_room_name);
        numView = findViewById(R.id.tv_waiting_room_num);
        tipView = findViewById(R.id.tv_waiting_room_tip);
        doctorIcon = findViewById(R.id.iv_waiting_room_ad);
    }

    /**
     * Unlike setDoctorName, a null tip is passed on to setText.
     */
    public void setTip(String tip) {
        if (null != tipView) {
            tipView.setText(tip);
        }
    }

    /**
     * The doctor did not answer in time: says so and offers another doctor.
     */
    public void showTimeout() {
        setTip(getResources().getString(R.string.hh_waiting_timeout));
        showOtherButton();
    }

    public void showOtherButton() {
        if (null != otherButton) {
            otherButton.setVisibility(View.VISIBLE);
        }
    }

    public ImageView getDoctorIcon() {
        return doctorIcon;
    }

    /**
     * A null listener is ignored, so an earlier cancel action stays in place.
     */
    public void setCancleListener(OnClickListener onClickListener) {
        if (null == onClickListener) return;
        if (null != cancelButton) {
            cancelButton.setOnClickListener(onClickListener);
        }
    }

    public void setChangeDoctorListener(OnClickListener onClickListener) {
        if (null == onClickListener) return;
        if (null != otherButton) {
            otherButton.setOnClickListener(onClickListener);
        }
    }

    public void setDoctorName(String name) {
        // A null name keeps the current room name.
        if (null == roomNameView || null == name) return;
        roomNameView.setText(name);
    }

    public void setNum(int currentNum, int totalNum) {
        if (null != numView) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(String.format(getResources().getString(R.string.hh_waiting_room_num_start), currentNum));
            // 30 dip is converted to pixels for the screen density, because AbsoluteSizeSpan as
            // built here takes pixels.
            final int size = 30;
            int sizePx = HHDisplayHelper.dipToPx(getContext(), size);
            // enlarge the two numbers, which sit at fixed offsets in the formatted text
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(sizePx);
            // Example: for currentNum 12 the first span covers characters 6 to 8, the two digits
            // at offset 6 of the formatted start text.
            builder.setSpan(sizeSpan, 6, 6 + String.valueOf(currentNum).length(), 0);
            builder.append(String.format(getResources().getString(R.string.hh_waiting_room_num_end), totalNum));
            AbsoluteSizeSpan totalSizeSpan = new AbsoluteSizeSpan(sizePx);
            // Example: for currentNum 12 and totalNum 30 the second span runs from 6 + 6 + 2 = 14
            // to 16. The offsets rely on how both formatted strings are laid out, and a negative
            // number's minus sign counts as one character.
            builder.setSpan(totalSizeSpan, 6 + 6 + String.valueOf(currentNum).length(), 6 + 6 + String.valueOf(currentNum).length() + String.valueOf(totalNum).length(), 0);
            numView.setText(builder);
        }
    }

}
