/*
 * Runnable that calls start() on its device, which must be a VTDeviceToy or the cast throws
 * ClassCastException.
 */
package com.quanolin.vtble;

class ToyStartTask implements Runnable {

    public final VTDevice device;
    public final VTDeviceManager manager;

    public ToyStartTask(VTDeviceManager manager, VTDevice device) {
        this.manager = manager;
        this.device = device;
       

    }

    @Override
    public void run() {
        ((VTDeviceToy) device).start();
    }
}
