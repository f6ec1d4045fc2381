/*
 * Hilt entry point in the activity component; its method injects dependencies into an existing
 * EditStepPlanActivity.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface EditStepPlanActivity_GeneratedInjector {
    void injectEditStepPlanActivity(EditStepPlanActivity editStepPlanActivity);
}
