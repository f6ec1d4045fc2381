/*
 * Maps a tapped row position in the member list to an action on OnCallDialogListener. Position 0
 * is the login user and position n is memberList entry n-1. Positions past the dependents are the
 * add-member row, which either calls onAddMember or shows a limit tip. For a resolved target,
 * multi mode requires an account user and a permission grant before onMultiCall. Single mode first
 * checks the login user's phone for expert orders, then routes to onVerify, onMemberSelected or
 * onCall. Any exception is logged and LocalState is reset.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.app.Activity;
import android.content.Context;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.data.CallExpertCheck;
import com.galmenix.android.sdk.module.home.CallPermission;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

public class DialogCallback {

    public static void handleCallClick(Context ctx, int position, Members members, boolean multi, OnCallDialogListener listener) {
        try {
            HHUserPro target = null;
            HHUserPro loginUser = members != null ? members.user : null;
            if (position == 0) { //Self
                // The login user cannot be picked for a multi call, so tapping row 0 in multi mode
                // only shows a tip.
                if (multi) {
                    HHTips tips = new HHTips();
                    tips.showToastMessage(ctx, ctx.getString(R.string.hh_sdk_multi_call_self_tips));
                    return;
                }
                target = members != null ? members.user : null;
            } else { //Dependent
                if (members != null && members.haveList()) {
                    int index = position - 1;
                    // Example: with 2 dependents, position 3 gives index 2, which is past the
                    // list, so this is the add-member row.
                    if (index >= members.memberList.size()) {
                        if (members.canAddMember()) {
                            listener.onAddMember();
                        } else {
                            HHTips tips = new HHTips();
                            tips.showToastMessage(ctx, ctx.getString(R.string.hh_add_member_max_tips));
                        }
                    } else {
                        target = members.memberList.get(index);
                    }
                } else {
                    if (members.canAddMember()) {
                        listener.onAddMember();
                    } else {
                        HHTips tips = new HHTips();
                        tips.showToastMessage(ctx, ctx.getString(R.string.hh_add_member_max_tips));
                    }
                }
            }
            if (target != null) {
                if (multi) {
                    // Only a user whose isAccount is true can be a multi-call target. Any other
                    // user gets a tip and no callback.
                    if (target.isAccount) {
                        if (listener != null) {
                            // The permission check runs only when ctx is an Activity, and the
                            // listener fires from onGranted. With any other context the listener
                            // is called at once.
                            if (ctx instanceof Activity) {
                                HHUserPro finalTarget = target;
                                CallPermission.getInstance().checkPermission((Activity) ctx, new CallPermission.CallPermissionResult() {
                                    @Override
                                    public void onGranted() {
                                        listener.onMultiCall(finalTarget);
                                    }
                                });
                            } else {
                                listener.onMultiCall(target);
                            }
                        }
                    } else {
                        HHTips tips = new HHTips();
                        tips.showToastMessage(ctx, ctx.getString(R.string.hp_multi_error_tips));
                    }
                } else { // Check if need to check phone
                    // This checks the login user, not the tapped target. If its product can order
                    // experts but it has no phone, the listener gets the login user through
                    // onMemberSelected and no call starts.
                    if(CallExpertCheck.isPhoneRequiredForExpert(loginUser)) {
                        if(listener != null) listener.onMemberSelected(loginUser);
                        return;
                    }

                    // A target that needs more info goes to onVerify with its uuid when the config
                    // allows incomplete info. Otherwise it goes to onMemberSelected.
                    if (target.needAddInfo()) {
                        if (HHConfig.allowIncompleteInfo) {
                            if (listener != null) {
                                if (ctx instanceof Activity) {
                                    HHUserPro finalTarget = target;
                                    CallPermission.getInstance().checkPermission(ctx, new CallPermission.CallPermissionResult() {
                                        @Override
                                        public void onGranted() {
                                            listener.onVerify(finalTarget.uuid);
                                        }
                                    });
                                } else {
                                    listener.onVerify(target.uuid);
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onMemberSelected(target);
                            }
                        }
                    } else {
                        // A complete target leads to onCall with its uuid, after the permission
                        // grant when ctx is an Activity.
                        if (listener != null) {
                            if (ctx instanceof Activity) {
                                HHUserPro finalTarget = target;
                                CallPermission.getInstance().checkPermission((Activity) ctx, new CallPermission.CallPermissionResult() {
                                    @Override
                                    public void onGranted() {
                                        listener.onCall(finalTarget.uuid);
                                    }
                                });
                            } else {
                                listener.onCall(target.uuid);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.d("DialogCallback error:" + e.getMessage());
            // After any failure, the shared LocalState is reset, so no half-started call state
            // remains.
            LocalState.getInstance().reset();
        }
    }
}
