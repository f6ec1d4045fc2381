/*
 * Exercises RealmHelper's device-binding and ER1 file-saving paths against a real Realm database
 * under Robolectric. Results are read back through Constant.getRealm and through the
 * SharedPrefHelper that the calls write the current device id to. setUp must initialize Realm and
 * Constant before the helper is fetched, and tearDown clears DeviceInfo and Record rows so each
 * test starts empty. The ER1 test also writes raw files under Constants.PATH.ER1_RAW_DIR, and it
 * switches Constant's device id to show that records are kept per user.
 */
package com.evvelor.lib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;

import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;

import com.evvelor.lib.duoek.model.Record;
import com.evvelor.v2.ble.listener.ReadBleFileListener;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** Binding a device stores it once per serial number and makes it the current device, as the bind screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    /**
     * The helper calls write to these preferences, and the tests read currentDeviceId from them to
     * see which device was made current.
     */
    private SharedPrefHelper pref;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // BluetoothDevice.getName needs BLUETOOTH_CONNECT on Android 12 and later, so the
        // permission is granted before any device name is read.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Realm.init(app);
        Constant.init(app);
        pref = Constant.getSharedPrefHelper();
    }

    @After
    public void tearDown() {
        // Realm instances are reference counted, so every getRealm in this class is paired with a
        // close.
        Realm realm = Constant.getRealm();
        realm.executeTransaction(r -> {
            r.delete(DeviceInfo.class);
            r.delete(Record.class);
        });
        realm.close();
    }

    /**
     * Returns a Robolectric BluetoothDevice with the given address, whose name is set through its
     * shadow.
     */
    private static BluetoothDevice device(String mac, String name) {
        BluetoothDevice d = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(d).setName(name);
        return d;
    }

    /**
     * Opens and closes its own instance, so the count sees every transaction the helper has
     * committed.
     */
    private static long rows() {
        Realm realm = Constant.getRealm();
        long n = realm.where(DeviceInfo.class).count();
        realm.close();
        return n;
    }

    @Test
    public void bindingKeepsOneRowPerSerialAndFindsTheNewestByName() {
        BluetoothDevice pc80b = device("00:11:22:33:44:55", "PC-80B 0012");
        // as ConnectPc80bFragment passes them: soft version, serial, hard version, model code, prefs
        RealmHelper.saveTypedDeviceInfo(pc80b, "1.2.0", "SN0001", "A", "XBN00NK03553", pref);
        // The lookup by Bluetooth name returns the row just saved, with each argument stored in
        // the field the call order implies.
        DeviceInfo first = RealmHelper.getDeviceInfoByName("PC-80B 0012");
        assertEquals("SN0001", first.getSerialNum());
        assertEquals("1.2.0", first.getFwVersion());
        assertEquals("A", first.getHwVersion());
        // The stored device type for this model code is pinned at 14.
        assertEquals(14, first.getDeviceType());
        assertEquals("00:11:22:33:44:55", first.getDeviceMacAddress());
        // Binding also records the new row's id as currentDeviceId in the given preferences.
        assertEquals(first.getId(), pref.getInt("currentDeviceId"));

        // the same serial bound again (new firmware) updates the row instead of adding one
        RealmHelper.saveTypedDeviceInfo(pc80b, "1.3.0", "SN0001", "A", "XBN00NK03553", pref);
        // There is still one row: the serial number, not the firmware version, decides whether a
        // binding is new.
        assertEquals(1, rows());
        assertEquals("1.3.0", RealmHelper.getDeviceInfoByName("PC-80B 0012").getFwVersion());

        // another meter becomes the current device under the next id
        RealmHelper.saveBloodGluDeviceFull(device("00:11:22:33:44:66", "BGM 77"), "2.0", "GLU9", "3.1", pref);
        // The saveBloodGluDeviceFull row is stored with type 32 and the serial passed second.
        DeviceInfo glu = RealmHelper.getDeviceInfoByName("BGM 77");
        assertEquals(32, glu.getDeviceType());
        assertEquals("GLU9", glu.getSerialNum());
        assertEquals(glu.getId(), pref.getInt("currentDeviceId"));
        // The second device gets a different id, so the current-device pointer has really moved.
        assertNotEquals(first.getId(), glu.getId());

        // a second unit with the same name: the lookup by name gives the one bound last
        RealmHelper.saveTypedDeviceInfo(device("00:11:22:33:44:77", "PC-80B 0012"), "1.0.0", "SN0002", "B", "XBN00NK03553", pref);
        // A new serial adds a row even though the Bluetooth name repeats, giving three rows in
        // all.
        assertEquals(3, rows());
        // With two rows named alike, getDeviceInfoByName returns the later one, SN0002.
        assertEquals("SN0002", RealmHelper.getDeviceInfoByName("PC-80B 0012").getSerialNum());
    }

    /** An ER1 file as the recorder sends it: 10-byte header, wave bytes, 20-byte trailer (seconds, CRC, magic). */
    private static byte[] er1File(int waveBytes, int seconds, boolean intact) {
        // For 200 wave bytes the file is 10 + 200 + 20 = 230 bytes, and the trailer starts at
        // index 210.
        byte[] f = new byte[10 + waveBytes + 20];
        f[0] = 1;
        // The trailer's first two bytes hold the recording length in seconds, low byte first.
        int t = f.length - 20;
        f[t] = (byte) seconds;
        f[t + 1] = (byte) (seconds >> 8);
        // The last four bytes are the magic. Clearing the final one makes the helper refuse the
        // file with code -8.
        int m = f.length - 4;
        f[m] = 0x38;
        f[m + 1] = 0x04;
        f[m + 2] = 0x5A;
        f[m + 3] = (byte) (intact ? 0xA5 : 0x00);
        return f;
    }

    private static long records() {
        Realm realm = Constant.getRealm();
        long n = realm.where(Record.class).count();
        realm.close();
        return n;
    }

    @Test
    public void er1FileIsStoredPerNameAndUserAndBadFilesAreRefused() {
        new File(Constants.PATH.ER1_RAW_DIR).mkdirs();
        List<String> told = new ArrayList<>();
        // Each callback is recorded as text, so the order of the outcomes and the failure code can
        // be checked in one assertion.
        ReadBleFileListener listener = new ReadBleFileListener() {
            @Override
            public void onBleReadSuccess(String name, byte cmd, byte[] data) {
                told.add("ok " + name);
            }

            @Override
            public void onReadFailed(String name, byte cmd, byte code) {
                told.add("failed " + name + " " + code);
            }
        };
        // Two reads with different names: the first file is whole, and the second has a broken
        // magic.
        RealmHelper.saveEr1FileData("R20240305231000", er1File(200, 30, true), listener, pref);
        RealmHelper.saveEr1FileData("R20240306080000", er1File(200, 30, false), listener, pref);
        // The bad file is reported through onReadFailed with code -8 and is not stored, which
        // leaves one record.
        assertEquals(List.of("ok R20240305231000", "failed R20240306080000 -8"), told);
        assertEquals(1, records());
        // the same file name read for another user is that user's own record
        Constant.setDeviceId("7");
        // The same file name read under device id 7 becomes a second record, because records are
        // told apart by name and UserID together.
        RealmHelper.saveEr1FileData("R20240305231000", er1File(200, 30, true), listener, pref);
        assertEquals(2, records());
        // The default id is restored so that the lookups below see the first user's record again.
        Constant.setDeviceId("-1");

        Realm realm = Constant.getRealm();
        // Finds the first file's record for the default user by file name and UserID.
        Record r = realm.where(Record.class).equalTo("fileName", "R20240305231000").equalTo("UserID", Constant.getDeviceId()).findFirst();
        // The raw file name is the user id followed by the file name and .dat.
        assertEquals(Constant.getDeviceId() + "R20240305231000.dat", r.getRawER1Filename());
        assertEquals(true, r.isFileDownloaded());
        realm.close();
        // A .txt file named the same way is written in ER1_RAW_DIR alongside the stored record.
        assertEquals(true, new File(Constants.PATH.ER1_RAW_DIR + Constant.getDeviceId() + "R20240305231000.txt").exists());
    }
}
