/*
 * Shows a dialog with a wheel of the strings from the hardware_version array, plus cancel and OK
 * text buttons. onCreate inflates the layout, sets the window's animation and position, then calls
 * setupViews to wire the buttons and wheel. Each wheel selection is passed to SelectItemListener
 * as soon as it happens. OK calls ButtonOkClickListener with only the clicked view and then
 * dismisses, so a caller that needs the chosen item has to keep it from onItemPicked.
 */
package com.evvelor.lib.duoek.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evvelor.lib.duoek.R;

import java.util.Arrays;
import java.util.List;

public class DialogWheelPicker extends Dialog implements View.OnClickListener, WheelPicker.OnItemSelectedListener {
    public Activity activity;

    public DialogWheelPicker(@NonNull Activity activity, ButtonOkClickListener buttonOkClickListener, SelectItemListener selectItemListener) {
        super(activity);
        this.activity = activity;
        this.buttonOkClickListener = buttonOkClickListener;
        this.selectItemListener = selectItemListener;
        // A tap outside the dialog dismisses it without calling either listener.
        this.setCanceledOnTouchOutside(true);
    }


    public ButtonOkClickListener buttonOkClickListener;
    public SelectItemListener selectItemListener;

    public interface ButtonOkClickListener {
        void onOkClick(View view);
    }

    public interface SelectItemListener {
        void onItemPicked(WheelPicker picker, Object data, int position);
    }

    /**
     * findViewById only finds these views after setContentView, so this has to run after onCreate
     * has set the content; otherwise the lookups give null and the listener calls throw.
     */
    public final void setupViews() {
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvOk = findViewById(R.id.tv_ok);
        WheelPicker wheelPicker = findViewById(R.id.dialog_wheel_picker);

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        // The wheel lists the items in the array's resource order, so the position given to
        // onItemPicked is an index into that array.
        List<String> data = Arrays.asList(activity.getResources().getStringArray(R.array.hardware_version));
        wheelPicker.setData(data);
        wheelPicker.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            if (buttonOkClickListener != null) {
                buttonOkClickListener.onOkClick(view);
            }
            // Dismissing after the callback means the listener runs while the dialog is still
            // showing.
            dismiss();
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        if (selectItemListener != null) {
            selectItemListener.onItemPicked(picker, data, position);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.duoek_dialog_wheelpicker, null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.x = 0;
            // The vertical offset is set to the full display height in pixels, which moves the
            // dialog down from its default place.
            wlp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.onWindowAttributesChanged(wlp);
        }

        setupViews();
    }
}
