/*
 * Callback that receives data as a single string through onDataReceived.
 */
package com.quanolin.vtble.VTCallback;

public interface VTHRDataCallback {
    void onDataReceived(String str);
}
