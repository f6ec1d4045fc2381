/*
 * Exercises LocalTemperatureDataSource's suspend queries directly against the Realm that
 * Constant.getRealm opens. setUp initialises Realm for the Robolectric application, and tearDown
 * deletes the Realm file so each test starts with no records. seed writes single
 * TemperatureRecords in their own transactions. run calls each suspend function through
 * runBlocking, passing the coroutine's continuation in as the last argument.
 */
package com.welsanex.lepucare.mvvm.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvelor.lib.duoek.model.TemperatureRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The temperature record list's queries over the app's Realm (Constant.getRealm). */
@RunWith(RobolectricTestRunner.class)
public class LocalTemperatureDataSourceTest {

    /**
     * The class is stateless apart from the Realm it reads, so one instance per test object is
     * enough.
     */
    private final LocalTemperatureDataSource source = new LocalTemperatureDataSource();

    @Before
    public void setUp() {
        // Has to run before any seed or query calls Constant.getRealm.
        Realm.init(RuntimeEnvironment.getApplication());   // as the app does at start
    }

    @After
    public void tearDown() {
        // Deletes the whole Realm file rather than single records, so ids can be reused by the
        // next test.
        Realm.deleteRealm(Constant.getRealmConfiguration());
    }

    /**
     * Blocks the test thread until the suspend call finishes and hands back its result. A Kotlin
     * suspend function called from Java takes the continuation as an extra parameter, which is why
     * each lambda passes c straight on.
     */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Every record gets the same 08:00:00 time of day, so only the date part tells records apart
     * for the one-day query. The Realm is closed after each write so no instance stays open.
     */
    private static void seed(int id, String user, String member, String day, long measureTime, long downloadTime) {
        TemperatureRecord r = new TemperatureRecord();
        r.setId(id);
        r.setUserId(user);
        r.setFamilyID(member);
        r.setMeasureTimeString(day + " 08:00:00");
        r.setMeasureTime(measureTime);
        r.setDownloadTime(downloadTime);
        Realm realm = Constant.getRealm();
        realm.executeTransaction(t -> t.copyToRealm(r));
        realm.close();
    }

    @Test
    public void oneDayQueryKeepsTheMembersRecordsNewestFirst() throws Exception {
        // Only ids 1–3 match day 2024-05-01, user u1 and member m1. Id 4 has another member, id 5
        // another user and id 6 another day.
        seed(1, "u1", "m1", "2024-05-01", 100, 1);
        seed(2, "u1", "m1", "2024-05-01", 200, 1);
        seed(3, "u1", "m1", "2024-05-01", 200, 5);
        seed(4, "u1", "m2", "2024-05-01", 300, 1);
        seed(5, "u2", "m1", "2024-05-01", 300, 1);
        seed(6, "u1", "m1", "2024-05-02", 300, 1);

        List<? extends TemperatureRecord> day = run((scope, c) -> source.queryOneDayTempRecord("2024-05-01", "u1", "m1", c));

        List<Integer> ids = new ArrayList<>();
        for (TemperatureRecord r : day) ids.add(r.getId());
        // The list is newest first by measureTime. Ids 2 and 3 both have measureTime 200, and 3
        // comes first because its downloadTime is 5 against 1. Id 1, at measureTime 100, comes
        // last.
        assertEquals(List.of(3, 2, 1), ids);
    }

    @Test
    public void lookupByIdAndRemarkSaveOnlyTouchAnExistingRecord() throws Exception {
        seed(7, "u1", "m1", "2024-05-01", 100, 1);

        // Id 99 was never seeded. A lookup returns null, and a remark save returns false and
        // creates nothing.
        assertNull(run((scope, c) -> source.queryRecordById(99, c)));
        assertFalse(run((scope, c) -> source.saveRemark(99, "x", c)));
        assertTrue(run((scope, c) -> source.saveRemark(7, "after exercise", c)));
        TemperatureRecord saved = run((scope, c) -> source.queryRecordById(7, c));
        assertEquals("after exercise", saved.getRemark());
        // Saving a remark leaves the record's other fields, such as measureTime 100, as they were
        // seeded.
        assertEquals(100, saved.getMeasureTime());
    }
}
