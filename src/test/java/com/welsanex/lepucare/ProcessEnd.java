/*
 * Resets, after every Robolectric test, the static state that the app and its libraries keep
 * across tests in one JVM, so the next test starts as a fresh process would. The order matters:
 * RxJava's work is drained first so it cannot touch state after that state is reset. After that
 * come the Application holders, the database, the BLE and scale singletons, the broadcast
 * receivers, the band SDK's log threads and the event buses. Most fields are reached through
 * ReflectionHelpers by name, so renaming one of them in a library breaks the reset at run time.
 * The class adds no shadows, and only reset matters.
 */
package com.welsanex.lepucare;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

/**
 * What a process end does to the app's libraries, after each Robolectric test (each test starts the app as a new
 * process would, but the JVM keeps static fields): blankj's SPUtils forgets the SharedPreferences it opened for the
 * last test's install, its Utils the last test's Application, the app its sign-in-again prompt and device folder,
 * LitePal the last install's database, MVPArms' AppManager the last test's activities, the
 * app's device list, the DuoEK module's BLE client and the BLE SDK's singleton the last test's devices and observers, the band
 * SDK's log threads their last rows, LiveEventBus the
 * last test's events, EventBus its subscribers, RxJava the last test's work, and ButterKnife's click
 * debouncing opens again.
 * Registered with Robolectric's reset hook (META-INF/services).
 */
