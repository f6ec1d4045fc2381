/*
 * Implemented by the group call screen and used only through RTSWebManager: getUserView serves
 * onDoctorRender and getChatView serves onAlertWindow.
 */
package com.galmenix.android.sdk.module.rts.listener;

import android.view.View;

/**
 * What the group call screen gives its whiteboard: the doctor's video for the window's corner, the
 * view the window shows over, and the word when the whiteboard opens or closes.
 */
public interface RTSUIListener {
    View getUserView();

    View getChatView();

    void onOpen();

    void onClose();
}
