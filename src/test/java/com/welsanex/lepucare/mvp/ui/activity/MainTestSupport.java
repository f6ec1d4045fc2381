/*
 * Helpers the main-screen tests share, all running on Robolectric's main looper against the
 * StandInServer. A test calls freshInstall first to wipe the preferences, static device state and
 * both Realms the previous test left, then signIn to save a login the app reads at start. It then
 * seeds data with bindDevice, saveRingNight or uploadReportElsewhere. Work the app does on
 * background threads lands only once the main looper runs, so every step that waits for the app
 * goes through waitUntil, which idles that looper between checks. find and shownRecords read what
 * a started MainActivity is showing.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvvm.util.DataIsolationManager;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import com.welsanex.db.data.o2.O2Realm;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.fragment.AllOxyListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import me.jessyan.armscomponent.commonsdk.listener.ReadBleFileListener;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the main-screen tests: a signed-in user, and waiting for the stand-in server. */
public final class MainTestSupport {
    private MainTestSupport() {
    }

    /** Idles the main looper until condition holds (Retrofit/Rx answers arrive from background threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // The 30-second deadline is wall-clock time because server answers come from real threads;
        // each pass runs the queued main-loop tasks, checks the condition, then sleeps 20 ms so
        // those threads can post their results.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and check after the deadline, so a result posted during the final sleep
        // still counts before the test fails.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting for the app");
    }

    /**
     * A fresh install: the app's preference files empty and its static device state cleared. Robolectric keeps one
     * class loader for a test class, so what the last test's app left in static fields (and wrote from them at this
     * app's start) must go, as a new process would lose it.
     */
    public static void freshInstall() {
        shadowOf(Looper.getMainLooper()).idle();  // the app's first main-loop turn: the Hilt Application takes over
        // Each named preferences file is cleared with commit, which writes before returning, so
        // the app started next reads empty files.
        for (String name : new String[]{"config_user", "config_app", "config_sign", "evvelor", "spUtils"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences(name, 0).edit().clear().commit();
        }
        try {  // ARouter keeps the Context it was first given (the first test's Application)
            org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                    "mContext", RuntimeEnvironment.getApplication());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // the local broadcast manager (ProcessEnd keeps it) hands its receivers the Context it was first given: the band
        // SDK's receiver read the band's SDK type from the first test's preferences
        org.robolectric.util.ReflectionHelpers.setField(androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(
                RuntimeEnvironment.getApplication()), "mAppContext", RuntimeEnvironment.getApplication());
        com.welsanex.lepucare.util.CustomUtils.isFetchingMembers = false;  // a member request the last app left in flight
        // A new empty device list and no current device, as a new process would start.
        BindDeviceUtils.deviceList = new java.util.ArrayList<>();
        BindDeviceUtils.currentDevice = null;
        // Each Realm is emptied in its own transaction and then closed, so no record from the last
        // test shows in this one's lists.
        for (io.realm.Realm realm : new io.realm.Realm[]{com.welsanex.db.realm.RealmManager.Companion.getRealmManager().getO2Realm(),
                com.evvelor.lib.duoek.utils.Constant.getRealm()}) {
            realm.executeTransaction(r -> r.deleteAll());
            realm.close();
        }
        com.welsanex.lepucare.mvp.model.OxyDataFilterBean.Defaults.reset();
    }

    /** A phone that can scan for Bluetooth LE devices: the feature, location on, the scan, connect and location permissions. */
    public static void blePhone() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** An account in the server's Store, signed in the way the app saves a login answer (saveLoginUser). */
    public static Store.Account signIn(String phone) {
        // The account and its token come from the same Store the server checks, so the app's later
        // requests under this login are accepted.
        Store store = StandInServer.store();
        Store.Account a = store.createAccount(phone, "secret12", null);
        LoginBean bean = new LoginBean();
        // The account id is saved as text, the form the login answer carries.
        bean.setAccountId(String.valueOf(a.id));
        bean.setLoginToken(store.issueToken(a));
        bean.setPhone(a.phone);
        DataIsolationManager.INSTANCE.saveLoginUser(bean, RuntimeEnvironment.getApplication(), 1);
        return a;
    }

    /** A device bound as the app binds it after a BLE bind (BindDeviceUtils.addDevice: saved, made current, sent to the server). */
    public static MyDevice bindDevice(Store.Account a, String name, int type, String mac, String sn) {
        // The count is taken before the bind because addDevice sends the device to the server in
        // the background; waiting for the server's list to grow shows the upload arrived.
        int before = a.devices.size();
        MyDevice d = new MyDevice(name, String.valueOf(type), mac, sn, false);
        BindDeviceUtils.addDevice(d);
        waitUntil(() -> a.devices.size() > before);
        return d;
    }

    /**
     * A night read from the O2Ring, saved as the app saves a ring file (O2Realm.insertRecord); the layout is the
     * ring's (OxyBleFile): 40-byte header, then SpO2, PR (LE16), motion, flags every 4 s. Returns the file name.
     */
    public static String saveRingNight(String sn, Calendar start, int[] spo2, int[] pr) {
        // Five bytes per 4-second sample after the 40-byte header: 100 samples give a 540-byte
        // file and 400 seconds, written as 144 at index 13 and 1 at index 14, low byte first.
        byte[] f = new byte[40 + 5 * spo2.length];
        f[0] = 3;
        // The year is split into low byte then high byte; the month is stored one-based because
        // Calendar counts months from zero.
        f[2] = (byte) start.get(Calendar.YEAR);
        f[3] = (byte) (start.get(Calendar.YEAR) >> 8);
        f[4] = (byte) (start.get(Calendar.MONTH) + 1);
        f[5] = (byte) start.get(Calendar.DAY_OF_MONTH);
        f[6] = (byte) start.get(Calendar.HOUR_OF_DAY);
        f[7] = (byte) start.get(Calendar.MINUTE);
        f[9] = (byte) f.length;
        int seconds = 4 * spo2.length;
        f[13] = (byte) seconds;
        f[14] = (byte) (seconds >> 8);
        // Each sample sets SpO2 at its offset 0 and the low byte of PR at offset 1; its other
        // three bytes stay zero.
        for (int i = 0; i < spo2.length; i++) {
            f[40 + 5 * i] = (byte) spo2[i];
            f[41 + 5 * i] = (byte) pr[i];
        }
        // The file name is the start time as digits, formatted with Locale.US so the digits are
        // ASCII whatever the default locale; the same name is returned to the test.
        String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(start.getTime());
        // A one-element array lets the anonymous listener set the flag; the check right after
        // insertRecord relies on the success callback having run before that call returned.
        boolean[] ok = new boolean[1];
        O2Realm.Companion.insertRecord(RuntimeEnvironment.getApplication(), LoginUtil.getUserId(), name, sn,
                MemberUtil.getSavedUserId(), f, new ReadBleFileListener() {
                    @Override
                    public void onBleReadSuccess(String n, byte cmd, byte[] data) {
                        ok[0] = true;
                    }

                    @Override
                    public void onReadFailed(String n, byte cmd, byte code) {
                    }
                });
        if (!ok[0]) throw new AssertionError("ring file not saved");
        return name;
    }

    /** start of a night some days ago, at 23:10. */
    public static Calendar nightDaysAgo(int days) {
        // For days = 1 this gives yesterday at 23:10:00.000 in the default time zone.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 10);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * A report uploaded to the server from another phone of the account, as the app uploads it
     * (/api/b2c/dataReport/upload, signed like PasmUtil: sign = md5 of body, nonce, timestamp and token).
     */
    public static void uploadReportElsewhere(Store.Account a, String start, String end, String dataBody) throws Exception {
        // The JSON is turned into one string that is both signed and sent, so the server
        // recomputes the signature over the very same bytes.
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("accountId", a.id);
        o.addProperty("memberId", "-1");
        o.addProperty("dataType", 1);
        o.addProperty("deviceType", 9);
        o.addProperty("deviceSn", "2301A0009");
        o.addProperty("startTime", start);
        o.addProperty("endTime", end);
        o.addProperty("dataBody", dataBody);
        String body = o.toString();
        String token = StandInServer.store().issueToken(a);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The timestamp from the clock and the nonce from nanoTime make each upload's signature
        // different.
        String nonce = "n" + System.nanoTime();
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
        StringBuilder sign = new StringBuilder();
        // The signed text joins body, nonce, timestamp and token as key=value pairs with & in that
        // order; the MD5 digest is written as lowercase hex, two digits per byte, giving 32
        // characters.
        for (byte b : md.digest(("body=" + body + "&nonce=" + nonce + "&timestamp=" + timestamp + "&token=" + token)
                .getBytes(java.nio.charset.StandardCharsets.UTF_8))) sign.append(String.format("%02x", b));
        okhttp3.Request req = new okhttp3.Request.Builder().url(StandInServer.baseUrl() + "/api/b2c/dataReport/upload")
                .header("token", token).header("timestamp", timestamp).header("nonce", nonce).header("sign", sign.toString())
                .post(okhttp3.RequestBody.create(body, okhttp3.MediaType.get("application/json; charset=utf-8"))).build();
        // Try-with-resources closes the response; the upload counts as accepted only when the
        // answer text contains "code":1.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            String answer = r.body().string();
            if (!answer.contains("\"code\":1")) throw new AssertionError("upload refused: " + answer);
        }
    }

    /** A fragment of the given class anywhere in the activity's fragments. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        // Depth-first: a fragment is matched before its children, and only added fragments are
        // searched further, through their child managers; null when nothing matches.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            if (f.isAdded()) {
                T t = find(f.getChildFragmentManager(), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The records the Data tab's SpO2 list shows. */
    public static List<O2RingRecord> shownRecords(MainActivity a) {
        AllOxyListFragment list = find(a.getSupportFragmentManager(), AllOxyListFragment.class);
        // An empty list when the Data tab's list fragment is not created yet or has no view, so
        // callers can poll this inside waitUntil.
        if (list == null || list.getView() == null) return new ArrayList<>();
        RecyclerView rv = list.getView().findViewById(R.id.rlv);
        return ((BaseQuickAdapter<O2RingRecord, ?>) rv.getAdapter()).getData();
    }
}
