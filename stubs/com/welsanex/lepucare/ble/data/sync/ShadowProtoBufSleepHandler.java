// Stand-in for the native ECG filters behind ProtoBufSleepHandler (libfilters.so is not in the tree): a Robolectric
// shadow with an AC-coupling high-pass and a 50 Hz trap (5-sample moving average at the 250 Hz of the ECG files).
package com.welsanex.lepucare.ble.data.sync;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.welsanex.lepucare.ble.data.sync.ProtoBufSleepHandler", isInAndroidSdk = false)
public class ShadowProtoBufSleepHandler {
    private static double baseline = Double.NaN;
    private static final double[] trap = new double[5];
    private static int trapCount;

    // The library's self-test: hands its argument back.
    @Implementation
    protected static float test(double d) {
        return (float) d;
    }

    @Implementation
    protected static int AcFilter(int i) {
        baseline = Double.isNaN(baseline) ? i : baseline + 0.005 * (i - baseline);
        return (int) Math.round(i - baseline);
    }

    @Implementation
    protected static void filterTrapInit() {
        baseline = Double.NaN;
        trapCount = 0;
    }

    @Implementation
    protected static float filterTrapValConvert(double d) {
        trap[trapCount++ % trap.length] = d;
        double sum = 0;
        int k = Math.min(trapCount, trap.length);
        for (int i = 0; i < k; i++) sum += trap[i];
        return (float) (sum / k);
    }
}
