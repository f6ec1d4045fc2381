// Stand-in for the native sleep algorithm behind NativeInvoker (libalgoSleep20210108.so is not in the tree): a Robolectric
// shadow that reads the day's record file and stages each record from its motion and heart rate.
package com.pelmenex.app.nativeinvoke;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeInvoker.class, isInAndroidSdk = false)
public class ShadowNativeInvoker {

    // The file is <userPath><date>/uid-<user>-date-<date>-source-<device>.json: records with a time T ("HH:mm" or minute
    // of day), sleep motion values E.a and average heart rate H.a. Modes: 3 deep, 4 light, 6 awake. Returns 0, or 2 when
    // the file holds no sleep.
    @Implementation
    protected int calculateSleep(String userPath, long epoch, String pid, String uuid, int h_buf_size, SA_SleepBufInfo buf_info) {
        buf_info.datastatus = 2;
        buf_info.sleepdata = new SA_SleepDataInfo[0];
        try {
            File file = new File(userPath + pid, "uid-" + epoch + "-date-" + pid + "-source-" + uuid + ".json");
            JSONArray records = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            int n = records.length();
            if (n == 0) return buf_info.datastatus;
            int[] minute = new int[n];
            double[] motion = new double[n];
            double[] hr = new double[n];
            double meanMotion = 0, meanHr = 0;
            int hrCount = 0;
            Calendar day = Calendar.getInstance();
            day.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(pid));
            for (int i = 0; i < n; i++) {
                JSONObject r = records.getJSONObject(i);
                Object t = get(r, "T");
                String[] hm = t.toString().split(":");
                minute[i] = t instanceof Number ? ((Number) t).intValue() : Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
                // a time earlier than the one before it is on the next day
                while (i > 0 && minute[i] < minute[i - 1]) minute[i] += 1440;
                JSONObject e = (JSONObject) get(r, "E");
                JSONArray a = e == null ? null : (JSONArray) get(e, "a");
                for (int k = 0; a != null && k < a.length(); k++) motion[i] += a.optDouble(k, 0);
                JSONObject h = (JSONObject) get(r, "H");
                hr[i] = h == null || get(h, "a") == null ? 0 : ((Number) get(h, "a")).doubleValue();
                meanMotion += motion[i] / n;
                if (hr[i] > 0) { meanHr += hr[i]; hrCount++; }
            }
            meanHr = hrCount == 0 ? 0 : meanHr / hrCount;
            int[] mode = new int[n];
            int first = -1, last = -1;
            for (int i = 0; i < n; i++) {
                boolean awake = motion[i] > 2 * meanMotion || (hr[i] > 0 && hr[i] > meanHr * 1.1);
                mode[i] = awake ? 6 : motion[i] <= 0.25 * meanMotion && hr[i] <= meanHr ? 3 : 4;
                if (!awake) { if (first < 0) first = i; last = i; }
            }
            if (first < 0) return buf_info.datastatus;
            int step = n > 1 ? minute[n - 1] - minute[n - 2] : 1;
            List<SA_SleepDataInfo> segments = new ArrayList<>();
            for (int i = first; i <= last; i++) {
                int end = i + 1 < n ? minute[i + 1] : minute[i] + step;
                SA_SleepDataInfo seg = segments.isEmpty() ? null : segments.get(segments.size() - 1);
                if (seg == null || seg.sleepMode != mode[i]) {
                    seg = new SA_SleepDataInfo();
                    seg.sleepMode = mode[i];
                    seg.startTime = time(day, minute[i]);
                    segments.add(seg);
                }
                seg.stopTime = time(day, end);
            }
            buf_info.sleepdata = segments.toArray(new SA_SleepDataInfo[0]);
            buf_info.inSleepTime = buf_info.sleepdata[0].startTime;
            buf_info.outSleepTime = buf_info.sleepdata[buf_info.sleepdata.length - 1].stopTime;
            buf_info.datastatus = 0;
        } catch (Exception e) {
            buf_info.datastatus = 2;
        }
        return buf_info.datastatus;
    }

    private static Object get(JSONObject o, String key) {
        Object v = o.opt(key);
        return v != null ? v : o.opt(key.toLowerCase());
    }

    private static SA_TimeInfo time(Calendar day, int minuteFromDayStart) {
        Calendar c = (Calendar) day.clone();
        c.add(Calendar.MINUTE, minuteFromDayStart);
        SA_TimeInfo t = new SA_TimeInfo();
        t.year = c.get(Calendar.YEAR) - 2000;
        t.month = c.get(Calendar.MONTH) + 1;
        t.day = c.get(Calendar.DAY_OF_MONTH);
        t.hour = c.get(Calendar.HOUR_OF_DAY);
        t.minute = c.get(Calendar.MINUTE);
        return t;
    }
}
