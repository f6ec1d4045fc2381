package com.welsanex.lepucare.er1;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Shared steps of the ER1 tests: a phone with Bluetooth LE on, and waiting while the app's clock runs. */
final class Er1TestSupport {
    private Er1TestSupport() {
    }

    /** The phone: its shared storage mounted (the app's file folders live there), Bluetooth LE, location on, Bluetooth permissions granted. */
    static void grantBluetooth() {
        // Storage is marked mounted first, then blePhone sets up the phone's Bluetooth side.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        blePhone();
    }

    /**
     * Runs the main looper's clock on (BLE notifications come one connection interval later) until condition holds,
     * for at most a minute of the app's time (HTTP answers come from other threads meanwhile).
     */
    static void waitUntil(BooleanSupplier condition) {
        // Two limits apply: 300 rounds of 200 ms make a minute of looper time, and the wall clock
        // may also run for at most a minute.
        long end = System.currentTimeMillis() + 60_000;
        for (int i = 0; i < 300 && System.currentTimeMillis() < end; i++) {
            // Idling comes before the check, so even a condition that already holds costs 200 ms
            // of looper time.
            idle(200);
            if (condition.getAsBoolean()) return;
            try {
                // The short real sleep gives other threads time between rounds; an interrupt, like
                // running out of time, fails the test with an AssertionError.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
