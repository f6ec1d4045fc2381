/*
 * Builds a watch night from two day files and checks the stored sleep record. The test signs in a
 * user, then writes JSON records to the two paths getTwoDaysPath gives for 2024-12-02: the day
 * before and the day itself. It then calls getSleep with both paths and polls the sleep table,
 * idling the main looper, until the day's row appears. The expected times show that only the day
 * before's late evening and the day's early morning make up the night.
 */
package com.welsanex.lepucare.ble.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SPUtils;
import com.welsanex.lepucare.ble.bean.sql.TB_SLEEP_Final_DATA;
import com.welsanex.lepucare.ble.util.DateUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.LoginUtil;
import me.jessyan.armscomponent.commonservice.user.bean.User;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A watch night is put together from the evening of the day before and the morning of the day (the other halves of
 *  both files belong to other nights), run through the sleep algorithm and kept as the day's sleep record. */
@RunWith(RobolectricTestRunner.class)
public class ProtoBufSleepSqlUtilsTest {

    /**
     * Makes one record every 10 minutes, from minute `from` up to but not including `to`. For
     * example, from 0 to 30 gives 00:00, 00:10 and 00:20. Awake records carry E values 9,8 and H
     * 80; quiet records carry 0,1 and 58.
     */
    private static JSONArray records(int from, int to, boolean awake) throws Exception {
        JSONArray out = new JSONArray();
        for (int m = from; m < to; m += 10) {
            out.put(new JSONObject().put("T", String.format("%02d:%02d", m / 60, m % 60))
                    .put("E", new JSONObject().put("a", new JSONArray(awake ? new int[]{9, 8} : new int[]{0, 1})))
                    .put("H", new JSONObject().put("a", awake ? 80 : 58)));
        }
        return out;
    }

    private static JSONArray join(JSONArray... parts) {
        JSONArray out = new JSONArray();
        // Concatenates the parts in order, so each day file stays in time order.
        for (JSONArray part : parts) for (int i = 0; i < part.length(); i++) out.put(part.opt(i));
        return out;
    }

    @Test
    public void nightSpansTheTwoDaysFilesAndIsKeptForTheDay() throws Exception {
        User user = new User();
        user.UserID = "42";
        user.LoginToken = "t";
        // The saved user is the one the stored night is attributed to; the test checks for id 42.
        LoginUtil.saveUser(RuntimeEnvironment.getApplication(), user);
        SPUtils.getInstance(Const.SP_NAME).put("com.melsavia.app.ACTION_DEVICE_NAME", "W1");
        DateUtil day = DateUtil.parse("2024-12-02");
        // paths[0] is the day before's file and paths[1] is the day's file, relative to rootPath.
        String[] paths = ProtoBufSleepSqlUtils.getTwoDaysPath(day);
        // a quiet morning on the day before and a quiet afternoon on the day: not this night
        FileIOUtils.writeFileFromString(ProtoBufSleepSqlUtils.rootPath + paths[0],
                join(records(8 * 60, 12 * 60, false), records(23 * 60, 23 * 60 + 30, true), records(23 * 60 + 30, 24 * 60, false)).toString());
        FileIOUtils.writeFileFromString(ProtoBufSleepSqlUtils.rootPath + paths[1],
                join(records(0, 6 * 60 + 30, false), records(6 * 60 + 30, 7 * 60, true), records(14 * 60, 15 * 60, false)).toString());

        assertNotNull(ProtoBufSleepSqlUtils.getSleep(paths[0], paths[1], day, "W1", "night.dat", "next.dat"));

        TB_SLEEP_Final_DATA saved = null;
        // Polls for up to 5 seconds, idling the main looper every 20 ms, because the row is saved
        // after getSleep returns.
        for (long end = System.currentTimeMillis() + 5000; saved == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            saved = TB_SLEEP_Final_DATA.getSleepDataByDate("20241202");
        }
        assertNotNull(saved);
        assertEquals("42", saved.getUserId());
        // The night should start at 23:30 on the day before, where quiet records follow the awake
        // half hour from 23:00.
        assertEquals(new DateUtil(2024, 12, 1, 23, 30).getUnixTimestamp(), saved.getStartTime());
        // The night ends at 06:30, seven hours after it began, and all 420 minutes count as deep
        // or light sleep.
        assertEquals(7 * 3600, saved.getEndTime() - saved.getStartTime());
        assertEquals(7 * 60, saved.getDeepSleepTime() + saved.getLightSleepTime());
    }
}
