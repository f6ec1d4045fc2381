/*
 * Maps the bridge's on* callbacks onto four abstract actions through default methods, so an
 * implementer only writes the abstract ones and may still override a callback.
 */
package com.galmenix.android.sdk.bridge;

/**
 * The bridge's page calls arrive as the on* methods; the home page (HomeActWeb) handles them as
 * openBrowser, callWithScene, waitExpert and goVideo.
 */
public interface HHJsListener {
    default void onOpenUrl(String url, boolean needParams) {
        openBrowser(url, needParams);
    }

    default void onCall(String userToken, String scene) {
        callWithScene(userToken, scene);
    }

    default void onWaitExpert(String orderId) {
        waitExpert(orderId);
    }

    /**
     * appointmentTime is dropped here; a health appointment is handled as a plain wait for the
     * order.
     */
    default void onJoinHealthAppoint(String orderId, String appointmentTime) {
        waitExpert(orderId);
    }

    void callWithScene(String uuid, String name);

    void openBrowser(String url, boolean open);

    void goVideo(String type, String data);

    void waitExpert(String uuid);
}
