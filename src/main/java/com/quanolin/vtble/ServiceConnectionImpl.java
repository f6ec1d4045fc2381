/*
 * Binds the manager to the local Bluetooth LE service. On connect it stores the service taken from
 * the binder and initialises it, and only on success tells the listener the manager is ready. On
 * disconnect it clears the stored service, which ScanRecordTask checks before handling a scan.
 */
package com.quanolin.vtble;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ServiceConnectionImpl implements ServiceConnection {

    public final VTDeviceManager manager;

    public ServiceConnectionImpl(VTDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger2.debug(VTDeviceManager.getTag(), "onServiceConnected");
        // The binder must be VTBluetoothLeService.LocalBinder; any other type throws
        // ClassCastException.
        VTDeviceManager.setService(manager, ((VTBluetoothLeService.LocalBinder) service).getService());
        // If initialisation fails, the service stays stored anyway and onInited is not called.
        if (!VTDeviceManager.getService(manager).initialize()) {
            Logger2.error(VTDeviceManager.getTag(), "Unable to initialize Bluetooth");
        } else {
            if (VTDeviceManager.getListener(manager) != null) {
                VTDeviceManager.getListener(manager).onInited();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger2.debug(VTDeviceManager.getTag(), "onServiceDisconnected");
        VTDeviceManager.setService(manager, null);
    }

}
