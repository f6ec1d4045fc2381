/*
 * Builds the picker lists of the oximeter settings. Fixed numeric ranges come from range. The
 * vibration values and their labels both come from O2SettingValueConfig with the same fixed model,
 * so a picker index points at the same setting in both lists.
 */
package com.welsanex.lepucare.ble.util;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Option values and labels of the oximeter settings screens (blood-oxygen reminder, pulse-rate
 * reminders, vibration intensity). Vibration uses the 1-35 scale of the O2 models in
 * O2SettingValueConfig, so a value and its label always come from the same table.
 */
public class DeviceInfoUtil {
    /** A model on the 1-35 vibration scale in O2SettingValueConfig. */
    private static final int O2_SCALE_MODEL = 5;

    private static List<Integer> range(int from, int to, int step) {
        List<Integer> list = new ArrayList<>();
        // Both ends are included: e.g. 30 to 70 in steps of 5 gives 9 values, and 80 to 95 in
        // steps of 1 gives 16. A from above to gives an empty list.
        for (int v = from; v <= to; v += step) {
            list.add(v);
        }
        return list;
    }

    /** Blood-oxygen reminder thresholds, 80 to 95 %. */
    public static List<Integer> getOxygenValues() {
        // A new list on each call, so a caller may change it without affecting later calls.
        return range(80, 95, 1);
    }

    /** Low pulse-rate reminder thresholds, 30 to 70 bpm in steps of 5. */
    public static List<Integer> getPrLowValues() {
        return range(30, 70, 5);
    }

    /** High pulse-rate reminder thresholds, 100 to 200 bpm in steps of 5. */
    public static List<Integer> getPrHighValues() {
        return range(100, 200, 5);
    }

    /** Per-model variants for the O2 ring screens; every model uses the same tables. */
    public static List<Integer> getPrLowValues(int model) {
        return getPrLowValues();
    }

    public static List<Integer> getPrHighValues(int model) {
        return getPrHighValues();
    }

    /** Vibration values in picker order; withMute adds 0 (off) first. */
    public static List<Integer> getVibrateIntensityNum(boolean withMute) {
        return O2SettingValueConfig.INSTANCE.getSoundVibrationList(O2_SCALE_MODEL, withMute);
    }

    /** Labels for getVibrateIntensityNum with the same withMute, index for index. */
    public static List<String> getVibrateIntensityTexts(Context context, boolean withMute) {
        List<String> texts = new ArrayList<>();
        for (int value : getVibrateIntensityNum(withMute)) {
            texts.add(context.getString(O2SettingValueConfig.INSTANCE.getVibrationVoiceStrId(O2_SCALE_MODEL, value, 0)));
        }
        return texts;
    }

    /** Shows the label of a device's vibration value. */
    public static void setVibrateIntensityText(Context context, int motor, TextView textView) {
        // Looks up the label the same way getVibrateIntensityTexts does, so a value shown here
        // matches its label in the picker.
        textView.setText(context.getString(O2SettingValueConfig.INSTANCE.getVibrationVoiceStrId(O2_SCALE_MODEL, motor, 0)));
    }
}
