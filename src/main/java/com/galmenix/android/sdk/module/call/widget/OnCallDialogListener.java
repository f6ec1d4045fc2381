package com.galmenix.android.sdk.module.call.widget;

import com.galmenix.android.sdk.module.account.HHUserPro;

/**
 * Callbacks from the call popup. onDismiss fires on every dismissal, including the one after a
 * call is handed off.
 */
public interface OnCallDialogListener {
    void onDismiss();

    /** The add row was tapped while the member limit still allows another member. */
    void onAddMember();

    /** The member's information must be completed before a call. */
    void onMemberSelected(HHUserPro member);

    /** In multi mode: the member joins the call alongside the caller. */
    void onMultiCall(HHUserPro member);

    /** Call for the member with this uuid. */
    void onCall(long pid);

    /** Call for a member whose information is incomplete, after a verification. */
    void onVerify(long pid);
}
