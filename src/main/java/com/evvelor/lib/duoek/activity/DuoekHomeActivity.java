/*
 * Runs the device's home screen: a three-page pager (history, dashboard, settings) driven by a
 * bound BLE service. onCreate binds and starts the service, registers for EventBus and USB
 * broadcasts, and picks the opening page from intent extras. On the history page, a loop posts
 * listFilesRunnable every 2 s; when the device reports file names, they are paired into
 * RecordFileItem entries and read one at a time, each finished read advancing fileIndex and
 * calling downloadNextRecord again. On the dashboard page, realtimeRunnable requests realtime data
 * every 200 ms, and background EventBus events update the static Constant and DataController
 * state, then post UI refreshes to the main-thread handler. Fragments send integer message ids
 * through that same handler to open screens, show dialogs or send BLE commands, and command
 * results come back through this activity's OnCmdCallback methods.
 */
package com.evvelor.lib.duoek.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileInputStream;
import com.github.mjdev.libaums.partition.Partition;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.welsanex.utilpro.AlgorithmUtil;
import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.adapter.viewpager.ViewPagerAdapter;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.dialog.JProgressDialog;
import com.evvelor.lib.duoek.element.O2MobilePatchDFU;
import com.evvelor.lib.duoek.fragment.DuoekDashboardFragment;
import com.evvelor.lib.duoek.fragment.HistoryFragment;
import com.evvelor.lib.duoek.fragment.SettingsFragment;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.RecordFileItem;
import com.evvelor.lib.duoek.utils.AppVersionUtils;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.LogTool;
import com.evvelor.lib.duoek.utils.NetWorkUtils;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.lib.duoek.widget.HorizontalProgressBarWithNumber;
import com.evvelor.lib.vbeat.widget.NoSwipeViewPager;
import com.evvelor.v2.ble.callback.OnBatteryInfoCallback;
import com.evvelor.v2.ble.callback.OnBleConnectStateChangedListener;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.callback.OnRealTimeCallback;
import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.ble.item.RealtimeData;
import com.evvelor.v2.ble.item.SwitcherConfig;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.event.BleBatteryEvent;
import com.evvelor.v2.event.BleRealtimeEvent;
import com.evvelor.v2.utils.DataConvert;
import com.evvelor.v2.utils.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Home page with fragments: history, dashboard, settings.
 */
public class DuoekHomeActivity extends BaseActivity implements OnBleConnectStateChangedListener, OnRealTimeCallback, OnBatteryInfoCallback, OnCmdCallback {
    public static final String logTag = "com.evvelor.lib.duoek.activity.DuoekHomeActivity";
    /**
     * Static gate for the realtime polling loop: timeDoNext returns without reposting once this is
     * false, so clearing it ends the 200 ms chain at its next tick even if a removeCallbacks is
     * missed.
     */
    public static boolean dashboardActive;

    /**
     * True during the 2-second window after a first back press; exitRunnable clears it, and a
     * second press while it is true exits.
     */
    public boolean exitPending;
    public Toast exitToast;
    /**
     * Loaded in initView from the stored "currentDeviceId"; getO2Version reads its name, serial
     * number and versions to build the update query.
     */
    public DeviceInfo deviceInfo;

    @BindView(R2.id.nav_view)
    BottomNavigationView bottomNavigationView;
    /**
     * Bottom navigation item checked by the last selectTab call; null until then, in which case
     * selectTab unchecks item 0 instead.
     */
    public MenuItem selectedMenuItem;
    @BindView(R2.id.tool_bar)
    Toolbar toolbar;
    @BindView(R2.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R2.id.view_pager)
    NoSwipeViewPager viewPager;
    public ViewPagerAdapter viewPagerAdapter;

    /**
     * The add order fixes the page indices used everywhere else: 0 is history, 1 is dashboard, 2
     * is settings, matching currentTab, selectTab and the bottom menu positions.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public HistoryFragment historyFragment;
    public DuoekDashboardFragment dashboardFragment;
    public SettingsFragment settingsFragment;

    /**
     * Index of the selected page, changed only by selectTab. File listing and downloads run only
     * while it is 0; dashboard refreshes run only while it is 1.
     */
    public int currentTab = 0;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected, which is why every use
     * checks it first.
     */
    public DuoekBleService bleService;
    /**
     * In admin mode, lets checkAdminModeDownload show the confirmation dialog; either dialog
     * button or leaving the history page clears it.
     */
    public boolean canAutoDownload = true;
    /**
     * Outside admin mode queryFileList sets this back to true on every call, so it blocks listing
     * only in admin mode after the cancel button of the admin dialog.
     */
    public boolean canListFiles = true;
    /**
     * Read from the "fileSize" extra with a default of 1; in onCreate any value above zero opens
     * the history page, otherwise a connected device opens the dashboard.
     */
    public int requestedFileSize = 1;

    /**
     * Names from the device's most recent successful file listing; replaced as a whole on each
     * listing, then split by buildRecordFileList.
     */
    public List<String> fileNames = new ArrayList<>();
    /**
     * Position in recordFiles of the item being read; incremented after each success or non-fatal
     * failure and reset to 0 when a pass ends or is abandoned.
     */
    public int fileIndex = 0;
    /**
     * Last ViewPager scroll state; downloads start or continue only while it is 0 (idle), so a
     * swipe in progress makes downloadNextRecord abandon the pass.
     */
    public int pageScrollState = 0;
    /**
     * Download queue built by buildRecordFileList; cleared when a pass is abandoned or a read
     * reports error code -7.
     */
    public List<RecordFileItem> recordFiles = new ArrayList<>();

    /**
     * Filled by checkUsbDevices; only the entry at usbPartitionIndex is opened, and CopyTask sizes
     * its buffer from usbFileSystem's chunk size.
     */
    public UsbMassStorageDevice[] massStorageDevices;
    public FileSystem usbFileSystem;