public class ProcessEnd implements ShadowProvider {
    /**
     * Robolectric calls this between tests through ShadowProvider.
     */
    @Override
    public void reset(ClassTracker classTracker) {
        // RxJava's pools end with the process, and first: the work the last test left running (a request's answer
        // saved through SPUtils, a sign-in-again prompt) finishes now, before the state below is reset; run on, it
        // asked blankj's Utils for an Application while the next test's app was being made and kept the one
        // Robolectric holds in ActivityThread meanwhile (SettingActivityTest: 'No data directory found for package
        // android', 'AppComponent is not ready')
        java.util.List<java.util.concurrent.ExecutorService> rx = new java.util.ArrayList<>(((Map<java.util.concurrent.ExecutorService, ?>)
                ReflectionHelpers.getStaticField(io.reactivex.internal.schedulers.SchedulerPoolFactory.class, "POOLS")).keySet());
        // Shutting down the schedulers stops them taking new work, and the pools captured above
        // are then waited on.
        io.reactivex.schedulers.Schedulers.shutdown();
        for (java.util.concurrent.ExecutorService e : rx) {
            try {  // the pools of Schedulers (a library's own scheduler is not shut down here)
                // Only pools already shut down are waited on, for up to ten seconds each, so a
                // pool left running cannot hold up the reset.
                if (e.isShutdown()) e.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
                // The interrupt flag is set again so that Robolectric's own thread still sees it.
                Thread.currentThread().interrupt();
            }
        }
        // The schedulers are restarted so that the next test's app can schedule work.
        io.reactivex.schedulers.Schedulers.start();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(com.blankj.utilcode.util.SPUtils.class, "SP_UTILS_MAP")).clear();
        // With no Application stored, Utils has to look for one, which is why the ActivityThread
        // field is cleared next.
        ReflectionHelpers.setStaticField(com.blankj.utilcode.util.Utils.class, "sApp", null);
        // Utils finds its Application through ActivityThread when it has none: work the last test's app left running
        // must not find that app there and hand it to the next test's start (its files are gone)
        Object thread = ReflectionHelpers.callStaticMethod(android.app.ActivityThread.class, "currentActivityThread");
        // ActivityThread may be null when no app was made, and then there is nothing to clear.
        if (thread != null) ReflectionHelpers.setField(thread, "mInitialApplication", null);
        // With the AppManager singleton gone, the next app builds its own and keeps no activities
        // from the last test.
        ReflectionHelpers.setStaticField(com.jess.arms.integration.AppManager.class, "sAppManager", null);
        // the app's static device state, and the BLE SDK's singleton: its state observers, interfaces and the
        // devices it waits for to reconnect belong to the last test's app
        com.welsanex.lepucare.util.BindDeviceUtils.deviceList = new java.util.ArrayList<>();
        com.welsanex.lepucare.util.BindDeviceUtils.currentDevice = null;
        com.welsanex.lepucare.util.CustomUtils.isFetchingMembers = false;
        com.welsanex.lepucare.util.dialog.DialogUtil.loginOutDialogShown = false; // the last test's sign-in-again prompt
        com.evvelor.lib.duoek.utils.Constant.currentDir = null; // the last install's device folder
        // LitePal's database is the last install's file: the next test's app opens its own
        synchronized (org.litepal.Operator.class) {
            android.database.sqlite.SQLiteDatabase db = ReflectionHelpers.getStaticField(org.litepal.Operator.class, "database");
            // The old database is closed before the field is nulled, so the last install's file is
            // not left open, and clearing 'ready' makes LitePal prepare again.
            if (db != null) db.close();
            ReflectionHelpers.setStaticField(org.litepal.Operator.class, "database", null);
            ((java.util.Set<?>) ReflectionHelpers.getStaticField(org.litepal.Operator.class, "ready")).clear();
        }
        com.welsanex.lepucare.mvp.ui.fragment.CheckmeProDashboardFragment.Companion.setDashboard(false); // the Checkme Pro's live mode
        com.welsanex.lepucare.mvp.ui.fragment.CheckmeProDashboardFragment.Companion.setRunWave(false); // and its wave loop
        // The helper singleton itself is kept: its observers, interfaces, reconnect names and scan
        // flag are emptied in place.
        com.welsanex.blepro.BleServiceHelper ble = com.welsanex.blepro.BleServiceHelper.instance;
        ((java.util.List<?>) ReflectionHelpers.getField(ble, "biols")).clear();
        ble.getBleInterfaces().clear();
        ((android.util.SparseArray<?>) ReflectionHelpers.getField(ble, "reconnectNames")).clear();
        ReflectionHelpers.setField(ble, "scanning", false);
        // Nulling these instance fields makes the next use create new objects for the new app.
        com.evvelor.v2.bluetooth.BluetoothPresenter.instance = null; // these two hold the last test's BLE client
        com.evvelor.v2.ble.RxBleHelper.instance = null;
        com.evvelor.lib.duoek.utils.SharedPrefHelper.instance = null; // the last install's preferences
        // the scale SDK's singleton: its bound service, receiver and scan belong to the last test's app
        ReflectionHelpers.setStaticField(com.quanolin.vtble.VTDeviceManager.class, "instance", null);
        // the ICDevice scale SDK: its devices, workers, BLE layer and their subscriptions belong to the last test's app
        cn.galvilio.icdevicemanager.ICDeviceManager ic = cn.galvilio.icdevicemanager.ICDeviceManager.shared();
        ((java.util.List<?>) ReflectionHelpers.getField(ic, "devices")).clear();
        ((Map<?, ?>) ReflectionHelpers.getField(ic, "workers")).clear();
        // Resetting the flags together with the emptied devices and workers lets the next test
        // initialise and scan again.
        ReflectionHelpers.setField(ic, "initialized", false);
        ReflectionHelpers.setField(ic, "scanning", false);
        ReflectionHelpers.setStaticField(cn.galvilio.icdevicemanager.manager.ble.ICBleHandler.class, "instance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(cn.galvilio.icdevicemanager.notify.ICNotificationCenter.class, "subscribers")).clear();
        // The view model's static connection state goes back to 0 for the next test.
        ReflectionHelpers.setStaticField(com.welsanex.lepucare.mvvm.viewmodel.WlbLEViewModel.class, "connectionState", 0);
        // the S1 scale's link and its poll, and the body-fat helper the scale's device init made, belong to the last test
        com.welsanex.lepucare.ble.bf.bridge.S1BleBridge s1 = com.welsanex.lepucare.ble.bf.bridge.S1BleBridge.INSTANCE;
        // The bridge is cleaned up only if it made a manager; its link is then closed and marked
        // disconnected.
        if (ReflectionHelpers.getField(s1, "manager") != null) {
            s1.cleanup();
            s1.getManager().close();
            ReflectionHelpers.setField(s1, "connected", false);
        }
        com.welsanex.lepucare.mvp.inter.ScaleDownLoadIm scale = com.welsanex.lepucare.mvp.inter.ScaleDownLoadIm.instance;
        // The helper is released before the field is nulled, so the next scale init starts from
        // none.
        if (scale != null && ReflectionHelpers.getField(scale, "bodyFatBleUtil") != null) {
            ((com.welsanex.lepucare.ble.bf.util.BodyFatBleUtil) ReflectionHelpers.getField(scale, "bodyFatBleUtil")).release();
            ReflectionHelpers.setField(scale, "bodyFatBleUtil", null);
        }
        // the band SDK's ble belongs to the last test's BleService
        ReflectionHelpers.setStaticField(com.melsavia.blemidautumn.bluetooth.BleFactory.class, "sBle", null);
        // the local broadcasts and the band SDK's receiver on them: the last test's app registered its receivers there
        // (their records are dropped; the manager stays, as the DFU library's objects keep it)
        androidx.localbroadcastmanager.content.LocalBroadcastManager lbm = ReflectionHelpers.getStaticField(
                androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance");
        // The manager is null if no test created one; otherwise its three records are emptied in
        // place.
        if (lbm != null) {
            ((Map<?, ?>) ReflectionHelpers.getField(lbm, "mReceivers")).clear();
            ((Map<?, ?>) ReflectionHelpers.getField(lbm, "mActions")).clear();
            ((java.util.List<?>) ReflectionHelpers.getField(lbm, "mPendingBroadcasts")).clear();
        }
        // with it the DFU library's progress and log receivers, registered with the last test's broadcast manager
        ReflectionHelpers.setStaticField(no.nordicsemi.android.dfu.DfuServiceListenerHelper.class, "mProgressBroadcastReceiver", null);
        // The band SDK's broadcast receiver goes with the DFU receivers, since it was registered
        // with the same manager.
        ReflectionHelpers.setStaticField(no.nordicsemi.android.dfu.DfuServiceListenerHelper.class, "mLogBroadcastReceiver", null);
        ReflectionHelpers.setStaticField(com.melsavia.blemidautumn.bluetooth.BaseBleReceiver.class, "instance", null);
        // and its log threads finish the last test's rows now: one left running opens the database while the next
        // test's app starts, and the two wait on each other
        for (String pool : new String[] {"sExecutorService", "sLogSingleThread"}) {
            java.util.concurrent.ExecutorService e = ReflectionHelpers.getStaticField(com.melsavia.blemidautumn.utils.SingleThreadUtil.class, pool);
            if (e == null) continue;
            e.shutdown();
            try {
                e.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            ReflectionHelpers.setStaticField(com.melsavia.blemidautumn.utils.SingleThreadUtil.class, pool, null);
        }
        // EventBus's subscribers are the last test's screens (a popup never unregisters)
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // LiveEventBus keeps each key's last event for new observers: the last test's app posted them
        ((Map<?, ?>) ReflectionHelpers.getField(com.jeremyliao.liveeventbus.core.LiveEventBusCore.get(), "bus")).clear();
        // a tap at a test's end leaves ButterKnife's debouncing shut until a main-loop turn that never comes
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * No packages are shadowed, so an empty array is returned.
     */
    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
