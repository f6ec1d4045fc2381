/*
 * Implemented by RTSWebManager for its RTSManager. createRtsWindow also tells the screen the
 * whiteboard opened, and onHangup and onClose both reach the screen's onClose.
 */
package com.galmenix.android.sdk.module.rts.listener;

import android.view.View;

import com.galmenix.android.sdk.module.rts.widget.RTSWindow;

/**
 * What the call screen gives the whiteboard: the window, the view it shows over, the doctor's
 * video, and the word when the whiteboard closes or the user hangs it up.
 */
public interface OnRtsUIListener {
    RTSWindow createRtsWindow();

    View onAlertWindow();

    View onDoctorRender();

    void onClose();

    void onHangup();
}
