/*
 * Builds the extras bundle that video screens read, keyed by the constants here. fromCall fills a
 * bundle for an outgoing call from a Call. fromAccount and fromDoctor build one around an account
 * and a doctor, with a chosen type. appendCallOptions adds the member and the call type to any of
 * them and returns the same bundle, so calls chain. The doctor and account keys are set only when
 * known, so readers must handle their absence.
 */
package com.galmenix.android.sdk.module.video;

import android.os.Bundle;

import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

/**
 * The "hh_video_data" bundle that opens a video screen: the call or the account it is with, the
 * doctor, and how the screen starts (VIDEO_TYPE_*).
 */
public final class VideoBundle {
    public static final String ACCOUNT = "hh_video_account";
    public static final String ORDER_ID = "hh_video_order_id";
    public static final String ROOM_ID = "hh_video_room_id";
    public static final String DOCTOR = "hh_video_doctor";
    public static final String PATIENT = "hh_video_patient_uuid";
    public static final String TYPE = "hh_video_type";
    public static final String CALL_TYPE = "hh_video_call_type";
    public static final String MEMBER_ID = "hh_video_member_id";
    public static final String HEART = "hh_video_heart";

    /** This side calls the doctor of a created call. */
    public static final int VIDEO_TYPE_CALL = 0;
    /** The doctor calls this side. */
    public static final int VIDEO_TYPE_INCOMING = 1;
    /** Waits in the expert's room of an order. */
    public static final int VIDEO_TYPE_EXPERT = 2;

    private VideoBundle() {
    }

    /**
     * call must not be null. The account is the doctor's login uuid as text, so uuid 42 gives
     * "42". The type is always VIDEO_TYPE_CALL.
     */
    public static Bundle fromCall(Call call) {
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID, call.orderId);
        bundle.putString(ROOM_ID, call.roomId);
        bundle.putLong(PATIENT, call.realPatientUuid);
        if (call.doctor != null) {
            bundle.putSerializable(DOCTOR, call.doctor);
            if (call.doctor.login != null) {
                bundle.putString(ACCOUNT, String.valueOf(call.doctor.login.uuid));
            }
        }
        bundle.putInt(TYPE, VIDEO_TYPE_CALL);
        return bundle;
    }

    /**
     * account is stored even when null; the doctor is added only when present.
     */
    public static Bundle fromAccount(String account, HHDoctorInfo doctor, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(ACCOUNT, account);
        if (doctor != null) {
            bundle.putSerializable(DOCTOR, doctor);
        }
        bundle.putInt(TYPE, type);
        return bundle;
    }

    /**
     * For a call the doctor side created: the token names its order.
     */
    public static Bundle fromDoctor(String token, HHDoctorInfo doctor, int type) {
        // The account comes from the doctor's login uuid when known and is null otherwise; the
        // token is stored under ORDER_ID.
        Bundle bundle = fromAccount(doctor != null && doctor.login != null ? String.valueOf(doctor.login.uuid) : null, doctor, type);
        bundle.putString(ORDER_ID, token);
        return bundle;
    }

    public static Bundle appendCallOptions(Bundle bundle, long memberId, int callType) {
        // Changes and returns the bundle passed in, and overwrites any earlier values under these
        // keys.
        bundle.putLong(MEMBER_ID, memberId);
        bundle.putInt(CALL_TYPE, callType);
        return bundle;
    }
}
