/*
 * Global single-slot hook through which outside code can supply a custom view; getView asks the
 * registered listener to build one, or returns null when none is set.
 */
package com.galmenix.android.sdk.module.video.viewModel;

import android.view.View;

public class VideoViewBridge {

    public interface OnVideoViewBridgeListener {
        View createView();
    }

    /**
     * Static shared state: adding a listener replaces the previous one, and it stays held until
     * clearListener is called.
     */
    public static OnVideoViewBridgeListener listener;

    public static void clearListener() {
        listener = null;
    }

    public static void addListener(OnVideoViewBridgeListener listener) {
        VideoViewBridge.listener = listener;
    }

    public static View getView() {
        if (listener != null) {
            return listener.createView();
        }
        return null;
    }
}
