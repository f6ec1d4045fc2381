// Stand-in for the native routines behind AlgorithmUtil (the sleep-alg and filter .so files are not in the tree): a
// Robolectric shadow computing sleep stages from SpO2, pulse and motion, and ECG filters as moving averages.
package com.welsanex.utilpro;

import com.welsanex.utilpro.data.output.SleepResult;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AlgorithmUtil.class, isInAndroidSdk = false)
public class ShadowAlgorithmUtil {
    private static final int SECONDS_PER_SAMPLE = 4;
    private static int start;
    private static final List<int[]> samples = new ArrayList<>();
    private static double baseline = Double.NaN;
    private static final double[] recent = new double[5];
    private static int recentCount;

    @Implementation
    protected static void sleepAlgInit(int spo2) {
        start = spo2;
        samples.clear();
    }

    @Implementation
    protected static void sleepAlgMain(int[] spo2, int[] pr, int[] motor, int[] rr, int num) {
        for (int i = 0; i < num; i++) {
            samples.add(new int[]{at(spo2, i), at(pr, i), at(motor, i)});
        }
    }

    // States per sample: 0 deep, 1 light, 2 REM, 3 awake; pulse is judged against the night's mean over a 32 s window.
    @Implementation
    protected static SleepResult sleepAlgGetResult() {
        int n = samples.size();
        double mean = 0;
        int valid = 0;
        for (int[] s : samples) if (s[1] > 0) { mean += s[1]; valid++; }
        mean = valid == 0 ? 0 : mean / valid;
        int[] out = new int[12 + n];
        int first = -1, last = -1;
        for (int i = 0; i < n; i++) {
            double pr = 0;
            int w = 0;
            for (int j = Math.max(0, i - 4); j < Math.min(n, i + 4); j++) if (samples.get(j)[1] > 0) { pr += samples.get(j)[1]; w++; }
            pr = w == 0 ? 0 : pr / w;
            int[] s = samples.get(i);
            int state = s[0] <= 0 || s[1] <= 0 || s[2] > 2 || pr > mean * 1.15 ? 3
                    : pr < mean * 0.95 && s[2] == 0 ? 0 : pr > mean * 1.05 ? 2 : 1;
            out[12 + i] = state;
            if (state != 3) { if (first < 0) first = i; last = i; }
        }
        for (int i = Math.max(first, 0); i <= last; i++) {
            int state = out[12 + i];
            if (state == 3) {
                out[8] += SECONDS_PER_SAMPLE;
                if (out[12 + i - 1] != 3) out[4]++;
            } else {
                out[0] += SECONDS_PER_SAMPLE;
                out[state == 0 ? 1 : state == 1 ? 2 : 3] += SECONDS_PER_SAMPLE;
            }
        }
        out[5] = (first < 0 ? n : first) * SECONDS_PER_SAMPLE;
        out[6] = start + out[5];
        out[7] = n;
        for (int k = 9; k <= 11 && out[0] > 0; k++) out[k] = out[k - 8] * 100 / out[0];
        return new SleepResult(out);
    }

    // Baseline wander removed by subtracting a 75-sample moving average, then a 5-sample moving average for noise.
    @Implementation
    protected static short[] shortFilter(short[] ecg) {
        if (ecg == null) return null;
        int n = ecg.length;
        long[] sum = new long[n + 1];
        for (int i = 0; i < n; i++) sum[i + 1] = sum[i] + ecg[i];
        short[] out = new short[n];
        for (int i = 0; i < n; i++) {
            out[i] = (short) Math.round(mean(sum, i - 2, i + 3, n) - mean(sum, i - 37, i + 38, n));
        }
        return out;
    }

    // Streaming form: an exponential baseline is subtracted and the last five values are averaged; one output per input.
    @Implementation
    protected static double[] filter(double value, boolean reset) {
        if (reset) {
            baseline = Double.NaN;
            recentCount = 0;
            return new double[0];
        }
        baseline = Double.isNaN(baseline) ? value : baseline + 0.01 * (value - baseline);
        recent[recentCount++ % recent.length] = value - baseline;
        double total = 0;
        int k = Math.min(recentCount, recent.length);
        for (int i = 0; i < k; i++) total += recent[i];
        return new double[]{total / k};
    }

    private static double mean(long[] sum, int from, int to, int n) {
        from = Math.max(0, from);
        to = Math.min(n, to);
        return (sum[to] - sum[from]) / (double) (to - from);
    }

    private static int at(int[] a, int i) {
        return a != null && i < a.length ? a[i] : 0;
    }
}
