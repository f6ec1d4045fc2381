/*
 * Two helpers shared by the ER3, TH12 and Checkme tests. grantBluetooth prepares the phone:
 * storage mounted, Bluetooth LE on. waitUntil and idle move the paused main looper forward so
 * scheduled callbacks and BLE replies run. Tests call grantBluetooth after a fresh install and
 * before building any screen, then poll with waitUntil.
 */
package com.welsanex.lepucare.ecg3;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.blePhone;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Shared steps of the ER3/TH12/Checkme tests: a phone with Bluetooth LE on, and waiting while the app's clock runs. */
final class Ecg3TestSupport {
    private Ecg3TestSupport() {
    }

    /** The phone: its shared storage mounted (the app's file folders live there), Bluetooth LE and location on, permissions granted. */
    static void grantBluetooth() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        blePhone();
    }

    /** Runs the main looper's clock on, 200 ms a step, until condition holds (at most a minute of real time). */
    static void waitUntil(BooleanSupplier condition) {
        // The loop ends at whichever comes first: 400 steps of 200 ms, which is 80 s of looper
        // time, or 60 s of real time. The 10 ms real sleep gives work on other threads time to
        // post its results between steps.
        long end = System.nanoTime() + 60_000_000_000L;
        for (int i = 0; i < 400 && System.nanoTime() < end; i++) {
            idle(200);
            if (condition.getAsBoolean()) return;
            try {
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
