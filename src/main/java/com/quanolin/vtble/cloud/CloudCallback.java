/*
 * Every answer has an empty default body, so an implementation overrides only the answers it
 * handles and ignores the rest.
 */
package com.quanolin.vtble.cloud;

/** Answers of the vendor's measurement cloud; each implementation takes the answers it needs. */
public interface CloudCallback {

    default void onResponse(String response) {
    }

    default void onClosed() {
    }

    default void onNetError() {
    }

    default void onCloudResult(String result) {
    }
}
