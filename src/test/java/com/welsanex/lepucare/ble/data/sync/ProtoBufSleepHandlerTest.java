/*
 * Drives ProtoBufSleepHandler with hand-built sleep-algorithm results and checks the rows it
 * writes to TB_SLEEP_Final_DATA for the signed-in user. Saving is not finished when the handler
 * call returns, so waitForRows polls in real time while draining the main looper. Each test signs
 * the same user in and empties the table first. One test also checks filterJson, which turns
 * synced per-record data into the JSON records of the sleep file.
 */
package com.welsanex.lepucare.ble.data.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelmenex.app.nativeinvoke.SA_SleepBufInfo;
import com.pelmenex.app.nativeinvoke.SA_SleepDataInfo;
import com.pelmenex.app.nativeinvoke.SA_TimeInfo;
import com.welsanex.lepucare.ble.bean.sql.TB_SLEEP_Final_DATA;
import com.welsanex.lepucare.util.LoginUtil;

import java.util.List;

import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A watch night computed by the sleep algorithm is kept in the watch-sync table TB_SLEEP_Final_DATA, one row a day. */
@RunWith(RobolectricTestRunner.class)
public class ProtoBufSleepHandlerTest {

    /**
     * Passed to the handler with dashes; rows are looked up by the same date without them,
     * 20261213.
     */
    private static final String DAY = "2026-12-13";
    private static final String USER = "10007";

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.UserID = USER;
        user.LoginToken = "t";
        LoginUtil.saveUser(app, user);
        // Cleared so row counts start at zero.
        LitePal.deleteAll(TB_SLEEP_Final_DATA.class);
    }

    private static SA_TimeInfo at(int day, int hour, int minute) {
        SA_TimeInfo t = new SA_TimeInfo();
        // A two-digit year: 26 is saved as 2026.
        t.year = 26;
        t.month = 12;
        t.day = day;
        t.hour = hour;
        t.minute = minute;
        return t;
    }

    private static SA_SleepDataInfo segment(int mode, SA_TimeInfo start, SA_TimeInfo stop) {
        SA_SleepDataInfo s = new SA_SleepDataInfo();
        // The modes used here are 4 light, 3 deep and 6 awake, as the night helper's comment lays
        // out.
        s.sleepMode = mode;
        s.startTime = start;
        s.stopTime = stop;
        return s;
    }

    /** 23:30-00:15 light, 00:15-deepEnd deep, then 15 minutes awake. */
    private static SA_SleepBufInfo night(int status, int deepEndHour) {
        SA_SleepBufInfo n = new SA_SleepBufInfo();
        n.datastatus = status;
        n.sleepdata = new SA_SleepDataInfo[]{
                segment(4, at(12, 23, 30), at(13, 0, 15)),
                segment(3, at(13, 0, 15), at(13, deepEndHour, 15)),
                segment(6, at(13, deepEndHour, 15), at(13, deepEndHour, 30))};
        n.inSleepTime = at(12, 23, 30);
        n.outSleepTime = at(13, deepEndHour, 30);
        return n;
    }

    private static List<TB_SLEEP_Final_DATA> waitForRows(int deep) throws InterruptedException {
        // Polls for up to 5 s of real time in 20 ms steps. It returns once the first row shows the
        // expected deep minutes; otherwise it returns whatever is stored, so the assertions report
        // the mismatch.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            List<TB_SLEEP_Final_DATA> rows = TB_SLEEP_Final_DATA.getSleepData(USER);
            if (!rows.isEmpty() && rows.get(0).getDeepSleepTime() == deep) return rows;
        }
        return TB_SLEEP_Final_DATA.getSleepData(USER);
    }

    /** A day's record goes into the sleep file with its motion values and heart rate. */
    @Test
    public void aRecordsSleepMotionAndHeartRateGoIntoTheSleepFile() throws Exception {
        com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data one = new com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data();
        one.Seq = 7;
        one.DeviceCreateTime = "2026-12-13 01:05:00";
        one.SleepData = "[3,0,5]";
        one.AvgBpm = 58;
        // filterJson takes the records and returns a JSON array string; its first element is read.
        org.json.JSONObject record = new JSONArray(ProtoBufSleepHandler.filterJson(java.util.List.of(one))).getJSONObject(0);
        // T keeps only the hour and minute of DeviceCreateTime.
        assertEquals("01:05", record.getString("T"));
        assertEquals("[3,0,5]", record.getJSONObject("E").getJSONArray("a").toString());
        assertEquals(58, record.getJSONObject("H").getInt("a"));
    }

    @Test
    public void computedNightIsSavedAndFoundByDay() throws Exception {
        // Light from 23:30 to 00:15 is 45 min, deep from 00:15 to 02:15 is 120, and awake from
        // 02:15 to 02:30 is 15; in bed from 23:30 to 02:30 is 3 h.
        ProtoBufSleepHandler.localSleepDataToSleepFinal(night(1, 2), DAY, "night.dat");

        List<TB_SLEEP_Final_DATA> rows = waitForRows(120);
        assertEquals(1, rows.size());
        TB_SLEEP_Final_DATA saved = TB_SLEEP_Final_DATA.getSleepDataByDate(DAY.replace("-", ""));
        assertEquals(USER, saved.getUserId());
        assertEquals(45, saved.getLightSleepTime());
        assertEquals(120, saved.getDeepSleepTime());
        assertEquals(15, saved.getWakeUpTime());
        assertEquals(2026, saved.getYear());
        // Start and end are in seconds: 3 h is 10800.
        assertEquals(3 * 3600, saved.getEndTime() - saved.getStartTime());
        assertEquals(3, new JSONArray(saved.getSleepSegment()).length());
    }

    @Test
    public void sameDayIsUpdatedInPlaceAndAnInvalidResultIsNotKept() throws Exception {
        ProtoBufSleepHandler.localSleepDataToSleepFinal(night(1, 2), DAY, "night.dat");
        waitForRows(120);
        // The same day computed again (more data synced) replaces the row.
        ProtoBufSleepHandler.localSleepDataToSleepFinal(night(0, 4), DAY, "night.dat");
        // Deep now runs from 00:15 to 04:15, 240 min, still in one row for the day.
        List<TB_SLEEP_Final_DATA> rows = waitForRows(240);
        assertEquals(1, rows.size());
        assertEquals(240, rows.get(0).getDeepSleepTime());
        // A status other than 0 or 1 leaves the stored night alone.
        ProtoBufSleepHandler.localSleepDataToSleepFinal(night(2, 6), DAY, "night.dat");
        // There is no new value to poll for, so a fixed real pause and a looper drain give the
        // handler time to act before the check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TB_SLEEP_Final_DATA.getSleepDataByDate(DAY.replace("-", "")).getDeepSleepTime() == 240);
    }
}
