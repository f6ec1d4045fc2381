package com.pelmenex.app.nativeinvoke;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The night's record file, named as ProtoBufSleepHandler names it, turned into sleep segments as getSleep asks. */
@RunWith(RobolectricTestRunner.class)
public class NativeInvokerTest {

    @Test
    public void quietPartOfTheNightBecomesTheSleepPeriod() throws Exception {
        File base = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "lepucare/sleep/");
        JSONArray records = new JSONArray();
        for (int m = 23 * 60; m < 31 * 60; m += 10) {
            boolean awake = m < 23 * 60 + 30 || m >= 30 * 60 + 30;
            boolean deep = !awake && (m / 60) % 2 == 0;
            records.put(new JSONObject()
                    .put("T", String.format("%02d:%02d", (m / 60) % 24, m % 60))
                    .put("E", new JSONObject().put("a", new JSONArray(awake ? new int[]{9, 8} : deep ? new int[]{0, 0} : new int[]{1, 2})))
                    .put("H", new JSONObject().put("a", awake ? 80 : deep ? 54 : 60)));
        }
        File day = new File(base, "2024-12-01");
        day.mkdirs();
        Files.write(new File(day, "uid-42-date-2024-12-01-source-W1.json").toPath(), records.toString().getBytes());
        SA_SleepBufInfo info = new SA_SleepBufInfo();

        info.datastatus = new NativeInvoker().calculateSleep(base + "/", 42L, "2024-12-01", "W1", 1, info);

        assertEquals(0, info.datastatus);
        assertEquals(24, info.inSleepTime.year);
        assertEquals(23 * 60 + 30, info.inSleepTime.hour * 60 + info.inSleepTime.minute);
        assertEquals(2, info.outSleepTime.day);
        assertEquals(6 * 60 + 30, info.outSleepTime.hour * 60 + info.outSleepTime.minute);
        assertEquals(4, info.sleepdata[0].sleepMode);
        assertEquals(3, info.sleepdata[1].sleepMode);
    }
}
