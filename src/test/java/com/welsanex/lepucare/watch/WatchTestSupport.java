package com.welsanex.lepucare.watch;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.util.List;

/** Shared steps of the watch/band tests: records another phone of the account sent, and the Data tab's pages. */
final class WatchTestSupport {
    private WatchTestSupport() {
    }

    /** A request signed as the app signs it (PasmUtil: sign = md5 of body, nonce, timestamp and token), from another phone. */
    static String postElsewhere(Store.Account a, String path, String body) throws Exception {
        // Each call issues a fresh token, so the request goes out as a separate session and not
        // the one the app under test holds.
        String token = StandInServer.store().issueToken(a);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = "n" + System.nanoTime();
        // The sign is the hex MD5 of body, nonce, timestamp and token joined in that fixed key
        // order; the same nonce, timestamp and token are then sent as headers beside it.
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
        StringBuilder sign = new StringBuilder();
        for (byte b : md.digest(("body=" + body + "&nonce=" + nonce + "&timestamp=" + timestamp + "&token=" + token)
                .getBytes(java.nio.charset.StandardCharsets.UTF_8))) sign.append(String.format("%02x", b));
        okhttp3.Request req = new okhttp3.Request.Builder().url(StandInServer.baseUrl() + path)
                .header("token", token).header("timestamp", timestamp).header("nonce", nonce).header("sign", sign.toString())
                .post(okhttp3.RequestBody.create(body, okhttp3.MediaType.get("application/json; charset=utf-8"))).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            String answer = r.body().string();
            // Success is judged only by the reply containing "code":1; any other reply fails the
            // test and carries the whole answer in the message.
            if (!answer.contains("\"code\":1")) throw new AssertionError("refused: " + answer);
            return answer;
        }
    }

    /**
     * The bound band connected, as the bind screen leaves it (its SDK type saved, BluetoothUtil.connectWristBand), once
     * the app says so: its connection event (BleConnectStatue), which for a protobuf band comes when the band has
     * answered the app's request for its device information. A test that went on at the link's coming up got that event
     * later, in its own steps (the BP test's popup ends on any connection event). Robolectric binds no service by
     * itself: the test answers the app's bind of the band SDK's BleService as the system would.
     */
    static com.welsanex.standin.device.BandStandIn connectBand(String name, String mac, int sdkType) {
        return connectBand(new com.welsanex.standin.device.BandStandIn(name, mac), sdkType);
    }

    static com.welsanex.standin.device.BandStandIn connectBand(com.welsanex.standin.device.BandStandIn band, int sdkType) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The BLE system feature is declared present before the SDK type is switched and its
        // service is created and bound.
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        String name = band.device.getName(), mac = band.device.getAddress();
        com.melsavia.blemidautumn.bluetooth.SuperBleSDK.switchSDKTYpe(app, sdkType);
        com.melsavia.blemidautumn.bluetooth.impl.BleService service =
                org.robolectric.Robolectric.setupService(com.melsavia.blemidautumn.bluetooth.impl.BleService.class);
        // Registers the real service's binder for its component, so the app's bindBleService below
        // is answered with it.
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.melsavia.blemidautumn.bluetooth.impl.BleService.class), service.onBind(null));
        com.welsanex.lepucare.ble.util.MyBleUtil.getInstance().bindBleService(app);
        // Connecting waits until BluetoothUtil reports BLE initialized, which needs the bind above
        // to have gone through.
        com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil(com.welsanex.lepucare.ble.util.BluetoothUtil::isBleInitialized);
        // The listener is registered before connectWristBand, so a connection event posted while
        // connecting is not missed.
        ConnectionEvent connected = new ConnectionEvent();
        org.greenrobot.eventbus.EventBus.getDefault().register(connected);
        com.welsanex.lepucare.ble.util.BluetoothUtil.connectWristBand(new com.melsavia.blemidautumn.bean.WristBand(name, mac));
        com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil(() -> {
            // with the clock running: the radio's connection interval passes between the band's frames
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return connected.connected && band.isConnected()
                    && com.melsavia.blemidautumn.bluetooth.SuperBleSDK.createInstance(app).isConnected();
        });
        // Leaves no listener on the shared default bus for later steps.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(connected);
        return band;
    }

    /** Hears the app's connection event (BluetoothDataParseReceiver posts it). */
    public static final class ConnectionEvent {
        boolean connected;

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(com.welsanex.lepucare.ble.eventbus.Event event) {
            if ("com.melsavia.app.BleConnectStatue".equals(event.getName())) {
                // Keeps the latest event's value, so a later disconnect event sets it back to
                // false; a missing or non-Boolean value counts as not connected.
                connected = Boolean.TRUE.equals(event.getData().get("com.melsavia.app.BleConnectStatue"));
            }
        }
    }

    /** Selects the Data tab's page of the given data type (its tab title). */
    static void selectDataPage(MainActivity a, String title) {
        // The tab layout is looked up in the view of MainActivity's first fragment, which must
        // already exist.
        TabLayout tabs = a.getMFragments().get(0).requireView().findViewById(R.id.main_tab_layout);
        // A one-element array lets the lambda store the found index; -1 means no tab matched yet.
        int[] at = {-1};
        com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // The loop does not stop at a match, so with duplicate titles the last matching
                // tab is the one selected.
                if (title.contentEquals(tabs.getTabAt(i).getText())) at[0] = i;
            }
            return at[0] >= 0;
        });
        tabs.getTabAt(at[0]).select();
    }

    /** The rows the list of a watch data page shows (the RecyclerView of WatchDataAbstractFragment). */
    static <T> List<T> rows(androidx.fragment.app.Fragment page) {
        // A missing page or one with no view yet gives an empty list instead of failing.
        if (page == null || page.getView() == null) return java.util.Collections.emptyList();
        RecyclerView rv = page.requireView().findViewById(R.id.recyclerview);
        if (rv.getAdapter() == null) return java.util.Collections.emptyList();  // the page's data not set up yet
        // The cast is unchecked: T must match the adapter's item type, or the mismatch shows only
        // when an element is used.
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }
}
