/*
 * Stores O2Ring night files through O2Realm.insertRecord with a listener that logs each outcome,
 * then reads rows back by name and user. A helper builds files in the ring's layout so the
 * averages can be worked out by hand. Each test starts from an empty O2 Realm because setUp
 * initialises Realm and tearDown deletes every row.
 */
package com.welsanex.db.data.o2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.welsanex.blepro.ble.data.OxyBleFile;
import com.welsanex.db.realm.RealmManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.listener.ReadBleFileListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An O2Ring file read over BLE is saved once per file, user and ring, and found again by its name; its averages are
 *  the ring's own where the header holds them, else worked out from the samples. */
@RunWith(RobolectricTestRunner.class)
public class O2RealmTest {

    private Application app;
    /**
     * Listener outcomes in call order, as "ok name" or "failed name code".
     */
    private final List<String> told = new ArrayList<>();
    private final ReadBleFileListener listener = new ReadBleFileListener() {
        @Override
        public void onBleReadSuccess(String name, byte cmd, byte[] data) {
            told.add("ok " + name);
        }

        @Override
        public void onReadFailed(String name, byte cmd, byte code) {
            told.add("failed " + name + " " + code);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Realm.init(app);
    }

    @After
    public void tearDown() {
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        // Row counts in rows() are absolute, so every row is deleted after each test.
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    /** A night laid out as the ring sends it (OxyBleFile): 40-byte header, then SpO2, PR (LE16), motion, flags every 4 s. */
    private static byte[] night(Calendar start, int[] spo2, int[] pr) {
        // A 40-byte header plus 5 bytes per sample: four samples give 60 bytes.
        byte[] f = new byte[40 + 5 * spo2.length];
        f[0] = 3;
        // The year is little-endian over bytes 2 and 3: 2024 becomes 0xE8, 0x07.
        f[2] = (byte) start.get(Calendar.YEAR);
        f[3] = (byte) (start.get(Calendar.YEAR) >> 8);
        // Calendar months start at 0, the file's at 1.
        f[4] = (byte) (start.get(Calendar.MONTH) + 1);
        f[5] = (byte) start.get(Calendar.DAY_OF_MONTH);
        f[6] = (byte) start.get(Calendar.HOUR_OF_DAY);
        f[7] = (byte) start.get(Calendar.MINUTE);
        // Only the low byte of the total length is written, so this layout holds for files up to
        // 255 bytes, which is 43 samples.
        f[9] = (byte) f.length;
        // One sample every 4 s, stored little-endian at bytes 13 and 14: four samples give 16 s.
        int seconds = 4 * spo2.length;
        f[13] = (byte) seconds;
        f[14] = (byte) (seconds >> 8);
        for (int i = 0; i < spo2.length; i++) {
            // Only SpO2 and the low byte of PR are set; motion, flags and the PR high byte stay 0.
            f[40 + 5 * i] = (byte) spo2[i];
            f[41 + 5 * i] = (byte) pr[i];
        }
        return f;
    }

    private static long rows() {
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        long n = realm.where(O2RingRecord.class).count();
        realm.close();
        return n;
    }

    @Test
    public void fileReadFromTheRingIsStoredOnceAndFoundByName() {
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.MARCH, 5, 23, 10, 0);
        byte[] file = night(start, new int[]{97, 95, 0xff, 90}, new int[]{60, 62, 0, 70});

        // The same file, user and ring are inserted twice: both calls report success, yet only one
        // row is kept.
        O2Realm.Companion.insertRecord(app, "u1", "20240305231000", "RING1", "fam", file, listener);
        O2Realm.Companion.insertRecord(app, "u1", "20240305231000", "RING1", "fam", file, listener);
        assertEquals(List.of("ok 20240305231000", "ok 20240305231000"), told);
        assertEquals(1, rows());

        O2RingRecord r = O2Realm.Companion.getO2RingRecordByName("20240305231000", "u1");
        OxyBleFile ble = new OxyBleFile(file);
        assertEquals(ble.getRecordingTime(), r.getRecordDuration());
        // The record keeps its start in milliseconds, the file in seconds.
        assertEquals(ble.getStartTime(), r.getStartTime() / 1000);
        assertEquals(94, r.getAvgOC());      // (97 + 95 + 90) / 3, the 0xff point has no reading
        assertEquals(90, r.getMinOC());
        // (60 + 62 + 70) / 3 = 64; counting the no-reading point's 0 would give 48, so that point
        // is left out of the pulse average too.
        assertEquals(64, r.getAvgPulseRate());
        assertEquals("u1" + "20240305231000" + ".dat", r.getOriginalFileName());
        assertEquals(true, r.getFileDownloaded());
        assertNull(O2Realm.Companion.getO2RingRecordByName("20240305231000", "u2"));

        // a ring that reports its own averages in the header (avg SpO2 byte 18, min byte 19, avg PR LE16 at 27): kept
        byte[] reported = night(start, new int[]{97, 95, 0xff, 90}, new int[]{60, 62, 0, 70});
        reported[18] = 93;
        reported[19] = 88;
        reported[27] = 66;
        O2Realm.Companion.insertRecord(app, "u1", "20240306231000", "RING1", "fam", reported, listener);
        O2RingRecord own = O2Realm.Companion.getO2RingRecordByName("20240306231000", "u1");
        assertEquals(93, own.getAvgOC());
        assertEquals(88, own.getMinOC());
        assertEquals(66, own.getAvgPulseRate());
    }

    @Test
    public void cutOffFileIsRefusedAndNothingIsKept() {
        byte[] file = night(Calendar.getInstance(), new int[]{97, 96}, new int[]{60, 61});
        // Two bytes short: 48 bytes against the 50 that the header's byte 9 states.
        byte[] cut = java.util.Arrays.copyOf(file, file.length - 2);
        O2Realm.Companion.insertRecord(app, "u1", "20240306010000", "RING1", "fam", cut, listener);
        assertEquals(List.of("failed 20240306010000 -8"), told);
        assertEquals(0, rows());
        // 39 bytes is one short of the header, so parse reports false.
        assertFalse(new O2RingRecord().parse(new byte[39]));
    }

    @Test
    public void closeRealmClosesTheRealmInUse() {
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        // closeRealm closes the instance that was handed out before it.
        RealmManager.Companion.getRealmManager().closeRealm();
        assertTrue(realm.isClosed());
    }
}
