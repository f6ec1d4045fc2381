/*
 * Nordic DFU service whose progress notification opens NotificationActivity when tapped, with
 * isDebug always returning true.
 */
package com.welsanex.lepucare.er1;

import android.app.Activity;

import androidx.annotation.NonNull;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    @NonNull
    @Override
    public Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }

    @Override
    public boolean isDebug() {
        return true;
    }
}
