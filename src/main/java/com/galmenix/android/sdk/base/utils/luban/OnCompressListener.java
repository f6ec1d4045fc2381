/*
 * Callbacks that Luban posts on the main thread for each image it processes.
 */
package com.galmenix.android.sdk.base.utils.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
