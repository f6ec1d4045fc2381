/*
 * Lists stored DeviceInfo records from Realm, filtered by the "productTypeName" intent extra when
 * one is given, and lets the user pick the current device. Item clicks come from the adapter as an
 * RxJava stream, and processClick refuses a pick while the bound BLE service reports a connection.
 * A pick saves the device's name, branch code, MAC address and id to preferences. It then posts
 * restartApp, which closes Realm, finishes this task's activities and starts a screen chosen by
 * product type.
 */
package com.evvelor.lib.duoek.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.R2;
import com.evvelor.lib.duoek.adapter.recyclerview.VH;
import com.evvelor.lib.duoek.adapter.recyclerview.realm.BaseRealmRecyclerViewAdapter;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.vbeat.activity.HomeActivity;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;

public class DataSourceActivity extends BaseActivity {

    @BindView(R2.id.rv_device_list)
    RecyclerView rv_device_list;

    public LinearLayoutManager layoutManager;
    public BaseRealmRecyclerViewAdapter<DeviceInfo> adapter;
    public RealmResults<DeviceInfo> deviceResults;
    public Observable<DeviceInfo> deviceObservable;
    public Disposable clickDisposable;
    public int selectedDeviceId;
    /**
     * The product type of the picked device. restartApp reads it to choose the screen to start.
     */
    public String productTypeName;

    public DuoekBleService bleService;
    /**
     * A main-thread handler, used to defer restartApp until processClick has returned.
     */
    public Handler handler;

    @Override
    public int getContentViewId() {
        return R.layout.duoek_activity_data_source;
    }

    @Override
    public void initView() {
        handler = new Handler(Looper.getMainLooper());
        selectedDeviceId = sharedPrefHelper.getInt("currentDeviceId");
        String typeName = getIntent().getStringExtra("productTypeName");
        // Without a "productTypeName" extra every stored device is listed; with one, only matching
        // records are.
        if (TextUtils.isEmpty(typeName)) {
            deviceResults = realm.where(DeviceInfo.class).findAll();
        } else {
            deviceResults = realm.where(DeviceInfo.class)
                    .equalTo("productTypeName", typeName)
                    .findAll();
        }

        // The list is set up only when the results report loaded, and findAll is a synchronous
        // query.
        if (deviceResults.isLoaded()) {
            Logger.debug(DataSourceActivity.class, "initView");
            int size = deviceResults.size();
            Logger.debug(DataSourceActivity.class, "initView == " + size);
            setupDeviceList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(getApplicationContext(), DuoekBleService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            DuoekBleService.LocalBinder b = (DuoekBleService.LocalBinder) binder;
            bleService = b.getService();
            Intent foregroundService = new Intent(getApplicationContext(), DuoekBleService.class);
            startService(foregroundService);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            bleService = null;
        }
    };

    public final void setupDeviceList() {
        Logger.debug(DataSourceActivity.class, "setupRecyclerView");
        layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_device_list.setLayoutManager(layoutManager);
        adapter = new BaseRealmRecyclerViewAdapter<DeviceInfo>(deviceResults, R.layout.duoek_device_item) {
            @Override
            public void bindItem(VH holder, int position, DeviceInfo deviceInfo, int subPosition) {
                TextView ctv_device = (TextView) holder.getView(R.id.ctv_device);
                String str = deviceInfo.getDeviceName();
                // Only the displayed text changes: "VBeat 01" shows as "ER1 01". The stored name,
                // which processClick uses, is untouched.
                if(str.contains("VBeat")){
                    str = str.replace("VBeat","ER1");
                }
                if(str.contains("DuoEK")){
                    str = str.replace("DuoEK","ER2");
                }
                ctv_device.setText(str);

            }

            // Left empty. Selection is handled through the getItemClicks stream below.
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, DeviceInfo deviceInfo) {

            }
        };

        rv_device_list.setAdapter(adapter);

        deviceObservable = adapter.getItemClicks();
        // takeUntil with a predicate still delivers the matching click before completing. The
        // first click made while disconnected therefore reaches processClick and ends the
        // subscription. observeOn runs processClick on the main thread, where it touches views.
        if (deviceObservable != null) {
            // Clicks are handled until one is taken while no device is connected. Clicks refused
            // with the connected-device toast below keep the subscription open.
            clickDisposable = deviceObservable
                    .takeUntil(result -> bleService == null || !bleService.isBleConnected2())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> processClick(result));
        }
    }

    public final void processClick(DeviceInfo deviceInfo) {
        // Switching device is refused while a BLE connection is active. The toast is shown and
        // nothing is saved.
        if (bleService != null) {
            if (bleService.isBleConnected2()) {
                Toast.makeText(getApplicationContext(),R.string.toast_change_device_offline,Toast.LENGTH_LONG).show();
                return;
            }
        }

        if (deviceResults == null) return;
        if (deviceResults.size() == 0) return;
        if (deviceInfo == null) return;
        String fullDeviceName = deviceInfo.getDeviceName();
        Logger.debug(DataSourceActivity.class, "processClick deviceName == " + fullDeviceName);
        // A device with no branch code is saved with "00000000".
        if (TextUtils.isEmpty(deviceInfo.getBranchCode())) {
            BasePrefUtils.saveCurrentDevice(this, fullDeviceName, "00000000");
        } else {
            BasePrefUtils.saveCurrentDevice(this, fullDeviceName, deviceInfo.getBranchCode());
        }
        // The pairing key uses the name up to the first space, so "DuoEK 1234" stores its MAC
        // under "key_paired_DuoEK". A name without spaces is used whole.
        String[] split = fullDeviceName.split(" ");
        String bleName = split[0];
        sharedPrefHelper.putString("key_paired_" + bleName, deviceInfo.getDeviceMacAddress());
        // The id is written, read back into selectedDeviceId, and the list is redrawn.
        sharedPrefHelper.putInt("currentDeviceId", deviceInfo.getId());
        selectedDeviceId = sharedPrefHelper.getInt("currentDeviceId");
        adapter.notifyDataSetChanged();
        productTypeName = deviceInfo.getProductTypeName();

        // Posting defers restartApp to a later main-thread message, after this click handling has
        // returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                restartApp();
            }
        });
    }

    public final void restartApp() {
        // Realm is closed before finishAffinity finishes this activity and those below it in the
        // task that share its affinity.
        if (realm != null && !realm.isClosed()) realm.close();
        finishAffinity();
        Intent intent = new Intent();
        // Only "DuoEK" and "VBeat" select a home screen; any other type starts the app's launch screen.
        if ("DuoEK".equals(productTypeName)) {
            intent.setClass(getApplicationContext(), DuoekHomeActivity.class);
        } else if ("VBeat".equals(productTypeName)) {
            intent.setClass(getApplicationContext(), HomeActivity.class);
        } else {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) intent.setComponent(launch.getComponent());
        }
        intent.putExtra("fileSize", 1);
        intent.putExtra("isConnected", false);
        startActivity(intent);
    }

    @OnClick(R2.id.lin_device_back)
    public void back() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only if a connection set bleService.
        if (bleService != null) unbindService(serviceConnection);
    }
}