    /**
     * Registered in onCreate for the libaums permission action and the USB attach and detach
     * actions, and unregistered in onDestroy.
     */
    public final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // USB events are received but not handled
            if ("com.github.mjdev.libaums.USB_PERMISSION".equals(action)) {
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
            }
        }
    };

    /**
     * Thin static pass-throughs to AlgorithmUtil; resetSampleFilter is called from
     * onDashboardUnselected, so each dashboard session starts from a reset filter.
     */
    public static double[] filterSample(double input, boolean flag) {
        return AlgorithmUtil.filter(input, flag);
    }

    public static void resetSampleFilter() {
        AlgorithmUtil.resetFilter();
    }

    public static short[] filterShortSamples(short[] input) {
        return AlgorithmUtil.shortFilter(input);
    }

    /**
     * On connect it stores the service, registers this activity as its connection-state listener,
     * and also calls startService, so the service is started as well as bound rather than
     * depending on this binding alone.
     */
    public ServiceConnection bleServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DuoekBleService.LocalBinder binder = (DuoekBleService.LocalBinder) service;
            bleService = binder.getService();
            bleService.setConnectSateChangeListener(DuoekHomeActivity.this);
            Intent intent = new Intent(getApplicationContext(), DuoekBleService.class);
            startService(intent);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bleService = null;
        }
    };


    /**
     * Main-looper handler created in initParam. It runs the delayed loops (file listing, realtime
     * polling, exit window), carries UI work off background callbacks, and receives fragment
     * messages through handleUiMessage.
     */
    public Handler handler;

    /**
     * Created lazily by updateProgressDialog and dismissed and nulled by dismissProgress;
     * progressMessageView and progressBar belong to the current instance and are refreshed when a
     * new one is built.
     */
    public Dialog progressDialog;
    public TextView progressMessageView;
    /**
     * Set per item by downloadRecordItem as "position/total", for example "2/4" for the second of
     * four items.
     */
    public String progressMessage;
    public HorizontalProgressBarWithNumber progressBar;
    public int progressValue;

    /**
     * Non-null only while a loading dialog exists; loadingDialogShow does nothing while one
     * exists, so repeated calls never stack dialogs.
     */
    public Dialog loadingDialog;
    public ImageView loadingIndicator;
    public TextView loadingIndicatorText;

    public DialogHelper adminDownloadDialog;
    public DialogHelper factoryResetDialog;
    public DialogHelper resetEndDialog;
    public DialogHelper delRecordDialog;

    /**
     * Posted with a 2000 ms delay by the listing, download and connection paths; removed when
     * leaving the history page or on disconnect.
     */
    public Runnable listFilesRunnable = () -> queryFileList();

    /**
     * Acts only when the service exists, the history page is current and the link is up. The
     * file-list reply with command -15 replaces fileNames. If names exist and the pager is idle on
     * page 0, a download pass starts; an empty list reschedules itself in 2 s. A failure only
     * dismisses the dialogs and does not reschedule, so polling waits until another path posts
     * listFilesRunnable.
     */
    public final void queryFileList() {
        if (null != bleService && currentTab == 0) {
            if (!bleService.isBleConnected2()) {
                return;
            }

            // Outside admin mode listing is always allowed; only the admin dialog's cancel button
            // can leave canListFiles false.
            if (!Constant.adminMode) {
                canListFiles = true;
            }

            if (!canListFiles) {
                return;
            }
            bleService.requestFileListType6(new OnCmdCallback() {
                @Override
                public void onCmdSuccess(RespPkg respPkg) {
                    if (respPkg.getCommand() == -15) {
                        fileNames = bleService.getFileNameList();
                        for (String sdfile : fileNames) {
                            Logger.debug("HomeActivity", "fileList fileName == " + sdfile);
                        }

                        Logger.debug("HomeActivity", "fileList.size() == " + fileNames.size());
                        if (fileNames.size() > 0) {
                            // When files exist but the user has left page 0 or is mid-swipe,
                            // nothing is rescheduled here; onPageSelected restarts polling when
                            // the history page is selected again.
                            if (currentTab == 0 && pageScrollState == 0) {
                                Logger.debug("HomeActivity", "pairFiles");
                                bleService.stopFileReader();
                                buildRecordFileList();
                                downloadNextRecord();
                            }
                        } else {
                            Logger.info(DuoekHomeActivity.class, "listFile no new file");
                            loadingDialogDismiss();
                            dismissProgress();
                            handler.postDelayed(listFilesRunnable, 2000);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable throwable, byte b) {
                    Logger.info(DuoekHomeActivity.class, "listFile onFailed " + " errorCode == " + b);
                    loadingDialogDismiss();
                    dismissProgress();
                }
            });
        }
    }

    /**
     * The visibility argument applies only to the indicator text. The indicator's background is
     * cast to AnimationDrawable and started. The dialog cannot be cancelled by the user, so it
     * closes only through loadingDialogDismiss.
     */
    public final void loadingDialogShow(int visibility) {
        if (null != loadingDialog) {
            return;
        }

        loadingDialog = new Dialog(this, R.style.DuoekCustomDialogTheme);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.duoek_dialog_loading);
        loadingIndicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator);
        loadingIndicatorText = loadingDialog.findViewById(R.id.tv_dialog_loading_indicator);
        loadingIndicatorText.setVisibility(visibility);
        if (null != loadingIndicator) {
            ((AnimationDrawable) loadingIndicator.getBackground()).start();
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Default variant with the indicator text shown.
     */
    public final void loadingDialogShow() {
        loadingDialogShow(View.VISIBLE);
    }

    /**
     * Nulling the field lets the next loadingDialogShow build a fresh dialog; when no dialog
     * exists the call does nothing.
     */
    public final void loadingDialogDismiss() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * History and settings fragments get the shared handler so they can send message ids to
     * handleUiMessage. The offscreen limit of 3 keeps all three pages alive. The page listener
     * starts and stops the file-listing and realtime loops as pages change.
     */
    public final void initViewPager() {
        historyFragment = HistoryFragment.newInstance();
        historyFragment.setParentContainer(viewPager);
        historyFragment.setHandler(handler);
        dashboardFragment = new DuoekDashboardFragment();
        settingsFragment = SettingsFragment.newInstance();
        settingsFragment.setHandler(handler);

        fragments.add(historyFragment);
        fragments.add(dashboardFragment);
        fragments.add(settingsFragment);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addAll(fragments);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Dragging from page 0 more than halfway towards page 1 closes the dialogs before
                // the new page is selected.
                if (position == 0 && positionOffset > 0.5) {
                    loadingDialogDismiss();
                    dismissProgress();
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);


                // Returning to history restarts polling after 2 s, except in admin mode, where
                // listing runs only after the admin confirmation.
                if (position == 0) {
                    if (!Constant.adminMode) {
                        handler.postDelayed(listFilesRunnable, 2000);
                    }
                } else {
                    // Any other page ends auto-download, stops polling and cancels a file read in
                    // progress, so a pass does not continue in the background.
                    canAutoDownload = false;
                    loadingDialogDismiss();
                    dismissProgress();
                    handler.removeCallbacks(listFilesRunnable);
                    stopBleRealtime();
                }

                // Only page 1 runs the realtime loop; the first request goes out 200 ms after
                // selection. Leaving it resets the dashboard state and clears the buffered data in
                // DataController.
                if (position == 1) {
                    onDashboardSelected();

                    dashboardActive = true;
                    handler.postDelayed(realtimeRunnable, 200);
                    startMonitorCmdTool();

                } else {
                    onDashboardUnselected();

                    handler.removeCallbacks(realtimeRunnable);
                    dashboardActive = false;
                    stopMonitorCmdTool();
                    DataController.clear();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                pageScrollState = state;
            }
        });
    }

    /**
     * Pairs names starting with "R" with partners starting with "a". The partner is found by
     * replacing every 'R' with 'a', so "R0012" looks for "a0012". Matched partners are removed,
     * and leftover "a" names become items of their own. Names starting with neither letter are
     * dropped. Example: [a02, R01, a01] gives {R01 with a01} and then {a02 alone}.
     */
    public final void buildRecordFileList() {
        recordFiles.clear();

        List<String> rFiles = StreamSupport.stream(fileNames).filter(DuoekHomeActivity::isRecordFile).sorted().collect(Collectors.toList());
        List<String> aFiles = StreamSupport.stream(fileNames).filter(DuoekHomeActivity::isAFile).sorted().collect(Collectors.toList());

        for (String rFile : rFiles) {
            RecordFileItem rec = new RecordFileItem();
            rec.setrFile(rFile);
            // String.replace(char, char) changes every occurrence, so a name such as "R1R" looks
            // for "a1a".
            String aFile = rFile.replace('R', 'a');
            if (aFiles.contains(aFile)) {
                rec.setaFile(aFile);
                // remove drops one occurrence, so if the same "R" name appears twice only the
                // first item gets the partner.
                aFiles.remove(aFile);
            }
            recordFiles.add(rec);
        }

        for (String aFile : aFiles) {
            RecordFileItem rec = new RecordFileItem();
            rec.setaFile(aFile);
            recordFiles.add(rec);
        }

    }

    /**
     * Steps through recordFiles one item at a time; the read callbacks increment fileIndex and
     * call back here. Leaving page 0, swiping, or the activity not being shown abandons the pass,
     * clears the queue and polls again in 2 s. Example with three items: indices 0, 1 and 2 are
     * read, then index 3 ends the pass and resets fileIndex to 0.
     */
    public final void downloadNextRecord() {
        loadingDialogDismiss();
        if (currentTab != 0 || pageScrollState != 0 || !isActivityShow) {
            loadingDialogDismiss();
            dismissProgress();
            Logger.info(DuoekHomeActivity.class, "downloadFiles isActivityShow == " + isActivityShow);
            fileIndex = 0;
            recordFiles.clear();
            handler.postDelayed(listFilesRunnable, 2000);
            return;
        }
        if (fileIndex < recordFiles.size()) {
            loadingDialogDismiss();
            downloadRecordItem(recordFiles.get(fileIndex));
        } else {
            fileIndex = 0;

            Logger.info(DuoekHomeActivity.class, "downloadFiles all files downloaded.");
            loadingDialogDismiss();
            dismissProgress();
            // After a finished pass, polling resumes only outside admin mode, so admin mode reads
            // once per confirmation.
            if (currentTab == 0 && !Constant.adminMode) {
                handler.postDelayed(listFilesRunnable, 2000);
            }

        }
    }

    /**
     * Two back presses within 2 s exit the app. The first press shows the toast, starts the window
     * and returns false; the second cancels the timer and toast and exits.
     */
    public boolean handleBackPress() {
        if (exitPending) {
            handler.removeCallbacks(exitRunnable);
            if (exitToast != null) {
                exitToast.cancel();
            }
            exitApp();
            return true;
        } else {
            exitPending = true;
            if (null == exitToast) {
                exitToast = Toast.makeText(getApplicationContext(), R.string.duoek_tip_double_click_exit, Toast.LENGTH_SHORT);
            }
            exitToast.show();
            handler.postDelayed(exitRunnable, 2000);
        }
        return false;
    }

    /**
     * Closes the double-press window 2000 ms after the first back press.
     */
    public Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            exitPending = false;
            if (null != exitToast) {
                exitToast.cancel();
            }
        }
    };

    /**
     * Unregisters from EventBus, stops the link and disables auto-connect if connected, unbinds,
     * and then System.exit ends the whole process instead of finishing the activity.
     */
    public final void exitApp() {
        EventBus.getDefault().unregister(this);
        if (null != bleService) {
            if (Constant.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                Constant.autoConnect = false;
                bleService.stopConnecting();
            }
            unbindService(bleServiceConnection);
        }
        System.exit(0);
    }

    /**
     * Called 1 s after onCreate when the device arrived connected: in admin mode it asks for
     * confirmation first, otherwise it lists files at once.
     */
    public final void checkAdminModeDownload() {
        if (Constant.adminMode && canAutoDownload) {
            loadingDialogDismiss();
            showAdminActivateDialog();
        } else {
            queryFileList();
        }
    }


    public Runnable realtimeRunnable = () -> timeDoNext();

    /**
     * Self-reposting loop: each tick sends one realtime request and schedules the next one 200 ms
     * later, about five requests per second while dashboardActive stays true.
     */
    public final void timeDoNext() {
        if (!dashboardActive) {
            return;
        }
        getRealTimeData();
        handler.postDelayed(realtimeRunnable, 200);
    }

    /**
     * Runs for the delete confirmation of message 21; the position is passed on to the history
     * fragment only while the history page is current.
     */
    public final void updateHistoryItem(int rec) {
        if (currentTab != 0) {
            return;
        }

        if (null == historyFragment) {
            return;
        }
        historyFragment.deleteItem(rec);
    }

    /**
     * Only the first mass storage device is used. With permission already granted its file system
     * is read at once; otherwise a permission request is sent with a broadcast intent carrying the
     * libaums permission action, which usbReceiver receives.
     */
    public final void checkUsbDevices() {
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);

        massStorageDevices = UsbMassStorageDevice.getMassStorageDevices(this);

        if (massStorageDevices.length == 0) {
            Logger.debug(this, "no device found!");
            return;
        }

        // Despite its name, this indexes massStorageDevices; the partition used is always index 0
        // of that device.
        usbPartitionIndex = 0;

        if (usbManager.hasPermission(massStorageDevices[0].getUsbDevice())) {
            Logger.debug(this, "received usb device via intent");
            readUsbFileSystem();
        } else {
            // FLAG_IMMUTABLE is required for PendingIntents on newer Android releases; the
            // broadcast action matches the one usbReceiver listens for.
            PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.github.mjdev.libaums.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
            usbManager.requestPermission(massStorageDevices[usbPartitionIndex].getUsbDevice(), permissionIntent);
        }
    }

    /**
     * Stays -1 until checkUsbDevices sets it to 0; readUsbFileSystem indexes massStorageDevices
     * with it.
     */
    public int usbPartitionIndex = -1;

    /**
     * Initialises the device, opens the first partition's file system, and copies each root entry
     * whose name starts with "R" to app storage. Any IOException is logged and stops the scan.
     */
    public final void readUsbFileSystem() {
        try {
            massStorageDevices[usbPartitionIndex].init();
            this.usbFileSystem = massStorageDevices[usbPartitionIndex].getPartitions().get(0).getFileSystem();

            UsbFile usbRoot = usbFileSystem.getRootDirectory();
            UsbFile[] usbFiles = usbRoot.listFiles();
            for (UsbFile file : usbFiles) {
                Logger.debug(this, file.getName());
                if (file.getName().startsWith("R")) {
                    copyUsbFileToCache(file);
                }
            }
        } catch (IOException e) {
            Log.e(logTag, "error setting up device", e);
        }
    }

    /**
     * The permission request branch runs only when a rationale should be shown and the permission
     * is not granted; otherwise copying proceeds.
     */
    public final void copyUsbFileToCache(UsbFile usbFile) {
        try {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(this, R.string.request_write_storage_perm, Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                LogUtils.i("usb, WRITE_EXTERNAL_STORAGE");
                return;

            }
            CopyTaskParam copyTaskParam = new CopyTaskParam();
            copyTaskParam.sourceFile = usbFile;

            File outputDir = new File(PathUtils.getExternalAppFilesPath() + "/usbfileman/cache");
            outputDir.mkdirs();
            String fileName = usbFile.getName();
            // Splits off the extension at the last dot when that dot is past index 0: "R01.dat"
            // gives "R01" and ".dat", "R1" gives "R1" and "", and ".cfg" stays whole with an empty
            // extension.
            int dotPos = fileName.lastIndexOf(".") > 0 ? fileName.lastIndexOf(".") : fileName.length();
            String fileExt = fileName.substring(dotPos);
            fileName = fileName.substring(0, dotPos);

            //fileName should be at least 3 characters
            if (fileName.length() < 3)
                fileName += "pad";

            // File.createTempFile rejects prefixes shorter than three characters with
            // IllegalArgumentException and adds random characters to the name, so the cached
            // file's name differs from the USB name.
            File outputFile = File.createTempFile(fileName, fileExt, outputDir);

            copyTaskParam.targetFile = outputFile;

            new CopyTask().execute(copyTaskParam);
        } catch (IOException e) {
            Log.e(logTag, "error staring to copy!", e);
        }
    }

    /**
     * Argument holder for CopyTask; the private constructor limits creation to code inside this
     * activity.
     */
    public static class CopyTaskParam {
        public UsbFile sourceFile;
        public File targetFile;

        private CopyTaskParam() {
        }
    }

    /**
     * The progress dialog is built in the constructor, which therefore has to run on the UI
     * thread; onPreExecute shows it and onPostExecute dismisses it, whether or not the copy
     * succeeded.
     */
    public class CopyTask extends AsyncTask<CopyTaskParam, Integer, Void> {
        public ProgressDialog progressDialog;
        public CopyTaskParam copyParam;

        public CopyTask() {
            this.progressDialog = new ProgressDialog(DuoekHomeActivity.this);
            progressDialog.setTitle("Copying file");
            progressDialog.setMessage("Copying a file to the internal storage, this can take some time!");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
        }

        @Override
        public void onPreExecute() {
            progressDialog.show();
        }

        @Override
        public Void doInBackground(CopyTaskParam... copyTaskParams) {
            copyParam = copyTaskParams[0];
            try {
                OutputStream targetStream = new BufferedOutputStream(new FileOutputStream(copyParam.targetFile));
                InputStream usbFileInputStream = new UsbFileInputStream(copyParam.sourceFile);
                int len;

                // The whole source is read into memory and handed to
                // DuoekBleService.saveRecordFile with file type 127; the listener passed there
                // ignores every result.
                byte[] usbFileBytes = IOUtils.toByteArray(usbFileInputStream);

                DuoekBleService.saveRecordFile(copyParam.sourceFile.getName(), (byte) 127, usbFileBytes, new ReadBleFileListener() {
                    @Override
                    public void onBleReadSuccess(String fileName, byte fileType, byte[] fileAllBytes) {

                    }

                    @Override
                    public void onReadFailed(String fileName, byte fileType, byte errorCode) {

                    }

                    @Override
                    public void onBleReadPartFinished(String fileName, byte fileType, float progress, byte[] partFile, int size) {

                    }
                });

                // Progress is counted in bytes, or in KiB when the source exceeds
                // Integer.MAX_VALUE bytes, so the value fits an int; a 3 GiB file reports up to
                // 3,145,728.
                long lenSum = 0;
                byte[] buffer = new byte[usbFileSystem.getChunkSize()];

                while ((len = usbFileInputStream.read(buffer)) != -1) {
                    targetStream.write(buffer, 0, len);
                    lenSum += len;
                    int tmp = (int) lenSum;
                    if (copyParam.sourceFile.getLength() > Integer.MAX_VALUE)
                        tmp = (int) (lenSum / 1024);
                    publishProgress(tmp);
                }

                targetStream.close();
                usbFileInputStream.close();
            } catch (IOException e) {
                Log.e(logTag, "error copying!", e);
            }
            return null;
        }

        /**
         * Recomputes the maximum with the same byte or KiB rule as doInBackground so progress and
         * maximum share one unit.
         */
        @Override
        public void onProgressUpdate(Integer... values) {
            int max = (int) copyParam.sourceFile.getLength();
            if (copyParam.sourceFile.getLength() > Integer.MAX_VALUE)
                max = (int) (copyParam.sourceFile.getLength() / 1024);
            progressDialog.setMax(max);
            progressDialog.setProgress(values[0]);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sets the dialog message, for example "2/4" when fileIndex is 1 of four items, and resets the
     * bar to 0. Items with an "R" name go through downloadRecordPair; items with only an "a" name
     * are read alone.
     */
    public final void downloadRecordItem(RecordFileItem item) {
        progressMessage = "".concat(String.valueOf((fileIndex + 1))).concat("/").concat(String.valueOf(recordFiles.size()));
        progressValue = 0;

        String rFile = item.getrFile();
        String aFile = item.getaFile();
        if (!TextUtils.isEmpty(rFile)) {
            downloadRecordPair(rFile, aFile);
        } else {
            downloadBleFile(aFile);
        }


    }

    /**
     * Reads the "R" file first. On success it reads the partner through downloadBleFile, which
     * then advances fileIndex, or advances directly when there is none. Error code -7 abandons the
     * whole pass without rescheduling polling; any other failure skips this item, partner
     * included.
     */
    public final void downloadRecordPair(String rFile, String aFile) {
        loadingDialogDismiss();

        readBleFile(rFile, new ReadBleFileListener() {
            @Override
            public void onBleReadSuccess(String fileName, byte fileType, byte[] fileAllBytes) {
                String msg = fileName.concat(" download success");
                Logger.debug(DuoekHomeActivity.class, "progress msg == " + msg);
                progressValue = 100;
                updateProgressDialog();
                if (!TextUtils.isEmpty(aFile)) {
                    downloadBleFile(aFile);
                } else {
                    fileIndex++;
                    downloadNextRecord();
                }
            }

            @Override
            public void onReadFailed(String fileName, byte fileType, byte errorCode) {
                String errStr = DataConvert.toHex(errorCode);
                String msg = fileName.concat(" download error, errorStr == " + errStr);
                Logger.debug(DuoekHomeActivity.class, "progress msg == " + msg);
                // A disconnected link reports -2 from readBleFile, which takes this branch, so
                // each remaining item fails in turn until the queue ends.
                if (errorCode != -7) {
                    updateProgressDialog();
                    fileIndex++;
                    downloadNextRecord();
                } else {
                    // The dismissals are posted to the main looper because this callback may not
                    // run on the UI thread.
                    fileIndex = 0;
                    recordFiles.clear();
                    handler.post(() -> loadingDialogDismiss());
                    handler.post(() -> dismissProgress());
                }
            }

            @Override
            public void onBleReadPartFinished(String fileName, byte fileType, float progress, byte[] partFile, int size) {
                // Converts the fraction to a whole percent by truncation: 0.437 becomes 43.
                int percent = (int) (progress * 100);
                String msg = fileName.concat(" ").concat(String.valueOf(percent)).concat("%");
                Logger.debug(DuoekHomeActivity.class, "progress msg == " + msg);
                progressValue = percent;
                updateProgressDialog();
            }
        });
    }

    /**
     * Reads a single file by name. Success or a failure other than -7 moves to the next item. -7
     * abandons the pass, posts the dialog dismissals to the main thread and schedules a new
     * listing in 2 s.
     */
    public final void downloadBleFile(String msg) {
        loadingDialogDismiss();
        readBleFile(msg, new ReadBleFileListener() {
            @Override
            public void onBleReadSuccess(String fileName, byte fileType, byte[] fileAllBytes) {
                String msg = fileName.concat(" download success");
                Logger.debug(DuoekHomeActivity.class, "progress msg == " + msg);
                progressValue = 100;
                updateProgressDialog();
                fileIndex++;
                downloadNextRecord();
            }

            @Override
            public void onReadFailed(String fileName, byte fileType, byte errorCode) {
                String errStr = DataConvert.toHex(errorCode);
                String msg = fileName.concat(" download error, errorStr == " + errStr);
                Logger.debug(DuoekHomeActivity.class, "progress msg == " + msg);
                if (errorCode != -7) {
                    updateProgressDialog();
                    fileIndex++;
                    downloadNextRecord();
                } else {
                    fileIndex = 0;
                    recordFiles.clear();
                    handler.post(() -> loadingDialogDismiss());
                    handler.post(() -> dismissProgress());
                    handler.postDelayed(listFilesRunnable, 2000);
                }
            }

            @Override
            public void onBleReadPartFinished(String fileName, byte fileType, float progress, byte[] partFile, int size) {
                int percent = (int) (progress * 100);
                String msg = fileName.concat(" ").concat(String.valueOf(percent)).concat("%");
                Logger.debug(DuoekHomeActivity.class, "progress msg == " + msg);
                progressValue = percent;
                updateProgressDialog();
            }
        });
    }

    /**
     * Updates the visible dialog in place. Otherwise it builds a dialog with a bar out of 100 when
     * none exists, and shows it only while the activity is shown and the history page is current.
     */
    public final void updateProgressDialog() {
        loadingDialogDismiss();

        if (null != progressDialog && progressDialog.isShowing()) {
            progressMessageView.setText(progressMessage);
            progressBar.setProgress(progressValue);
            Logger.info(DuoekHomeActivity.class, "updateProgress dialog visible");
        } else {
            if (null == progressDialog) {
                Logger.info(DuoekHomeActivity.class, "updateProgress create new dialog");
                progressDialog = new Dialog(this);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(R.layout.duoek_dialog_progress_bar);

                progressMessageView = progressDialog.findViewById(R.id.tv_hp_msg);
                progressMessageView.setText(progressMessage);
                progressBar = progressDialog.findViewById(R.id.hpb);
                progressBar.setMax(100);
                progressBar.setProgress(progressValue);
                progressDialog.setCancelable(false);
            }
            Logger.info(DuoekHomeActivity.class, "updateProgress isActivityShow == " + isActivityShow);
            if (isActivityShow && currentTab == 0) {
                Logger.info(DuoekHomeActivity.class, "updateProgress dialog show");
                progressDialog.show();
            }
        }
    }

    /**
     * Nulling the field makes the next updateProgressDialog build a fresh dialog and bind new
     * views.
     */
    public final void dismissProgress() {
        Logger.info(DuoekHomeActivity.class, "dismissProgressDialog");
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Reads with file type 0 and a 2000 ms value passed to the service. Without a connected
     * service it calls onReadFailed at once with error -2, so callers' failure paths advance the
     * queue.
     */
    public final void readBleFile(String msg, ReadBleFileListener fileListener) {
        if (null != bleService && bleService.isBleConnected2()) {
            bleService.readBleFile(msg, (byte) 0, 2000L, fileListener);
        } else {
            fileListener.onReadFailed(msg, (byte) 0, (byte) -2);
        }
    }

    // message ids come from the fragments that share this handler
    private boolean handleUiMessage(Message msg) {
        // msg.arg1 carries the list position for 21 and the update count for 27; returning false
        // lets the Handler continue with its own handleMessage.
        switch (msg.what) {
            case 3:
                handleConnectedCommand();
                break;
            case 4:
                intent2(BurnSNActivity.class);
                break;
            case 5:
                intent2(DeviceInfoActivity.class);
                break;
            case 6:
                showResetAllDialog(true);
                break;
            case 7:
                showResetAllDialog(false);
                break;
            case 8:
                // Changing device is refused while the link is up; otherwise an implicit intent
                // for the device type action is started.
                if (null != bleService && bleService.isBleConnected2()) {
                    Toast.makeText(this.getApplicationContext(), R.string.toast_change_device_offline, Toast.LENGTH_LONG).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("productTypeName", "DuoEK");
                    intent2Action("com.evvelor.vihealth.action.ACTION_INTENT_DEVICE_TYPE", bundle);
                }
                break;
            case 11:
                ARouter.getInstance().build("/oxy/HelpCenterActivity").navigation();
                break;
            case 12:
                intent2(AboutActivity.class);
                break;
            case 17:
                onSwitcherClick(true);
                break;
            case 18:
                onSwitcherClick(false);
                break;
            case 19:
                retrieveSwitcherState();
                break;
            case 21:
                showDelRecordDialog(msg.arg1);
                break;
            case 27:
                updateSettingsBadge(msg.arg1);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Only "productTypeName" is copied from the bundle, falling back to the default when it is
     * absent.
     */
    public final void intent2Action(String action, Bundle bundle) {
        Intent intent = new Intent(action);
        intent.putExtra("productTypeName", bundle.getString("productTypeName", "DuoEK"));
        startActivity(intent);
    }

    /**
     * The application context only names the package for the component; this activity starts the
     * screen.
     */
    public final void intent2(Class clazz) {
        Intent intent = new Intent(this.getApplicationContext(), clazz);
        startActivity(intent);
    }

    /**
     * Needs both the service link and Constant.isConnected(); the reply comes back to this
     * activity's onCmdSuccess or onFailed.
     */
    public final void handleConnectedCommand() {
        if (!(null != bleService && bleService.isBleConnected2()) || !Constant.isConnected()) {
            Toast.makeText(this.getApplicationContext(), R.string.ble_status_disconnected, Toast.LENGTH_LONG).show();
        } else {
            bleService.requestFactoryConfig(DuoekHomeActivity.this);
        }
    }

    /**
     * Message 6 passes true (reset all) and message 7 false (factory reset); both pick the title
     * and the command sent on OK. A new DialogHelper is built on each call and shown only while
     * the activity is shown.
     */
    public final void showResetAllDialog(boolean isResetAll) {
        factoryResetDialog = DialogHelper.newInstance(this.getApplicationContext(), R.layout.duoek_dialog_factory_reset);
        if (isResetAll) {
            factoryResetDialog.setText(R.id.duoek_factory_reset_tv_title, R.string.duoek_note_reset_all);
        } else {
            factoryResetDialog.setText(R.id.duoek_factory_reset_tv_title, R.string.duoek_note_factory_reset);
        }
        factoryResetDialog.setStyle(R.style.DuoekCustomDialogTheme).setCancelableOutside(false).setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.btn_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isResetAll) {
                            sendResetAll();
                        } else {
                            sendFactoryReset();
                        }
                        factoryResetDialog.dismissDialog();
                    }
                }).setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                factoryResetDialog.dismissDialog();
            }
        });
        if (null != factoryResetDialog && !factoryResetDialog.isShowing() && isActivityShow) {
            factoryResetDialog.show(getSupportFragmentManager(), "factoryRestDialog");
        }
    }

    /**
     * Sends its command only when both connection checks pass; the reply is handled in
     * onCmdSuccess.
     */
    public final void sendFactoryReset() {
        if (null != bleService && bleService.isBleConnected2() && Constant.isConnected()) {
            bleService.requestSettingsQuery(this);
        } else {
            Toast.makeText(this.getApplicationContext(), R.string.ble_status_disconnected, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same connection checks as sendFactoryReset; a reply with command -18 opens the reset-all end
     * dialog.
     */
    public final void sendResetAll() {
        if (null != bleService && bleService.isBleConnected2() && Constant.isConnected()) {
            bleService.sendCmdNeg18(this);
        } else {
            Toast.makeText(this.getApplicationContext(), R.string.ble_status_disconnected, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The position comes from message 21; the confirm button closes the dialog and forwards the
     * position to updateHistoryItem.
     */
    public final void showDelRecordDialog(int position) {
        delRecordDialog = DialogHelper.newInstance(this.getApplicationContext(), R.layout.duoek_dialog_del_rec);
        delRecordDialog.setStyle(R.style.DuoekCustomDialogTheme).setCancelableOutside(false).setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.tv_del_rec_btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delRecordDialog.dismissDialog();
                        updateHistoryItem(position);
                    }
                }).setOnClickListener(R.id.tv_del_rec_btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delRecordDialog.dismissDialog();
            }
        });
        if (null != delRecordDialog && !delRecordDialog.isShowing() && isActivityShow) {
            delRecordDialog.show(getSupportFragmentManager(), "delRecordDialog");
        }
    }

    /**
     * When offline, the switch is refreshed from the values in Constant and the disconnect
     * handling runs. When online, the query goes out after 1 s; a reply with command 0x00 is
     * parsed in onCmdSuccess.
     */
    public final void retrieveSwitcherState() {
        if (!(null != bleService && bleService.isBleConnected2()) || !Constant.isConnected()) {
            updateSwitcherState();
            onDisconnected();
            return;
        }
        handler.postDelayed(() -> requestSwitcherStateFromBle(), 1000);
    }

    private void requestSwitcherStateFromBle() {
        bleService.sendCmdWithCallback(this);
    }

    private void sendSwitcherConfig(SwitcherConfig obj) {
        bleService.sendSwitcherCmd(obj, this);
    }

    /**
     * Builds the config from the requested on or off state plus the mode, intensity and duration
     * stored in Constant, shows the loading dialog, and sends 1 s later. Reply 0x04 closes the
     * loading dialog through updateSwitcherState; a failure is handled in onFailed.
     */
    public final void onSwitcherClick(boolean targetState) {
        if (!(null != bleService && bleService.isBleConnected2()) || !Constant.isConnected()) {
            Toast.makeText(this.getApplicationContext(), R.string.ble_status_disconnected, Toast.LENGTH_LONG).show();
            updateSwitcherState();
            onDisconnected();
        } else {
            SwitcherConfig swc = new SwitcherConfig();
            swc.setEnabled(targetState);
            swc.setMode(Constant.switcherMode);
            swc.setIntensity(Constant.switcherIntensity);
            swc.setDuration(Constant.switcherDuration);
            loadingDialogShow();
            handler.postDelayed(() -> sendSwitcherConfig(swc), 1000);

        }

    }

    /**
     * Refreshes the settings connection views each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshSettings();
    }

    /**
     * Update internal variables and views when switcher state is updated
     */
    public final void updateSwitcherState() {
        // Also closes the loading dialog opened by onSwitcherClick, because every switch reply and
        // failure path ends here.
        loadingDialogDismiss();
        if (null != settingsFragment) {
            settingsFragment.refreshSwitch();
        }
    }

    /**
     * Confirm lists files once behind a loading dialog; cancel leaves canListFiles false, so
     * queryFileList returns early while admin mode is on. Both buttons clear canAutoDownload.
     */
    public final void showAdminActivateDialog() {
        adminDownloadDialog = DialogHelper.newInstance(this.getApplicationContext(), R.layout.duoek_dialog_admin_download);
        adminDownloadDialog.setStyle(R.style.DuoekCustomDialogTheme).setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.tv_btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adminDownloadDialog.dismissDialog();
                        canAutoDownload = false;
                        canListFiles = true;
                        loadingDialogShow();
                        queryFileList();
                    }
                }).setOnClickListener(R.id.tv_btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adminDownloadDialog.dismissDialog();
                canAutoDownload = false;
                canListFiles = false;
            }
        });
        if (null != adminDownloadDialog && !adminDownloadDialog.isShowing() && isActivityShow) {
            adminDownloadDialog.show(getSupportFragmentManager(), "adminActivateDialog");
        }

    }

    /**
     * update device connection states
     */
    public final void refreshSettings() {
        if (null != settingsFragment) {
            settingsFragment.updateConnectionViews();
        }
    }

    /**
     * update dashboard battery info
     */
    private void updateBatteryInfo() {
        // Touches the fragment's views, so onBleRealtimeEvent posts it to the main thread and only
        // when dashboardFragment is set.
        dashboardFragment.setBatteryInfo();
    }

    /**
     * Case-sensitive prefix test; a null name throws NullPointerException.
     */
    public static boolean isRecordFile(String fileName) {
        return fileName.startsWith("R");
    }

    public static boolean isAFile(String fileName) {
        return fileName.startsWith("a");
    }

    /**
     * The badge shows only when count is exactly 1; 0, 2 or any other value hides it. The settings
     * fragment receives the raw count either way.
     */
    public final void updateSettingsBadge(int count) {
        BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(R.id.navigation_settings);
        if (null != badgeDrawable) {
            if (count == 1) {
                badgeDrawable.setVisible(true);
            } else {
                badgeDrawable.setVisible(false);
            }
        }

        if (null != settingsFragment) {
            settingsFragment.setUpdateIndicator(count);
        }

    }

    /**
     * Switching the page fires onPageSelected, which calls selectTab and sets the title again;
     * returning true marks the item as selected.
     */
    private boolean onBottomNavItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.navigation_history) {
            toolbar_title.setText(R.string.title_history);
            viewPager.setCurrentItem(0);
            return true;
        }
        if (itemId == R.id.navigation_dashboard) {
            toolbar_title.setText(R.string.title_dashboard);
            viewPager.setCurrentItem(1);
            return true;
        }
        if (itemId == R.id.navigation_settings) {
            toolbar_title.setText(R.string.title_settings);
            viewPager.setCurrentItem(2);
            return true;
        }
        return false;
    }


    /**
     * Called from onPageSelected and onCreate. ViewPager does not report a selection for the page
     * that is already current, so calling setCurrentItem here does not loop. Indices outside 0 to
     * 2 leave the title unchanged.
     */
    public final void selectTab(int i) {
        currentTab = i;
        viewPager.setCurrentItem(i);
        switch (i) {
            case 0:
                toolbar_title.setText(R.string.title_history);
                break;
            case 1:
                toolbar_title.setText(R.string.title_dashboard);
                break;
            case 2:
                toolbar_title.setText(R.string.title_settings);
                break;
            default:
                break;
        }

        if (null != selectedMenuItem)
            selectedMenuItem.setChecked(false);
        else {
            bottomNavigationView.getMenu().getItem(0).setChecked(false);
        }
        bottomNavigationView.getMenu().getItem(i).setChecked(true);
        selectedMenuItem = bottomNavigationView.getMenu().getItem(i);

    }

    /**
     * Cancels a file read in progress on the service, and only when the link is up; called when
     * leaving the history page.
     */
    public final void stopBleRealtime() {
        if (null == bleService || !bleService.isBleConnected2()) {
            return;
        }
        bleService.cancelFileRead();
    }


    /**
     * Sends one realtime request; replies arrive as BleRealtimeEvent through EventBus.
     */
    public void getRealTimeData() {
        if (null != bleService) {
            bleService.requestRealtimeData();
        }
    }

    /**
     * Runs on an EventBus background thread, so UI work is posted to the handler. It records the
     * previous dashboard state and flag mode before overwriting them, and posts a dashboard
     * refresh only when either changed: state 3 followed by state 5 refreshes, the same state and
     * mode do not. Wave samples are buffered whatever the current page.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBleRealtimeEvent(BleRealtimeEvent event) {
        RealtimeData data = event.getRealtimeData();
        BatteryInfo bi = new BatteryInfo();
        bi.setMode(data.getFlagMode());
        bi.setLevel(data.getRawMode());
        bi.setVoltage(data.getModeValue());
        DataController.batteryInfo = bi;

        if (null != dashboardFragment && currentTab == 1) {
            handler.post(() -> updateBatteryInfo());
        }
        Constant.setRecordTime(data.getRunTime());
        DataController.dataType = data.getType();
        Constant.deviceStatus = data.getStatusHigh();
        Constant.setCurrentState(data.getStatusLow());
        Constant.bitFourSet = data.isBitFourSet();
        int st = Constant.getDashboardState();
        int ost = Constant.flagMode;
        Constant.setDashboardState(Constant.getCurrentState());

        // The measuring flag survives only while the current state is 3, 5 or 6; any other state
        // clears it.
        if (Constant.getCurrentState() != 5 && Constant.getCurrentState() != 3 && Constant.getCurrentState() != 6 && Constant.isMeasuring) {
            Constant.isMeasuring = false;
        }
        Constant.flagMode = data.getFlagMode();

        if (Constant.getDashboardState() != st || Constant.flagMode != ost) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != dashboardFragment && currentTab == 1) {
                        dashboardFragment.updateDashboardState();
                    }
                }
            });

        }

        DataController.addWaveData(data.getWaveData().getSamples());
    }

    public void onDashboardSelected() {
        if (null != dashboardFragment) {
            dashboardFragment.updateDashboardState();
        }
    }

    /**
     * The condition groups as (service connected) or (Constant says connected): either gives state
     * -2, neither gives -1. Record time, data type and flag mode are zeroed and the sample filter
     * reset.
     */
    public void onDashboardUnselected() {
        Constant.setRecordTime(0);
        DataController.dataType = 0;
        if (null != bleService && bleService.isBleConnected2() || Constant.isConnected()) {
            Constant.setDashboardState(-2);
            Constant.flagMode = 0;
        } else {
            Constant.setDashboardState(-1);
            Constant.flagMode = 0;
        }
        resetSampleFilter();
        if (null != dashboardFragment) {
            dashboardFragment.updateDashboardState();
        }
    }

    /**
     * The start and stop variants make the same clearReconnecting call on the service.
     */
    public final void startMonitorCmdTool() {
        if (null != bleService) {
            bleService.clearReconnecting();
        }
    }

    public final void stopMonitorCmdTool() {
        if (null != bleService) {
            bleService.clearReconnecting();
        }
    }

    /**
     * Without a network it cancels the shared progress dialog and shows a toast. Otherwise it
     * posts a JSON query with the lowercased first word of the device name after two
     * substitutions, the OS, the app version, the serial number and the device firmware versions,
     * with 5 s connect and read timeouts. The callback always returns false from onCache.
     */
    public final void getO2Version() {
        if (!NetWorkUtils.isNetworkAvailable(DuoekHomeActivity.this)) {
            JProgressDialog.cancel();
            Toast.makeText(getApplicationContext(), R.string.network_not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        Callback.CacheCallback<JSONObject> cacheCallback = new Callback.CacheCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                LogTool.log("onSuccess:" + result.toString());
                try {
                    if (deviceInfo.getDeviceType() != 1611) {
                        LogTool.log("onSuccess:" + result.toString());
                        O2MobilePatchDFU o2MobilePatch = new Gson().fromJson(result.toString(), O2MobilePatchDFU.class);
                        if (o2MobilePatch != null) {
                            o2MobilePatch.getFirmware();
                            // the patch is not processed; the exception is logged below
                            throw null;
                        }
                        LogTool.log("onSuccess: 网络请求到DFU的json：o2MobilePatch == null");
                    }
                } catch (Exception e) {
                    LogTool.log("JSONException" + e.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogTool.log("device update onError");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(JSONObject result) {
                return false;
            }
        };

        try {
            JSONObject js_request = new JSONObject();
            String s = deviceInfo.getDeviceName();
            s = s.replace("DuoEK", "er2");
            s = s.replace("VBeat", "ic_er1");
            // Lowercases the substituted name and keeps the part before the first space: "Abc 123"
            // gives "abc".
            String sd_name = s.toLowerCase().split(" ")[0];
            js_request.put("deviceName", sd_name);

            Logger.debug(this, "deviceName == " + sd_name);

            js_request.put("os", "android");
            Logger.debug(this, "os == " + "android");

            js_request.put("appVersion", AppVersionUtils.getVersionName(this.getApplicationContext()));
            Logger.debug(this, "appVersion == " + AppVersionUtils.getVersionName(this.getApplicationContext()));
            js_request.put("sn", deviceInfo.getSerialNum());
            Logger.debug(this, "sn == " + deviceInfo.getSerialNum());
            js_request.put("deviceBtlVersion", deviceInfo.getBlVersion());
            Logger.debug(this, "deviceBtlVersion == " + deviceInfo.getBlVersion());
            js_request.put("deviceAppVersion", deviceInfo.getFwVersion());
            Logger.debug(this, "deviceAppVersion == " + deviceInfo.getFwVersion());

            LogTool.log("js_request--" + js_request.toString());

            RequestParams params = new RequestParams("https://api.device-maker.example/update/o2s/query");
            params.setAsJsonContent(true);
            params.setBodyContent(js_request.toString());
            params.setConnectTimeout(5000);
            params.setReadTimeout(5000);
            x.http().post(params, cacheCallback);
        } catch (Exception e) {
            LogTool.log("device update post error" + e.toString());
        }
    }

    /**
     * Replaces the shared battery info without refreshing the UI; the dashboard shows it on its
     * next updateBatteryInfo.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBleBatteryEvent(BleBatteryEvent event) {
        BatteryInfo info = event.getBattery();
        DataController.batteryInfo = info;
    }

    @Override
    public int getContentViewId() {
        return R.layout.duoek_activity_home;
    }

    @Override
    public void initParam() {
        // The handler is built here with handleUiMessage as its callback, so it exists before
        // initViewPager hands it to the fragments.
        handler = new Handler(Looper.getMainLooper(), msg -> handleUiMessage(msg));
    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> onBottomNavItemSelected(item));

        // Must follow handler creation because the fragments receive the handler here.
        initViewPager();


        // Looked up before getO2Version, which reads its fields.
        deviceInfo = realm.where(DeviceInfo.class).equalTo("id", sharedPrefHelper.getInt("currentDeviceId")).findFirst();
        getO2Version();
    }

    /**
     * Repeats the disconnect and unbind steps of exitApp and also unregisters the USB receiver.
     * The listener is cleared only if it still points at this activity, so a listener set by
     * another screen is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(usbReceiver);
        EventBus.getDefault().unregister(this);
        if (null != bleService) {
            if (Constant.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                Constant.autoConnect = false;
                bleService.stopConnecting();
            }
            // The service is started as well as bound, so it outlives this screen.
            if (bleService.connectStateListener == this) {
                bleService.setConnectSateChangeListener(null);
            }
            unbindService(bleServiceConnection);
        }
    }


    /**
     * Loads admin mode and the current device, binds the service, registers for EventBus once, and
     * registers the USB receiver. Example: fileSize 0 with isConnected true opens the dashboard
     * with state 0; any fileSize above zero opens history, and a connected device then gets
     * checkAdminModeDownload after 1 s.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Constant.adminMode = sharedPrefHelper.getBoolean("KEY_ADMIN_MODE", false);

        Constant.setDeviceInfo(realm.where(DeviceInfo.class).equalTo("id", sharedPrefHelper.getInt("currentDeviceId")).findFirst());

        Intent bleIntent = new Intent(getApplicationContext(), DuoekBleService.class);
        bindService(bleIntent, bleServiceConnection, Context.BIND_AUTO_CREATE);
        LogUtil.d("EventBus==register DuoekBeHomeActivity");
        // EventBus throws if the same subscriber registers twice, so the check guards a re-created
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // register usb receiver
        IntentFilter filter = new IntentFilter("com.github.mjdev.libaums.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(usbReceiver, filter);

        Intent intent = getIntent();

        // An activity launched by a USB attach intent scans for mass storage devices straight
        // away.
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
            Logger.debug(this, "usb attached");
            checkUsbDevices();
        }


        requestedFileSize = intent.getIntExtra("fileSize", 1);

        boolean isConnected = intent.getBooleanExtra("isConnected", false);

        if (requestedFileSize > 0) {
            if (isConnected) {
                handler.postDelayed(() -> checkAdminModeDownload(), 1000);
                loadingDialogShow();
                selectTab(0);
                Constant.setDashboardState(0);
                Constant.flagMode = 2;
                Constant.autoConnect = true;
            } else {
                handler.postDelayed(() -> loadingDialogDismiss(), 1000);
                loadingDialogShow();
                selectTab(0);
                Constant.setDashboardState(-1);
                Constant.flagMode = 2;
            }
        } else {
            Logger.info(DuoekHomeActivity.class, "onCreate isConnected == " + isConnected);
            if (isConnected) {
                Constant.setDashboardState(0);
                Constant.flagMode = 2;

                selectTab(1);
                Constant.autoConnect = true;
            } else {
                Constant.setDashboardState(-1);
                Constant.flagMode = 2;

                selectTab(0);
            }
        }

    }

    /**
     * On the history page polling restarts after 2 s; on the dashboard the state resets to -1 and
     * the realtime loop restarts; elsewhere the dashboard is torn down. The switcher query starts
     * after 1 s and retrieveSwitcherState waits another 1 s, so it goes out about 2 s after
     * connecting.
     */
    @Override
    public void onConnected() {
        Logger.info(DuoekHomeActivity.class, "HomeActivity onConnected ");
        if (currentTab == 0) {
            handler.postDelayed(listFilesRunnable, 2000);
        }
        if (currentTab == 1) {
            Constant.setDashboardState(-1);
            onDashboardSelected();
            dashboardActive = true;
            handler.postDelayed(realtimeRunnable, 200);
            startMonitorCmdTool();
        } else {
            onDashboardUnselected();
            dashboardActive = false;
            handler.removeCallbacks(realtimeRunnable);
            stopMonitorCmdTool();
        }


        if (null != settingsFragment) {
            settingsFragment.showConnectedViews();
            handler.postDelayed(() -> retrieveSwitcherState(), 1000);
        }
    }

    /**
     * Polling is removed only when on the history page; dashboard teardown and settings views run
     * whenever those fragments exist.
     */
    @Override
    public void onDisconnected() {
        Logger.info(DuoekHomeActivity.class, "HomeActivity onDisconnected ");
        if (currentTab == 0) {
            handler.removeCallbacks(listFilesRunnable);
        }
        if (null != dashboardFragment) {
            onDashboardUnselected();
            handler.removeCallbacks(realtimeRunnable);
            dashboardActive = false;
            stopMonitorCmdTool();
            DataController.clear();
        }
        if (null != settingsFragment) {
            settingsFragment.showDisconnectedViews();
        }

    }

    /**
     * Dispatches on the reply's command byte: -18 and -29 open the end dialogs for reset all and
     * factory reset, 0x04 acknowledges a switcher write, and 0x00 carries the switcher state,
     * parsed into Constant before the switch is refreshed.
     */
    @Override
    public void onCmdSuccess(RespPkg respPkg) {
        if (respPkg.getCommand() == -18) {
            showResetAllEndDialog(true);
        } else if (respPkg.getCommand() == -21) {
            ToastUtils.show(getApplicationContext(), "锁Flash成功");
        } else if (respPkg.getCommand() == -29) {
            showResetAllEndDialog(false);
        } else if (respPkg.getCommand() == 0x04) {
            updateSwitcherState();
        } else if (respPkg.getCommand() == 0x00) {
            SwitcherConfig swc = SwitcherConfig.parse(respPkg.getPayload());
            Constant.heartBeatSoundOn = swc.isEnabled();
            Constant.switcherMode = swc.mode;
            Constant.switcherIntensity = swc.intensity;
            Constant.switcherDuration = swc.duration;
            updateSwitcherState();
        }
    }

    /**
     * The OK button marks the connection DISCONNECTED in Constant and runs onDisconnected so every
     * page shows the offline state.
     */
    public final void showResetAllEndDialog(boolean isResetAll) {
        resetEndDialog = DialogHelper.newInstance(this.getApplicationContext(), R.layout.duoek_dialog_reset_end);
        if (isResetAll) {
            resetEndDialog.setText(R.id.duoek_factory_reset_end_tv_title, R.string.duoek_reset_all_completed);
        } else {
            resetEndDialog.setText(R.id.duoek_factory_reset_end_tv_title, R.string.duoek_factory_reset_completed);
        }
        resetEndDialog.setStyle(R.style.DuoekCustomDialogTheme).setCancelableOutside(false).setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.btn_reset_end_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetEndDialog.dismissDialog();
                        Constant.connectionState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
                        onDisconnected();
                    }
                });
        if (null != resetEndDialog && !resetEndDialog.isShowing() && isActivityShow) {
            resetEndDialog.show(getSupportFragmentManager(), "resetEndDialog");
        }
    }

    /**
     * For a failed switcher write (0x04), the toast wording follows the current heartBeatSoundOn
     * value, which is then inverted: true gives the turn-on error and leaves false. A failed state
     * query (0x00) logs the code in hex and refreshes the switch from unchanged values.
     */
    @Override
    public void onFailed(byte cmd, Throwable throwable, byte errorCode) {
        if (cmd == 0x04) {
            if (Constant.heartBeatSoundOn) {
                ToastUtils.show(getApplicationContext(), getString(R.string.deuoek_toast_turn_on_heart_beat_sound_error));
            } else {
                ToastUtils.show(getApplicationContext(), getString(R.string.deuoek_toast_turn_off_heart_beat_sound_error));
            }
            Constant.heartBeatSoundOn = !Constant.heartBeatSoundOn;
            loadingDialogDismiss();
            updateSwitcherState();
        } else if (cmd == 0x00) {
            String errCode = DataConvert.toHex(errorCode);
            Logger.debug(DuoekHomeActivity.class, "onFailed errCode == " + errCode);
            ToastUtils.show(getApplicationContext(), getString(R.string.deuoek_toast_retrieve_heart_beat_sound_state_error));
            updateSwitcherState();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns handleBackPress's result, false on the first press and true on the
        // second; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackPress();
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
