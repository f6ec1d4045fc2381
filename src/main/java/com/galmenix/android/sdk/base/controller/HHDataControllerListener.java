/*
 * Callback carrying a success flag and an error message for a finished data operation.
 */
package com.galmenix.android.sdk.base.controller;

public interface HHDataControllerListener {
    void onDataResult(boolean isSuccess, String errorMessage);
}
