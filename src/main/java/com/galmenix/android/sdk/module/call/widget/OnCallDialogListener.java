package com.galmenix.android.sdk.module.call.widget;

import com.galmenix.android.sdk.module.account.HHUserPro;

/**
 * Callbacks from the call popup. onDismiss fires on every dismissal, including the one after a
 * call is handed off.
 */
public interface OnCallDialogListener {
    void onUserSelected(HHUserPro user);

    void onCallRequested();

    void onCallConnected(long callLength);

    void onCallEnded(long callLength);

    void onEditUser(HHUserPro editUser);

    void onDismiss();
}
