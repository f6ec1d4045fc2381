/*
 * Hilt entry point installed in the activity component; its single method injects dependencies
 * into an existing EditPharmaceuticalsPlanActivity.
 */
package com.welsanex.lepucare.mvvm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface EditPharmaceuticalsPlanActivity_GeneratedInjector {
    void injectEditPharmaceuticalsPlanActivity(EditPharmaceuticalsPlanActivity editPharmaceuticalsPlanActivity);
}
