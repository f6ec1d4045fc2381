// Stand-in for PictureSelector 2.x listener.OnResultCallbackListener (v3.11.1 served on the classpath lacks it).
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
