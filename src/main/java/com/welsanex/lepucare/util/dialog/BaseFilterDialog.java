package com.welsanex.lepucare.util.dialog;

import android.app.Activity;

import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.evvelor.lib.duoek.dialog.DialogHelper;

/**
 * Bottom filter dialog of a data list (time range, symptom, AI result, devices). The subclass
 * builds the dialog; the init steps then clear every option group and show the saved filter.
 */
public abstract class BaseFilterDialog {

    /**
     * Builds the dialog and its listeners; confirming saves the filter and asks the callback to
     * refresh the list.
     */
    public abstract DialogHelper createDialog(Activity activity, MainActivity.UpdateCheckFragment updateCheckFragment);

    /** Selects the options of the saved filter. */
    public abstract void refreshViews();

    public abstract void clearTimeSelection();

    public abstract void clearSymptomSelection();

    public abstract void clearResultSelection();

    public void initDate() {
        clearTimeSelection();
    }

    public void initSymptom() {
        clearSymptomSelection();
    }

    public void initAnalysis() {
        clearResultSelection();
    }

    /** Shows the saved filter once all groups are cleared. */
    public void initListener() {
        refreshViews();
    }
}
