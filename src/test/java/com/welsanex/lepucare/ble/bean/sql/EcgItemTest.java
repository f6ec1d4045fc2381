/*
 * Checks EcgItem's LitePal storage and its Parcelable round trip under Robolectric. The first test
 * initialises Utils and LitePal on the test application, saves records through saveOrUpdate, and
 * reads them back through the count, file-name and per-user, per-day queries. The second test
 * writes a record into a Parcel and rebuilds it through CREATOR, to check that the manual-analysis
 * and status fields survive.
 */
package com.welsanex.lepucare.ble.bean.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import com.blankj.utilcode.util.Utils;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ECG record list's LitePal queries: one row per original file, counts per user and day. */
@RunWith(RobolectricTestRunner.class)
public class EcgItemTest {

    private static EcgItem item(String file, String user, String time, String type) {
        // Builds an unsaved record with only the four fields the lookups and counts key on: file,
        // user, measure time and data type.
        EcgItem e = new EcgItem();
        e.setOriginalFileName(file);
        e.setUserID(user);
        e.setMeasureTime(time);
        e.setEcgDataType(type);
        return e;
    }

    @Test
    public void savesOneRowPerFileAndCountsByUserAndDay() {
        Application app = RuntimeEnvironment.getApplication();
        // Utils and LitePal must both be initialised with the application before the first save or
        // query.
        Utils.init(app);
        LitePal.initialize(app);
        String watch = EcgDataTypeEnum.WATCH.getType();
        String other = EcgDataTypeEnum.FAT_SCALE.getType();

        EcgItem first = item("f1", "u1", "2024-05-01 08:00:00", watch);
        EcgItem.saveOrUpdate(first);
        EcgItem again = item("f1", "u1", "2024-05-01 08:00:00", watch);
        again.setFileUrl("remote/f1");
        EcgItem.saveOrUpdate(again);                    // same file: updates, no second row
        EcgItem.saveOrUpdate(item("f2", "u1", "2024-05-01 21:00:00", other));
        EcgItem.saveOrUpdate(item("f3", "u1", "2024-05-02 08:00:00", watch));
        EcgItem.saveOrUpdate(item("f4", "u2", "2024-05-01 09:00:00", watch));

        // Four rows in total: f1 once despite two saves, plus f2, f3 and f4.
        assertEquals(4, LitePal.count(EcgItem.class));
        assertEquals("remote/f1", EcgItem.getItemByFileName("f1").getFileUrl());
        assertNull(EcgItem.getItemByFileName("missing"));
        // u1 on 2024-05-01 has f1 and f2. f3 falls on another day and f4 belongs to another user,
        // so the count is 2.
        assertEquals(2, EcgItem.getItemsCount("u1", "2024-05-01"));
        // Only f1 counts here, because f2 has the FAT_SCALE type rather than WATCH.
        assertEquals(1, EcgItem.getWatchItemsCount("u1", "2024-05-01"));
    }

    @Test
    public void aRecordPassedToTheDetailScreenKeepsItsManualAnalysis() {
        EcgItem e = item("f5", "u1", "2024-05-03 08:00:00", EcgDataTypeEnum.FAT_SCALE.getType());
        e.setDagnosis_Content("Sinus rhythm, no abnormality");
        e.setFileDownloaded(false);
        e.setWatchEcgTime("30");
        e.setRecordIsDeleted(1);

        Parcel parcel = Parcel.obtain();
        e.writeToParcel(parcel, 0);
        // The read position is reset to 0 after writing; otherwise createFromParcel would start
        // reading past the written data.
        parcel.setDataPosition(0);
        EcgItem copy = EcgItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("Sinus rhythm, no abnormality", copy.getDagnosis_Content());
        assertFalse(copy.isFileDownloaded());
        assertEquals("30", copy.getWatchEcgTime());
        assertEquals(1, copy.getRecordIsDeleted());
    }
}
