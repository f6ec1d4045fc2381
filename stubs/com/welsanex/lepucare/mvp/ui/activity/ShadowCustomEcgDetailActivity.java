// Stand-in for the native ECG filter and ODI routines behind CustomEcgDetailActivity (libecg_filter.so, libodi.so are not in
// the tree): a Robolectric shadow with a per-lead baseline/moving-average filter and oxygen desaturation counting.
package com.welsanex.lepucare.mvp.ui.activity;

import com.welsanex.lepucare.mvvm.data.SleepAnalysis;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(className = "com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity", isInAndroidSdk = false)
public class ShadowCustomEcgDetailActivity extends ShadowActivity {
    // per lead: baseline, then the last five high-passed samples, then the sample count
    private static final Map<Integer, double[]> leads = new HashMap<>();

    @Implementation
    protected static void ecgFiltersInit(short samples, int lead) {
        leads.remove(lead);
    }

    @Implementation
    protected static short ecgFiltersConvert(short sample, int lead) {
        double[] s = leads.get(lead);
        if (s == null) leads.put(lead, s = new double[]{sample, 0, 0, 0, 0, 0, 0});
        s[0] += 0.005 * (sample - s[0]);
        s[1 + (int) (s[6]++ % 5)] = sample - s[0];
        int k = (int) Math.min(s[6], 5);
        return (short) Math.round((s[1] + s[2] + s[3] + s[4] + s[5]) / k);
    }

    // Records of five chars, SpO2 first; a drop of 2/3/4 points below the mean of the previous 120 s lasting 10 s or more
    // is one desaturation. Index = drops per hour of valid recording; durations in seconds.
    @Implementation
    protected static SleepAnalysis calculateOdi(int periSeconds, char[] odi, int size) {
        int period = Math.max(periSeconds, 1);
        byte[] worn = new byte[size];
        byte[][] status = new byte[3][size];
        int[] drops = new int[3], total = new int[3], max = new int[3];
        int valid = 0;
        for (int i = 0; i < size; i++) if (spo2(odi, i) > 0) { worn[i] = 1; valid++; }
        for (int t = 0; t < 3; t++) {
            int run = 0;
            double eventBase = 0;
            for (int i = 0; i <= size; i++) {
                int v = i < size ? spo2(odi, i) : 0;
                double base = run > 0 ? eventBase : baseline(odi, i, 120 / period);
                if (v > 0 && base > 0 && v <= base - (t + 2)) {
                    if (run++ == 0) eventBase = base;
                    status[t][i] = 1;
                    continue;
                }
                if (run * period >= 10) {
                    drops[t]++;
                    total[t] += run * period;
                    max[t] = Math.max(max[t], run * period);
                } else {
                    for (int j = i - run; j < i; j++) status[t][j] = 0;
                }
                run = 0;
            }
        }
        float hours = valid * period / 3600f;
        float[] index = new float[3];
        for (int t = 0; t < 3; t++) index[t] = hours == 0 ? 0 : drops[t] / hours;
        return new SleepAnalysis(valid * period, index[0], index[1], index[2], drops[0], drops[1], drops[2],
                total[0], total[1], total[2], max[0], max[1], max[2],
                drops[0] == 0 ? 0 : total[0] / drops[0], drops[1] == 0 ? 0 : total[1] / drops[1], drops[2] == 0 ? 0 : total[2] / drops[2],
                worn, status[0], status[1], status[2]);
    }

    private static int spo2(char[] odi, int i) {
        int v = i * 5 < odi.length ? odi[i * 5] & 0xff : 0;
        return v > 0 && v <= 100 ? v : 0;
    }

    private static double baseline(char[] odi, int i, int window) {
        double sum = 0;
        int n = 0;
        for (int j = Math.max(0, i - Math.max(window, 1)); j < i; j++) if (spo2(odi, j) > 0) { sum += spo2(odi, j); n++; }
        return n == 0 ? 0 : sum / n;
    }
}
