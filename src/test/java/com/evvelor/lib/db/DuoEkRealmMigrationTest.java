/*
 * Creates a version-3 Realm file under the app's file name, then opens it through
 * Constant.getRealm so the app's configuration migrates it. It then checks fields and keys that
 * individual migration steps add, drop or set. The trailing comments name the step each assertion
 * covers.
 */
package com.evvelor.lib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A version-3 database opened with the app's configuration steps through every migration block to 32. */
@RunWith(RobolectricTestRunner.class)
public class DuoEkRealmMigrationTest {

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());   // as the app does at start
    }

    @After
    public void tearDown() {
        // Deletes the migrated file so each run starts from the hand-built old schema. If no file
        // existed, opening it would create the newest schema with no migration to test.
        Realm.deleteRealm(Constant.getRealmConfiguration());
    }

    @Test
    public void versionThreeDatabaseReachesTheNewestSchema() {
        RealmConfiguration app = Constant.getRealmConfiguration();
        // Opened at schema version 3 under the app's file name, so the later open through Constant
        // finds an older version to migrate.
        Realm old = Realm.getInstance(new RealmConfiguration.Builder().name(app.getRealmFileName()).schemaVersion(3).build());
        // Record is given the two fields that the assertions below expect to be gone after
        // migration.
        old.getSchema().create("Record").addField("data", String.class).addField("isSelected", boolean.class);
        old.close();

        Realm realm = Constant.getRealm();
        RealmSchema schema = realm.getSchema();
        // getVersion reports the schema version reached once every migration block has run.
        assertEquals(32, realm.getVersion());
        RealmObjectSchema record = schema.get("Record");
        assertFalse(record.hasField("data"));                 // 3 -> 4
        assertFalse(record.hasField("isSelected"));
        assertTrue(record.hasField("isUploading"));
        assertTrue(record.hasField("FamilyID"));              // 4 -> 5
        assertTrue(record.hasField("RecordIsDeleted"));       // 6 -> 7
        assertTrue(record.hasField("eventMarker"));           // 31 -> 32
        assertEquals("id", schema.get("Er2Record").getPrimaryKey());   // 5 -> 6
        assertTrue(schema.get("Er2Record").hasField("lpDeviceType"));  // 7 -> 8
        assertTrue(schema.get("BpmRecord").hasField("macAddress"));    // 8 -> 9
        assertTrue(schema.get("MarkBean").hasField("tagIndex"));       // 9 .. 31 -> 32
        assertTrue(schema.get("PpgRecord").hasPrimaryKey());           // 30 -> 31
        realm.close();
    }
}
