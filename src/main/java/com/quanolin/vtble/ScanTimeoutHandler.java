/*
 * Handler for the manager's timed scan messages. Code 1 ends a scan as timed out, notifying the
 * listener before stopping. Code 2 allows scanning again, and any other code reaches only the base
 * handler.
 */
package com.quanolin.vtble;

import android.os.Handler;
import android.os.Message;

class ScanTimeoutHandler extends Handler {

    public final VTDeviceManager manager;

    public ScanTimeoutHandler(VTDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (VTDeviceManager.getListener(manager) != null) {
                    VTDeviceManager.getListener(manager).onScanTimeOut();
                }
                VTDeviceManager.stopScan(manager, false,"timeout");
                break;
            case 2:
                VTDeviceManager.setScanAllowed(manager, true);
                break;
        }

        super.handleMessage(msg);

    }
}
