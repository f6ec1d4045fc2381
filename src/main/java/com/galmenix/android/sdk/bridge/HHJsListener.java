package com.galmenix.android.sdk.bridge;

public interface HHJsListener {
    void onOpenUrl(String url, boolean needParams);
    void onCall(String userToken, String scene);
    void onWaitExpert(String orderId);
    void onJoinHealthAppoint(String orderId, String appointmentTime);
}
