package cn.galvilio.icdevicemanager.manager.ble;

/** Serializes GATT operations: one operation holds the lock until its callback arrives or a timeout passes. */
public class ICBleHandlerLock {

    private boolean busy;

    public synchronized void acquire(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (busy) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) break;
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        busy = true;
    }

    public synchronized void release() {
        busy = false;
        notifyAll();
    }
}
