/*
 * Shows a dialog pinned to the bottom of the screen at full width, with two wheel pickers that are
 * each filled with a range of numbers and preset to a chosen value. The range bounds, the selected
 * values and the change listeners are public fields. They must be set before the dialog is first
 * shown, because onCreate reads them once through setupPickers.
 */
package com.evvelor.lib.vbeat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.utils.DataConvert;

import java.util.List;

public class HRDataPicker extends Dialog {
    public Activity ownerActivity;
    public WheelPicker leftPicker;
    public List leftData;
    public int leftMin, leftMax;

    public WheelPicker rightPicker;
    public List rightData;
    public int rightMin, rightMax;

    public int selectedLow;
    public int selectedHigh;

    public WheelPicker.OnWheelChangeListener leftChangeListener;
    public WheelPicker.OnWheelChangeListener rightChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.duoek_dialog_data_picker, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view, layoutParams);

        Window window = this.getWindow();
        if (window != null) {
            // 设置显示动画
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            // 设置显示位置
            wl.x = 0;
            // Setting y to the display height pushes the window to the bottom edge, and the
            // MATCH_PARENT width below spans it across the screen.
            wl.y = ownerActivity.getWindowManager().getDefaultDisplay().getHeight();
            // 以下这两句是为了保证按钮可以水平满屏
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.onWindowAttributesChanged(wl);
        }

        // This has to run after setContentView, because it looks up the wheel views inside the
        // inflated layout.
        setupPickers();
    }

    /**
     * The owner activity is the dialog's context and gives the screen height that places it.
     */
    protected HRDataPicker(Activity ownerActivity) {
        super(ownerActivity);
        this.ownerActivity = ownerActivity;
    }

    public final void setupPickers() {
        leftData = DataConvert.createRange(leftMin, leftMax);
        rightData = DataConvert.createRange(rightMin, rightMax);

        leftPicker = findViewById(R.id.wheel_picker_left);
        leftPicker.setData(leftData);

        rightPicker = findViewById(R.id.wheel_picker_right);
        rightPicker.setData(rightData);

        leftPicker.setOnWheelChangeListener(leftChangeListener);
        rightPicker.setOnWheelChangeListener(rightChangeListener);

        // Wheel positions are offsets from each range's minimum; for example, leftMin 80 with
        // selectedLow 120 selects position 40.
        leftPicker.setSelectedItemPosition(selectedLow - leftMin, false);
        // The right wheel is indexed relative to rightMin. With rightMin 119 and
        // high 170 it selects position 51.
        rightPicker.setSelectedItemPosition(selectedHigh - rightMin, false);
    }
}
