/*
 * Callbacks from the invite dialog: the chosen row with its member or null, and the dialog's end.
 */
package com.galmenix.android.sdk.module.video.invite;

import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;

public interface OnInviteDialogListener {
    void onMemberSelected(MemberAdapterEntity memberAdapterEntity, HHUserPro pro);

    void onDismiss();
}
